/*
 * Loads a machine-learning consent text from the repository, shows it through the view, and sends
 * the user's yes/no answer, publishing the outcome on the consent bus from IncodeWelcome.
 * getConsent has to finish first, because the consent id it stores is sent along with the answer;
 * until it arrives, null is sent instead. Both requests run on the RxJava io scheduler, deliver on
 * the Android main thread, and are held in one CompositeDisposable that onDestroy disposes. Error
 * log texts are built at runtime by private helpers from companion-object tables, partly through
 * static methods found by reflection and cached under numeric keys.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable

class MachineLearningConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: MachineLearningConsentContract.View,
) : BaseModulePresenter(view), MachineLearningConsentContract.Presenter {

    /**
     * Set by a successful getConsent response and read by submitConsent; it stays null until then,
     * and a later fetch overwrites it.
     */
    private var machineLearningConsentId: String? = null
    /**
     * Holds every subscription started here so onDestroy can cancel pending requests; once
     * disposed, a CompositeDisposable disposes anything added to it right away.
     */
    private val disposables = CompositeDisposable()

    /**
     * On success it stores the id and passes the title and body to the view; on failure it only
     * logs, so the view gets no callback for the error.
     */
    override fun getConsent(ak: String, accessToken: String, clientId: String) {
        disposables.add(
            repository.fetchConsent(ak, accessToken, clientId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    machineLearningConsentId = response.getConsentId()
                    view.showConsent(response.getConsentTitle(), response.getConsentBody())
                }, { throwable ->
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    // One-slot array used as an out-parameter: the helper writes the finished
                    // string into slot 0.
                    val message = arrayOfNulls<Any>(1)
                    decodeMessage(
                        (35 - Color.alpha(0)).toByte(),
                        23 - java.lang.Long.signum(packedPosition),
                        "",
                        message
                    )
                    // The cast expects the helper to have filled slot 0; intern returns the pooled
                    // copy of that text before Timber logs it with the throwable.
                    Timber.e(throwable, (message[0] as String).intern())
                }))
    }

    override fun onDestroy() {
        // Cancels in-flight fetch and submit requests so their callbacks do not reach a destroyed
        // view; the composite cannot be reused afterwards.
        disposables.dispose()
    }

    override fun publishResult(result: MachineLearningConsentResult) {
        // Forwards to the base-class overload with the SDK-wide consent bus taken from the
        // IncodeWelcome singleton.
        publishResult(IncodeWelcome.getInstance().getMachineLearningConsentBus(), result)
    }

    /**
     * Success publishes SUCCESS with the server's success flag; failure logs and publishes ERROR
     * with the throwable, so bus subscribers get a result in both cases unless the request was
     * disposed.
     */
    override fun submitConsent(consent: Boolean) {
        disposables.add(
            repository.addConsent(consent, machineLearningConsentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    publishResult(
                        MachineLearningConsentResult(
                            ResultCode.SUCCESS,
                            null,
                            response.isSuccess()
                        )
                    )
                }, { throwable ->
                    val message = arrayOfNulls<Any>(1)
                    // getTrimmedLength of an empty string is 0, so the length passed is 23.
                    decryptBlocks(intArrayOf(), TextUtils.getTrimmedLength("") + 23, message)
                    Timber.e(throwable, (message[0] as String).intern())
                    // Published after logging so bus subscribers learn of the failure as well.
                    publishResult(
                        MachineLearningConsentResult(
                            ResultCode.ERROR,
                            throwable
                        )
                    )
                })
        )
    }

    // Decodes a message that was encoded pairwise with a substitution table.
    private fun decodeMessage(
        shift: Byte,
        length: Int,
        str: String?,
        arrayOfObject: Array<Any?>
    ) {
        // A null str leaves input null, and each later input!! access then throws a
        // NullPointerException.
        val input = str?.toCharArray()
        val state = PairCipherState()
        // Each table entry is passed through lookupChar into a fresh array, so the companion field
        // itself is not changed.
        var table = decodedChars
        if (table != null) {
            val mappedTable = CharArray(table.size)
            for (index in table.indices) {
                mappedTable[index] = lookupChar(table[index].code)
            }
            table = mappedTable
        }
        // The width also goes through lookupChar; its char code is the row length in every row *
        // width + column index below.
        val width = lookupChar(decodedKeyChar.code)
        val output = CharArray(length)
        val pairLength: Int
        // An odd length leaves the last character without a partner, so it is only shifted down;
        // for length 5, pairLength is 4 and output[4] is input[4] minus shift.
        if (length % 2 != 0) {
            pairLength = length - 1
            output[pairLength] = (input!![pairLength].code - shift).toChar()
        } else {
            pairLength = length
        }
        // Walks the input two characters at a time, keeping the index and the pair in state so the
        // reflected helpers can read and update them.
        if (pairLength > 1) {
            state.index = 0
            while (state.index < pairLength) {
                val position = state.index
                val first = input!![position]
                state.first = first
                val second = input[position + 1]
                state.second = second
                // A doubled character skips the table and both copies are just shifted down; with
                // shift 35, 'ff' (102) becomes two 'C' (67).
                if (first == second) {
                    output[position] = (first.code - shift).toChar()
                    output[position + 1] = (second.code - shift).toChar()
                } else {
                    // The comparison that follows uses state.secondColumn as it stands after this
                    // call, so the helper's updates to the row and column fields decide which
                    // branch runs.
                    val column = lookupInt(state, width)
                    val secondColumn = state.secondColumn
                    // Three cases by position: same column goes through a reflected helper, same
                    // row moves both columns one step left with wrap-around, and otherwise the two
                    // characters swap columns.
                    if (column == secondColumn) {
                        val tableIndex = try {
                            // The Method is resolved once, stored under a fixed key in the shared
                            // cache, and reused for later pairs.
                            var method = ReflectionCache.methodCache[-1493086979]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (View.getDefaultSize(0, 0) + 23722).toChar(),
                                    3346 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    36 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                ) as Class<*>
                                method = cls.getMethod(
                                    decodeShortString(5, 0, 0),
                                    Any::class.java,
                                    Any::class.java,
                                    Integer.TYPE,
                                    Integer.TYPE,
                                    Any::class.java,
                                    Any::class.java,
                                    Integer.TYPE,
                                    Integer.TYPE,
                                    Any::class.java,
                                    Integer.TYPE,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache[-1493086979] = method
                            }
                            (method as Method).invoke(
                                null,
                                state,
                                state,
                                width.code,
                                width.code,
                                state,
                                state,
                                width.code,
                                width.code,
                                state,
                                width.code,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions from the invoked method in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // real error; a throwable without a cause is rethrown as is.
                            throw e.cause ?: e
                        }
                        // The second character uses the row and column the helper left in state.
                        val nextIndex = state.secondRow * width.code + state.secondColumn
                        val outIndex = state.index
                        output[outIndex] = table!![tableIndex]
                        output[outIndex + 1] = table[nextIndex]
                    } else {
                        val firstRow = state.firstRow
                        val secondRow = state.secondRow
                        if (firstRow == secondRow) {
                            // Adding width before subtracting 1 keeps the value non-negative; with
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, the last column of
                            // the same row.
                            val firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.firstColumn = firstColumn
                            val newSecondColumn = (secondColumn + width.code - 1) % width.code
                            state.secondColumn = newSecondColumn
                            val outIndex = state.index
                            output[outIndex] = table!![firstRow * width.code + firstColumn]
                            output[outIndex + 1] = table[secondRow * width.code + newSecondColumn]
                        } else {
                            // Each character keeps its own row but takes the other's column; first
                            // at row 1 column 3 and second at row 2 column 0 give indices 1 * w +
                            // 0 and 2 * w + 3.
                            val nextIndex = secondRow * width.code + state.firstColumn
                            val outIndex = state.index
                            output[outIndex] = table!![firstRow * width.code + secondColumn]
                            output[outIndex + 1] = table[nextIndex]
                        }
                    }
                }
                // Moves past the pair; the loop stops before pairLength, so an unpaired last
                // character handled earlier is left alone.
                state.index += 2
            }
        }
        // Every position up to length, including the unpaired last character, has its char code
        // XORed with 0x359a.
        for (index in 0 until length) {
            output[index] = (output[index].code xor 0x359a).toChar()
        }
        // The text reaches the caller through slot 0 of the supplied array, not a return value.
        arrayOfObject[0] = String(output)
    }

    /**
     * Maps one char code through a static single-int method found by reflection on the class from
     * ReflectionCache.loadClass; the Method is cached under its key after the first lookup, and
     * failures are rethrown unwrapped.
     */
    private fun lookupChar(code: Int): Char {
        return try {
            var method = ReflectionCache.methodCache[-908312303]
            if (method == null) {
                val cls = ReflectionCache.loadClass(
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    869 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    KeyEvent.getDeadChar(0, 0) + 79
                ) as Class<*>
                method = cls.getMethod(
                    decodeShortString(0, 0, 0),
                    Integer.TYPE
                )
                ReflectionCache.methodCache[-908312303] = method
            }
            (method as Method).invoke(null, code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Invokes a reflected static method with the shared state and width in a fixed order and
     * returns its Int; the argument order and types must match the signature passed to getMethod,
     * or invoke throws.
     */
    private fun lookupInt(
        state: PairCipherState,
        width: Char
    ): Int {
        return try {
            var method = ReflectionCache.methodCache[543386533]
            if (method == null) {
                val cls = ReflectionCache.loadClass(
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 63047).toChar(),
                    ImageFormat.getBitsPerPixel(0) + 3196,
                    63 - Process.getGidForName("")
                ) as Class<*>
                method = cls.getMethod(
                    decodeShortString((encodedSeed and 0xe).toByte().toShort(), 0, 0),
                    Any::class.java,
                    Any::class.java,
                    Integer.TYPE,
                    Any::class.java,
                    Any::class.java,
                    Integer.TYPE,
                    Any::class.java,
                    Any::class.java,
                    Integer.TYPE,
                    Any::class.java,
                    Any::class.java,
                    Integer.TYPE,
                    Any::class.java
                )
                ReflectionCache.methodCache[543386533] = method
            }
            (method as Method).invoke(
                null,
                state,
                state,
                width.code,
                state,
                state,
                width.code,
                state,
                state,
                width.code,
                state,
                state,
                width.code,
                state
            ) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Decrypts a message stored as 64-bit blocks with a 16-round Feistel network.
    private fun decryptBlocks(
        isArr: IntArray,
        i: Int,
        arrayOfObject: Array<Any?>
    ) {
        // Holds the block index and the two 32-bit halves, and is passed to reflected helpers that
        // read and update it.
        val thresholdp = BlockCipherState()
        val cArr = CharArray(4)
        // Each input int yields two 16-bit chars, so the output is twice as long as the input.
        val cArr2 = CharArray(isArr.size * 2)
        // blockKey is mapped entry by entry through a reflected int function into a new array; the
        // Method is cached under one key that the second pass below also uses.
        var keySource = blockKey
        if (keySource != null) {
            val mappedSource = IntArray(keySource.size)
            for (index in keySource.indices) {
                mappedSource[index] = try {
                    var method = ReflectionCache.methodCache[474898287]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = ReflectionCache.loadClass(
                            View.combineMeasuredStates(0, 0).toChar(),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1319,
                            MotionEvent.axisFromString("") + 77
                        ) as Class<*>
                        method = cls.getMethod(decodeString(0, 0, (0 or 7).toByte()), Integer.TYPE)
                        ReflectionCache.methodCache[474898287] = method
                    }
                    (method as Method).invoke(null, keySource[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keySource = mappedSource
        }
        // Only the length is taken from this first mapped copy; the key contents come from a
        // second mapped pass over blockKey that is copied into key.
        val keyLength = keySource!!.size
        val key = IntArray(keyLength)
        var keyValues = blockKey
        if (keyValues != null) {
            val mappedValues = IntArray(keyValues.size)
            for (index in keyValues.indices) {
                mappedValues[index] = try {
                    var method = ReflectionCache.methodCache[474898287]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            TextUtils.indexOf("", "") + 1320,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 76
                        ) as Class<*>
                        method = cls.getMethod(decodeString(0, 0, (0 or 7).toByte()), Integer.TYPE)
                        ReflectionCache.methodCache[474898287] = method
                    }
                    (method as Method).invoke(null, keyValues[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keyValues = mappedValues
        }
        // The rounds and the final step read key[0] through key[17], so the key needs at least 18
        // entries.
        System.arraycopy(keyValues, 0, key, 0, keyLength)
        thresholdp.index = 0
        // A block is two ints; the loop body itself never advances the index, which is handed to
        // the reflected call at the end of each pass.
        while (thresholdp.index < isArr.size) {
            val position = thresholdp.index
            val value = isArr[position]
            // Each int is split into high and low 16 bits and put back together, so left and right
            // equal the block's two ints; 0x00410042 splits into 'A' and 'B'.
            cArr[0] = (value shr 16).toChar()
            cArr[1] = value.toChar()
            cArr[2] = (isArr[position + 1] shr 16).toChar()
            cArr[3] = isArr[position + 1].toChar()
            thresholdp.left = (cArr[0].code shl 16) + cArr[1].code
            thresholdp.right = (cArr[2].code shl 16) + cArr[3].code
            // prepareKey runs on the key before the rounds and again after each block.
            BlockCipherState.prepareKey(key)
            // Each round XORs left with its round key and passes it through mix; a reflected
            // helper turns that and the state into the new right, while the old right moves to
            // left.
            for (round in 0 until 16) {
                thresholdp.left = thresholdp.left xor key[round]
                val mixed = BlockCipherState.mix(thresholdp.left)
                val next = try {
                    var method = ReflectionCache.methodCache[-1013640750]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (35607 - TextUtils.indexOf("", "", 0)).toChar(),
                            3064 - (Process.myPid() shr 22),
                            45 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeString(0, 0, (0 + 5).toByte()),
                            Any::class.java,
                            Integer.TYPE,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[-1013640750] = method
                    }
                    (method as Method).invoke(null, thresholdp, mixed, thresholdp, thresholdp) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                thresholdp.left = thresholdp.right
                thresholdp.right = next
            }
            // After the rounds the halves swap places and are XORed with key[16] and key[17].
            val left = thresholdp.left
            val right = thresholdp.right
            val newRight = left xor key[16]
            thresholdp.right = newRight
            val newLeft = right xor key[17]
            thresholdp.left = newLeft
            // ushr splits without sign extension, so negative halves still give the correct 16-bit
            // pieces.
            cArr[0] = (newLeft ushr 16).toChar()
            cArr[1] = newLeft.toChar()
            cArr[2] = (newRight ushr 16).toChar()
            cArr[3] = newRight.toChar()
            BlockCipherState.prepareKey(key)
            // The block at int index n fills char offsets 2n through 2n + 3.
            val offset = thresholdp.index
            cArr2[offset * 2] = cArr[0]
            cArr2[offset * 2 + 1] = cArr[1]
            cArr2[offset * 2 + 2] = cArr[2]
            cArr2[offset * 2 + 3] = cArr[3]
            // Reflected call with the state, made after the block's characters are stored.
            try {
                var method = ReflectionCache.methodCache[-278293577]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (View.MeasureSpec.getSize(0) + 6017).toChar(),
                        (Process.myTid() shr 22) + 1396,
                        98 - TextUtils.getOffsetAfter("", 0)
                    ) as Class<*>
                    method = cls.getMethod(
                        decodeString(0, 0, 0),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache[-278293577] = method
                }
                (method as Method).invoke(null, thresholdp, thresholdp)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps only the first i characters and drops any beyond the requested length.
        arrayOfObject[0] = String(cArr2, 0, i)
    }

    /**
     * Static tables and seeds read by the helpers; they start as empty arrays or fixed values, and
     * the helpers have separate branches for when a table is null.
     */
    companion object {
        private var blockNameBytes: ByteArray? = ByteArray(0)
        private var blockKey: IntArray? = IntArray(0)
        private var pairNameBytes: ByteArray? = ByteArray(0)
        private var encodedSeed: Int = 248
        private var decodedChars: CharArray? = CharArray(0)
        private var decodedKeyChar: Char = '\u3d25'

        /**
         * Builds an ISO-8859-1 string of s * 4 + 1 bytes: the first is 73 - b and each later one
         * adds the next blockNameBytes entry, read from offset i * 2 + 4. Every call here passes s
         * = 0, so the loop returns after one byte and never reads the table.
         */
        private fun decodeString(
            i: Int,
            s: Byte,
            b: Byte
        ): String {
            var position = i * 2 + 4
            val last = s * 4
            var value = 73 - b
            val data = blockNameBytes
            val bArr = ByteArray(last + 1)
            var index = 0
            // Without a table the first value becomes the starting offset plus last instead of 73
            // - b.
            if (data == null) {
                value = position++ + last
            }
            while (true) {
                // toByte keeps only the low 8 bits, so running sums past 127 wrap around.
                bArr[index] = value.toByte()
                if (index == last) {
                    return String(bArr, Charsets.ISO_8859_1)
                }
                index++
                val next = data!![position]
                position++
                value += next
            }
        }

        /**
         * Works like decodeString but subtracts each table byte instead of adding: the first byte
         * is i + 113 and the length is s * 2 + 1. Every call here passes s = 0, so only that first
         * byte is produced.
         */
        private fun decodeShortString(
            i: Short,
            s: Byte,
            b: Byte,
        ): String {
            var position = 4 - b * 4
            var value = i + 113
            val encodedData = pairNameBytes
            val last = s * 2
            val bArr = ByteArray(last + 1)
            var index = -1
            // With a null table the first value is negated and offset by last, and reading starts
            // one byte later.
            if (encodedData == null) {
                position++
                value = -value + last
                index = -1
            }
            while (true) {
                index++
                bArr[index] = value.toByte()
                if (index == last) {
                    return String(bArr, Charsets.ISO_8859_1)
                }
                val next = encodedData!![position]
                position++
                value = -next + value
            }
        }
    }
}
