/*
 * Sealed, parcelable result of a payment request with four cases: success carrying an optional
 * response and control, failure carrying two optional error lists, cancel, or pending.
 */
package au.com.valrevan.mfa.model

import android.os.Parcelable
import au.com.valrevan.helper.Error
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.mfa.model.ControlDto
import com.valrevan.service.api.payment.model.PaymentResponseWrapperDto
import kotlinx.parcelize.Parcelize

sealed class PaymentMfaRequestResult: Parcelable {
    @Parcelize
    class Success(val paymentResponseDto: PaymentResponseWrapperDto? = null, val paymentControl: ControlDto? = null): PaymentMfaRequestResult()

    @Parcelize
    class Fail(private val errorList: List<Error>? = null, private val newErrorList: List<Error>? = null): PaymentMfaRequestResult() {
        /**
         * Takes errorList if non-null, else newErrorList, else an empty list; an empty but
         * non-null errorList still wins over a filled newErrorList.
         */
        fun getThrowable(): BusinessMacServiceThrowable = BusinessMacServiceThrowable.from(errorList ?: newErrorList ?: listOf())
    }

    @Parcelize
    object Cancel : PaymentMfaRequestResult()

    @Parcelize
    object Pending : PaymentMfaRequestResult()
}
