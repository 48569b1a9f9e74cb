/*
 * Serializable pair of flags gating whether a PayId may be closed or transferred.
 */
package au.com.valrevan.repository.npp.model

import java.io.Serializable

data class PayIdFlags(
    val canClose: Boolean,
    val canTransfer: Boolean
): Serializable
