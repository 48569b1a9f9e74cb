/*
 * Supplies a Koin definition that builds an AutoCaptureTimeoutHandler from an IdScan passed in the
 * definition parameters, plus IdCaptureAnalytics and IdCaptureRepository taken from the scope.
 * When no IdScan parameter is present, it gets message text from decrypt, which writes its result
 * into the first slot of an out-array, and throws DefinitionParameterException with that text.
 * decrypt finds helper methods by reflection. It keeps each Method in ReflectionCache.methodCache
 * under a fixed integer key and reuses the cached entry when one exists, and it gets some method
 * names from decodeString. The counters lastState, nextState, stateCounter and stateIndex are
 * mutable state shared by the init block and decrypt.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository

import java.lang.reflect.Method

import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder
import org.koin.ext.getFullName

/**
 * As an object this is a single instance, so its private vars are shared by every call;
 * implementing Function2 lets it be used directly as a definition lambda taking Scope and
 * ParametersHolder.
 */
internal object AutoCaptureTimeoutHandlerFactory :
    Function2<Scope, ParametersHolder, AutoCaptureTimeoutHandler> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): AutoCaptureTimeoutHandler {
    // getOrNull returns null instead of throwing when no IdScan was passed, and that selects the
    // error path below.
    val idScan = parameters.getOrNull<IdScan>(IdScan::class)
    if (idScan != null) {
      // Analytics and repository are resolved with no qualifier and no parameters; Koin's
      // scope.get throws if either type has no definition.
      return AutoCaptureTimeoutHandler(
        idScan as IdScan,
        scope.get(IdCaptureAnalytics::class, null, null) as IdCaptureAnalytics,
        idCaptureRepository = scope.get(IdCaptureRepository::class, null, null) as IdCaptureRepository
      )
    }
    // One-slot out-array: decrypt returns nothing and reports its text through os[0].
    val os = arrayOfNulls<Any>(1)
    decrypt(false, "", intArrayOf(), os)
    // The message is the decoded text followed by the fully qualified IdScan class name and a
    // single quote.
    throw DefinitionParameterException(
      (os[0] as String).intern() + IdScan::class.getFullName() + '\''
    )
  }

  private var decodeSeed = 0

  /**
   * Initializers run in declaration order, so decodeSeed is 0 until this block sets it to 184.
   */
  private val decodeKey: ByteArray? = run {
    decodeSeed = 184
    byteArrayOf()
  }

  private var lastState = 0
  /**
   * nextState is only read, never written, in this file, so nextState + 63 in decrypt is always
   * 64, which is even.
   */
  private var nextState = 1
  private var stateCounter = 0
  private var stateIndex = 1

  /**
   * Runs after decodeKey and the counters are initialized, following declaration order.
   */
  private val charTable: CharArray? = createCharTable()

  init {
    // The init block runs after the initializers above it; with stateCounter at 0 this sets
    // stateIndex to 69.
    stateIndex = (stateCounter + 69) % 128
  }

  // Builds a method name from the decode key.
  private fun decodeString(i: Int, b: Byte, b1: Byte): String {
    val bs = decodeKey
    var i2 = b + 4
    // The output holds 3 * i + 1 bytes, so i = 2 gives 7; with i = 0, as every call here passes,
    // the loop writes one byte and exits before reading the key.
    val i3 = i * 3 + 1
    val array = ByteArray(i3)
    var b2 = 115 - b1
    var i4 = 0
    // With a null key, the start value is shifted by i2 instead.
    if (bs == null) {
      b2 -= i2
    }

    while (true) {
      val i5 = i4 + 1
      array[i4] = b2.toByte()
      // Stops once i3 bytes are written, so the key is read i3 - 1 times, from index b + 5 upward.
      if (i5 == i3) {
        break
      }
      b2 -= bs!![++i2]
      i4 = i5
    }
    // ISO-8859-1 maps each byte to the char with the same unsigned value.
    return String(array, Charsets.ISO_8859_1)
  }

  private fun createCharTable(): CharArray {
    return charArrayOf()
  }

  // Decodes an obfuscated string and stores the result in os[0].
  private fun decrypt(reverse: Boolean, s: String?, params: IntArray, os: Array<Any?>) {
    val bytes = s?.toByteArray(Charsets.ISO_8859_1)
    val holder = IndexHolder()
    // params holds, in order, the start index into the table, the output length, a per-char
    // subtraction and a rotation count.
    val start = params[0]
    val length = params[1]
    val offset = params[2]
    val rotation = params[3]
    var data: CharArray? = charTable
    try {
      // When a table exists, each of its chars is first passed through a reflected method that
      // takes one int.
      if (data != null) {
        val size = data.size
        val mapped = CharArray(size)
        for (i in 0 until size) {
          val current = data[i]
          var method = ReflectionCache.methodCache[-1847803626]
          if (method == null) {
            method = (ReflectionCache.loadClass(
              (17297 - (android.os.Process.myPid() shr 22)).toChar(),
              Color.alpha(0) + 222,
              75 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
            ReflectionCache.methodCache[-1847803626] = method
          }
          mapped[i] = (method as Method).invoke(null, current.code) as Char
        }
        data = mapped
      }
      // Copies length chars from start; start + length must not exceed the table size, or
      // arraycopy throws.
      var chars = CharArray(length)
      System.arraycopy(data, start, chars, 0, length)
      // When s is given, each position is rewritten by one of two reflected methods. The byte at
      // that position picks the method, and the previously decoded char is the second argument, so
      // the output is chained left to right.
      if (bytes != null) {
        val decoded = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        while (true) {
          val position = holder.index
          if (position >= length) {
            chars = decoded
            break
          }
          if (bytes[position].toInt() == 1) {
            val next = nextState + 63
            lastState = next % 128
            if (next % 2 != 0) {
              val current = chars[position]
              var method = ReflectionCache.methodCache[828937282]
              if (method == null) {
                val first = KeyEvent.getDeadChar(0, 0).toChar()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val loaded = ReflectionCache.loadClass(
                  first,
                  3296 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                  50 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                ) as Class<*>
                val b: Byte = 0
                val b1 = (b - 1).toByte()
                val name = decodeString(b.toInt(), b1, (b1.toInt() and 8).toByte())
                method = loaded.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache[828937282] = method
              }
              decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
              throw NullPointerException()
            }
            val current = chars[position]
            var method = ReflectionCache.methodCache[828937282]
            if (method == null) {
              val first = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
              val threadTime = SystemClock.currentThreadTimeMillis()
              val loaded = ReflectionCache.loadClass(
                first,
                3297 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                50 - ExpandableListView.getPackedPositionGroup(0L)
              ) as Class<*>
              val b: Byte = 0
              val b1 = (b - 1).toByte()
              val name = decodeString(b.toInt(), b1, (b1.toInt() and 8).toByte())
              method = loaded.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
              ReflectionCache.methodCache[828937282] = method
            }
            decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
          } else {
            val current = chars[position]
            var method = ReflectionCache.methodCache[-624221833]
            if (method == null) {
              val first = ((ViewConfiguration.getScrollBarSize() shr 8) + 52956).toChar()
              val second = 2368 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
              val maxVolume = AudioTrack.getMaxVolume()
              val loaded = ReflectionCache.loadClass(
                first,
                second,
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 44
              ) as Class<*>
              val b: Byte = 0
              val b1 = (b - 1).toByte()
              val name = decodeString(b.toInt(), b1, (b1 + 4).toByte())
              method = loaded.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
              ReflectionCache.methodCache[-624221833] = method
            }
            decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
          }
          // The char just written becomes the second argument for the next position.
          previous = decoded[holder.index]
          // The loop ends only through this reflected call, which receives holder and so can
          // change holder.index.
          var advance = ReflectionCache.methodCache[718581620]
          if (advance == null) {
            val first = (347 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
            val second = 2279 - (ViewConfiguration.getScrollBarSize() shr 8)
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val loaded = ReflectionCache.loadClass(
              first,
              second,
              90 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
            ) as Class<*>
            val b: Byte = 0
            val b1 = (b - 1).toByte()
            advance = loaded.getMethod(decodeString(b.toInt(), b1, (b1 + 1).toByte()), Any::class.java, Any::class.java)
            ReflectionCache.methodCache[718581620] = advance
          }
          (advance as Method).invoke(null, holder, holder)
        }
      }
      // Left-rotates by rotation: length 5, rotation 2 turns "abcde" into "cdeab", because
      // copy[0..1] moves to the end and copy[2..4] moves to the front.
      var index = 0
      if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
      }
      // Reverses the array after the rotation, so rotation is applied to the unreversed order.
      if (reverse) {
        val reversed = CharArray(length)
        while (true) {
          holder.index = index
          index = holder.index
          if (index >= length) {
            break
          }
          val next = nextState + 123
          lastState = next % 128
          reversed[index] = chars[length - index - 1]
          index++
        }
        chars = reversed
      }
      // Subtracts the offset from each char code: 'd' (100) with offset 3 becomes 'a' (97).
      if (offset > 0) {
        var position = 0
        while (true) {
          holder.index = position
          position = holder.index
          if (position >= length) {
            break
          }
          chars[position] = (chars[position].code - params[2]).toChar()
          position++
        }
      }
      os[0] = String(chars)
      return
    } catch (ex: Throwable) {
      val cause = ex.cause
      when {
        cause != null -> {
          throw cause
        }
        else -> {
          throw ex
        }
      }
    }
  }
}
