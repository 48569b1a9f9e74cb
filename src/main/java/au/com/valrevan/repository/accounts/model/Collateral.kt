/*
 * Parcelable collateral record with its type and a property address split into unit, lot, floor,
 * street, suburb, state, postcode and country, all nullable.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Collateral(
    val country: String?,
    val collateralType: String?,
    val unitNo: String?,
    val lotNo: String?,
    val floorNo: String?,
    val streetNo: String?,
    val streetName: String?,
    val state: String?,
    val postcode: String?,
    val suburb: String?
) : Parcelable
