/*
 * Shows two buttons that record the document type through the presenter and then close the screen.
 * Injection happens in safeOnCreate after the layout is set and before the listeners are attached,
 * so a click always finds a presenter. The back button goes through the exit prompt, whose
 * callback publishes a cancelled scan and finishes.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.os.Bundle
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdtypeChooserBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * Asks whether the document is an ID or a passport. The module and the ID's category come as the
 * extras that `EditOcrActivity` puts; the NFC module keeps its own ID type.
 */
internal class IDTypeChooserActivity : BaseActivity(), IDTypeChooserContract.View {

    @Inject
    lateinit var presenter: IDTypeChooserPresenter

    private lateinit var binding: OnboardSdkActivityIdtypeChooserBinding

    override val screenName = ScreenName.UNUSED

    /**
     * Read from the intent on every access; a missing extra makes the cast throw.
     */
    override val module: Modules
        get() = intent.getSerializableExtra(EXTRA_MODULE) as Modules

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityIdtypeChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerIDTypeChooserComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .iDTypeChooserPresenterModule(IDTypeChooserPresenterModule(this))
            .build()
            .inject(this)

        binding.btnID.setOnClickListener { choose(IdScan.IdType.ID) }
        binding.btnPassport.setOnClickListener { choose(IdScan.IdType.PASSPORT) }
    }

    private fun choose(idType: IdScan.IdType) {
        // The NFC flow stores only the type; every other module also reads the category extra,
        // which must be present for the cast to succeed.
        if (module == Modules.NFC_SCAN) {
            presenter.persistNfcIdType(idType)
        } else {
            presenter.persistIdType(idType, intent.getSerializableExtra(EXTRA_ID_CATEGORY) as IdCategory)
        }
    }

    /**
     * Called by the presenter once the type is stored; finishing returns to whichever screen
     * started this one.
     */
    override fun goBack() {
        finish()
    }

    override fun onBackButtonPressed() {
        handleExit { _, _ ->
            presenter.submitCancelledResult()
            finish()
        }
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }

    companion object {
        const val EXTRA_MODULE = "extraModule"
        const val EXTRA_ID_CATEGORY = "extraIdCategory"
    }
}
