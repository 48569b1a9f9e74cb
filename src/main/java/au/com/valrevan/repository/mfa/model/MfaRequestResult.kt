/*
 * Parcelable request outcomes: four singletons and Fail, which holds an error list; each is also a
 * PayToMfaRequestResult, alongside Declined.
 */
package au.com.valrevan.repository.mfa.model

import android.os.Parcelable
import au.com.valrevan.helper.Error
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import kotlinx.parcelize.Parcelize

sealed class MfaRequestResult : Parcelable, PayToMfaRequestResult {

    @Parcelize
    object Success : MfaRequestResult()

    @Parcelize
    object Cancel : MfaRequestResult()

    @Parcelize
    object Pending : MfaRequestResult()

    @Parcelize
    object SessionTimeout : MfaRequestResult()

    @Parcelize
    class Fail internal constructor(private val errorList: List<Error>) : MfaRequestResult() {
        /**
         * First error's message, or null if the list is empty.
         */
        fun errorMessage(): String? = errorList.firstOrNull()?.message
        /**
         * Rebuilt from the whole error list on every read.
         */
        val throwable: BusinessMacServiceThrowable
            get() = BusinessMacServiceThrowable.from(errorList)
    }


}
