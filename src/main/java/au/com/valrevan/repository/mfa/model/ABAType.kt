/*
 * Enumerates the two ABA types, DD and TRF, as bare constants.
 */
package au.com.valrevan.repository.mfa.model

enum class ABAType {
    DD,
    TRF
}
