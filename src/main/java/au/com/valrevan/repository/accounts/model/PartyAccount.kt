/*
 * Holds one account's resourceId and status and writes them to a Parcel as two strings, read back
 * in the same order by its Creator.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable

data class PartyAccount(
  var resourceId: String? = null,
  var status: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(resourceId)
    parcel.writeString(status)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<PartyAccount> {
    override fun createFromParcel(parcel: Parcel): PartyAccount {
      // Kotlin evaluates arguments left to right, so resourceId is read before status, matching
      // the write order.
      return PartyAccount(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<PartyAccount?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PartyAccount> = Creator()
  }
}
