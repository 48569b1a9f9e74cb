/*
 * Drives the qualified electronic signature screen: it inflates the layout, wires checkboxes,
 * buttons, the documents list and the upload panel to QESViewModel, and redraws panels in
 * updateViewState for each QESScreenState. User actions flow into view-model calls, and state
 * comes back through UiObserver while the activity is started; a separate collector on
 * moduleResultProcessedState is handed to FinishOnTrue. A picked file returns through
 * onActivityResult, is checked by content type, and goes to onPDFSelected. Intent actions, MIME
 * types and the extra key are built at run time by the companion's decode helpers, which fill a
 * one-element out array and call reflective methods cached in CipherRuntime.methodCache.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CompoundButton
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.CipherRuntime
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.StringCipher
import com.telrofen.welcome_sdk.commons.extensions.setUnderlinedText
import com.telrofen.welcome_sdk.commons.extensions.visible
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.parseContentUri
import com.telrofen.welcome_sdk.commons.utils.queryDisplayName
import com.telrofen.welcome_sdk.data.remote.beans.Document
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityQesBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.Method
import kotlinx.coroutines.launch

class QESActivity : BaseActivity() {

    /**
     * Assigned in safeOnCreate; lateinit, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: QESViewModel
    /**
     * Every view access goes through this binding, so it must be set before initView,
     * initUploadLayout and updateViewState run.
     */
    internal lateinit var binding: OnboardSdkActivityQesBinding
    internal lateinit var rvAdapter: QESDocumentsAdapter
    /**
     * A var, not a val, because updateViewState reassigns it on the success, failure and
     * signed-documents states, so later screen events and the Continue button's screen-closed
     * event report the current screen.
     */
    override var screenName: ScreenName = ScreenName.QES_PRESIGN
    override val module: Modules = Modules.QE_SIGNATURE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The binding is inflated and set as content first because every later init step reads
        // views from it.
        binding = OnboardSdkActivityQesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val length = PointF.length(0.0f, 0.0f)
        val keyOut = arrayOfNulls<Any>(1)
        // Builds the intent-extra key into keyOut[0]. It has to yield the same string that start()
        // writes with decodeWithKeyStream, or getBooleanExtra finds nothing and falls back to
        // false.
        decode(
            false,
            20 - TextUtils.lastIndexOf("", '0', 0),
            "",
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 227,
            KeyEvent.normalizeMetaState(0) + 15,
            keyOut
        )
        // intern() returns the pooled instance of the decoded text. The default of false means the
        // download step is kept when the extra is absent.
        val shouldHideDownload = intent.getBooleanExtra((keyOut[0] as String).intern(), false)

        // Fetched before onViewCreated and the collectors below, which all read this lateinit
        // property.
        viewModel = QESViewModel.get(this)

        initView()
        initUploadLayout()
        setupObserver()

        // The callback receives the view model's result and publishes it with publishResult on the
        // QES bus taken from the IncodeWelcome singleton.
        viewModel.onViewCreated(shouldHideDownload) {
            viewModel.publishResult(IncodeWelcome.getInstance().getQesBus(), it)
        }

        // Launched without repeatOnLifecycle, so this collection keeps running while the activity
        // is stopped and ends only when lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            viewModel.moduleResultProcessedState.collect(FinishOnTrue(this@QESActivity))
        }
    }

    private fun setupObserver() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the observing block when the activity drops below STARTED
            // and starts a new one on each return to STARTED, so UI state is not applied while the
            // activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                UiObserver(this@QESActivity).observe()
            }
        }
    }

    private fun initView() {
        // The click position indexes the pdfDocuments of the uiState snapshot taken at click time,
        // not when the adapter was built. The document goes through Document.dispatchValue in a
        // one-element array, and the result must be a String path, or the cast throws
        // ClassCastException.
        rvAdapter = QESDocumentsAdapter { position ->
            val args = arrayOfNulls<Any>(1)
            val documentState = viewModel.uiState.value.pdfDocuments[position]
            args[0] = documentState.document
            openPDFDocument(
                Document.dispatchValue(args, 28671206, -28671206, System.identityHashCode(args[0])) as String
            )
        }
        binding.rvDocuments.layoutManager = LinearLayoutManager(this)
        binding.rvDocuments.adapter = rvAdapter

        // One listener serves all three boxes. The when matches the sender against each binding
        // view and ignores any other view.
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

        // The screen-closed event is sent before the view model is told, using whatever screenName
        // updateViewState last set.
        binding.btnContinue.setOnClickListener {
            EventUtils.sendScreenClosed(repo, screenName, module)
            viewModel.onContinueButtonClicked()
        }
        binding.btnContinueAndFinish.setOnClickListener {
            viewModel.onContinueAndFinishButtonClicked()
        }
    }

    /**
     * setUnderlinedText receives string resource ids. The add link opens the system picker, and
     * the remove link clears the choice in the view model.
     */
    private fun initUploadLayout() {
        binding.uploadLayout.addDocTextView.setUnderlinedText(R.string.onboard_sdk_aes_upload_screen_add_document_label)
        binding.uploadLayout.removeDocTextView.setUnderlinedText(R.string.onboard_sdk_aes_upload_screen_remove_label)

        binding.uploadLayout.removeDocTextView.setOnClickListener { viewModel.onRemovePDFClicked() }
        binding.uploadLayout.addDocTextView.setOnClickListener { selectPdfDocument() }
        binding.uploadLayout.continueButton.setOnClickListener {
            viewModel.onQESUploadContinueBtnClicked()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // RESULT_CODE is the request code passed in selectPdfDocument. Other requests, cancelled
        // picks and results with no data URI are ignored without feedback.
        if (requestCode == RESULT_CODE) {
            if (resultCode == RESULT_OK) {
                intent?.run {
                    if (data != null) {
                        // getType may return null for an unknown URI. Null never equals the
                        // decoded string, so such a pick ends in the error toast.
                        val contentType = contentResolver.getType(data!!)
                        val typeOut = arrayOfNulls<Any>(1)
                        // Produces the accepted MIME type into typeOut[0]. Only an exact string
                        // match passes, so a type with parameters or different letter case is
                        // rejected.
                        decode(
                            true,
                            TextUtils.indexOf("", '0') + 16,
                            "",
                            224 - android.os.Process.getGidForName(""),
                            View.getDefaultSize(0, 0) + 2,
                            typeOut
                        )
                        if (contentType == (typeOut[0] as String).intern()) {
                            viewModel.onPDFSelected(data!!)
                        } else {
                            Toast.makeText(
                                this@QESActivity,
                                R.string.onboard_sdk_qes_upload_screen_error_file_type,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                }
            }
        }
    }

    internal fun updateViewState(state: QESScreenState) {
        // The fail panel is hidden on every call, so it shows only while the latest state is one
        // of the failure states or EmptyState.
        binding.failLayout.visible(false)

        when (state) {
            // All four loading states hide the upload panel and show the spinner; none of them
            // hides signatureLayout.
            QESScreenState.GeneratingUploadLink,
            QESScreenState.UploadingDocument,
            QESScreenState.UploadingSuccess,
            QESScreenState.FetchingUnsignedDocuments -> {
                binding.uploadLayout.contentLayout.visible(false)
                binding.loadingLayout.visible(true)
            }
            QESScreenState.SigningDocument -> {
                binding.loadingLayout.visible(true)
                binding.txtSigning.visible(true)
            }
            QESScreenState.UnsignedDocumentsFetched -> {
                binding.loadingLayout.visible(false)
                binding.signatureLayout.visible(true)
            }
            QESScreenState.SigningSuccess -> {
                binding.loadingLayout.visible(false)
                // downloadDocument chooses the ending. True shows the signed documents list as
                // QES_SIGNED; false shows the success panel as QES_SUCCESS. Each branch sends a
                // screen-opened event first.
                if (viewModel.uiState.value.downloadDocument) {
                    screenName = ScreenName.QES_SIGNED
                    EventUtils.sendScreenOpened(repo, screenName, module)
                    showSignedDocuments()
                } else {
                    screenName = ScreenName.QES_SUCCESS
                    EventUtils.sendScreenOpened(repo, screenName, module)
                    binding.successLayout.visible(true)
                }
            }
            QESScreenState.FetchingUnsignedDocumentsFailed,
            QESScreenState.SigningFailed,
            QESScreenState.FetchingSignedDocumentsFailed,
            QESScreenState.GeneratingUploadLinkFailed,
            QESScreenState.UploadingFailed -> {
                screenName = ScreenName.QES_FAILED
                EventUtils.sendScreenOpened(repo, screenName, module)
                binding.loadingLayout.visible(false)
                binding.failLayout.visible(true)
            }
            is QESScreenState.NoInternetConnection -> {
                // The retry callback calls retryLastNetworkCall. failLayout was already hidden
                // above, and the other panels keep their current visibility.
                showNoNetworkMessage {
                    viewModel.retryLastNetworkCall()
                }
            }
            QESScreenState.FetchingSignedDocuments -> {
                screenName = ScreenName.QES_CONFIRMED_SIGNATURE_DETAILS
                EventUtils.sendScreenOpened(repo, screenName, module)
                binding.loadingLayout.visible(true)
            }
            QESScreenState.SignedDocumentsFetched -> binding.loadingLayout.visible(false)
            QESScreenState.UploadDocument -> {
                binding.signatureLayout.visible(false)
                val uploadLayout = binding.uploadLayout
                uploadLayout.contentLayout.visible(true)
                // isQesUploadContinueBtnEnabled serves as the file-chosen test here. When true,
                // the picked file's display name is shown at full opacity with the remove link.
                // When false, a placeholder is shown at half opacity with the add link.
                if (viewModel.uiState.value.isQesUploadContinueBtnEnabled) {
                    uploadLayout.contractNameTextView.text =
                        contentResolver.queryDisplayName(viewModel.uiState.value.pdfToUpload)
                    uploadLayout.contractNameTextView.alpha = 1.0f
                    uploadLayout.documentIconImageView.visible(true)
                    uploadLayout.addDocTextView.visible(false)
                    uploadLayout.removeDocTextView.visible(true)
                } else {
                    uploadLayout.contractNameTextView.text =
                        getString(R.string.onboard_sdk_aes_upload_screen_empty_label)
                    uploadLayout.contractNameTextView.alpha = 0.5f
                    uploadLayout.documentIconImageView.visible(false)
                    uploadLayout.addDocTextView.visible(true)
                    uploadLayout.removeDocTextView.visible(false)
                }
            }
            QESScreenState.GeneratingUploadLinkSuccess -> {
                // The body is built only while none is stored, so repeated emissions of this state
                // do not rebuild it. If parseContentUri returns null, nothing is sent to the view
                // model.
                if (viewModel.uiState.value.requestBody == null) {
                    val requestBody =
                        contentResolver.parseContentUri(viewModel.uiState.value.pdfToUpload)
                    if (requestBody != null) {
                        viewModel.onUploadRequestBodyBuilt(requestBody)
                    }
                }
            }
            // EmptyState hides every content panel and the spinner and shows only the fail panel.
            QESScreenState.EmptyState -> {
                binding.loadingLayout.visible(false)
                binding.failLayout.visible(true)
                binding.signatureLayout.visible(false)
                binding.uploadLayout.contentLayout.visible(false)
            }
            else -> Unit
        }
    }

    /**
     * Switches the signing screen into its read-only result form: the finish button replaces
     * Continue and the titles change. The checkboxes are only dimmed to half opacity, and their
     * listeners stay active.
     */
    private fun showSignedDocuments() {
        binding.btnContinueAndFinish.visible(true)
        binding.btnContinue.visible(false)
        binding.txtQesConfirmTitle.text = getString(R.string.onboard_sdk_qes_confirmed_signature_title)
        binding.txtQesConfirmDocumentsListTitle.text =
            getString(R.string.onboard_sdk_qes_confirmed_signature_documents_list_title)
        binding.checkBoxTermsAndConditions.alpha = 0.5f
        binding.checkBoxSignGenerateCert.alpha = 0.5f
        binding.checkBoxSignLegalBinding.alpha = 0.5f
    }

    /**
     * Opens path in an external viewer. The action and MIME type come from decode into actionOut
     * and typeOut.
     */
    private fun openPDFDocument(path: String) {
        val actionOut = arrayOfNulls<Any>(1)
        decode(
            true,
            TextUtils.indexOf("", "", 0, 0) + 26,
            "",
            (ViewConfiguration.getEdgeSlop() shr 16) + 218,
            View.getDefaultSize(0, 0) + 21,
            actionOut
        )
        val intent = Intent((actionOut[0] as String).intern()).apply {
            val uri = Uri.parse(path)
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val fraction = TypedValue.complexToFloat(0)
            val typeOut = arrayOfNulls<Any>(1)
            decode(
                true,
                14 - MotionEvent.axisFromString(""),
                "",
                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 224,
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2,
                typeOut
            )
            setDataAndType(uri, (typeOut[0] as String).intern())
            // This assignment replaces any earlier flags with only the read-grant flag, which lets
            // the viewer read a content URI this app holds.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        // resolveActivity returns null when no installed app handles the intent. The toast covers
        // that case instead of the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.onboard_sdk_qes_open_pdf_error, Toast.LENGTH_LONG).show()
        }
    }

    private fun selectPdfDocument() {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val uptime = SystemClock.elapsedRealtime()
        val actionOut = arrayOfNulls<Any>(1)
        decode(
            false,
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 33,
            "",
            214 - Color.blue(0),
            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 9,
            actionOut
        )
        // The picker intent's action and type are decoded here. The pick comes back through
        // onActivityResult under RESULT_CODE.
        val pickPdf = Intent((actionOut[0] as String).intern())
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val typeOut = arrayOfNulls<Any>(1)
        decode(
            true,
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 15,
            "",
            TextUtils.getOffsetBefore("", 0) + 225,
            2 - TextUtils.indexOf("", ""),
            typeOut
        )
        pickPdf.type = (typeOut[0] as String).intern()
        startActivityForResult(pickPdf, RESULT_CODE)
    }

    companion object {
        /**
         * Request code shared by selectPdfDocument and onActivityResult; both must use this same
         * constant.
         */
        private const val RESULT_CODE = 0x4C

        /**
         * Inputs to decodeName and decode. The low two bits of nameSeed become a name seed, and
         * charKey is the second argument of every per-character reflective call in decode.
         */
        private val nameData: ByteArray? = byteArrayOf()
        private val nameSeed = 149
        private val charKey = 375702754

        /**
         * streamKey is XORed with a fixed constant to seed StringCipher.expand, and it is also
         * passed unchanged to every per-character call in decodeWithKeyStream. streamNameData
         * feeds decodeStreamName.
         */
        private val streamNameData: ByteArray? = byteArrayOf()
        private val streamKey = -8655850850527235560L

        @JvmStatic
        fun start(context: Context, shouldHideDownload: Boolean) {
            // Explicit intent to this activity. The flag travels as a boolean extra under the key
            // from decodeWithKeyStream, which safeOnCreate must rebuild identically with decode.
            val starter = Intent(context, QESActivity::class.java)
            val keyOut = arrayOfNulls<Any>(1)
            decodeWithKeyStream("", -16777216 - Color.rgb(0, 0, 0), keyOut)
            starter.putExtra((keyOut[0] as String).intern(), shouldHideDownload)
            context.startActivity(starter)
        }

        /** Decodes an obfuscated string and stores it in out[0]. */
        private fun decode(
            reverse: Boolean,
            length: Int,
            data: String?,
            offset: Int,
            rotation: Int,
            out: Array<Any?>
        ) {
            // When data is null, chars is null and the !! at the first character throws
            // NullPointerException, unless length is zero.
            val chars = data?.toCharArray()
            val state = CipherState()
            // Declared var because the reverse step swaps in a new array.
            var result = CharArray(length)
            state.index = 0
            // The loop ends only when state.index reaches length. The body never increments it
            // itself, so progress depends on the second reflective call that receives state.
            while (true) {
                val position = state.index
                if (position >= length) {
                    break
                }
                state.current = chars!![position]
                // Each char is first shifted by adding offset to its code; for example, offset 3
                // turns code 65 into 68. toChar keeps the low 16 bits.
                val shifted = (offset + state.current.code).toChar()
                result[position] = shifted
                val cache = CipherRuntime.methodCache
                try {
                    // The Method is looked up once, stored in the shared methodCache under this
                    // fixed key, and reused for later characters and later decode calls.
                    var method = cache[534455569]
                    if (method == null) {
                        val type = CipherRuntime.loadClass(
                            (15947 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            Color.alpha(0) + 1921,
                            TextUtils.indexOf("", "") + 78
                        ) as Class<*>
                        val valueSeed = (nameSeed and 3).toByte()
                        val lengthSeed = (valueSeed - 1).toByte()
                        method = type.getMethod(
                            decodeName(valueSeed, lengthSeed, lengthSeed),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[534455569] = method
                    }
                    // The reflective result, called with the shifted code and charKey, overwrites
                    // the shifted char stored just above.
                    result[position] = (method as Method).invoke(null, shifted.code, charKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException. Rethrowing the cause
                    // surfaces the underlying exception to the caller; throwables without a cause
                    // are rethrown as they are.
                    throw e.cause ?: e
                }
                try {
                    // The reverse loop below uses the same cache key, so whichever loop runs first
                    // stores the method for both.
                    var method = cache[707133035]
                    if (method == null) {
                        val type = CipherRuntime.loadClass(
                            (57791 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            2454 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            KeyEvent.normalizeMetaState(0) + 91
                        ) as Class<*>
                        val valueSeed: Byte = 0
                        val lengthSeed: Byte = valueSeed
                        method = type.getMethod(
                            decodeName(valueSeed, lengthSeed, lengthSeed),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[707133035] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates result left by rotation. With length 5, "abcde" and rotation 2, the first
            // two chars move to the end, giving "cdeab". A rotation greater than length makes
            // arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc". This loop also advances
            // only through the reflective call on state.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val position = state.index
                    if (position >= length) {
                        break
                    }
                    reversed[position] = result[length - position - 1]
                    try {
                        val cache = CipherRuntime.methodCache
                        var method = cache[707133035]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = CipherRuntime.loadClass(
                                ((android.os.Process.myTid() shr 22) + 57791).toChar(),
                                2454 - (ViewConfiguration.getScrollBarSize() shr 8),
                                91 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            ) as Class<*>
                            val valueSeed: Byte = 0
                            val lengthSeed: Byte = valueSeed
                            method = type.getMethod(
                                decodeName(valueSeed, lengthSeed, lengthSeed),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[707133035] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The caller reads out[0] and casts it to String.
            out[0] = String(result)
        }

        /** Decodes a reflective method name from [nameData]. */
        private fun decodeName(valueSeed: Byte, lengthSeed: Byte, positionSeed: Byte): String {
            // For lengthSeed s, length = 1 - 2s, so a seed of 0 gives one char and -1 gives three.
            // The first byte is 111 - 2×valueSeed, and each later byte subtracts the next nameData
            // byte, starting at index 4×positionSeed + 4.
            val length = 1 - lengthSeed * 2
            val data = nameData
            var value = 111 - valueSeed * 2
            var position = positionSeed * 4 + 4
            val bytes = ByteArray(length)
            // With nameData null, the start value and position are recomputed, but any length
            // above one then reaches data!! and throws NullPointerException.
            if (data == null) {
                value = length + -position
                position++
            }
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // Each byte is read as unsigned 0..255 and mapped to the char with that code,
                    // so bytes above 127 do not become negative chars.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // The subtraction runs on Int and is truncated by toByte at the next store, so
                // values wrap modulo 256.
                value += -data!![position]
                position++
                index = next
            }
        }

        /** Decodes an obfuscated string with a key stream and stores it in out[0]. */
        private fun decodeWithKeyStream(data: String?, length: Int, out: Array<Any?>) {
            val chars = data?.toCharArray()
            val state = StringCipher()
            // StringCipher.expand gets the XORed key, chars and length. The first four chars of
            // its output act as a repeating mask and are cut from the final string.
            val result = StringCipher.expand(streamKey xor 0xFE685000CEBAF12CuL.toLong(), chars, length)
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= result.size) {
                    break
                }
                val shiftedIndex = position - 4
                state.offset = shiftedIndex
                // Each char from index 4 on is XORed with mask char position % 4; for example,
                // index 9 uses result[1]. The reflective call then maps that value, the output
                // index position - 4 and streamKey to the final char.
                val mixed = (result[position].code xor result[position % 4].code).toLong()
                val cache = CipherRuntime.methodCache
                try {
                    var method = cache[1991269357]
                    if (method == null) {
                        val type = CipherRuntime.loadClass(
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            1571 - TextUtils.getCapsMode("", 0, 0),
                            78 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        val positionSeed: Byte = 0
                        val valueSeed: Byte = positionSeed
                        method = type.getMethod(
                            decodeStreamName(positionSeed.toShort(), valueSeed.toInt(), valueSeed.toInt()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache[1991269357] = method
                    }
                    result[position] =
                        (method as Method).invoke(null, mixed, shiftedIndex.toLong(), streamKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Looked up with an empty method name and cached under its own key. Loop progress
                // depends on this call, since the body never increments state.position.
                try {
                    var method = cache[593258491]
                    if (method == null) {
                        method = (CipherRuntime.loadClass(
                            KeyEvent.keyCodeFromString("").toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 3691,
                            Color.rgb(0, 0, 0) + 16777278
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask chars. A result.size below 4 would make the count negative, and
            // the String constructor would throw.
            out[0] = String(result, 4, result.size - 4)
        }

        /** Decodes a reflective method name from [streamNameData]. */
        private fun decodeStreamName(positionSeed: Short, valueSeed: Int, lengthSeed: Int): String {
            val data = streamNameData
            // lengthSeed×4 sets the size: a seed of 0 gives one byte and -1 gives five. The first
            // byte is 114 - 4×valueSeed, and each later byte subtracts the next streamNameData
            // byte, starting at index 4 - 3×positionSeed.
            var value = 114 - valueSeed * 4
            var position = 4 - positionSeed * 3
            val step = lengthSeed * 4
            val bytes = ByteArray(1 - step)
            val last = 0 - step
            var index = 0
            if (data == null) {
                position++
                value = -value + last
            }
            while (true) {
                bytes[index] = value.toByte()
                // Stops after writing index last, which equals size - 1, so exactly size bytes are
                // filled before they are mapped to chars as unsigned values.
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                val next = data!![position]
                position++
                value = -next + value
            }
        }
    }
}
