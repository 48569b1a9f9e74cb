package au.com.valrevan.repository.vrr.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Submit request for an account
 * @param resourceId The accounts resource id for requesting a new rate for (required)
 * @param eligible The accounts eligible for updating the rate (required)
 */
@Parcelize
data class VrrAccountSubmit(
  val resourceId: String,
  val eligible: Boolean,
) : Parcelable
