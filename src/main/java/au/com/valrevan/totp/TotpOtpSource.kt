/*
 * getNextCode reads the clock, turns its milliseconds into whole seconds, asks the counter for the
 * step number and passes that to codeFor. codeFor decodes the hex seed into key bytes, takes the
 * MAC of the step and truncates it to a zero-padded decimal string. A bad seed or a crypto failure
 * surfaces as OtpSourceException.
 */
package au.com.valrevan.totp

import app.zaldelia.TotpRepositoryImpl
import au.com.valrevan.repository.mfa.OtpSourceException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import time.TimeSource
import totp.TotpCounter
import totp.TotpSource

/**
 * RFC 6238 time-based codes: HMAC-SHA1 over the 30-second step counter of the synchronised clock,
 * dynamically truncated (RFC 4226) to [TotpRepositoryImpl.CODE_DIGITS] digits. The seed is the
 * shared key in hexadecimal.
 */
class TotpOtpSource(
    private val timeSource: TimeSource,
    private val counter: TotpCounter = TotpCounter(STEP_SECONDS),
    private val digits: Int = TotpRepositoryImpl.CODE_DIGITS
) : TotpSource {

    @Throws(OtpSourceException::class)
    override fun getNextCode(seed: String): String =
        codeFor(seed, counter.counterFor(TotpUtils.millisToSeconds(timeSource.nowMillis())))

    @Throws(OtpSourceException::class)
    private fun codeFor(seed: String, step: Long): String {
        val key = decodeHex(seed)
        val hash = try {
            Mac.getInstance(ALGORITHM).run {
                init(SecretKeySpec(key, "RAW"))
                // The step is written as 8 bytes in ByteBuffer's default big-endian order.
                doFinal(ByteBuffer.allocate(8).putLong(step).array())
            }
        } catch (e: GeneralSecurityException) {
            throw OtpSourceException("Cannot compute the code", e)
        }
        // The low four bits of the last byte give an offset of 0 to 15; with the 20-byte SHA-1
        // result, offset + 3 is at most 18 and stays in range.
        val offset = hash[hash.size - 1].toInt() and 0x0f
        // Masking the top byte with 0x7f clears the sign bit, so the value is a non-negative
        // 31-bit number.
        val binary = ((hash[offset].toInt() and 0x7f) shl 24) or
                ((hash[offset + 1].toInt() and 0xff) shl 16) or
                ((hash[offset + 2].toInt() and 0xff) shl 8) or
                (hash[offset + 3].toInt() and 0xff)
        var modulus = 1L
        // For 6 digits the modulus is 1000000; it is a Long so larger digit counts do not
        // overflow. A binary of 12345 gives "012345" after padding.
        repeat(digits) { modulus *= 10 }
        return (binary.toLong() % modulus).toString().padStart(digits, '0')
    }

    private fun decodeHex(seed: String): ByteArray {
        val hex = seed.trim()
        // After trimming, an empty seed or one of odd length cannot form whole bytes and is
        // rejected.
        if (hex.isEmpty() || hex.length % 2 != 0) throw OtpSourceException("Seed is not hexadecimal")
        return ByteArray(hex.length / 2) { i ->
            val high = Character.digit(hex[2 * i], 16)
            val low = Character.digit(hex[2 * i + 1], 16)
            // Character.digit returns -1 for a character that is not a hex digit; both letter
            // cases are accepted.
            if (high < 0 || low < 0) throw OtpSourceException("Seed is not hexadecimal")
            ((high shl 4) or low).toByte()
        }
    }

    companion object {
        const val STEP_SECONDS = 30L
        private const val ALGORITHM = "HmacSHA1"
    }
}
