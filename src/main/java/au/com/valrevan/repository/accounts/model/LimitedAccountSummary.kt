/*
 * Carries a reduced account summary across Android parcels by hand. writeToParcel emits fields in
 * a fixed order and puts a 0/1 presence flag before each of the two non-string fields. The nested
 * Creator reads them back in exactly that order, and the CREATOR field exposes it to the platform.
 */
package au.com.valrevan.repository.accounts.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.valrevan.service.api.account.model.AccountProductType

data class LimitedAccountSummary(
    val accountName: String? = null,
    val productId: String? = null,
    val productName: String? = null,
    val productType: AccountProductType? = null,
    val accountIdentifiers: AccountIdentifiers? = null,
    val openDate: String? = null,
    val closedDate: String? = null,
    val status: String? = null,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(accountName)
        out.writeString(productId)
        out.writeString(productName)
        // A 0 flag means null and nothing follows. Otherwise the enum's name follows, and reading
        // it back through valueOf throws if that name no longer matches a constant.
        if (productType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(productType!!.name)
        }
        // Identifiers are written inline through their own writeToParcel, so the reader must call
        // the matching creator right after the flag.
        if (accountIdentifiers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            accountIdentifiers!!.writeToParcel(out, flags)
        }
        out.writeString(openDate)
        out.writeString(closedDate)
        out.writeString(status)
    }

    class Creator : Parcelable.Creator<LimitedAccountSummary> {
        override fun createFromParcel(parcel: Parcel): LimitedAccountSummary =
            LimitedAccountSummary(
                accountName = parcel.readString(),
                productId = parcel.readString(),
                productName = parcel.readString(),
                productType = when (parcel.readInt()) {
                    0 -> null
                    else -> AccountProductType.valueOf(parcel.readString()!!)
                },
                accountIdentifiers = when (parcel.readInt()) {
                    0 -> null
                    else -> parcelableCreator<AccountIdentifiers>().createFromParcel(parcel)
                },
                openDate = parcel.readString(),
                closedDate = parcel.readString(),
                status = parcel.readString(),
            )

        override fun newArray(size: Int): Array<LimitedAccountSummary?> =
            arrayOfNulls<LimitedAccountSummary>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitedAccountSummary> = Creator()
    }
}
