package time

/**
 * A moment on the bank's clock, in epoch milliseconds: the creation time of an MFA request as the
 * screen shows it (MfaDetailsViewModel.setLastUpdated, DataState.createdTime).
 */
data class ServerTime(val millis: Long) {
    companion object {
        fun fromMillis(millis: Long) = ServerTime(millis)
    }
}
