/*
 * Bundles optional tax details and a list of accounts to update, which Gson names tax_details and
 * accounts. The same fields also round-trip through an Android Parcel. writeToParcel emits a
 * presence flag for the tax details, then a flag, a count and each account. The Parcel constructor
 * consumes that same sequence.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateTaxDetails(
    @SerializedName("tax_details")
    val taxDetailsType: TaxDetailsType? = null,
    @SerializedName("accounts")
    val accountsToUpdate: List<AccountToUpdate>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TaxDetailsType.CREATOR.createFromParcel(parcel),
        parcel.readInt().takeIf { it != 0 }?.let { List(parcel.readInt()) { AccountToUpdate.CREATOR.createFromParcel(parcel) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (taxDetailsType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taxDetailsType.writeToParcel(parcel, flags)
        }
        if (accountsToUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountsToUpdate.size)
            for (account in accountsToUpdate) {
                account.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val EXEMPTION_CODE_SOCIAL_SECURITY = "444444441"
        const val EXEMPTION_CODE_OTHER = "444444442"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateTaxDetails> {
            override fun createFromParcel(parcel: Parcel): UpdateTaxDetails {
                return UpdateTaxDetails(parcel)
            }

            override fun newArray(size: Int): Array<UpdateTaxDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
