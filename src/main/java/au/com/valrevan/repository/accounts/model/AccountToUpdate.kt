/*
 * Carries an account's resource id and tracking id, which Gson maps to the snake_case JSON keys,
 * and passes them between Android components as a Parcelable.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountToUpdate(
    @SerializedName("resource_id") var resourceId: String? = null,
    @SerializedName("change_state_id") var coreVersionTrackingId: String? = null
) : Parcelable {

    /**
     * The field order here must match the two reads in createFromParcel, resource id first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(coreVersionTrackingId)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountToUpdate> {
        override fun createFromParcel(parcel: Parcel): AccountToUpdate {
            return AccountToUpdate(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AccountToUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
