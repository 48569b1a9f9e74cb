package app.passphrase

/**
 * Stores information about sent SMS
 * @param countSmsSent, The count of Sms sent
 * @param timeMsSent, The time at which Sms was sent
 */
data class SmsDetails(
    val countSmsSent: Int = 1,
    val timeMsSent: Long = System.currentTimeMillis()
)
