/*
 * Supplies rows to a spinner whose first row is a hint. The constructor puts hintItem at index 0
 * ahead of the caller's items, and ViewHolder.bind shows that row as a hint with empty text and
 * every other row as plain text. getView and getDropDownView both go through inflateItem. It
 * inflates the given layout only when no convertView is passed, keeps a ViewHolder in the view's
 * tag and reuses that holder on later calls. The LayoutInflater is fetched as a system service
 * whose name decode builds in the instance initializer. decode runs a character-mixing loop
 * through methods it finds by reflection and caches in ClassResolver.methodCache, and it reads key
 * and mask values that the companion initializer sets when the class loads.
 */
package com.telrofen.welcome_sdk.commons.ui.adapter

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.R
import java.lang.reflect.Method

/**
 * The primary constructor is private, so callers pick columnCount 4 or 2 through the secondary
 * constructors. The super call receives no objects, so the spinner sees rows only through the
 * overridden getCount and getItem.
 */
class FormAdapter private constructor(
    context: Context, items: List<String>, hintItem: String,
    private val columnCount: Int
) : ArrayAdapter<Any>(context, R.layout.onboard_sdk_spinner_view) {
    private val inflater: LayoutInflater
    /**
     * Holds the hint at index 0 followed by the caller's items, so position n shows caller item n
     * - 1.
     */
    private val items: MutableList<String>

    init {
        // Both shift results are added to fixed constants. The mask is XORed into the first key
        // char inside decode, and the offset is added to the third state char.
        val mask = (34358 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
        val offset = -2094701182 - (KeyEvent.getMaxKeyCode() shr 16)
        val decoded = arrayOfNulls<Any>(1)
        // decode returns its string through decoded[0] rather than a return value; that string is
        // interned and used as the system-service name.
        decode("\u0000\u0000\u0000\u0000", mask, "", "", offset, decoded)
        val systemService = context.getSystemService((decoded[0] as String).intern())
        inflater = systemService as LayoutInflater
        this.items = ArrayList()
        this.items.add(hintItem)
        this.items.addAll(items)
    }

    /**
     * The count includes the hint row, so an adapter built from three items reports four.
     */
    override fun getCount(): Int {
        val i = flowSeed + 55
        flowCounter = i % 128
        if (i % 2 != 0) {
            items.size
            throw NullPointerException()
        }
        val size = items.size
        val i1 = flowSeed + 7
        flowCounter = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return size
    }

    /**
     * Plain lookup into items; a position outside 0 until size throws IndexOutOfBoundsException
     * from the list.
     */
    private fun getItemText(position: Int): String {
        val i1 = flowSeed + 121
        flowCounter = i1 % 128
        if (i1 % 2 != 0) {
            items[position]
            throw NullPointerException()
        }
        val text = items[position]
        val i2 = flowCounter + 45
        flowSeed = i2 % 128
        val i3 = i2 % 2
        return text
    }

    /** Constructor for columnCount = 4 */
    constructor(context: Context, items: Array<String>, hintItem: String) : this(
        context,
        items.toList(),
        hintItem,
        4
    )

    /** Constructor for columnCount = 2 */
    constructor(context: Context, items: Array<String>, hintItem: String, dummyForForm1: Byte) : this(
        context,
        items.toList(),
        hintItem,
        2
    )

    /**
     * Takes the same path as getView but with the drop-down layout, so rows are bound the same way
     * in the closed spinner and in its open list.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val i1 = flowCounter + 103
        flowSeed = i1 % 128
        val i2 = i1 % 2
        val view = inflateItem(position, convertView, parent, R.layout.onboard_sdk_spinner_drop_down_view)
        val i3 = flowCounter + 89
        flowSeed = i3 % 128
        val i4 = i3 % 2
        return view
    }

    /**
     * Returns the String at position, which is the hint text at position 0.
     */
    override fun getItem(position: Int): Any {
        val i1 = flowCounter + 55
        flowSeed = i1 % 128
        val i2 = i1 % 2
        val text = getItemText(position)
        if (i2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val i1 = flowCounter + 89
        flowSeed = i1 % 128
        val i2 = i1 % 2
        val view = inflateItem(position, convertView, parent, R.layout.onboard_sdk_spinner_view)
        val i3 = flowCounter + 113
        flowSeed = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return view
    }

    /**
     * Reuses convertView when one is given and takes its ViewHolder from the tag, so such a view
     * must have been created by this method. Otherwise it inflates layoutId without attaching it
     * to parent, because the adapter view attaches it, and stores a new holder in the tag.
     */
    private fun inflateItem(position: Int, convertView: View?, parent: ViewGroup, layoutId: Int): View {
        var convertView = convertView
        val viewHolder: ViewHolder
        if (convertView != null) {
            val i = flowSeed + 105
            flowCounter = i % 128
            if (i % 2 != 0) {
                convertView.tag as ViewHolder
                throw NullPointerException()
            }
            viewHolder = convertView.tag as ViewHolder
        } else {
            convertView = inflater.inflate(layoutId, parent, false)
            viewHolder = ViewHolder(convertView)
            convertView.tag = viewHolder
            val i = flowCounter + 11
            flowSeed = i % 128
            val i1 = i % 2
        }
        // Binding runs on both paths, so a recycled row always shows the text for its current
        // position.
        viewHolder.bind(getItemText(position), position, columnCount)
        return convertView
    }

    /**
     * Keeps a reference to the row's TextView so that findViewById runs only once per inflated
     * row.
     */
    internal class ViewHolder(view: View) {
        private val text: TextView

        init {
            text = view.findViewById<View>(R.id.text) as TextView
        }

        /**
         * Position 0 sets the hint and clears the text, and every other position clears the hint
         * and sets the text. Clearing the other field matters because a recycled view may still
         * carry the state of a different row.
         */
        fun bind(item: String, position: Int, columnCount: Int) {
            if (position == 0) {
                val i2 = bindCounter + 107
                bindSeed = i2 % 128
                if (i2 % 2 == 0) {
                    text.hint = item
                    text.text = ""
                    throw ArithmeticException("/ by zero")
                } else {
                    text.hint = item
                    text.text = ""
                }
            } else {
                text.hint = ""
                text.text = item
                val i2 = bindCounter + 61
                bindSeed = i2 % 128
                val i3 = i2 % 2
            }

            // Alignment and padding change only for 2 or 3 columns; the reachable constructors
            // pass 4 or 2, so only the two-column form gets here.
            if (columnCount == 2 || columnCount == 3) {
                val padding = text.resources.getDimensionPixelSize(R.dimen.onboard_sdk_ekyc_form_text_padding)
                // columnCount is used directly as the textAlignment constant, so 2 selects
                // View.TEXT_ALIGNMENT_TEXT_START and 3 selects TEXT_ALIGNMENT_TEXT_END.
                text.textAlignment = columnCount
                // Replaces the left and right padding with the dimension resource while keeping
                // the current top and bottom padding.
                text.setPadding(padding, text.paddingTop, padding, text.paddingBottom)
            }
        }

        companion object
        {
            // Call counters; their parity keeps the guarded throw unreachable
            private var bindSeed=1
            private var bindCounter=0
        }
    }

    /**
     * Holds the state that buildName and decode read; it is initialized once when the class loads,
     * before any instance initializer calls decode.
     */
    companion object {
        private var stringKey: ByteArray? = null
        private var stringSeed: Int = 0
        private var maskLong: Long = 0L
        private var maskChar: Char = '\u0000'
        private var maskInt: Int = 0

        // Call counters; their parity keeps the guarded throws unreachable
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 0
        private var flowCounter: Int = 0
        private var flowSeed: Int = 0

        /**
         * Sets the key first, then starts the counters at 0 and 1, and then sets the masks that
         * decode mixes into every output char.
         */
        init {
            initKey()
            decodeCounter = 0
            decodeSeed = 1
            flowCounter = 0
            flowSeed = 1
            initMasks()
            val i = flowCounter + 7
            flowSeed = i % 128
            val i1 = i % 2
        }

        /**
         * Sets the byte table that buildName adds from when it builds a name longer than one char.
         */
        private fun initKey() {
            stringKey = byteArrayOf()
            stringSeed = 241
        }

        /**
         * decode XORs these three values, each with one fixed constant, into every output char.
         */
        private fun initMasks() {
            maskLong = 891000613457927246L
            maskInt = 1406180430
            maskChar = '\u0f00'
        }

        /**
         * Builds a string of second * 2 + 1 chars. The first byte is 120 - third, plus index when
         * the key is null, and each later byte adds the next key byte to the running value. Every
         * call in decode passes second = 0, so the length is 1 and the loop returns after one byte
         * without reading the key.
         */
        private fun buildName(first: Byte, second: Byte, third: Short): String {
            var index = 3 - first * 3
            val length = second * 2 + 1
            var value = 120 - third
            val key = stringKey
            val bytes = ByteArray(length)
            var position: Int
            if (key == null) {
                value = index + value
                position = 0
            } else {
                position = 0
            }
            // Writes the running value, returns once position reaches length, and otherwise
            // advances index and adds the next key byte; toByte keeps only the low eight bits of
            // each value.
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += key!![index]
            }
        }

        /**
         * Produces out[0] with one char for each char of encoded. It XORs the first key char with
         * mask, adds offset to the third state char, and then for each index uses four
         * reflectively found methods. These yield a state index and a swap index, update cipher,
         * and compute a new state char. The output char is the updated key char XORed with the
         * encoded char and three mask-derived terms.
         */
        private fun decode(state: String?, mask: Char, encoded: String?, key: String?, offset: Int, out: Array<Any?>) {
            val keyChars: CharArray?
            if (key != null) {
                val i1 = decodeSeed + 61
                decodeCounter = i1 % 128
                if (i1 % 2 != 0) {
                    key.toCharArray()
                    throw NullPointerException()
                }
                keyChars = key.toCharArray()
            } else {
                keyChars = null
            }
            val encodedChars = encoded?.toCharArray()
            val stateChars: CharArray?
            if (state != null) {
                stateChars = state.toCharArray()
                val i1 = decodeCounter + 17
                decodeSeed = i1 % 128
                val i2 = i1 % 2
            } else {
                stateChars = null
            }
            val cipher = CipherState()
            // key, state and encoded must all be non-null; the !! operators throw
            // NullPointerException otherwise.
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val stateLength = stateChars!!.size
            val stateCopy = CharArray(stateLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            stateCopy[2] = (stateCopy[2].code + offset).toChar()
            val resultLength = encodedChars!!.size
            val result = CharArray(resultLength)
            cipher.index = 0
            // cipher.index serves as the loop counter and is also the object state that the
            // reflective methods receive, so it is advanced only at the end of each pass.
            while (cipher.index < resultLength) {
                val methodCache = ClassResolver.methodCache
                val stateIndex: Int
                val swapIndex: Int
                try {
                    // Each Method is resolved on first use and stored in methodCache under a fixed
                    // key, so later chars and later decode calls reuse it.
                    var indexMethod = methodCache[-1905834742]
                    if (indexMethod == null) {
                        val c1 = ExpandableListView.getPackedPositionType(0L).toChar()
                        val i1 = 869 - TextUtils.getOffsetAfter("", 0)
                        val threadMillis = SystemClock.currentThreadTimeMillis()
                        val holder = ClassResolver.resolveClass(c1, i1,
                            80 - (if (threadMillis < -1L) -1 else if (threadMillis == -1L) 0 else 1)) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        indexMethod = holder.getMethod(buildName(b, b1, (b1 + 1).toByte().toShort()), Any::class.java)
                        methodCache.put(-1905834742, indexMethod)
                    }
                    // The method is static and takes cipher; the Int it returns indexes stateCopy.
                    stateIndex = (indexMethod as Method).invoke(null, cipher) as Int
                    var swapMethod = methodCache[1808040764]
                    if (swapMethod == null) {
                        val holder = ClassResolver.resolveClass((ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            KeyEvent.keyCodeFromString("") + 2043, TextUtils.getCapsMode("", 0, 0) + 32) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        swapMethod = holder.getMethod(buildName(b, b1, (b1 + 3).toByte().toShort()), Any::class.java)
                        methodCache.put(1808040764, swapMethod)
                    }
                    swapIndex = (swapMethod as Method).invoke(null, cipher) as Int
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so that the exception thrown inside the
                    // invoked method propagates in its place.
                    throw e.cause ?: e
                }
                // Uses the key char at index mod 4, so key chars 0 to 3 repeat every four output
                // chars; for example, index 6 reads keyCopy[2].
                val keyValue = keyCopy[cipher.index % 4].code * 32718
                val stateChar = stateCopy[stateIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = stateChar.code
                    args[1] = keyValue
                    args[0] = cipher
                    // This call takes cipher, keyValue and the state char, and only its effect on
                    // cipher is used; its return value is ignored.
                    var stepMethod = methodCache[1278871097]
                    if (stepMethod == null) {
                        val c2 = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val holder = ClassResolver.resolveClass(c2,
                            1812 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            MotionEvent.axisFromString("") + 35) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = buildName(b, b1, b1.toShort())
                        val types = arrayOfNulls<Class<*>>(3)
                        types[0] = Any::class.java
                        types[1] = Int::class.javaPrimitiveType
                        types[2] = types[1]
                        stepMethod = holder.getMethod(name, *types)
                        methodCache.put(1278871097, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapValue = keyCopy[swapIndex].code * 32718
                val swapChar = stateCopy[stateIndex]
                val nextChar: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = swapChar.code
                    args[0] = swapValue
                    var mixMethod = methodCache[-1206062489]
                    if (mixMethod == null) {
                        val c3 = View.resolveSize(0, 0).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val holder = ClassResolver.resolveClass(c3,
                            71 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 78) as Class<*>
                        val types = arrayOfNulls<Class<*>>(2)
                        types[0] = Int::class.javaPrimitiveType
                        types[1] = types[0]
                        mixMethod = holder.getMethod("", *types)
                        methodCache.put(-1206062489, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new state char goes to swapIndex and cipher.value replaces the key char at
                // that position; the next line reads that key char for the output.
                stateCopy[swapIndex] = nextChar
                keyCopy[swapIndex] = cipher.value
                val current = keyCopy[swapIndex]
                val index = cipher.index
                // Combines the key char, the encoded char at the same index and three mask terms.
                // Each mask term is XORed with one constant and cut to Long, Int or Char width,
                // and the whole result is then cut back to a Char.
                result[index] = (current.code.toLong() xor encodedChars[index].code.toLong()
                        xor (maskLong xor 0xc5d785653d09c4eL)
                        xor (maskInt.toLong() xor 0xc5d785653d09c4eL).toInt().toLong()
                        xor (maskChar.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
                cipher.index = index + 1
            }
            // The decoded text leaves through out[0] as a new String built from the result array.
            out[0] = String(result)
        }
    }
}
