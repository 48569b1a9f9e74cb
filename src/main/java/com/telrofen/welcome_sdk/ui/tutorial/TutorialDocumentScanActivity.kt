/*
 * Shows the document-capture tutorial screen, reveals a continue button with a slide-up animation,
 * and opens the document validation activity when the button is tapped. start() puts the document
 * type and validation activity class into the Intent, and safeOnCreate reads them back, reads
 * config and subscribes to ModuleResultsBus so that any DocumentValidationResult closes this
 * screen. onStart shows the button either at once or after DELAY_BEFORE_START, depending on
 * config. A tap disables the button until onResume sees the user come back. The Intent extra keys
 * come from two companion decoders that run CharCipher and then per-character methods that are
 * looked up by reflection and cached.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.attach
import com.telrofen.welcome_sdk.commons.extensions.startActivityChained
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialDocumentScanBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

class TutorialDocumentScanActivity : BaseActivity() {

    override val module = Modules.DOCUMENT_CAPTURE
    override val screenName = ScreenName.DOCUMENT_CAPTURE_TUTORIAL

    private lateinit var binding: OnboardSdkActivityTutorialDocumentScanBinding
    private lateinit var documentType: DocumentType
    /**
     * Nullable because it comes from a serializable extra; it is passed unchecked to
     * BaseValidationActivity.startDocumentValidation.
     */
    private var validationActivityClass: Class<out BaseValidationActivity>? = null

    private var slideUpAnimation: Animation? = null
    /**
     * Stays false until the first tap, so onResume leaves the button alone before validation has
     * ever been launched.
     */
    private var tutorialReady = false

    /**
     * Read from internalConfig in safeOnCreate; true makes scheduleTutorialDisplay wait
     * DELAY_BEFORE_START before showing the button.
     */
    private var waitForScanTutorials = false

    override fun onBackButtonPressed() {
        // When chained, leaving only finishes this screen and no cancellation result is published.
        if (isChained()) {
            finish()
        } else {
            // Otherwise the callback publishes USER_CANCELLED, which the results subscription also
            // answers with finish().
            handleExit { _, _ ->
                publishResult(DocumentValidationResult(ResultCode.USER_CANCELLED))
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-enables the button that startValidation disabled, once the user returns from the
        // validation screen.
        if (tutorialReady) {
            binding.btnContinue.isEnabled = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from validation; showTutorialView skips the
        // animation if the button is already visible.
        scheduleTutorialDisplay()
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityTutorialDocumentScanBinding.inflateTutorialDocumentScanBinding(layoutInflater)
        setContentView(binding.root)

        documentType = IntentUtils.getDocumentType(intent)
        // The key is built by decodeActivityString, so it has to produce the same name that
        // start() uses for the validation activity extra, or this reads null.
        validationActivityClass = intent.getSerializableExtra(decodeActivityString("", Color.blue(0)).intern()) as Class<out BaseValidationActivity>?

        EventUtils.sendTutorialShownEvent(repo, this)
        waitForScanTutorials = IncodeWelcome.getInstance().internalConfig.isWaitForDocumentScanTutorials
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.onboard_sdk_slide_up)

        // Any DocumentValidationResult on the bus, whether from validation or from this screen's
        // own cancel, closes the tutorial; an error on the stream closes it too, and the
        // subscription is handed to disposeOnDestroy.
        ModuleResultsBus.observeResults().ofType(DocumentValidationResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ finish() }, { finish() })
            .also { disposeOnDestroy.attach(it) }

        binding.btnContinue.setOnClickListener { startValidation() }
    }

    private fun scheduleTutorialDisplay() {
        if (waitForScanTutorials) {
            // Waits DELAY_BEFORE_START (2000 ms) on the io scheduler and switches to the main
            // thread before touching the view.
            Completable.timer(DELAY_BEFORE_START, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showTutorialView() }
        } else {
            showTutorialView()
        }
    }

    private fun startValidation() {
        // Disabling first stops a second tap from launching validation twice before this screen
        // goes to the background.
        binding.btnContinue.isEnabled = false
        EventUtils.sendContinueEvent(repo, this)
        BaseValidationActivity.startDocumentValidation(this, validationActivityClass, documentType, null)
        // Set after launching so that onResume enables the button again when the user navigates
        // back.
        tutorialReady = true
    }

    private fun showTutorialView() {
        val tutorialView = binding.btnContinue
        // Guards against restarting the slide-up each time onStart runs again.
        if (tutorialView.visibility == View.VISIBLE) return
        tutorialView.startAnimation(slideUpAnimation)
        tutorialView.visibility = View.VISIBLE
    }

    private fun publishResult(result: DocumentValidationResult) {
        ModuleResultsBus.publish(result)
        // For address statements, an empty OCRData is also pushed so that ocrDataBus observers get
        // a value on cancel.
        if (documentType == DocumentType.ADDRESS_STATEMENT) {
            IncodeWelcome.getInstance().ocrDataBus.onNext(IncodeWelcome.OCRData.createEmpty())
        }
    }

    companion object {

        private const val DELAY_BEFORE_START = 2000L

        /**
         * These keys are XORed with CIPHER_MASK before CharCipher.process, while the reflective
         * per-character method receives the unmasked key.
         */
        private const val ACTIVITY_CIPHER_KEY = -4741707651553175652L
        private const val START_CIPHER_KEY = 8004027096260802566L
        private val CIPHER_MASK = 0xfe685000cebaf12cUL.toLong()

        private val activityMethodNameBytes = byteArrayOf()
        private val startMethodNameBytes = byteArrayOf()

        @JvmStatic
        fun start(
            context: Context,
            validationActivity: Class<out BaseValidationActivity>?,
            documentType: DocumentType
        ) {
            // Both extra keys come from decodeStartString; the receiver reads the document type
            // via IntentUtils and the activity class under a key from decodeActivityString.
            val intent = Intent(context, TutorialDocumentScanActivity::class.java)
                .putExtra(decodeStartString("", ViewConfiguration.getKeyRepeatTimeout() shr 16).intern(), documentType)
                .putExtra(decodeStartString("", -1 - TextUtils.lastIndexOf("", '0')).intern(), validationActivity)
            context.startActivityChained(intent)
        }

        // Builds the name of the reflectively resolved cipher method from the stored bytes.
        private fun decodeActivityMethodName(length: Short, start: Byte, offset: Byte): String {
            // Each output byte is a running sum: it starts at 114 - start*3, and every later byte
            // adds the next entry of activityMethodNameBytes, read from index 4 - offset*4 onward.
            var value = 114 - start * 3
            var index = 3 - offset * 4
            val last = length * 2
            // The output has length*2 + 1 bytes; with length 0 one byte is written and the loop
            // returns before reading the table.
            val out = ByteArray(last + 1)
            var pos = -1
            while (true) {
                pos++
                out[pos] = value.toByte()
                index++
                if (pos == last) return String(out, Charsets.ISO_8859_1)
                value += activityMethodNameBytes[index]
            }
        }

        // Builds the name of the reflectively resolved cipher method from the stored bytes.
        private fun decodeStartMethodName(start: Short, length: Int, offset: Short): String {
            // Like decodeActivityMethodName, except it starts at 114 - start*4, moves through
            // startMethodNameBytes from 4 - offset*2, and subtracts each entry instead of adding
            // it.
            var value = 114 - start * 4
            val doubled = length * 2
            var index = 3 - offset * 2
            // The size 1 - length*2 assumes a non-positive length; for example, length -2 gives a
            // 5-byte array and returns once pos reaches 4.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos = 0
            while (true) {
                index++
                out[pos] = value.toByte()
                if (pos == last) return String(out, Charsets.ISO_8859_1)
                pos++
                value += -startMethodNameBytes[index]
            }
        }

        // Decodes an encoded string constant; the cipher steps are looked up reflectively and cached.
        private fun decodeActivityString(encoded: String?, offset: Int): String {
            val chars = encoded?.toCharArray()
            val state = CharCipher()
            // CharCipher.process returns the working char array; its first four chars are not
            // rewritten and serve as the XOR mix for every later char.
            val decoded = CharCipher.process(ACTIVITY_CIPHER_KEY xor CIPHER_MASK, chars, offset)
            state.index = 4
            // The loop only ends if the reflective advance call below moves state.index forward,
            // because the body never changes it directly.
            while (state.index < decoded.size) {
                val index = state.index
                state.position = index - 4
                // Each char from index 4 on is XORed with one of the first four chars, chosen by
                // index % 4; for example, index 6 mixes with char 2 and is decoded at position 2.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position = state.position.toLong()
                try {
                    val cache = ReflectionCache.methods
                    // The method lookups are cached under fixed integer keys shared with
                    // decodeStartString, so whichever decoder runs first resolves them and the
                    // other reuses the cached Method.
                    var decodeChar = cache[1991269357]
                    if (decodeChar == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0).toChar(),
                            1619 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 78
                        ) as Class<*>
                        decodeChar = cipherClass.getMethod(
                            decodeActivityMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache[1991269357] = decodeChar
                    }
                    // The decoded char replaces the encoded one in place, so later steps see
                    // already-decoded chars only at indexes of 4 or more.
                    decoded[index] = (decodeChar as Method).invoke(null, mixed, position, ACTIVITY_CIPHER_KEY) as Char
                    // The advance method is called with the same CharCipher state as both
                    // arguments and is what moves the loop to the next char.
                    var advance = cache[593258491]
                    if (advance == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        advance = (ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            3689 - java.lang.Long.signum(packedPosition),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 62
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException; rethrowing the
                    // cause passes on the exception the cipher method itself threw.
                    throw e.cause ?: e
                }
            }
            // The four leading mixing chars are dropped, so the result is four chars shorter than
            // the processed array.
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes an encoded string constant; the cipher steps are looked up reflectively and cached.
        private fun decodeStartString(encoded: String?, offset: Int): String {
            val chars = encoded?.toCharArray()
            val state = CharCipher()
            // Same steps as decodeActivityString, except that START_CIPHER_KEY is used for both
            // processing and per-character decoding, and the method name comes from
            // decodeStartMethodName.
            val decoded = CharCipher.process(START_CIPHER_KEY xor CIPHER_MASK, chars, offset)
            state.index = 4
            while (state.index < decoded.size) {
                val index = state.index
                state.position = index - 4
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position = state.position.toLong()
                try {
                    val cache = ReflectionCache.methods
                    var decodeChar = cache[1991269357]
                    if (decodeChar == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            TextUtils.lastIndexOf("", '0') + 1572,
                            View.combineMeasuredStates(0, 0) + 78
                        ) as Class<*>
                        decodeChar = cipherClass.getMethod(
                            decodeStartMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache[1991269357] = decodeChar
                    }
                    decoded[index] = (decodeChar as Method).invoke(null, mixed, position, START_CIPHER_KEY) as Char
                    var advance = cache[593258491]
                    if (advance == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val classKey = (java.lang.Long.signum(uptimeMillis) - 1).toChar()
                        val classIndex = View.resolveSize(0, 0) + 3690
                        val maxVolume = AudioTrack.getMaxVolume()
                        advance = (ReflectionCache.loadClass(
                            classKey,
                            classIndex,
                            63 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded, 4, decoded.size - 4)
        }
    }
}
