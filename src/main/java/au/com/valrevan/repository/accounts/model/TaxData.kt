/*
 * Parcelable wrapper that holds a nullable list of tax parties.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressWarnings("all")
data class TaxData(
        var parties: List<Parties>? = null
) : Parcelable
