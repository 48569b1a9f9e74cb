/*
 * Binds a DynamicFormsViewModel receiver to its onDatePickerDismiss method as a one-argument
 * function reference, so that calling it with a String forwards that string to the view model. The
 * name and signature strings are produced when an instance is built, by decode, from an input
 * string and an integer offset. decode passes each char to a reflectively resolved helper that
 * returns a long, XORs that long with longKey combined with a constant, and later narrows each
 * result to a char. A single CharState object holds the offset and the current index, and it is
 * passed to every helper. The helpers are resolved once and kept in ThemeConfig.localizationCache
 * under fixed int keys.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharState
import com.telrofen.welcome_sdk.ThemeConfig
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Unit

/**
 * The arguments are arity 1, the bound receiver, the owner class, the computed name and signature,
 * and flags 0.
 */
internal class DynamicFormsDatePickerDismissFunction(viewModel: Any?) : FunctionReferenceImpl(
   1,
   viewModel,
   DynamicFormsViewModel::class.java,
   run {
      val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
      /**
       * Only the sign of the packed position matters: a negative value gives 24989, zero gives
       * 24988 and a positive value gives 24987.
       */
      val nameOffset = 24988 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
      val nameOut = arrayOfNulls<Any>(1)
      decode("", nameOffset, nameOut)
      (nameOut[0] as String).intern()
   },
   run {
      val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
      // The sign of the timeout adds -1, 0 or 1 to 33286; a positive timeout gives 33287.
      val signatureOffset = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 33286
      val signatureOut = arrayOfNulls<Any>(1)
      decode("", signatureOffset, signatureOut)
      (signatureOut[0] as String).intern()
   },
   0
), Function1<Any?, Any?> {

   // Casts the argument to String, so a null or non-String argument throws before the view model
   // is called. The result is Unit.
   override fun invoke(p1: Any?): Any? {
      val step = callCounter + 33
      callCounterAlt = step % 128
      val parity = step % 2
      invoke(p1 as String)
      val result = Unit
      if (parity == 0) {
         val unused = 90 / 0
      }
      val step2 = callCounter + 69
      callCounterAlt = step2 % 128
      if (step2 % 2 == 0) {
         throw NullPointerException()
      }
      return result
   }

   // Passes the string to onDatePickerDismiss on the bound receiver, and updates callCounterAlt
   // modulo 128.
   fun invoke(s: String) {
      val step = callCounter + 39
      callCounterAlt = step % 128
      val parity = step % 2
      (receiver as DynamicFormsViewModel).onDatePickerDismiss(s)
      val step2 = callCounter + 95
      callCounterAlt = step2 % 128
      if (step2 % 2 == 0) {
         val unused = 73 / 0
      }
   }

   // Table, seed, counters and key shared by every instance and set once, when the class loads.
   companion object {
      private var stringTable: ByteArray? = null
      private var tableSeed = 0
      private var stepCounter = 0
      private var stepCounterAlt = 1
      private var callCounter = 0
      private var callCounterAlt = 1
      /**
       * decode never uses this key alone; it XORs it with a fixed constant before applying it to
       * each decoded long.
       */
      private var longKey = -4335091324614993216L

      init {
         initStringTable()
         stepCounter = 0
         stepCounterAlt = 1
         callCounter = 0
         callCounterAlt = 1
         longKey = -4335091324614993216L
      }

      // Builds a string from the byte table, each byte subtracted from the running value.
      private fun buildTableString(base: Byte, start: Byte, half: Short): String {
         // Because the array size is 1 - half * 2, half must be 0 or negative. With half 0 one
         // byte is written and the method returns.
         val doubled = half * 2
         val table = stringTable
         var position = 3 - start * 3
         // For example, base 0 gives a first value of 122, which is the single byte produced by
         // the call at cache key -1776818412.
         var value = 122 - base * 2
         val bytes = ByteArray(1 - doubled)
         val last = 0 - doubled
         var index: Int
         // With no table, the first value becomes the start position minus last.
         if (table == null) {
            value = position + -last
            index = 0
         } else {
            index = 0
         }
         // The position advances before each write, so the first table byte read is at index 4 -
         // start * 3.
         while (true) {
            position++
            bytes[index] = value.toByte()
            val next = index + 1
            if (index == last) {
               return String(bytes, Charsets.ISO_8859_1)
            }
            val delta = table!![position]
            index = next
            value += -delta
         }
      }

      // Decodes [encrypted] character by character with reflectively resolved helpers and
      // stores the result in out[0].
      private fun decode(encrypted: String?, offset: Int, out: Array<Any?>) {
         val step = stepCounterAlt + 97
         stepCounter = step % 128
         var source: Any?
         toChars@ do {
            if (step % 2 != 0) {
               val unused = 67 / 0
               if (encrypted == null) {
                  source = encrypted
                  break@toChars
               }
            } else if (encrypted == null) {
               source = encrypted
               break@toChars
            }
            // A null input leaves source null, and the chars!! below then throws
            // NullPointerException.
            source = encrypted.toCharArray()
            val step2 = stepCounter + 93
            stepCounterAlt = step2 % 128
            val parity2 = step2 % 2
         } while (false)
         val chars = source as CharArray?
         val state = CharState()
         // The offset travels inside state, so the reflective helpers can read it.
         state.offset = offset
         val length = chars!!.size
         // Holds one long per input char until the second phase narrows the longs to chars.
         val decoded = LongArray(length)
         state.index = 0
         var error: Throwable? = null
         scan@ while (true) {
            val position = state.index
            // Once every char has been converted, the second phase restarts at index 0 and fills
            // the result array.
            if (position >= chars.size) {
               val result = CharArray(length)
               state.index = 0
               while (true) {
                  val index = state.index
                  if (index >= chars.size) {
                     val decodedString = String(result)
                     val endStep = stepCounter + 67
                     stepCounterAlt = endStep % 128
                     if (endStep % 2 == 0) {
                        val unused = 34 / 0
                        out[0] = decodedString
                        return
                     }
                     out[0] = decodedString
                     return
                  }
                  val copyStep = stepCounter + 107
                  stepCounterAlt = copyStep % 128
                  if (copyStep % 2 == 0) {
                     // toInt().toChar() keeps only the low 16 bits; for example, 65601L (0x10041)
                     // becomes char code 65.
                     result[index] = decoded[index].toInt().toChar()
                     try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ThemeConfig.localizationCache
                        var method = cache.get(1807630302)
                        if (method == null) {
                           val c = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                           val maxVolume = AudioTrack.getMaxVolume()
                           method = (ThemeConfig.resolveClass(c,
                                 370 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                 75 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>)
                                 .getMethod("", Any::class.java, Any::class.java)
                           cache.put(1807630302, method)
                        }
                        (method as Method).invoke(null, *args)
                     } catch (e: Throwable) {
                        error = e
                        break
                     }
                     throw NullPointerException()
                  }
                  // After each copy, the helper at cache key 1807630302 is called with (state,
                  // state). This loop does not change state.index itself and relies on that
                  // helper.
                  result[index] = decoded[index].toInt().toChar()
                  try {
                     val args = arrayOf<Any?>(state, state)
                     val cache = ThemeConfig.localizationCache
                     var method = cache.get(1807630302)
                     if (method == null) {
                        val c = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ThemeConfig.resolveClass(c,
                              369 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                              75 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>)
                              .getMethod("", Any::class.java, Any::class.java)
                        cache.put(1807630302, method)
                     }
                     (method as Method).invoke(null, *args)
                  } catch (e: Throwable) {
                     error = e
                     break
                  }
               }
               break@scan
            }
            val charStep = stepCounterAlt + 37
            stepCounter = charStep % 128
            val charParity = charStep % 2
            // First phase: the char code and the state go to the helper at cache key -1776818412,
            // which returns a long.
            val c = chars[position]
            val cache: MutableMap<Any?, Any?>
            val longValue: Long
            try {
               val args = arrayOfNulls<Any>(3)
               args[2] = state
               args[1] = state
               args[0] = c.code
               cache = ThemeConfig.localizationCache
               var method = cache.get(-1776818412)
               if (method == null) {
                  val c1 = (37800 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                  val id = 669 - TextUtils.indexOf("", "")
                  val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                  val cls = ThemeConfig.resolveClass(c1, id,
                        73 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>
                  val b: Byte = 0
                  val b1 = b
                  method = cls.getMethod(buildTableString(b, b1, b1.toShort()),
                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                  cache.put(-1776818412, method)
               }
               longValue = (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
               error = e
               break@scan
            }
            // The XOR is undone by nothing later: the masked long is stored as is and then
            // narrowed in the second phase.
            decoded[position] = longValue xor (longKey xor 0x5b061f33ee7c233bL)
            // The same helper as in the copy phase is called here, and then the scan moves on to
            // the next char.
            try {
               val args = arrayOf<Any?>(state, state)
               var method = cache.get(1807630302)
               if (method == null) {
                  method = (ThemeConfig.resolveClass(View.getDefaultSize(0, 0).toChar(),
                        369 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        TextUtils.indexOf("", '0') + 76) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                  cache.put(1807630302, method)
               }
               (method as Method).invoke(null, *args)
               continue@scan
            } catch (e: Throwable) {
               error = e
            }
            break@scan
         }
         // A failure inside a reflected method arrives wrapped, so its cause is rethrown when
         // present; otherwise the stored error itself is rethrown.
         val cause = error!!.cause
         if (cause != null) {
            throw cause
         }
         throw error
      }

      /**
       * Runs from the companion's init, before decode is first called.
       */
      private fun initStringTable() {
         stringTable = ByteArray(0)
         tableSeed = 37
      }
   }
}
