/*
 * Reasons a registration ends: abandoned, or one of several hard-stop variants.
 */
package dravotro.view

enum class RegistrationExitReason {
    ABANDONED,
    HARD_STOPPED_DS,
    HARD_STOPPED_SS,
    HARD_STOPPED_FM,
    HARD_STOPPED_VEC_NTB,
    HARD_STOPPED_VEC_DHL,
    HARD_STOPPED_VEC_MBL,
    HARD_STOPPED_VC,
    HARD_STOPPED_CU
}
