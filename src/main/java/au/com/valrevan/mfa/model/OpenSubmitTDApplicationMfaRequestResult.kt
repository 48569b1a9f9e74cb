/*
 * Sealed, parcelable result with three cases: cancelled, succeeded with an optional submit
 * response, or failed with optional errors; callers can match it exhaustively with when.
 */
package au.com.valrevan.mfa.model

import android.os.Parcelable
import au.com.valrevan.helper.Error
import au.com.valrevan.repository.termdeposit.model.SubmitTDApplicationResponse
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import kotlinx.parcelize.Parcelize

sealed class OpenSubmitTDApplicationMfaRequestResult : Parcelable {
    @Parcelize
    object Cancel : OpenSubmitTDApplicationMfaRequestResult()

    @Parcelize
    class Success(val submitApplication: SubmitTDApplicationResponse? = null) : OpenSubmitTDApplicationMfaRequestResult()

    @Parcelize
    class Fail(private val errorList: List<Error>? = null): OpenSubmitTDApplicationMfaRequestResult() {
        /**
         * A null error list becomes an empty list, so a throwable is still built when no errors
         * were given.
         */
        fun getThrowable(): BusinessMacServiceThrowable = BusinessMacServiceThrowable.from(errorList ?: listOf())
    }
}
