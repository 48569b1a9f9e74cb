/*
 * Names the five steps a verification flow can be in.
 */
package app.injection.dravotro

enum class VerificationStep {
    START, MAC_ID_PLUS,
    MAC_ID_STATUS, RESULT, MAC_ID_RESULT_STATUS }
