/*
 * Response model with three optional timing strings, whose timeReceived defaults to
 * ResponseModel.defaultTimeReceived().
 */
package au.com.valrevan.repository.payment.model

import app.payment2.ResponseModel

data class TimingPaymentResult(var timeArrivalInPayeeAccount: String? = null, var timeLeavingFromAccount: String? = null, var currentTime: String? = null,
                               override var timeReceived: Long = ResponseModel.defaultTimeReceived()) : ResponseModel()
