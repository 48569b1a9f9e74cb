/*
 * Binds a DynamicFormsViewModel receiver to its onDateInputLableClicked method as a one-argument
 * Kotlin function reference, so that calling the object with a String forwards that string to the
 * view model. The name and signature strings passed to FunctionReferenceImpl are computed when an
 * instance is built: decode turns packed int words into characters through a 16-round block
 * routine. The per-key transform, the round function and the block step of that routine are looked
 * up by reflection through ThemeConfig. Each resolved Method is kept in
 * ThemeConfig.localizationCache, so later calls skip the lookup. The companion's init must run
 * before decode, because buildTableString and decode read stringTable.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.ThemeConfig
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Unit

/**
 * The arguments to FunctionReferenceImpl are: arity 1, the bound receiver, the owner class, the
 * name and signature computed by the two run blocks, and flags 0.
 */
internal class DynamicFormsDateInputLabelFunction(viewModel: Any?) : FunctionReferenceImpl(
   1,
   viewModel,
   DynamicFormsViewModel::class.java,
   run {
      val nameData = intArrayOf()
      /**
       * getKeyRepeatDelay() shr 16 is 0 for any delay below 65536, so the requested length is then
       * 23.
       */
      val nameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 23
      val nameOut = arrayOfNulls<Any>(1)
      decode(nameData, nameLength, nameOut)
      (nameOut[0] as String).intern()
   },
   run {
      val signatureData = intArrayOf()
      // getMode(0) is 0, so the requested length is 44.
      val signatureLength = View.MeasureSpec.getMode(0) + 44
      val signatureOut = arrayOfNulls<Any>(1)
      decode(signatureData, signatureLength, signatureOut)
      (signatureOut[0] as String).intern()
   },
   0
), Function1<Any?, Any?> {

   // Casts the argument to String, so a null or non-String argument throws before the view model
   // is reached; the result is always Unit. The counter updates keep valueCounter within 0..127.
   override fun invoke(p1: Any?): Any? {
      val step = callCounter + 119
      valueCounter = step % 128
      val parity = step % 2
      invoke(p1 as String)
      val result = Unit
      val step2 = callCounter + 125
      valueCounter = step2 % 128
      val parity2 = step2 % 2
      return result
   }

   // Passes the string to onDateInputLableClicked on the receiver given to the constructor, and
   // updates callCounter modulo 128.
   fun invoke(s: String) {
      val step = valueCounter + 7
      callCounter = step % 128
      if (step % 2 == 0) {
         (receiver as DynamicFormsViewModel).onDateInputLableClicked(s)
         val unused = 79 / 0
      } else {
         (receiver as DynamicFormsViewModel).onDateInputLableClicked(s)
      }
   }

   // State shared by every instance and set once, when the class loads.
   companion object {
      /**
       * Read only through index [1] in decode, where that byte is used to build the reflective
       * method names.
       */
      private var stringTable: ByteArray? = null
      private var tableSeed = 0
      private var stepCounter = 0
      private var stepCounterAlt = 1
      private var valueCounter = 0
      private var callCounter = 1
      /**
       * Key words that decode transforms into the round keys; here the array is empty.
       */
      private var intTable: IntArray? = IntArray(0)

      /**
       * initStringTable runs first, so the table exists before any decode call reads it.
       */
      init {
         initStringTable()
         stepCounter = 0
         stepCounterAlt = 1
         valueCounter = 0
         callCounter = 1
         intTable = IntArray(0)
      }

      // Builds a string from the byte table, each byte subtracted from the running value.
      private fun buildTableString(start: Byte, base: Int, half: Short): String {
         // The output holds half * 2 + 1 bytes, and the loop stops once index reaches last.
         val last = half * 2
         var value = 73 - base
         val table = stringTable
         // The table read position starts at start * 4 + 4; for example, start 0 begins reading at
         // byte 4.
         var position = start * 4 + 4
         val bytes = ByteArray(last + 1)
         var index: Int
         // With no table, the start position is subtracted from the first value and the position
         // moves on by one.
         if (table == null) {
            val previous = position
            index = 0
            position++
            value += -previous
         } else {
            index = 0
         }
         // Each pass writes the current value and then subtracts the next table byte. With half 0
         // a single byte is written and no table byte is read.
         while (true) {
            bytes[index] = value.toByte()
            if (index == last) {
               // ISO_8859_1 maps each byte to exactly one char, so the string length equals the
               // byte count.
               return String(bytes, Charsets.ISO_8859_1)
            }
            index++
            val delta = table!![position]
            position++
            value += -delta
         }
      }

      // Decrypts the packed words of [encrypted] with reflectively resolved helpers and stores
      // the first [count] characters in out[0].
      private fun decode(encrypted: IntArray, count: Int, out: Array<Any?>) {
         // Holds the left and right halves and the current block index; the reflective helpers
         // receive this same object.
         val block = CipherBlock()
         val chars = CharArray(4)
         // Each int word yields two chars, so a block of two words fills four result slots.
         val result = CharArray(encrypted.size * 2)
         var keys = intTable
         var error: Throwable? = null
         decoding@ do {
            // Each key is passed through a static int-to-int method (cache key 474898287), which
            // is resolved by reflection only on the first call.
            if (keys != null) {
               val size = keys.size
               val decodedKeys = IntArray(size)
               var index = 0
               while (index < size) {
                  val step = stepCounterAlt + 119
                  stepCounter = step % 128
                  if (step % 2 != 0) {
                     val key = keys[index]
                     val value: Int
                     try {
                        val args = arrayOf<Any?>(key)
                        val cache = ThemeConfig.localizationCache
                        var method = cache.get(474898287)
                        if (method == null) {
                           val c = TextUtils.getOffsetBefore("", 0).toChar()
                           val id = Color.red(0) + 1320
                           val minVolume = AudioTrack.getMinVolume()
                           val cls = ThemeConfig.resolveClass(c, id,
                                 76 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
                           val b = stringTable!![1]
                           val b1 = (b - 1).toByte()
                           method = cls.getMethod(buildTableString(b1, (b1.toInt() or 7).toByte().toInt(), (b - 1).toByte().toShort()),
                                 Int::class.javaPrimitiveType)
                           cache.put(474898287, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                     } catch (e: Throwable) {
                        error = e
                        break@decoding
                     }
                     decodedKeys[index] = value
                     continue
                  }
                  val key = keys[index]
                  val value: Int
                  try {
                     val args = arrayOf<Any?>(key)
                     val cache = ThemeConfig.localizationCache
                     var method = cache.get(474898287)
                     if (method == null) {
                        val cls = ThemeConfig.resolveClass((KeyEvent.getMaxKeyCode() shr 16).toChar(),
                              1320 - (ViewConfiguration.getTapTimeout() shr 16),
                              (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 76) as Class<*>
                        val b = stringTable!![1]
                        val b1 = (b - 1).toByte()
                        method = cls.getMethod(buildTableString(b1, (b1.toInt() or 7).toByte().toInt(), (b - 1).toByte().toShort()),
                              Int::class.javaPrimitiveType)
                        cache.put(474898287, method)
                     }
                     value = (method as Method).invoke(null, *args) as Int
                  } catch (e: Throwable) {
                     error = e
                     break@decoding
                  }
                  decodedKeys[index] = value
                  index++
               }
               // Later steps use the transformed copy; intTable itself is left unchanged.
               keys = decodedKeys
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // intTable is transformed again, with the same cached method, into the source of the
            // round keys.
            var source = intTable
            if (source != null) {
               val step = stepCounter + 97
               stepCounterAlt = step % 128
               val parity = step % 2
               val sourceSize = source.size
               val decodedSource = IntArray(sourceSize)
               for (i in 0 until sourceSize) {
                  val key = source[i]
                  val value: Int
                  try {
                     val args = arrayOf<Any?>(key)
                     val cache = ThemeConfig.localizationCache
                     var method = cache.get(474898287)
                     if (method == null) {
                        val cls = ThemeConfig.resolveClass((-16777216 - Color.rgb(0, 0, 0)).toChar(),
                              1320 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                              76 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                        val b = stringTable!![1]
                        val b1 = (b - 1).toByte()
                        method = cls.getMethod(buildTableString(b1, (b1.toInt() or 7).toByte().toInt(), (b - 1).toByte().toShort()),
                              Int::class.javaPrimitiveType)
                        cache.put(474898287, method)
                     }
                     value = (method as Method).invoke(null, *args) as Int
                  } catch (e: Throwable) {
                     error = e
                     break@decoding
                  }
                  decodedSource[i] = value
               }
               source = decodedSource
            }
            // Copies keyCount entries into roundKeys. The rounds below read indices 0 to 17, so at
            // least 18 keys are needed.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            // Restarts the block loop at word 0.
            block.index = 0
            val step = stepCounter + 95
            stepCounterAlt = step % 128
            val parity = step % 2
            blocks@ while (true) {
               var position = block.index
               // Each block reads encrypted[position] and encrypted[position + 1], so the loop
               // relies on the array holding pairs.
               if (position < encrypted.size) {
                  val blockStep = stepCounter + 29
                  stepCounterAlt = blockStep % 128
                  val blockParity = blockStep % 2
                  val word = encrypted[position]
                  val c0 = (word shr 16).toChar()
                  chars[0] = c0
                  val c1 = word.toChar()
                  chars[1] = c1
                  val c2 = (encrypted[position + 1] shr 16).toChar()
                  chars[2] = c2
                  position++
                  val c3 = encrypted[position].toChar()
                  chars[3] = c3
                  // Rebuilds left from the first word's two 16-bit halves; for example, word
                  // 0x00410042 gives c0 0x41, c1 0x42 and left 0x00410042.
                  block.left = (c0.code shl 16) + c1.code
                  // right takes the high half of the second word as c2 and its low half as c3.
                  block.right = (c2.code shl 16) + c3.code
                  // The key schedule runs on roundKeys both before and after the 16 rounds.
                  CipherBlock.scheduleKey(roundKeys)
                  // Each round XORs left with its round key, mixes the result, and passes (block,
                  // mixed, block, block) to the helper at cache key -1013640750. The helper's int
                  // result becomes the new right, while the old right moves to left.
                  for (round in 0 until 16) {
                     val roundStep = stepCounterAlt + 103
                     stepCounter = roundStep % 128
                     val roundParity = roundStep % 2
                     block.left = block.left xor roundKeys[round]
                     val mixed = CipherBlock.mixWord(block.left)
                     val value: Int
                     try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = block
                        args[2] = block
                        args[1] = mixed
                        args[0] = block
                        val cache = ThemeConfig.localizationCache
                        var method = cache.get(-1013640750)
                        if (method == null) {
                           val cls = ThemeConfig.resolveClass((35607 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                 3063 - MotionEvent.axisFromString(""),
                                 (ViewConfiguration.getPressedStateDuration() shr 16) + 45) as Class<*>
                           val b = (stringTable!![1] - 1).toByte()
                           val b1 = (b + 5).toByte()
                           method = cls.getMethod(buildTableString(b, b1.toInt(), (b1 - 5).toByte().toShort()),
                                 Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                           cache.put(-1013640750, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                     } catch (e: Throwable) {
                        error = e
                        break@blocks
                     }
                     block.left = block.right
                     block.right = value
                  }
                  val left = block.left
                  val right = block.right
                  // The last two keys are applied with the halves exchanged, which undoes the swap
                  // done at the end of round 16.
                  val newRight = left xor roundKeys[16]
                  block.right = newRight
                  val newLeft = right xor roundKeys[17]
                  block.left = newLeft
                  // ushr splits each 32-bit half back into two 16-bit chars without carrying the
                  // sign.
                  chars[0] = (newLeft ushr 16).toChar()
                  chars[1] = newLeft.toChar()
                  chars[2] = (newRight ushr 16).toChar()
                  chars[3] = newRight.toChar()
                  CipherBlock.scheduleKey(roundKeys)
                  // Writes four chars starting at block.index * 2. This method never advances
                  // block.index itself; it relies on the helper called next.
                  val offset = block.index
                  result[offset * 2] = chars[0]
                  result[offset * 2 + 1] = chars[1]
                  result[offset * 2 + 2] = chars[2]
                  result[offset * 2 + 3] = chars[3]
                  // Calls the block-step helper (cache key -278293577) with (block, block) and
                  // then starts the next block.
                  try {
                     val args = arrayOf<Any?>(block, block)
                     val cache = ThemeConfig.localizationCache
                     var method = cache.get(-278293577)
                     if (method == null) {
                        val c4 = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6017).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val cls = ThemeConfig.resolveClass(c4,
                              1397 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                              Drawable.resolveOpacity(0, 0) + 98) as Class<*>
                        val b = (stringTable!![1] - 1).toByte()
                        val b1 = b
                        method = cls.getMethod(buildTableString(b, b1.toInt(), b1.toShort()), Any::class.java, Any::class.java)
                        cache.put(-278293577, method)
                     }
                     (method as Method).invoke(null, *args)
                     continue@blocks
                  } catch (e: Throwable) {
                     error = e
                     break@blocks
                  }
               }
               // Stores only the first count chars. count must not exceed encrypted.size * 2, or
               // the String constructor throws.
               out[0] = String(result, 0, count)
               return
            }
         } while (false)
         // A failure inside a reflected method arrives wrapped, so its cause is rethrown when
         // present; otherwise the stored error itself is rethrown.
         val cause = error!!.cause
         if (cause != null) {
            throw cause
         }
         throw error
      }

      /**
       * Runs from the companion's init, before any decode call.
       */
      private fun initStringTable() {
         stringTable = ByteArray(0)
         tableSeed = 165
      }
   }
}
