/*
 * Sealed, parcelable result of an application submission: success with an optional response,
 * failure with two optional error lists, cancel, or pending, matched exhaustively with when.
 */
package au.com.valrevan.mfa.model

import android.os.Parcelable
import au.com.valrevan.helper.Error
import au.com.valrevan.repository.ntb.model.NtbSubmitApplicationResponse
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import kotlinx.parcelize.Parcelize

sealed class SubmitApplicationMfaRequestResult: Parcelable {
    @Parcelize
    class Success(val submitApplication: NtbSubmitApplicationResponse? = null) : SubmitApplicationMfaRequestResult()

    @Parcelize
    class Fail(private val errorList: List<Error>? = null, private val newErrorList: List<Error>? = null): SubmitApplicationMfaRequestResult() {
        /**
         * The first non-null list is used: errorList, then newErrorList, then empty; so errorList
         * = [] with newErrorList = [e] yields a throwable from no errors.
         */
        fun getThrowable(): BusinessMacServiceThrowable = BusinessMacServiceThrowable.from(errorList ?: newErrorList ?: listOf())
    }

    @Parcelize
    object Cancel : SubmitApplicationMfaRequestResult()

    @Parcelize
    object Pending: SubmitApplicationMfaRequestResult()
}
