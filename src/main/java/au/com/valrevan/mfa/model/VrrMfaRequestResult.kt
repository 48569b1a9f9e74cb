/*
 * Parcelable sealed outcomes of a VRR multi-factor request, so callers can match Success, Fail,
 * Pending and Cancel exhaustively; only Fail carries errors.
 */
package au.com.valrevan.mfa.model

import android.os.Parcelable
import au.com.valrevan.helper.Error
import au.com.valrevan.repository.vrr.model.VrrSubmit
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import kotlinx.parcelize.Parcelize

sealed class VrrMfaRequestResult : Parcelable {
    @Parcelize
    class Success(val vrrSubmitResponse: VrrSubmit? = null) : VrrMfaRequestResult()

    @Parcelize
    class Fail(
        private val errorList: List<Error>? = null,
        private val newErrorList: List<Error>? = null
    ) : VrrMfaRequestResult() {

        /**
         * Uses errorList when it is non-null, else newErrorList, else an empty list.
         */
        fun getThrowable(): BusinessMacServiceThrowable =
            BusinessMacServiceThrowable.from(errorList ?: newErrorList ?: emptyList())
    }

    @Parcelize
    object Pending : VrrMfaRequestResult()

    @Parcelize
    object Cancel : VrrMfaRequestResult()
}
