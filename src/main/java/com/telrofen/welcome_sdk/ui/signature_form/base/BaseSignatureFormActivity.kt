/*
 * Shows a signature pad, saves the drawn signature as a PNG in the cache directory and hands the
 * file to the injected presenter, which reports back through showLoading. Back publishes
 * USER_CANCELLED on the signature form bus.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySignatureFormBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SignatureFormResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.io.File
import javax.inject.Inject

/** The signature form: the user signs on the pad, and the presenter uploads the signature's image. */
open class BaseSignatureFormActivity : BaseActivity(), BaseSignatureFormContract.View {

    @Inject
    lateinit var mBaseSignatureFormPresenter: BaseSignatureFormPresenter

    private lateinit var binding: OnboardSdkActivitySignatureFormBinding

    override val screenName: ScreenName = ScreenName.SIGNATURE_FORM

    override val module: Modules = Modules.SIGNATURE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivitySignatureFormBinding.inflateSignatureFormBinding(layoutInflater)
        setContentView(binding.root)

        // Must run before any click, since the Done listener uses the injected presenter.
        DaggerBaseSignatureFormComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .baseSignatureFormPresenterModule(BaseSignatureFormPresenterModule(this))
            .build()
            .inject(this)

        // Starts idle, with the loader hidden and both buttons enabled.
        showLoading(false)
        binding.btnClear.setOnClickListener { binding.signature.clear() }
        binding.btnDone.setOnClickListener { view ->
            view.preventDoubleClick()
            // A tap on an empty pad sends nothing.
            if (!binding.signature.isEmpty) {
                // The same file name is used every time, so each submit overwrites the previous
                // image.
                val file = File(cacheDir, "signature.png")
                file.outputStream().use { binding.signature.signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                mBaseSignatureFormPresenter.sendSignature(file)
            }
        }
    }

    /**
     * Both buttons are disabled while loading, so the signature cannot be cleared or sent again
     * during an upload.
     */
    override fun showLoading(loading: Boolean) {
        binding.loader.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnDone.isEnabled = !loading
        binding.btnClear.isEnabled = !loading
    }

    override fun onBackButtonPressed() {
        // The cancel result is published before the base handling runs.
        IncodeWelcome.getInstance().signatureFormBus.onNext(SignatureFormResult(ResultCode.USER_CANCELLED))
        super.onBackButtonPressed()
    }

    override fun safeOnDestroy() {
        mBaseSignatureFormPresenter.onDestroy()
    }
}
