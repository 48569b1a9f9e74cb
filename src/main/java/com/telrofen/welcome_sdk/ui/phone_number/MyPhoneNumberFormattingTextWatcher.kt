/*
 * Reformats a phone number in an Editable as the user types, using libphonenumber's
 * AsYouTypeFormatter for one region. beforeTextChanged and onTextChanged watch for a separator
 * being removed or typed and switch on the deleting mode, which pauses formatting until the text
 * shrinks to one character. Otherwise afterTextChanged feeds every non-separator of the whole text
 * through the formatter, replaces the text, and moves the cursor to the formatter's remembered
 * position. The formatting flag makes the callbacks ignore the edits caused by that replacement. A
 * null country code makes the constructor throw, with a message built at runtime by the
 * companion's reflective helpers.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.RuntimeClassProvider
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.reflect.Method
import java.util.Locale

/**
 * A TextWatcher that formats input to the specified ISO 3166-1 country code as the user enters it.
 */
class MyPhoneNumberFormattingTextWatcher : TextWatcher {
    private val phoneUtil: PhoneNumberUtil
    private val mFormatter: AsYouTypeFormatter
    /**
     * Set by resetFormatter; only afterTextChanged clears it, once the text has exactly one
     * character.
     */
    private var deleting = false
    /**
     * True only while afterTextChanged replaces the text itself.
     */
    private var formatting = false
    private var pendingFormat = false

  /**
   * @param context the Android Context to use for loading the phone number
   *     formatting data
   * @param countryCode the ISO 3166-1 two-letter country code that indicates
   *     the country/region format we'd like to use
   */
  public constructor(context: Context, countryCode: String? = Locale.getDefault().country) {
    if (countryCode != null) {
      phoneUtil = PhoneNumberUtil.createInstance(context)
      mFormatter = phoneUtil.getAsYouTypeFormatter(countryCode)
    } else {
      throw IllegalArgumentException(decodeString("", 13177).intern())
    }
  }

  /**
   * Returns true if the given range of [s] contains a separator character.
   */
  private fun hasSeparator(s: CharSequence, start: Int, count: Int): Boolean {
    // Checks the half-open range from start to start + count; the caller must keep it inside s.
    val end = start + count
    for (i in start until end) {
      val c = s[i]
      // isNonSeparator accepts digits and dialable symbols such as +, * and #, so anything else
      // counts as a separator.
      if (!PhoneNumberUtils.isNonSeparator(c)) {
        return true
      }
    }
    return false
  }

  // Stops formatting until the text is reduced to a single character.
  private fun resetFormatter() {
    deleting = true
    mFormatter.clear()
  }

  private fun formatNumber(text: CharSequence, cursor: Int): String? {
    // Index of the character just before the cursor; for cursor 3 it is 2.
    val curIndex = cursor - 1
    var formatted: String? = null
    // Cleared so the whole text is formatted again from the start.
    mFormatter.clear()
    var lastNonSeparator = '\u0000'
    var hasCursor = false
    var i = 0
    val len = text.length
    // Each non-separator is fed only when the next one is found, so hasCursor marks the last
    // non-separator at or before curIndex. For "1-2" with cursor 2, the '-' at index 1 sets
    // hasCursor, and '1' is fed with a remembered position.
    while (i < len) {
      val c = text[i]
      if (PhoneNumberUtils.isNonSeparator(c)) {
        if (lastNonSeparator != '\u0000') {
          formatted = formatChar(lastNonSeparator, hasCursor)
          hasCursor = false
        }
        lastNonSeparator = c
      }
      if (i == curIndex) {
        hasCursor = true
      }
      i++
    }
    // Feeds the final digit; text with no non-separators returns null and is left unchanged.
    if (lastNonSeparator != '\u0000') {
      formatted = formatChar(lastNonSeparator, hasCursor)
    }
    return formatted
  }

  private fun formatChar(c: Char, hasCursor: Boolean): String {
    return when {
      // Remembering the position lets afterTextChanged read the cursor offset in the formatted
      // output.
      hasCursor -> mFormatter.inputDigitAndRememberPosition(c)
      else -> mFormatter.inputDigit(c)
    }
  }

  public override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    if (formatting) {
      return
    }

    if (deleting) {
      return
    }

    // Removing a separator stops formatting.
    if (count > 0 && hasSeparator(s, start, count)) {
      resetFormatter()
    }
  }

  public override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    if (formatting) {
      return
    }

    if (deleting) {
      return
    }

    // Typing a separator stops formatting.
    if (count > 0 && hasSeparator(s, start, count)) {
      resetFormatter()
    }
  }

  @Synchronized
  override fun afterTextChanged(s: Editable) {
    if (deleting) {
      // This pass never formats; formatting resumes on the next edit after the text has shrunk to
      // one character.
      deleting = s.length != 1
      return
    }

    if (formatting) {
      return
    }

    // Replace the text with the formatted number and restore the cursor position.
    val formatted = formatNumber(s, Selection.getSelectionEnd(s))
    if (formatted != null) {
      // Read before replace so the value matches the formatted string.
      val curFormattedLength = mFormatter.rememberedPosition
      formatting = true
      // replace fires the watcher callbacks again; the formatting flag makes them return.
      s.replace(0, s.length, formatted, 0, formatted.length)
      // The cursor is moved only if the Editable holds exactly the formatted text, for example
      // when no input filter changed it.
      if (formatted == s.toString()) {
        Selection.setSelection(s, curFormattedLength)
      }
      formatting = false
    }
  }

companion object{
    private val keyBytes: ByteArray? = ByteArray(0)

    private const val keyBase: Int = 33

    /**
     * XORed with a constant in decodeString to give the mask applied to each decoded value.
     */
    private val keyLong: Long = -8820356647025161740L

    /** Builds a method name from [keyBytes]. */
    private fun buildMethodName(seed: Int, lengthFactor: Short, offset: Short): String {
      // The result has lengthFactor * 4 + 1 characters. The first comes from seed, and each later
      // one adds the next keyBytes entry, starting at offset * 2 + 4.
      val last = lengthFactor * 4
      val source = keyBytes
      var position = offset * 2 + 4
      var value = seed * 2 + 122
      val bytes = ByteArray(last + 1)
      var i = 0
      if (source == null) {
        value += position
        position++
      }
      bytes[i] = value.toByte()
      while (i != last) {
        i++
        value += source!![position]
        position++
        bytes[i] = value.toByte()
      }
      // Each byte becomes a char with a zero high byte.
      return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }

    /** Decodes an obfuscated string through reflectively loaded helper methods. */
    private fun decodeString(encoded: String, seed: Int): String {
      // Works in two passes. The first turns each char into a long through a reflected method and
      // XORs it with the mask. The second narrows each long to a char.
      val chars = encoded.toCharArray()
      val state = DecoderState()
      state.seed = seed
      val decoded = LongArray(chars.size)
      try {
        state.index = 0
        // The loop never changes state.index itself, so it ends only through advance().
        while (state.index < chars.size) {
          val index = state.index
          val methodCache = RuntimeClassProvider.methodCache
          // The reflected Method is looked up once and then reused from the shared cache under
          // this key.
          var decodeMethod = methodCache[-1776818412]
          if (decodeMethod == null) {
            decodeMethod = (RuntimeClassProvider.loadClass(37800.toChar(), 669, 74) as Class<*>)
              .getMethod(buildMethodName(0, 0, 0), Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            methodCache[-1776818412] = decodeMethod
          }
          // Invoked as a static method, since the receiver is null.
          val value = (decodeMethod as Method).invoke(null, chars[index].code, state, state) as Long
          decoded[index] = value xor (keyLong xor 0x5b061f33ee7c233bL)
          advance(state)
        }
        val result = CharArray(chars.size)
        state.index = 0
        while (state.index < chars.size) {
          // toInt().toChar() keeps only the low 16 bits of each decoded value.
          result[state.index] = decoded[state.index].toInt().toChar()
          advance(state)
        }
        return String(result)
      } catch (e: Throwable) {
        // Reflection wraps thrown exceptions in InvocationTargetException, so the cause is
        // rethrown when there is one.
        throw e.cause ?: e
      }
    }

    /** Moves [state] on to the next character. */
    private fun advance(state: DecoderState) {
      val methodCache = RuntimeClassProvider.methodCache
      // Cached like the method in decodeString, under its own key.
      var advanceMethod = methodCache[1807630302]
      if (advanceMethod == null) {
        advanceMethod = (RuntimeClassProvider.loadClass(0.toChar(), 369, 75) as Class<*>)
          .getMethod("", Any::class.java, Any::class.java)
        methodCache[1807630302] = advanceMethod
      }
      (advanceMethod as Method).invoke(null, state, state)
    }
}
}
