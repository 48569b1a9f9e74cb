/*
 * Handles the name step: submitName either publishes the entered name straight to the SDK's name
 * bus in capture-only mode or uploads it through the repository and publishes success or error
 * from the listener. Uploads run on the io scheduler, report back on the main thread, and are
 * tracked in a CompositeDisposable that onDestroy disposes. A private StringDecoder builds the log
 * message for failed uploads by reading encoded input in reverse, mapping each unit through a
 * table and subtracting a key. The table mapping, the key and the cursor stepping are resolved
 * through reflectively loaded methods cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.name

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Method
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import io.reactivex.schedulers.Schedulers

class NamePresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository, private val view: NameContract.View
) :
    BaseModulePresenter(view), NameContract.Presenter {
    /**
     * Holds every upload subscription so that onDestroy can cancel uploads still in flight and
     * drop their callbacks to the view.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun publishResult(result: NameResult) {
        publishResult(IncodeWelcome.getInstance().nameBus, result)
    }

    override fun submitName(name: String) {
        // Disabled before either branch so that a second submit is not started while this one is
        // pending.
        view.enableContinueButton(false)

        // In capture-only mode nothing is sent, and the name is published as a success right away.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            publishResult(NameResult(ResultCode.SUCCESS, null, name))
        } else {
            uploadName(name, object : IncodeWelcome.AddDataListener {
                override fun onError(e: Throwable) {
                    publishResult(NameResult(ResultCode.ERROR, e))
                }

                override fun onSuccess() {
                    publishResult(NameResult(ResultCode.SUCCESS, null, name))
                }
            })
        }
    }

    /**
     * The listener may be null, in which case the upload still runs but reports to no one.
     */
    private fun uploadName(str: String, addDataListener: IncodeWelcome.AddDataListener?) {
        val disposable = repository.addName(str)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                view.enableContinueButton(true)
            }
            .subscribe(
                { success ->
                    if (addDataListener != null && success.isSuccess()) {
                        addDataListener.onSuccess()
                    }
                }, { e ->
                    Timber.e(
                        e,
                        StringDecoder.decode("", null, null, Gravity.getAbsoluteGravity(0, 0) + 127).intern()
                    )
                    addDataListener?.onError(e)
                })
        // Registering the subscription lets onDestroy dispose it.
        disposables.add(disposable)
    }
}

// Decodes the encoded log text; the character table and key are resolved through reflectively loaded methods.
private object StringDecoder {
    /**
     * Read by decodeMethodName, which also shifts its start value when this is null.
     */
    private val nameData: ByteArray? = byteArrayOf()
    /**
     * In decode, each entry is remapped through a reflective call before it is used as the lookup
     * table.
     */
    private val table: CharArray? = charArrayOf()
    /**
     * Passed to a reflectively resolved method, whose result is the key subtracted from every
     * decoded character.
     */
    private val keySeed = -1633322608
    private val readChars = true
    /**
     * With readBytes true, decode skips both the char branch and the int-code branch and decodes
     * the byte input.
     */
    private val readBytes = true

    // Builds a reflective method name from the name data.
    fun decodeMethodName(count: Byte, start: Short, offset: Byte): String {
        var value = start * 2 + 102
        // index is incremented before each read, so with offset 0 the first byte read is
        // nameData[4]; a count of 1 gives last 4 and a five-character result.
        var index = 3 - offset * 2
        val last = count * 4
        val data = nameData
        val decodedBytes = ByteArray(last + 1)
        var position = 0

        if (data == null) {
            value -= index
        }
        while (true) {
            index++
            decodedBytes[position] = value.toByte()
            if (position == last) {
                return String(decodedBytes, Charsets.ISO_8859_1)
            }
            // Each nameData byte is subtracted from the running value to give the next output
            // byte.
            val step = data!![index]
            position++
            value -= step
        }
    }

    fun getCache(
        cacheKey: Int, lookup: () -> Method
    )
            : Method {
        // lookup runs only on a cache miss; later calls with the same key reuse the stored Method,
        // so the lambda's arguments matter only the first time.
        return ReflectionCache.methods.getOrPut(cacheKey) { lookup() } as Method
    }

    // Failures of reflective calls surface as their cause when there is one.
    private inline fun <T> reflective(block: () -> T): T {
        try {
            return block()
        } catch (e: Throwable) {
            // Exceptions such as the InvocationTargetException from Method.invoke are unwrapped to
            // the exception the target threw.
            throw e.cause ?: e
        }
    }

    private fun advance(cursor: DecodeCursor, lookup: () -> Method) {
        reflective {
            // Both decode loops use this cache key, so whichever lookup runs first fixes the
            // method for both; it gets the cursor as both arguments, and the loop relies on it to
            // move cursor.position.
            getCache(-1236962569, lookup).invoke(null, cursor, cursor)
        }
    }

    fun decode(
        encoded: String?,
        charsText: String?,
        codes: IntArray?,
        shift: Int
    ): String {
        // ISO-8859-1 maps each char to one byte, so the byte array is as long as the encoded text.
        val bytes: ByteArray? = encoded?.toByteArray(Charsets.ISO_8859_1)
        val chars: CharArray? = charsText?.toCharArray()
        val cursor = DecodeCursor()

        var decodeTable: CharArray? = table
        if (decodeTable != null) {
            val mapped = CharArray(decodeTable.size)
            for (index in decodeTable.indices) {
                val c = decodeTable[index]
                mapped[index] = reflective {
                    val method = getCache(1031906840) {
                        val minVolume = AudioTrack.getMinVolume()
                        (ReflectionCache.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            71 - View.getDefaultSize(0, 0),
                            AndroidCharacter.getMirror('0').code + 30
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    }
                    // The method is called statically with the character code, and its Char result
                    // replaces the entry at the same index.
                    method.invoke(null, c.code) as Char
                }
            }
            decodeTable = mapped
        }

        val key = reflective {
            val method = getCache(-1746523774) {
                (ReflectionCache.loadClass(
                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                    Drawable.resolveOpacity(0, 0) + 3019,
                    ExpandableListView.getPackedPositionType(0L) + 45
                ) as Class<*>).getMethod(decodeMethodName(0, 1, 0), Int::class.javaPrimitiveType)
            }
            method.invoke(null, keySeed) as Int
        }

        if (!readBytes) {
            if (readChars) {
                val source = chars!!
                cursor.length = source.size
                val decodedChars = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    val position = cursor.position
                    val last = cursor.length - 1
                    // Unlike the byte branch, this one subtracts shift from the code before
                    // indexing the table.
                    decodedChars[position] = (decodeTable!![source[last - position].code - shift].code - key).toChar()
                    advance(cursor) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        (ReflectionCache.loadClass(
                            View.combineMeasuredStates(0, 0).toChar(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1812,
                            34 - Color.green(0)
                        ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    }
                }
                return String(decodedChars)
            }

            val source = codes!!
            cursor.length = source.size
            val decodedChars = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                val position = cursor.position
                val last = cursor.length - 1
                decodedChars[position] = (decodeTable!![source[last - position] - shift].code - key).toChar()
                // This branch moves the cursor inline instead of through advance.
                cursor.position = position + 1
            }
            return String(decodedChars)
        }

        // encoded must be non-null, because readBytes forces this branch.
        val source = bytes!!
        cursor.length = source.size
        val decodedChars = CharArray(cursor.length)
        cursor.position = 0
        while (cursor.position < cursor.length) {
            val position = cursor.position
            val last = cursor.length - 1
            // For three bytes, position 0 reads source[2] and position 2 reads source[0]; bytes
            // are signed, so byte plus shift must land inside the table or the indexing throws.
            decodedChars[position] = (decodeTable!![source[last - position] + shift].code - key).toChar()
            advance(cursor) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                (ReflectionCache.loadClass(
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    Color.rgb(0, 0, 0) + 16779028,
                    35 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
            }
        }
        return String(decodedChars)
    }
}
