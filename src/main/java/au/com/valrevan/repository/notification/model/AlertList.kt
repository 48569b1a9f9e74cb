/*
 * Response model holding a nullable alert list and paging token; timeReceived defaults to
 * ResponseModel.now(), evaluated at each construction.
 */
package au.com.valrevan.repository.notification.model

import app.payment2.ResponseModel

data class AlertList(
        val list: List<Alert>?,
        val pagingToken: String?,
        override var timeReceived: Long = ResponseModel.now()
) : ResponseModel()
