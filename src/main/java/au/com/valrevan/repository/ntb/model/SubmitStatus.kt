/*
 * Lists the states a submitted application can take, from active to several pending kinds.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

enum class SubmitStatus  : Serializable {
    UNKNOWN,
    ACTIVE,
    PENDING_APPROVAL,
    PENDING_PEGA,
    PENDING_EV,
    PENDING_ECDD
}
