/*
 * Writes a submission (optional template, an eligibility flag, an optional ineligibility reason
 * and a list of account entries) into an Android Parcel, and rebuilds it from one. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order, so any change to the
 * fields needs matching edits in both.
 */
package au.com.valrevan.repository.vrr.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class VrrSubmit(
    val template: String? = null,
    val facilityEligible: Boolean,
    val facilityIneligibleReason: VrrSubmitFacilityIneligibiltyReason? = null,
    val accounts: List<VrrAccountSubmit>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(template)
        // The Boolean is written as an int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        writeInt(if (facilityEligible) 1 else 0)
        if (facilityIneligibleReason == null) {
            // A 0 or 1 marker comes before the reason so the reader knows whether a name string
            // follows. The reader resolves that name with valueOf, which throws on an unknown
            // name.
            writeInt(0)
        } else {
            writeInt(1)
            writeString(facilityIneligibleReason.name)
        }
        // The count comes first, then each account writes itself. For example, two accounts give 2
        // followed by both entries, and the reader repeats twice.
        writeInt(accounts.size)
        accounts.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VrrSubmit> {
            override fun createFromParcel(parcel: Parcel): VrrSubmit = with(parcel) {
                val template = readString()
                val facilityEligible = readInt() != 0
                val facilityReason = if (readInt() == 0) null else VrrSubmitFacilityIneligibiltyReason.valueOf(readString()!!)
                val accounts = mutableListOf<VrrAccountSubmit>()
                repeat(readInt()) {
                    // Each account is rebuilt by VrrAccountSubmit's own creator, which reads from
                    // where the previous entry stopped.
                    accounts.add(parcelableCreator<VrrAccountSubmit>().createFromParcel(this))
                }
                VrrSubmit(template, facilityEligible, facilityReason, accounts)
            }

            override fun newArray(size: Int): Array<VrrSubmit?> = arrayOfNulls(size)
        }
    }
}
