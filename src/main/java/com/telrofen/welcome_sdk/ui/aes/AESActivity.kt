/*
 * Runs the AES signing screen from launch to result. start() launches it with a flag for hiding
 * the download, and safeOnCreate sets the binding, view model, views and collectors in that order,
 * because initView and updateViewState both read the binding. The view model then moves through
 * screen states, and updateViewState maps each one to which layouts show. The upload path goes
 * from selectPdfDocument to the system picker, then to onActivityResult, then to
 * viewModel.onPDFSelected. The callback given to onViewCreated publishes the final result on the
 * SDK's AES bus.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.setUnderlinedText
import com.telrofen.welcome_sdk.commons.extensions.visible
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.parseContentUri
import com.telrofen.welcome_sdk.commons.utils.queryDisplayName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAesBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.qes.QESDocumentsAdapter
import kotlinx.coroutines.launch

/**
 * The AES signing screen over its binding: the documents to sign with the three confirmations, the
 * upload of a PDF when there is none, and the outcome. Its view model does the steps; the first
 * commit's collectors show them ([AESActivitySetupObserverCoroutine]) and close the screen once the
 * result is published ([AESActivitySafeOnCreateCollector]).
 */
class AESActivity : BaseActivity() {

    /**
     * Set once in safeOnCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: AESViewModel
    internal lateinit var binding: OnboardSdkActivityAesBinding
    internal lateinit var rvAdapter: QESDocumentsAdapter
    override val screenName: ScreenName = ScreenName.AES_PRESIGN
    override val module: Modules = Modules.AE_SIGNATURE

    /**
     * The binding is inflated and set as content before initView, since initView wires listeners
     * onto its views.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityAesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider keys the view model to this activity, so a recreated activity gets the
        // same instance and its state.
        viewModel = AESViewModel.get(this)

        initView()
        // repeatOnLifecycle cancels this collection when the screen stops and starts it again on
        // each return to STARTED, so state changes only reach the views while they are visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AESActivitySetupObserverCoroutine(this@AESActivity)(this)
            }
        }
        // The extra defaults to false when the intent lacks it; the lambda receives the module's
        // result and hands it to the view model to publish on the AES bus.
        viewModel.onViewCreated(intent.getBooleanExtra(EXTRA_HIDE_DOWNLOAD, false)) {
            viewModel.publishResult(IncodeWelcome.getInstance().getAesBus(), it)
        }
        // This collection is not bound to STARTED, so it keeps listening until the lifecycleScope
        // is cancelled at destroy.
        lifecycleScope.launch {
            viewModel.moduleResultProcessedState.collect(AESActivitySafeOnCreateCollector(this@AESActivity))
        }
    }

    private fun initView() {
        // A click maps the adapter position to the pdfDocuments list in the view model's state at
        // that moment, so the position must index that list.
        rvAdapter = QESDocumentsAdapter { position ->
            openPdfDocument(viewModel.uiState.value.pdfDocuments[position].document.decodedValue())
        }
        binding.rvDocuments.layoutManager = LinearLayoutManager(this)
        binding.rvDocuments.adapter = rvAdapter

        // One listener serves all three boxes and dispatches on which view fired; any other view
        // falls through the when with no effect.
        val checkboxListener = CompoundButton.OnCheckedChangeListener { view, isChecked ->
            when (view) {
                binding.checkBoxTermsAndConditions -> viewModel.onTermsAndConditionsIsChecked(isChecked)
                binding.checkBoxSignGenerateCert -> viewModel.onSignGenerateCertificateIsChecked(isChecked)
                binding.checkBoxSignLegalBinding -> viewModel.onSignLegalBindingIsChecked(isChecked)
            }
        }
        binding.checkBoxTermsAndConditions.setOnCheckedChangeListener(checkboxListener)
        binding.checkBoxSignGenerateCert.setOnCheckedChangeListener(checkboxListener)
        binding.checkBoxSignLegalBinding.setOnCheckedChangeListener(checkboxListener)

        // The screen-closed event is sent before the view model proceeds.
        binding.btnContinue.setOnClickListener {
            EventUtils.sendScreenClosed(repo, screenName, module)
            viewModel.onContinueButtonClicked()
        }
        binding.btnContinueAndFinish.setOnClickListener { viewModel.onContinueAndFinishButtonClicked() }

        val upload = binding.uploadLayout
        upload.addDocTextView.setUnderlinedText(R.string.onboard_sdk_aes_upload_screen_add_document_label)
        upload.removeDocTextView.setUnderlinedText(R.string.onboard_sdk_aes_upload_screen_remove_label)
        upload.removeDocTextView.setOnClickListener { viewModel.onRemovePDFClicked() }
        // The add link starts the system picker; its answer comes back through onActivityResult.
        upload.addDocTextView.setOnClickListener { selectPdfDocument() }
        upload.continueButton.setOnClickListener { viewModel.onUploadContinueBtnClicked() }
    }

    /**
     * The fail layout is hidden first on every call, so only the failure states and EmptyState
     * leave it showing. Most other branches only switch on what they need, so views not named keep
     * their previous visibility; for example, SigningDocument leaves the signature layout as it
     * was.
     */
    internal fun updateViewState(state: AESScreenState) {
        binding.failLayout.visible(false)
        when (state) {
            AESScreenState.FetchingUnsignedDocuments,
            AESScreenState.GeneratingUploadLink,
            AESScreenState.UploadingDocument,
            AESScreenState.UploadingSuccess -> {
                binding.uploadLayout.contentLayout.visible(false)
                binding.loadingLayout.visible(true)
            }
            AESScreenState.SigningDocument -> {
                binding.loadingLayout.visible(true)
                binding.txtSigning.visible(true)
            }
            AESScreenState.UnsignedDocumentsFetched -> {
                binding.loadingLayout.visible(false)
                binding.signatureLayout.visible(true)
            }
            AESScreenState.SigningSuccess -> {
                binding.loadingLayout.visible(false)
                // After signing, downloadDocument decides between swapping Continue for
                // Continue-and-Finish and showing the success layout.
                if (viewModel.uiState.value.downloadDocument) {
                    binding.btnContinueAndFinish.visible(true)
                    binding.btnContinue.visible(false)
                } else {
                    binding.successLayout.visible(true)
                }
            }
            AESScreenState.FetchingSignedDocuments -> binding.loadingLayout.visible(true)
            AESScreenState.SignedDocumentsFetched -> binding.loadingLayout.visible(false)
            AESScreenState.FetchingUnsignedDocumentsFailed,
            AESScreenState.FetchingSignedDocumentsFailed,
            AESScreenState.SigningFailed,
            AESScreenState.GeneratingUploadLinkFailed,
            AESScreenState.UploadingFailed -> {
                binding.loadingLayout.visible(false)
                binding.failLayout.visible(true)
            }
            is AESScreenState.NoInternetConnection -> showNoNetworkMessage { viewModel.retryLastNetworkCall() }
            AESScreenState.UploadDocument -> showUploadLayout()
            AESScreenState.GeneratingUploadLinkSuccess -> {
                // The request body is built only while none exists, so a repeated
                // GeneratingUploadLinkSuccess does not rebuild it. If the URI can't be parsed,
                // nothing is passed on and the state stays as it is.
                if (viewModel.uiState.value.requestBody == null) {
                    contentResolver.parseContentUri(viewModel.uiState.value.pdfToUpload)
                        ?.let { viewModel.onUploadRequestBodyBuilt(it) }
                }
            }
            AESScreenState.EmptyState -> {
                binding.loadingLayout.visible(false)
                binding.failLayout.visible(true)
                binding.signatureLayout.visible(false)
                binding.uploadLayout.contentLayout.visible(false)
            }
        }
    }

    private fun showUploadLayout() {
        binding.loadingLayout.visible(false)
        binding.signatureLayout.visible(false)
        val upload = binding.uploadLayout
        upload.contentLayout.visible(true)
        // A picked PDF enables the upload's continue button, so the same flag drives the label.
        // With a PDF, its display name shows at full opacity with the icon and the remove link.
        // Without one, the empty label shows at half opacity with the add link.
        val picked = viewModel.uiState.value.isAesUploadContinueBtnEnabled
        upload.contractNameTextView.text = if (picked) {
            contentResolver.queryDisplayName(viewModel.uiState.value.pdfToUpload)
        } else {
            getString(R.string.onboard_sdk_aes_upload_screen_empty_label)
        }
        upload.contractNameTextView.alpha = if (picked) 1.0f else 0.5f
        upload.documentIconImageView.visible(picked)
        upload.addDocTextView.visible(!picked)
        upload.removeDocTextView.visible(picked)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Results for other request codes, cancelled picks and intents without a URI are ignored.
        if (requestCode != PICK_PDF_REQUEST || resultCode != RESULT_OK || uri == null) return
        // The MIME type the content resolver reports must equal application/pdf exactly; anything
        // else only shows a toast.
        if (contentResolver.getType(uri) == PDF_MIME_TYPE) {
            viewModel.onPDFSelected(uri)
        } else {
            Toast.makeText(this, R.string.onboard_sdk_qes_upload_screen_error_file_type, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openPdfDocument(path: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(path), PDF_MIME_TYPE)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // Without an app that can view the PDF, a toast is shown instead of starting the intent.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.onboard_sdk_qes_open_pdf_error, Toast.LENGTH_LONG).show()
        }
    }

    @Suppress("DEPRECATION")
    private fun selectPdfDocument() {
        // The picker is filtered to PDFs, and its result returns under PICK_PDF_REQUEST.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType(PDF_MIME_TYPE), PICK_PDF_REQUEST)
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the picker's answer.
         */
        private const val PICK_PDF_REQUEST = 0x4D
        private const val PDF_MIME_TYPE = "application/pdf"
        private const val EXTRA_HIDE_DOWNLOAD = "com.telrofen.welcome_sdk.ui.aes.EXTRA_HIDE_DOWNLOAD"

        /**
         * JvmStatic lets Java callers write AESActivity.start; shouldHideDownload reaches the view
         * model through the intent extra.
         */
        @JvmStatic
        fun start(context: Context, shouldHideDownload: Boolean) {
            context.startActivity(
                Intent(context, AESActivity::class.java).putExtra(EXTRA_HIDE_DOWNLOAD, shouldHideDownload)
            )
        }
    }
}
