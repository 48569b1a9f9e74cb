/*
 * Serializable, mutable authorization record whose status starts as not_set until assigned.
 */
package au.com.valrevan.repository.payment.model

import java.io.Serializable

class Authorization : Serializable {

    var id: String? = null
    var isRequireDualAuth: Boolean = false
    var password: String? = null
    var type: String? = null
    @AuthorizationStatus
    var status: String = "not_set"
}
