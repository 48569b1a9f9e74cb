/*
 * Shows a consent screen whose title and content arrive as intent extras and fall back to string
 * resources when missing or empty. The content is rendered inside an HTML template read from the
 * app assets into a WebView. The continue button is enabled only while the checkbox is checked,
 * and tapping it submits consent as accepted through the injected presenter. Back opens a dialog
 * whose positive button submits it as declined. The companion's decoders build the extra keys,
 * event labels and page strings at run time, routing per-character steps through registry methods
 * that share one cache.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import com.telrofen.welcome_sdk.AssetCipherStream
import com.telrofen.welcome_sdk.DecryptedInputStream
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IndexCipherState
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ShiftCipherState
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.ClickableString
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityUserConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeTextView
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * module and screenName are the values passed to every EventUtils call in the cancel dialog.
 */
class UserConsentActivity : BaseActivity(), UserConsentContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, consent: UserConsent) {
            val intent = Intent(context, UserConsentActivity::class.java)
            intent.putExtra(decodePair("", 10 - KeyEvent.keyCodeFromString("")).intern(), consent.title)
            // Uptime is positive, so signOf gives 1 and the length argument is 12.
            intent.putExtra(decodePair("", signOf(SystemClock.uptimeMillis()) + 11).intern(), consent.content)
            context.startActivity(intent)
        }

        // Encoded tables and keys used by the string decoders below
        private val methodNameData: ByteArray? = byteArrayOf()
        private val assetNameData: ByteArray? = byteArrayOf()
        private val cipherNameData: ByteArray? = byteArrayOf()
        private val alphabet: CharArray? = charArrayOf()
        private val charKey: Int = 375702674
        private val alphabetKey: Int = -1633322769
        private val useCharInput: Boolean = true
        private val useByteInput: Boolean = true
        /**
         * decryptAsset splits this into its high and low 32-bit halves and xors each with the
         * caller's seed.
         */
        private val streamKey: Long = -8415656480526529199L
        /**
         * decodePair uses the left pair of keys when computing a new right char and the right pair
         * when computing a new left char. Each add key is xored with a long constant and truncated
         * to a char before use.
         */
        private val leftAddKey: Char = '\u4a2e'
        private val leftRoundKey: Char = '\u52dd'
        private val rightAddKey: Char = '\u2d37'
        private val rightRoundKey: Char = '\ue8e9'

        /**
         * Collapses framework readings to -1, 0 or 1 so callers can fold them into small constant
         * offsets.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN fails both comparisons and yields -1, as in the Double version.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Every byte becomes the char with its unsigned value
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * The three arguments are computed inline by each caller from framework calls that return
         * fixed values for their inputs; the cast throws if the registry returns something other
         * than a Class.
         */
        private fun registryClass(id: Char, start: Int, length: Int): Class<*> =
            ReflectionRegistry.loadClass(id, start, length) as Class<*>

        // Looks a method up once, caches it under the key and calls it statically;
        // failures are rethrown as their cause when there is one
        @Suppress("UNCHECKED_CAST")
        private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
            try {
                // One map serves every decoder. Where two call sites share a key, the lambda of
                // whichever runs first is the only lookup ever made, and the other's lambda is
                // skipped.
                val cache = ReflectionRegistry.methodCache as MutableMap<Any?, Any?>
                var method = cache[key]
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                // A null receiver means each cached method has to be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // This unwraps the exception a reflective invoke wraps around the target's own, so
                // callers see the original. A lookup failure such as a missing method has no cause
                // and is rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from the method name table
        private fun decodeMethodName(seed: Byte, length: Short, base: Byte): String {
            // The output holds length * 4 + 1 bytes. Each byte after the first is the previous one
            // plus the next table byte, read from index 4 - seed * 3 onward.
            var index = 3 - seed * 3
            var value = base + 102
            val last = length * 4
            val data = methodNameData
            val result = ByteArray(last + 1)
            var pos = 0
            // A null table only folds the start index into the first byte.
            if (data == null) {
                value = index + value
            }
            // Every caller here passes length 0, so the loop returns after writing the first byte
            // and never reads the table.
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    return asciiString(result)
                }
                index++
                val next = data!![index]
                pos++
                value = next + value
            }
        }

        // Builds a reflective method name from the pair cipher name table
        private fun decodeCipherMethodName(seed: Int, offset: Byte, length: Short): String {
            // Mirrors decodeMethodName with subtraction: each later byte is the previous minus the
            // next table byte. The output has 1 - 2 * length bytes, so callers pass length 0 and
            // get a single byte.
            var value = 106 - seed * 3
            val data = cipherNameData
            var index = offset * 2 + 4
            val doubled = length * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos = 0
            if (data == null) {
                val next = index + 1
                value += -index
                index = next
            }
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    return asciiString(result)
                }
                pos++
                val next = data!![index]
                index++
                value += -next
            }
        }

        // Decodes a string from the asset name table
        private fun decodeAssetString(lengthSeed: Int, base: Short, start: Int): String {
            // The output has 32 - 4 * lengthSeed bytes; for example, lengthSeed 7 gives 4. The
            // first byte is base * 2 + 97, and each later byte is the previous one minus the next
            // table byte minus 1, read from index start + 4.
            var index = start + 4
            val first = base * 2 + 97
            val quarter = lengthSeed * 4
            val data = assetNameData
            val result = ByteArray(32 - quarter)
            var value = 31 - quarter
            var current: Int
            var pos: Int
            val last: Int
            if (data == null) {
                current = first
                pos = 0
                last = value
            } else {
                pos = 0
                result[pos] = first.toByte()
                if (pos == value) {
                    return asciiString(result)
                }
                pos++
                current = data[index].toInt()
                last = value
                value = first
            }
            while (true) {
                index++
                value = value + -current - 1
                result[pos] = value.toByte()
                if (pos == last) {
                    break
                }
                pos++
                current = data!![index].toInt()
            }
            return asciiString(result)
        }

        // Decodes a string by shifting every char, then optionally rotating and reversing the result
        private fun decodeShifted(encoded: String?, reverse: Boolean, length: Int, rotation: Int, offset: Int): String {
            // Only the first length chars are read, so length must not exceed the encoded string's
            // length.
            val source = encoded?.toCharArray()
            val state = ShiftCipherState()
            var result = CharArray(length)
            state.position = 0
            // The loop never advances position itself. It ends only because the registry method
            // invoked with the state moves it forward.
            while (state.position < length) {
                val index = state.position
                state.current = source!![index]
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                // After the offset is added, each char is passed with charKey through the cached
                // registry method, and its result replaces the shifted value.
                result[index] = invokeCached(534455569, shifted.code, charKey) {
                    registryClass(
                        (15948 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 1922,
                        78 - TextUtils.getOffsetBefore("", 0)
                    ).getMethod(decodeMethodName(0, 0, 7), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                invokeCached(707133035, state, state) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val uptimeMillis1 = SystemClock.uptimeMillis()
                    registryClass(
                        (57792 - signOf(uptimeMillis)).toChar(),
                        2455 - signOf(uptimeMillis1),
                        91 - TextUtils.getOffsetBefore("", 0)
                    ).getMethod(decodeMethodName(0, 0, 9), Any::class.java, Any::class.java)
                }
            }
            // This rotates left by rotation places: copy[rotation..] moves to the front and
            // copy[0..rotation) to the end. For example, length 5 with rotation 2 turns abcde into
            // cdeab. rotation must lie within 0..length or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so the two combine. With reverse set, the abcde
            // example ends as baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    val index = state.position
                    reversed[index] = result[length - index - 1]
                    invokeCached(707133035, state, state) {
                        registryClass(
                            (57791 - Color.red(0)).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 2454,
                            90 - ExpandableListView.getPackedPositionChild(0L)
                        ).getMethod(decodeMethodName(0, 0, 9), Any::class.java, Any::class.java)
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Decodes a string by looking its bytes, chars or ints up in the decoded alphabet
        private fun decodeIndexed(encodedBytes: String?, encodedChars: String?, encodedInts: IntArray?, key: Int): String {
            // The three inputs are alternatives; the flags select exactly one of them below.
            val chars = encodedChars?.toCharArray()
            val bytes = encodedBytes?.toByteArray(charset(""))
            val state = IndexCipherState()
            var table = alphabet
            // Before any lookup, each alphabet char is replaced by the registry method's result
            // for its code, so lookups index the transformed table.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    decoded[i] = invokeCached(1031906840, c.code) {
                        registryClass(
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            KeyEvent.keyCodeFromString("") + 71,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 78
                        ).getMethod("", Int::class.javaPrimitiveType)
                    } as Char
                }
                table = decoded
            }
            // tableKey is derived once from alphabetKey and subtracted from every looked-up char.
            val tableKey = invokeCached(-1746523774, alphabetKey) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                registryClass(
                    (signOf(uptimeMillis) - 1).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3019,
                    46 - signOf(zoomControlsTimeout)
                ).getMethod(decodeMethodName(0, 0, 2), Int::class.javaPrimitiveType)
            } as Int
            // useByteInput takes priority, then useCharInput, and the int array is used only when
            // both are false.
            if (!useByteInput) {
                if (useCharInput) {
                    state.length = chars!!.size
                    val result = CharArray(state.length)
                    state.position = 0
                    while (true) {
                        val index = state.position
                        var last = state.length
                        if (index >= last) {
                            return String(result)
                        }
                        last--
                        result[index] = (table!![chars[last - index].code - key].code - tableKey).toChar()
                        invokeCached(-1236962569, state, state) {
                            registryClass(
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                1811 - ExpandableListView.getPackedPositionChild(0L),
                                34 - View.MeasureSpec.getMode(0)
                            ).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        }
                    }
                }
                // Unlike the other two paths, this one advances position itself instead of through
                // the registry.
                state.length = encodedInts!!.size
                val result = CharArray(state.length)
                state.position = 0
                while (true) {
                    var index = state.position
                    var last = state.length
                    if (index >= last) {
                        break
                    }
                    last--
                    result[index] = (table!![encodedInts[last - index] - key].code - tableKey).toChar()
                    index++
                    state.position = index
                }
                return String(result)
            }
            state.length = bytes!!.size
            val result = CharArray(state.length)
            state.position = 0
            while (true) {
                val index = state.position
                var last = state.length
                if (index >= last) {
                    return String(result)
                }
                last--
                result[index] = (table!![bytes[last - index] + key].code - tableKey).toChar()
                invokeCached(-1236962569, state, state) {
                    registryClass(
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        1811 - TextUtils.lastIndexOf("", '0', 0),
                        34 - (Process.myTid() shr 22)
                    ).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                }
            }
        }

        // Decodes a string two chars at a time in 16 rounds each
        private fun decodePair(encoded: String?, length: Int): String {
            // Chars are consumed two at a time, so the encoded length must be even or reading
            // pair[1] overruns.
            val source = encoded?.toCharArray()
            val state = PairCipherState()
            val result = CharArray(source!!.size)
            state.position = 0
            val pair = CharArray(2)
            while (state.position < source.size) {
                var index = state.position
                pair[0] = source[index]
                index++
                pair[1] = source[index]
                // sum starts at 58224 and drops by 40503 after each round, giving 17721 for round
                // 1 and -22782 for round 2. Arithmetic is done on Int codes, so negative values
                // are fine.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (leftAddKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    // The new right char is the registry method's combination of the old right
                    // with the left mix, the left shifted right by 5, and leftRoundKey.
                    val newRight = invokeCached(69171044, right.code, leftMix, leftShift, leftRoundKey.code) {
                        registryClass(
                            (Drawable.resolveOpacity(0, 0) + 10527).toChar(),
                            3157 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                            39 - signOf(Process.getElapsedCpuTime())
                        ).getMethod(
                            decodeCipherMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (rightAddKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    // The new left char is computed the same way from the old left, the freshly
                    // computed right and rightRoundKey. Each round therefore depends on the
                    // previous half's update.
                    pair[0] = invokeCached(69171044, currentLeft.code, rightMix, rightShift, rightRoundKey.code) {
                        registryClass(
                            (10527 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            3157 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                            38 - TextUtils.getOffsetAfter("", 0)
                        ).getMethod(
                            decodeCipherMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    sum -= 40503
                }
                val position = state.position
                result[position] = pair[0]
                result[position + 1] = pair[1]
                // The write position is advanced only through this registry call, presumably by
                // two.
                invokeCached(1422982868, state, state) {
                    registryClass(
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 72,
                        78 - KeyEvent.getDeadChar(0, 0)
                    ).getMethod("", Any::class.java, Any::class.java)
                }
            }
            // Truncating to length drops any padding char that an even input size forced.
            return String(result, 0, length)
        }
    }

    private lateinit var binding: OnboardSdkActivityUserConsentBinding

    /**
     * Available only after the injection in safeOnCreate; any earlier presenter call throws.
     */
    @Inject
    lateinit var presenter: UserConsentPresenter

    /**
     * Both lateinit fields are set in safeOnCreate before any getter runs. Reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var consentContent: String

    private lateinit var consentTitle: String

    private val userConsentScreen: ScreenName = ScreenName.USER_CONSENT

    private val userConsentModule: Modules = Modules.USER_CONSENT

    override val module: Modules get() = userConsentModule

    override val screenName: ScreenName get() = userConsentScreen

    fun getContent(): String {
        return consentContent
    }

    fun setContent(content: String) {
        this.consentContent = content
    }

    /**
     * Activity.getTitle() is final and returns the window title, so the stored consent title is
     * read under a separate name.
     */
    fun getTitle_2(): String {
        return consentTitle
    }

    /**
     * A String argument resolves to this overload rather than Activity.setTitle(CharSequence), so
     * it stores the consent title without changing the window title.
     */
    fun setTitle(title: String) {
        this.consentTitle = title
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityUserConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The component is built from the repository component of the welcome singleton, which
        // must already be initialized. This has to run before anything touches the presenter.
        DaggerUserConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(
                IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent
            )
            .userConsentPresenterModule(UserConsentPresenterModule(this))
            .build()
            .inject(this)

        var title = intent.getStringExtra(
            decodeShifted(
                "",
                true,
                9 - Process.getGidForName(""),
                1 - TextUtils.indexOf("", '0', 0, 0),
                signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 117
            ).intern()
        )
        var content = intent.getStringExtra(
            decodeIndexed("", null, null, 126 - TextUtils.indexOf("", '0', 0, 0)).intern()
        )

        // Null and empty extras both fall back to the bundled resources, so title and content are
        // never empty from here on.
        if (title.isNullOrEmpty()) {
            title = getString(R.string.onboard_sdk_user_consent_title)
        }
        setTitle(title)

        if (content.isNullOrEmpty()) {
            content = getString(R.string.onboard_sdk_user_consent_description)
        }
        setContent(content)

        val webView = binding.webView
        // The content must be stored before loadConsentPage reads it through getContent.
        loadConsentPage(webView, getContent())

        initConsentCheckbox()

        binding.textViewTitle.text = getTitle_2()
        binding.btnContinue.setOnClickListener { view -> onConsentClick(this, view) }
    }

    private fun initConsentCheckbox() {
        val activity = this
        // The checkbox is the only thing that changes the continue button's enabled state.
        activity.binding.consentCheckbox.setOnCheckedChangeListener { button, isChecked ->
            onCheckChanged(activity, button, isChecked)
        }
        val view: IncodeTextView = activity.binding.consentText
        view.setOnClickListener { clicked -> onCheckboxTextClick(activity, clicked) }
        // The cast assumes createSpannable returns a SpannableString. LinkMovementMethod, set
        // next, is what lets clickable spans in this text receive taps.
        view.text = ClickableString.createSpannable(
            arrayOf<Any>(activity, activity.getString(R.string.onboard_sdk_user_consent_checkbox)),
            -332214703,
            332214703,
            System.currentTimeMillis().toInt()
        ) as SpannableString
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onConsentClick(activity: UserConsentActivity, view: View) {
        with(activity.binding.btnContinue) {
            preventDoubleClick()
            activity.presenter.submitUserConsent(activity.getTitle_2(), activity.getContent(), true)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCheckboxTextClick(activity: UserConsentActivity, view: View) {
        val checkbox = activity.binding.consentCheckbox
        checkbox.isChecked = !activity.binding.consentCheckbox.isChecked
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCheckChanged(activity: UserConsentActivity, button: CompoundButton, isChecked: Boolean) {
        with(activity.binding.btnContinue) {
            // Unchecking disables the button again, so consent can be submitted only while the box
            // stays checked.
            this.isEnabled = isChecked
        }
    }

    /**
     * The prompt event fires when the dialog opens. Confirming, declining and cancelling each send
     * an exit-confirmed event with their own decoded label. Only the positive button submits
     * consent, and it submits it as declined.
     */
    override fun showCancelDialog() {
        EventUtils.sendExitPromptEvent(repo, screenName.name, module)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.onboard_sdk_user_consent_cancel_dialog_title)
        builder.setMessage(R.string.onboard_sdk_user_consent_cancel_dialog_message)
        builder.setPositiveButton(
            R.string.onboard_sdk_user_consent_cancel_dialog_button_positive
        ) { _, _ ->
            EventUtils.sendExitConfirmedEvent(
                repo,
                screenName.name,
                module,
                decodeIndexed("", null, null, 127 - (Process.myPid() shr 22)).intern()
            )
            presenter.submitUserConsent(getTitle_2(), getContent(), false)
        }
        // This branch only logs; the dialog closes and the screen stays open.
        builder.setNegativeButton(
            R.string.onboard_sdk_user_consent_cancel_dialog_button_negative
        ) { _, _ ->
            EventUtils.sendExitConfirmedEvent(
                repo,
                screenName.name,
                module,
                decodeShifted(
                    "",
                    false,
                    signOf(ViewConfiguration.getScrollFriction()) + 1,
                    50 - AndroidCharacter.getMirror('0').code,
                    121 - (ViewConfiguration.getTouchSlop() shr 8)
                ).intern()
            )
        }
        // Fires when the dialog is dismissed without a button, such as by back or an outside tap.
        builder.setOnCancelListener {
            EventUtils.sendExitConfirmedEvent(
                repo,
                screenName.name,
                module,
                decodeShifted(
                    "",
                    false,
                    2 - View.MeasureSpec.getSize(0),
                    TextUtils.indexOf("", '0', 0) + 3,
                    signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 121
                ).intern()
            )
        }
        builder.show()
    }

    override fun onBackButtonPressed() {
        // Back never finishes the screen directly; it always goes through the cancel dialog.
        showCancelDialog()
    }

    // Wraps the asset stream in the SDK's decrypting streams
    private fun decryptAsset(stream: InputStream, key: ByteArray?, offset: Int, seed: Int, blockSize: Int): InputStream {
        // The two words are the halves of streamKey, each xored with the same seed, so changing
        // the seed changes both.
        val keys = IntArray(2)
        keys[0] = (streamKey ushr 32).toInt() xor seed
        keys[1] = streamKey.toInt() xor seed
        // A block size of 6 or less sets the short-block flag passed to the cipher stream.
        val isShort = blockSize <= 6
        return DecryptedInputStream(AssetCipherStream(stream, keys, key, blockSize, isShort, offset))
    }

    // Loads the encrypted page template from the assets and inserts the consent content into it
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadConsentPage(view: WebView, content: String) {
        with(view.settings) {
            // JavaScript is enabled for the template page, while blockNetworkLoads stops the
            // WebView fetching network resources.
            javaScriptEnabled = true
            blockNetworkLoads = true
        }
        val data = assetNameData!!
        // The asset name, and the class and method used to open it, are built from fixed positions
        // in the asset table. The method is invoked on this activity's assets with that name.
        val assetName = decodeAssetString(data[19].toInt(), data[44].toShort(), data[5].toInt())
        val stream = try {
            val classSeed = data[5]
            val accessorClass = Class.forName(
                decodeAssetString(classSeed.toInt(), classSeed.toShort(), (classSeed.toInt() or 0xb).toByte().toInt())
            )
            val methodSeed = (-data[9]).toByte()
            accessorClass.getMethod(
                decodeAssetString(methodSeed.toInt(), methodSeed.toShort(), 42),
                String::class.java
            ).invoke(assets, assetName) as InputStream
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val decrypted = decryptAsset(
            stream,
            null,
            -signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
            signOf(TypedValue.complexToFloat(0)) + 954708820,
            8 - TextUtils.getOffsetAfter("", 0)
        )
        // use closes the reader and, through it, the decrypting stream chain, even if reading
        // fails.
        val template = BufferedReader(InputStreamReader(decrypted, Charsets.UTF_8), 8192).use {
            it.readText()
        }

        // The two replacements run in order, so text produced by the first is subject to the
        // second.
        val firstPass = content.replace(
            decodeIndexed("", null, null, (ViewConfiguration.getTapTimeout() shr 16) + 127).intern(),
            decodeShifted(
                "",
                true,
                TextUtils.lastIndexOf("", '0', 0) + 3,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 1,
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 112
            ).intern()
        )
        val escaped = firstPass.replace(
            decodeShifted(
                "",
                false,
                1 - signOf(ExpandableListView.getPackedPositionForGroup(0)),
                signOf(ViewConfiguration.getScrollFriction()),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 49
            ).intern(),
            decodeIndexed("", null, null, (ViewConfiguration.getTouchSlop() shr 8) + 127).intern()
        )
        val placeholder = decodeIndexed("", null, null, ExpandableListView.getPackedPositionGroup(0L) + 127).intern()
        // 28 is only the initial capacity; the builder grows to fit the content.
        val builder = StringBuilder(28)
        // The escaped content is wrapped between a decoded prefix and suffix before being
        // substituted into the template.
        builder.append(
            decodeShifted(
                "",
                true,
                12 - signOf(Process.getElapsedCpuTime()),
                signOf(ViewConfiguration.getScrollFriction()) + 2,
                95 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            ).intern()
        ).append(escaped)
        // Every occurrence of the placeholder is replaced. If the template lacks it, the page is
        // the template unchanged.
        val page = template.replace(
            placeholder,
            builder.append(
                decodeShifted(
                    "",
                    false,
                    -TextUtils.lastIndexOf("", '0'),
                    1 - signOf(TypedValue.complexToFloat(0)),
                    TextUtils.indexOf("", '0', 0, 0) + 51
                ).intern()
            ).toString()
        )
        val baseUrl = decodeShifted(
            "",
            true,
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 22,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12,
            103 - ExpandableListView.getPackedPositionType(0L)
        ).intern()
        val mimeType = decodeIndexed("", null, null, 126 - TextUtils.indexOf("", '0')).intern()
        val encoding = decodeShifted(
            "",
            false,
            5 - View.MeasureSpec.getSize(0),
            4 - (KeyEvent.getMaxKeyCode() shr 16),
            -16777137 - Color.rgb(0, 0, 0)
        ).intern()
        // The base URL, MIME type and encoding are all built by the decoders, and no history URL
        // is given.
        view.loadDataWithBaseURL(baseUrl, page, mimeType, encoding, null)
    }
}
