/*
 * Parses a face-processing JSON response into scores and flags, then turns them into a
 * FaceMatchResult. fromResponse builds the instance from an OkHttp body. matchFace then reports a
 * camera score and leaves verification to passesThreshold, which checks the scores against one
 * threshold for each identity list and match type. JSON field names, log text and toString labels
 * are produced at run time by decode and decodeShifted. Their per-char helper methods are found by
 * reflection, named through buildName and kept in the shared ReflectionCache.methods map under
 * fixed integer keys.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ShiftCipher
import com.telrofen.welcome_sdk.TextCipher
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import okhttp3.ResponseBody
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Method
import org.json.JSONException

/**
 * The three Double scores feed the threshold checks, while enabled, label and verified pass
 * unchanged into FaceMatchResult. The last four fields keep their defaults unless fromResponse
 * fills them.
 */
data class ResponseProcessFace(
    val cameraScore: Double,
    val buildScore: Double,
    val faceScore: Double,
    val enabled: Boolean,
    val label: String,
    val verified: Boolean,
    val result: Float = 0f,
    val requestId: String? = null,
    val timestampProcess: String? = null,
    val isMaskDetected: Boolean = false,
) {
	/**
	 * Always reports ResultCode.SUCCESS with no error, so the outcome lives only in the Boolean.
	 * Example: identities [SECOND] with ID_SELFIE and cameraScore 0.7 reports a score of 0.0, yet
	 * isVerified is true, because that branch still checks cameraScore.
	 */
	fun matchFace(identities: List<IdCategory>, matchType: FaceMatch.MatchType, documentScore: Double? = null): FaceMatchResult {
		val code = ResultCode.SUCCESS
		val score = cameraScoreOf(identities)
		// A missing document score is reported as 0.0.
		val docCameraScore = documentScore ?: 0.0
		val isVerified = passesThreshold(identities, matchType, documentScore)
		return FaceMatchResult(
			code, null, score, docCameraScore, buildScore, faceScore,
			isVerified, identities, enabled, label, verified
		)
	}

	/**
	 * Uses contains, so FIRST counts wherever it sits in the list, unlike the exact-list match in
	 * passesThreshold.
	 */
	private fun cameraScoreOf(identities: List<IdCategory>): Double =
		if (identities.contains(IdCategory.FIRST)) cameraScore else 0.0

	private fun passesThreshold(
		usedIdentities: List<IdCategory>, matchType: FaceMatch.MatchType, documentScore: Double?,
	): Boolean {
		// Matches by list equality, so order and duplicates matter: [SECOND, FIRST], an empty list
		// and [FIRST, FIRST] all reach else and yield false.
		return when (usedIdentities) {
			listOf(IdCategory.FIRST) -> {
				when (matchType) {
					// Every branch compares a Double score with the Float FACE_MATCH_THRESHOLD
					// using >=.
					FaceMatch.MatchType.ID_SELFIE -> cameraScore >= FACE_MATCH_THRESHOLD
					FaceMatch.MatchType.NFC_SELFIE -> buildScore >= FACE_MATCH_THRESHOLD
					FaceMatch.MatchType.NFC_3_WAY -> cameraScore >= FACE_MATCH_THRESHOLD && buildScore >= FACE_MATCH_THRESHOLD && faceScore >= FACE_MATCH_THRESHOLD
				}
			}

			listOf(IdCategory.SECOND) -> {
				when (matchType) {
					FaceMatch.MatchType.ID_SELFIE -> cameraScore >= FACE_MATCH_THRESHOLD
					FaceMatch.MatchType.NFC_SELFIE, FaceMatch.MatchType.NFC_3_WAY -> {
						// SECOND alone has no NFC score path, so this combination is logged as an
						// error and rejected.
						Timber.e(
							StringBuilder(84)
								.append(decode("", TextUtils.getCapsMode("", 0, 0) + 1, TEXT_KEY).intern())
								.append(IdCategory.SECOND)
								.append(decode("", SystemClock.elapsedRealtime().compareTo(0L), TEXT_KEY).intern())
								.append(matchType)
								.append(decode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1, TEXT_KEY).intern())
								.toString()
						)
						false
					}
				}
			}

			listOf(IdCategory.FIRST, IdCategory.SECOND) -> {
				when (matchType) {
					// A null documentScore counts as 0.0, so this case passes only with a supplied
					// document score. For example, cameraScore 0.8 with documentScore null gives
					// false.
					FaceMatch.MatchType.ID_SELFIE -> cameraScore >= FACE_MATCH_THRESHOLD && (documentScore
						?: 0.0) >= FACE_MATCH_THRESHOLD

					FaceMatch.MatchType.NFC_SELFIE -> buildScore >= FACE_MATCH_THRESHOLD
					FaceMatch.MatchType.NFC_3_WAY -> cameraScore >= FACE_MATCH_THRESHOLD && buildScore >= FACE_MATCH_THRESHOLD && faceScore >= FACE_MATCH_THRESHOLD
				}
			}

			else -> false
		}
	}

	/**
	 * Interleaves decoded labels with six of the ten fields; result, requestId, timestampProcess
	 * and isMaskDetected are left out.
	 */
	override fun toString(): String {
		// 222 is only the initial capacity; the builder grows if the text runs longer.
		val builder = StringBuilder(222)
		builder.append(decode("", SystemClock.elapsedRealtimeNanos().compareTo(0L), TEXT_KEY).intern()).append(cameraScore)
		builder.append(decode("", TypedValue.complexToFloat(0).compareTo(0.0f) + 1, TEXT_KEY).intern()).append(buildScore)
		builder.append(decode("", TextUtils.getOffsetBefore("", 0) + 1, TEXT_KEY).intern()).append(faceScore)
		// Seeds, rotation and length come from framework calls on constant arguments plus fixed
		// offsets, so changing any of these expressions changes the decoded label.
		builder.append(
			decodeShifted(
				true,
				CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 140,
				"",
				ViewConfiguration.getScrollFriction().compareTo(0.0f) + 8,
				(ViewConfiguration.getTapTimeout() shr 16) + 17
			).intern()
		).append(enabled)
		builder.append(decode("", (KeyEvent.getMaxKeyCode() shr 16) + 1, TEXT_KEY).intern()).append(label)
		builder.append(
			decodeShifted(
				false,
				134 - View.getDefaultSize(0, 0),
				"",
				5 - KeyEvent.keyCodeFromString(""),
				17 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
			).intern()
		).append(verified)
		builder.append(decode("", 1 - Color.alpha(0), TEXT_KEY).intern())
		return builder.toString()
	}

	companion object {
		/**
		 * Scores at or above this value pass; every branch of passesThreshold shares it.
		 */
		private const val FACE_MATCH_THRESHOLD = 0.6f
		/**
		 * TEXT_KEY drives labels for logging and toString, and PARSE_KEY drives the JSON field
		 * names. decode XORs either one with KEY_MASK before expanding.
		 */
		private const val TEXT_KEY = -2318265594859272635L
		private const val PARSE_KEY = 6032476425448043802L
		private const val KEY_MASK = -0x197AFFF31450ED4L
		/**
		 * Second argument to the per-char method in decodeShifted.
		 */
		private const val SHIFT_KEY = 375702708
		private val nameBytes = byteArrayOf()

		/** The compiled code's numbered call on a result: its selfie's match score, the camera score. */
		@JvmStatic
		fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any =
			(args[0] as ResponseProcessFace).cameraScore

		@JvmStatic
		@Throws(IOException::class, JSONException::class)
		fun fromResponse(responseBody: ResponseBody): ResponseProcessFace {
			// ResponseBody.string() reads the whole body and closes it, so the body cannot be read
			// again. Input that is not a JSON object throws JSONException.
			val json = JSONObject(responseBody.string())
			// optDouble falls back to 0.0 when a key is missing or not numeric, so absent scores
			// never throw.
			val cameraScore = json.optDouble(decode("", KeyEvent.getMaxKeyCode() shr 16, PARSE_KEY).intern(), 0.0)
			val buildScore = json.optDouble(
				decode("", SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1, PARSE_KEY).intern(), 0.0
			)
			val faceScore = json.optDouble(
				decode("", ViewConfiguration.getMaximumDrawingCacheSize() shr 24, PARSE_KEY).intern(), 0.0
			)
			// optBoolean defaults to false and optString to an empty string when the key is
			// absent.
			val enabled = json.optBoolean(decode("", TextUtils.indexOf("", "", 0), PARSE_KEY).intern())
			val label = json.optString(decode("", -1 - MotionEvent.axisFromString(""), PARSE_KEY).intern())
			val verified = json.optBoolean(
				decode("", ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1, PARSE_KEY).intern()
			)
			// Because optString gives an empty string for a missing key, requestId and
			// timestampProcess end up empty rather than null. result is read as a Double and
			// narrowed to Float.
			return ResponseProcessFace(
				cameraScore, buildScore, faceScore, enabled, label, verified,
				json.optDouble("result", 0.0).toFloat(), json.optString("requestId"),
				json.optString("timestampProcess"), json.optBoolean("isMaskDetected")
			)
		}

		// Builds the name of a reflectively called method from nameBytes.
		private fun buildName(count: Int, start: Int, base: Int): String {
			val source = nameBytes
			// Each byte is a running sum. It starts at 114 - base and adds the next nameBytes
			// entry, beginning at index 4 - start * 4. With count 0, last is 0, so one byte is
			// written and the method returns before nameBytes is read.
			var value = 114 - base
			var position = 4 - start * 4
			val last = count * 3
			val bytes = ByteArray(last + 1)
			var index = 0
			while (true) {
				bytes[index] = value.toByte()
				if (index == last) {
					// ISO_8859_1 maps each byte to exactly one char.
					return String(bytes, Charsets.ISO_8859_1)
				}
				index++
				value += source[position]
				position++
			}
		}

		// Decodes an obfuscated string; the first four expanded chars only seed the key stream.
		private fun decode(encoded: String, seed: Int, key: Long): String {
			val cipher = TextCipher()
			val chars = TextCipher.expand(key xor KEY_MASK, encoded.toCharArray(), seed)
			cipher.position = 4
			while (true) {
				val position = cipher.position
				if (position >= chars.size) {
					break
				}
				val offset = position - 4
				cipher.offset = offset
				// Each char is XORed with one of the four leading seed chars, cycling by position
				// % 4, before the mix method transforms it with its offset and the key.
				val mixed = (chars[position].code xor chars[position % 4].code).toLong()
				try {
					val cache = ReflectionCache.methods
					// The Method is looked up once and cached under this fixed key, so later calls
					// skip class loading and getMethod.
					var mix = cache[1991269357]
					if (mix == null) {
						val type = ReflectionCache.loadClass(
							Color.red(0).toChar(),
							ImageFormat.getBitsPerPixel(0) + 1572,
							(ViewConfiguration.getLongPressTimeout() shr 16) + 78
						) as Class<*>
						val longType = Long::class.javaPrimitiveType
						mix = type.getMethod(buildName(0, 0, 0), longType, longType, longType)
						cache[1991269357] = mix
					}
					chars[position] = (mix as Method).invoke(null, mixed, offset.toLong(), key) as Char
					// The loop ends only because this advance method moves cipher.position;
					// nothing else here changes it.
					var advance = cache[593258491]
					if (advance == null) {
						val type = ReflectionCache.loadClass(
							TextUtils.getTrimmedLength("").toChar(),
							3691 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
							AndroidCharacter.getMirror('0').code + 14
						) as Class<*>
						advance = type.getMethod("", Any::class.java, Any::class.java)
						cache[593258491] = advance
					}
					(advance as Method).invoke(null, cipher, cipher)
				} catch (e: Throwable) {
					// Method.invoke wraps failures in InvocationTargetException, and rethrowing
					// the cause surfaces the underlying error to callers.
					throw e.cause ?: e
				}
			}
			// Drops the four seed chars from the result.
			return String(chars, 4, chars.size - 4)
		}

		// Decodes an obfuscated string by shifting each char, then optionally rotating and reversing the result.
		private fun decodeShifted(reverse: Boolean, shift: Int, encoded: String, rotation: Int, length: Int): String {
			// encoded needs at least length chars, because source[index] is read for every index
			// below length.
			val source = encoded.toCharArray()
			val cipher = ShiftCipher()
			var chars = CharArray(length)
			cipher.index = 0
			while (true) {
				val index = cipher.index
				if (index >= length) {
					break
				}
				cipher.current = source[index]
				val shifted = (shift + cipher.current.code).toChar()
				chars[index] = shifted
				try {
					val cache = ReflectionCache.methods
					var mix = cache[534455569]
					if (mix == null) {
						val type = ReflectionCache.loadClass(
							(Gravity.getAbsoluteGravity(0, 0) + 15948).toChar(),
							(ViewConfiguration.getPressedStateDuration() shr 16) + 1921,
							78 - Color.argb(0, 0, 0, 0)
						) as Class<*>
						val intType = Int::class.javaPrimitiveType
						mix = type.getMethod(buildName(0, 0, 5), intType, intType)
						cache[534455569] = mix
					}
					// Each char is first shifted by shift, then replaced by the reflected method's
					// result for its code and SHIFT_KEY.
					chars[index] = (mix as Method).invoke(null, shifted.code, SHIFT_KEY) as Char
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				stepShift(cipher)
			}
			// Rotates left. For example, length 5 with rotation 2 turns abcde into cdeab. A
			// rotation larger than length makes arraycopy throw.
			if (rotation > 0) {
				cipher.rotation = rotation
				// The copy is needed because the second arraycopy reads positions the first one
				// overwrote.
				val copy = CharArray(length)
				System.arraycopy(chars, 0, copy, 0, length)
				System.arraycopy(copy, 0, chars, length - cipher.rotation, cipher.rotation)
				System.arraycopy(copy, cipher.rotation, chars, 0, length - cipher.rotation)
			}
			// Reversal runs after rotation, so cdeab from the example becomes baedc.
			if (reverse) {
				val reversed = CharArray(length)
				cipher.index = 0
				while (true) {
					val index = cipher.index
					if (index >= length) {
						break
					}
					reversed[index] = chars[length - index - 1]
					// The index advances only through stepShift, so this loop also depends on that
					// method moving cipher.index.
					stepShift(cipher)
				}
				chars = reversed
			}
			return String(chars)
		}

		// Advances the shift cipher's index through its reflectively loaded step method.
		private fun stepShift(cipher: ShiftCipher) {
			// Uses the same cache-once pattern as decode: the step method is fetched by reflection
			// on first use and reused afterwards.
			try {
				val cache = ReflectionCache.methods
				var step = cache[707133035]
				if (step == null) {
					val type = ReflectionCache.loadClass(
						((ViewConfiguration.getPressedStateDuration() shr 16) + 57791).toChar(),
						2454 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
						91 - View.resolveSizeAndState(0, 0, 0)
					) as Class<*>
					step = type.getMethod(buildName(0, 0, 3), Any::class.java, Any::class.java)
					cache[707133035] = step
				}
				(step as Method).invoke(null, cipher, cipher)
			} catch (e: Throwable) {
				// Unwraps InvocationTargetException so callers see the underlying cause.
				throw e.cause ?: e
			}
		}
	}
}
