/*
 * Parcelable wrapper for a nullable list of collateral records.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollateralList(
    val collateralList: List<Collateral>?
) : Parcelable
