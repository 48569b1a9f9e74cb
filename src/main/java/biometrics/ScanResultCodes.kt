package biometrics

/** Result codes of the onboarding SDK's scans. */
object ScanResultCodes {
    const val DEFAULT_CODE = 0
}
