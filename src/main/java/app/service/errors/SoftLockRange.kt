/*
 * Returns lastOtpSendTime..softlockExpiryMs from the soft-lock data only when the first extracted
 * error code is SOFT_LOCKED and both bounds are present; otherwise returns null.
 */
package app.service.errors

fun ErrorMessageMapper.softLockRange(throwable: Throwable): LongRange? {
    val errorCodes = extractErrorCodes(throwable)
    if (errorCodes?.firstOrNull() == ErrorCode.SOFT_LOCKED) {
        getSoftLockData(throwable)?.let { softLockData ->
            val start = softLockData.lastOtpSendTime
            val end = softLockData.softlockExpiryMs
            if (start != null && end != null) {
                return start..end
            }
        }
    }
    return null
}
