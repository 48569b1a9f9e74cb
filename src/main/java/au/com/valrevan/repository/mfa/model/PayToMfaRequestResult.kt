/*
 * Sealed Parcelable outcome; besides Declined, MfaRequestResult's cases implement it too.
 */
package au.com.valrevan.repository.mfa.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PayToMfaRequestResult : Parcelable {
    @Parcelize
    object Declined : PayToMfaRequestResult
}
