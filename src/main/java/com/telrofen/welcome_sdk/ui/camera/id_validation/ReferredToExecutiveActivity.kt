/*
 * Shows the failed-ID summary and hands control back. safeOnCreate inflates the binding, injects
 * the presenter, wires the continue button and calls init, which calls back showResults with the
 * chosen ID type. showResults then pulls each side's status and image file from the presenter. The
 * screen is opened with startForResult, and the process-ID screen reacts to REQUEST_CODE when it
 * closes.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityReferredToExecutiveBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.isScanStatusOk
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * The ID summary shown when the processed ID failed a check: each side's status and picture, and a
 * continue button that goes back to the process-ID screen, which then publishes its result.
 */
class ReferredToExecutiveActivity : BaseActivity(), ReferredToExecutiveContract.View {

    @Inject
    lateinit var mPresenter: ReferredToExecutivePresenter

    private lateinit var binding: OnboardSdkActivityReferredToExecutiveBinding

    override val screenName = ScreenName.UNUSED
    override val module = Modules.PROCESS_ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The binding must exist before init runs, because showResults reads it.
        binding = OnboardSdkActivityReferredToExecutiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DaggerReferredToExecutiveComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .referredToExecutivePresenterModule(ReferredToExecutivePresenterModule(this))
            .build()
            .inject(this)
        binding.btnContinue.setOnClickListener {
            // The caller checks only the request code, so leaving by back instead lands in the
            // same publishResult call.
            setResult(Activity.RESULT_OK)
            finish()
        }
        mPresenter.init()
    }

    override fun showResults(idType: IdScan.IdType) {
        showStatus(mPresenter.getFrontIdResult(), binding.tvTotalFailureFrontIdStatus, binding.totalFailureFrontIdStatusIcon)
        // Every ID type but a passport has a back. For a passport the back's status row and
        // picture are hidden, and its status and file are never read.
        val twoSided = idType != IdScan.IdType.PASSPORT
        binding.backIdStatusContainer.visibility = if (twoSided) View.VISIBLE else View.GONE
        binding.previewIdBack.visibility = if (twoSided) View.VISIBLE else View.GONE
        if (twoSided) {
            showStatus(mPresenter.getBackIdResult(), binding.tvTotalFailureBackIdStatus, binding.totalFailureBackIdStatusIcon)
        }
        // For a passport the presenter resolves the passport image whatever side is passed.
        binding.previewIdFront.setImageURI(Uri.fromFile(mPresenter.getImageFile(idType, IdScan.ScanStep.FRONT)))
        if (twoSided) {
            binding.previewIdBack.setImageURI(Uri.fromFile(mPresenter.getImageFile(idType, IdScan.ScanStep.BACK)))
        }
    }

    private fun showStatus(scanStatus: Int, text: android.widget.TextView, failureIcon: View) {
        // The icon shows only on failure; a side with no stored result reaches here as -1 from the
        // presenter.
        val ok = isScanStatusOk(scanStatus)
        text.setText(if (ok) R.string.onboard_sdk_id_side_read else R.string.onboard_sdk_id_side_not_read)
        failureIcon.visibility = if (ok) View.GONE else View.VISIBLE
    }

    override fun safeOnDestroy() {
        mPresenter.onDestroy()
    }

    companion object {
        /**
         * ProcessIdActivity.onActivityResult matches this code to trigger publishResult.
         */
        const val REQUEST_CODE = 4301

        @JvmStatic
        fun startForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, ReferredToExecutiveActivity::class.java), REQUEST_CODE)
        }
    }
}
