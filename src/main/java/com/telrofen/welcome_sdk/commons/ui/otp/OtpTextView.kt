/*
 * Shows a fixed-length code entry as one hidden-behind text field plus a row of per-character
 * ItemView boxes stacked in a FrameLayout. The constructors read the XML attributes once and build
 * every child. After that, all typing goes into the single OTPChildEditText, whose TextWatcher
 * copies each character into its box, moves the box view states and notifies the OTPListener. The
 * companion object builds strings at run time, namely the error message and the input-filter
 * pattern. It does this from its tables through static methods found by reflection and kept in
 * ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import java.util.regex.Pattern

class OtpTextView : FrameLayout {
    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context passed in. This field holds the real text; the item views only mirror it.
     */
    private var editText: OTPChildEditText = OTPChildEditText(getContext())
    /**
     * Stays null until applyStyle runs; setOTP(CharSequence) and updateSelection check for null
     * before touching it.
     */
    private var itemViews: MutableList<ItemView>? = null
    /**
     * Number of boxes and also the cap given to the LengthFilter; it defaults to 4 when the
     * attribute is absent.
     */
    private var length: Int = 0
    private var listener: OTPListener? = null

    /**
     * Every constructor ends in readAttributes. This one passes null attrs, so every styled value
     * falls back to its default.
     */
    constructor(context: Context) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }

    /**
     * Read the attributes declared against the view and build its children.
     * @param attrs
     */
    private fun readAttributes(attrs: AttributeSet?) {
        // The TypedArray is recycled only after applyStyle has finished reading from it, because
        // values can't be read from a recycled array.
        val typedArray: TypedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_OtpTextView)

        /* Read number of digits from the attrs */
        length = typedArray.getInt(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_length, 4)

        /* Apply the style attribute to all view elements */
        applyStyle(typedArray, attrs)
        typedArray.recycle()
    }

    /**
     * Order matters here: length is checked before anything is built, the edit text is added
     * before the box container, and the initial text is set only once the boxes exist, so the
     * watcher has boxes to fill.
     */
    private fun applyStyle(typedArray: TypedArray, attrs: AttributeSet?) {
        itemViews = ArrayList()

        // A length of zero or less stops construction with an IllegalStateException whose message
        // comes from decryptString, before any child view is added.
        if (length <= 0) {
            val message = arrayOfNulls<Any>(1)
            decryptString("", null, null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), message)
            throw IllegalStateException((message[0] as String).intern())
        }

        val otp: String? = typedArray.getString(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp)
        // Dimensions arrive as float pixels and are truncated to Int; the 48dp defaults are
        // converted through Utils.dpToPxInt.
        val width: Int = typedArray.getDimension(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_width,
            Utils.dpToPxInt(getContext(), 48).toFloat()
        ).toInt()
        val height: Int = typedArray.getDimension(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_height,
            Utils.dpToPxInt(getContext(), 48).toFloat()
        ).toInt()
        val boxMargin: Int = typedArray.getDimension(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin,
            Utils.dpToPxInt(getContext(), -1).toFloat()
        ).toInt()
        val marginLeft: Int = typedArray.getDimension(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_left,
            Utils.dpToPxInt(getContext(), 4).toFloat()
        ).toInt()
        val marginRight: Int = typedArray.getDimension(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_right,
            Utils.dpToPxInt(getContext(), 4).toFloat()
        ).toInt()
        val marginTop: Int = typedArray.getDimension(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_top,
            Utils.dpToPxInt(getContext(), 4).toFloat()
        ).toInt()
        val marginBottom: Int = typedArray.getDimension(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_bottom,
            Utils.dpToPxInt(getContext(), 4).toFloat()
        ).toInt()

        /* A single box margin overrides the per-side margins */
        val itemParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(width, height)
        // Only a box margin above zero takes effect, so an explicit 0 falls back to the four
        // per-side margins.
        if (boxMargin > 0) {
            itemParams.setMargins(boxMargin, boxMargin, boxMargin, boxMargin)
        } else {
            itemParams.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        }

        val editTextParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        editTextParams.gravity = Gravity.CENTER

        // The filters run in array order on each inserted chunk and also on setText. The pattern
        // filter can drop the chunk, LengthFilter then trims it to length characters, and AllCaps
        // upper-cases what remains.
        editText.filters = arrayOf(
            createPatternFilter(),
            InputFilter.LengthFilter(length),
            InputFilter.AllCaps()
        )

        /*
         * Text watcher to define the behavior when the view when text is inserted or deleted
         */
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // The listener always gets onInteractionListener, and gets onOTPComplete only when the
            // text reaches length: with length 4, typing the fourth character passes, for example,
            // "1234". Both calls happen before the boxes are refreshed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val otpListener: OTPListener? = listener
                if (otpListener != null) {
                    otpListener.onInteractionListener()
                    if (s.length == length) {
                        otpListener.onOTPComplete(s.toString())
                    }
                }
                // s has the static type CharSequence, so this picks the overload that only fills
                // the boxes. The String overload would call setText on the edit text from inside
                // its own watcher.
                setOTP(s)
                updateSelection(s.length)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // FrameLayout draws later children above earlier ones, so the box container added next is
        // drawn over this edit text.
        addView(editText, editTextParams)

        /* Container holding one item view per digit */
        val containerParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A LinearLayout is horizontal by default, so the boxes line up in one row.
        val mainContainer: ViewGroup = LinearLayout(getContext())
        addView(mainContainer, containerParams)

        for (i in 0 until length) {
            // Each box receives the same attrs, so it can read its own styling from the same XML
            // tag; it starts in view state 0.
            val itemView = ItemView(getContext(), attrs)
            itemView.setViewState(0)
            mainContainer.addView(itemView, i, itemParams)
            itemViews?.add(itemView)
        }

        // The String overload runs here, so the text goes through the filters and the watcher. An
        // attribute longer than length is cut, and the boxes and selection are updated. No
        // listener can be set yet inside a constructor.
        if (otp != null) {
            setOTP(otp)
        } else {
            setOTP("")
        }
    }


    fun getOTP(): String {
        return "" + editText.text
    }

    fun setImeOptions(action: Int) {
        editText.imeOptions = action
    }

    /**
     * Writes to the boxes only, without changing the edit text or getOTP. With 4 boxes, "12" gives
     * "1", "2", "", "".
     */
    fun setOTP(otp: CharSequence) {
        if (itemViews != null) {
            for (i in itemViews!!.indices) {
                if (i < otp.length) {
                    itemViews!![i].setText("" + otp[i])
                } else {
                    itemViews!![i].setText("")
                }
            }
        }
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    /**
     * Registering on both the frame and the inner edit text lets touches on either one reach l.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: View.OnTouchListener) {
        super.setOnTouchListener(l)
        editText.setOnTouchListener(l)
    }

    fun setOtpListener(listener: OTPListener?) {
        this.listener = listener
    }

    fun getOtpListener(): OTPListener? {
        return listener
    }

    /**
     * The box at the index equal to the text length gets state 1 and every other box gets 0. With
     * 4 boxes and 2 characters, box 2 is set to 1.
     */
    private fun updateSelection(position: Int) {
        if (itemViews != null) {
            for (i in itemViews!!.indices) {
                if (i == position) {
                    itemViews!![i].setViewState(1)
                } else {
                    itemViews!![i].setViewState(0)
                }
            }

            /*
             * update the filled state if all the results are entered
             */if (position == itemViews!!.size) {
                // A full text has no box at index position, so the last box takes state 1 instead;
                // with 4 characters, box 3 gets it.
                itemViews!![itemViews!!.size - 1].setViewState(1)
            }
        }
    }

    fun requestInputFocus() {
        editText.requestFocus()
    }

    /**
     * Clearing the Editable in place fires the watcher with empty text. That empties every box,
     * sets box 0 to state 1 and calls onInteractionListener.
     */
    fun clearText() {
        val text: Editable? = editText.getText()
        text?.clear()
    }

    /**
     * A String argument selects this overload. It replaces the edit text contents and lets the
     * watcher update the boxes and listener.
     */
    fun setOTP(initialValue: String) {
        editText.setText(initialValue)
    }

    companion object {
        /**
         * decodeString reads stringTable, decryptString reads charTable and offsetSeed, and the
         * two flags below decide which of decryptString's loops runs.
         */
        private var stringTable: ByteArray? = byteArrayOf()
        private const val stringSeed: Int = 251
        private var charTable: CharArray? = charArrayOf()
        private var offsetSeed: Int = -1633322887
        private var useCharKey: Boolean = true
        private var useByteInput: Boolean = true

        /**
         * Input filter that rejects the whole input when a character does not match the pattern.
         */
        private fun createPatternFilter(): InputFilter {
            // The pattern string is rebuilt and compiled for each character of the inserted range,
            // and each character is matched on its own. One mismatch returns "", which drops the
            // whole chunk, while null keeps the source unchanged.
            return InputFilter { source, start, end, _, _, _ ->
                for (i: Int in start until end) {
                    val packedPosition: Long = ExpandableListView.getPackedPositionForGroup(0)
                    val pattern = arrayOfNulls<Any>(1)
                    decryptString(
                        "",
                        null,
                        null,
                        127 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                        pattern
                    )

                    if (!Pattern.compile((pattern[0] as String).intern()).matcher(source[i].toString()).matches()) {
                        return@InputFilter ""
                    }
                }
                null
            }
        }

        /** Decodes a name from the byte table, starting after the given index. */
        private fun decodeString(index: Short, seed: Int, size: Int): String {
            // The buffer has 1 - 2*size slots, and the loop stops when i reaches -2*size. The
            // callers here pass size 0, so the buffer has one slot and the loop writes value once
            // and returns at i == 0, before the table is indexed.
            var pos: Int = index + 4
            val doubled: Int = size * 2
            var value: Int = 104 - seed * 2
            val table: ByteArray? = stringTable
            val dst = ByteArray(1 - doubled)
            val last: Int = 0 - doubled
            var i: Int = -1

            // With a null table the first value comes from pos and size rather than from seed.
            if (table == null) {
                value = pos + -last
                i = -1
            }
            while (true) {
                i++
                pos++
                dst[i] = value.toByte()
                if (i == last) {
                    return String(CharArray(dst.size) { (dst[it].toInt() and 0xFF).toChar() })
                }
                // Each later character is the previous value minus the next table byte.
                value += -table!![pos]
            }
        }

        /** Decodes an obfuscated string and stores the result in out[0]. */
        private fun decryptString(
            encoded: String?,
            key: String?,
            codes: IntArray?,
            offset: Int,
            out: Array<Any?>
        ) {
            // The steps are: optionally remap charTable through a reflected static int method,
            // derive tableOffset from offsetSeed through another, then run exactly one of three
            // loops. useByteInput is checked first and returns on its own; otherwise useCharKey
            // picks between the codes loop and the key loop.
            val keyChars: CharArray? = key?.toCharArray()
            val encodedBytes: ByteArray? = encoded?.toByteArray(charset(""))
            val state = DecodeState()

            var table: CharArray? = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = try {
                        val args = arrayOf<Any?>(table[i].code)
                        val cache = ReflectionCache.methodCache
                        // Every reflected Method is looked up once per integer key and then reused
                        // from methodCache. Thrown errors are unwrapped to their cause, so callers
                        // see the invoked method's own exception.
                        var method: Any? = cache.get(1031906840)
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                71 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                78 - (ViewConfiguration.getTapTimeout() shr 16)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache.put(1031906840, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            // tableOffset is subtracted from every table character in all three loops below.
            val tableOffset: Int = try {
                val args = arrayOf<Any?>(offsetSeed)
                val cache = ReflectionCache.methodCache
                var method: Any? = cache.get(-1746523774)
                if (method == null) {
                    val first: Char = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                    val packedPosition: Long = ExpandableListView.getPackedPositionForGroup(0)
                    val type = ReflectionCache.resolveClass(
                        first,
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 3019,
                        44 - KeyEvent.getModifierMetaStateMask().toByte()
                    ) as Class<*>
                    val b: Byte = -1
                    val b1: Byte = (b + 1).toByte()
                    method = type.getMethod(
                        decodeString(b.toShort(), b1.toInt(), b1.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache.put(-1746523774, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Output position index reads input element length-1-index, so the result is reversed.
            // With 3 bytes, chars[0] comes from byte 2 and chars[2] from byte 0. Here the offset
            // is added to the byte before indexing the table.
            if (useByteInput) {
                state.length = encodedBytes!!.size
                val chars = CharArray(state.length)
                state.index = 0
                // This loop never advances state.index itself. It ends only if the reflected
                // method, which receives the shared DecodeState twice, changes that state.
                while (true) {
                    val index: Int = state.index
                    var end: Int = state.length
                    if (index >= end) {
                        out[0] = String(chars)
                        return
                    }
                    end--
                    chars[index] = (table!![encodedBytes[end - index] + offset].code - tableOffset).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.methodCache
                        var method: Any? = cache.get(-1236962569)
                        if (method == null) {
                            val type = ReflectionCache.resolveClass(
                                (Process.myTid() shr 22).toChar(),
                                1812 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                AndroidCharacter.getMirror('0').code - 14
                            ) as Class<*>
                            val b: Byte = -1
                            val b1: Byte = (-b).toByte()
                            method = type.getMethod(
                                decodeString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            // The same cache key is used by the key loop below, so whichever loop
                            // resolves the method first supplies it to the other.
                            cache.put(-1236962569, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // This loop is reached only when useByteInput is false. It subtracts the offset from
            // each code and advances state.index itself, with no reflected call.
            if (!useCharKey) {
                state.length = codes!!.size
                val chars = CharArray(state.length)
                state.index = 0
                while (true) {
                    var index: Int = state.index
                    var end: Int = state.length
                    if (index >= end) {
                        break
                    }
                    end--
                    chars[index] = (table!![codes[end - index] - offset].code - tableOffset).toChar()
                    index++
                    state.index = index
                }
                out[0] = String(chars)
                return
            }

            // Used when useByteInput is false and useCharKey is true. The offset is subtracted
            // from each key character's code, and as in the byte loop the output is reversed and
            // the loop's progress depends on the reflected call.
            state.length = keyChars!!.size
            val chars = CharArray(state.length)
            state.index = 0
            while (true) {
                val index: Int = state.index
                var end: Int = state.length
                if (index >= end) {
                    out[0] = String(chars)
                    return
                }
                end--
                chars[index] = (table!![keyChars[end - index].code - offset].code - tableOffset).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache.get(-1236962569)
                    if (method == null) {
                        val first: Char = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
                        val type = ReflectionCache.resolveClass(
                            first,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1811,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 33
                        ) as Class<*>
                        val b: Byte = -1
                        val b1: Byte = (-b).toByte()
                        method = type.getMethod(
                            decodeString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-1236962569, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

}
