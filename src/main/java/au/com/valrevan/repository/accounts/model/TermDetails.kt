/*
 * Holds start and end date strings plus optional actual and remaining FacilityTerm values, and
 * moves them through an Android Parcel. A 1 or 0 flag comes before each FacilityTerm to tell the
 * reader whether a nested term follows. The constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable

data class TermDetails(
  val startDate: String? = null,
  val endDate: String? = null,
  val actualTerm: FacilityTerm? = null,
  val remainingTerm: FacilityTerm? = null
) : Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else FacilityTerm.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else FacilityTerm.CREATOR.createFromParcel(parcel)
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(startDate)
    parcel.writeString(endDate)
    if (actualTerm == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      actualTerm.writeToParcel(parcel, flags)
    }
    if (remainingTerm == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      remainingTerm.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<TermDetails> {
    override fun createFromParcel(parcel: Parcel): TermDetails {
      return TermDetails(parcel)
    }

    override fun newArray(size: Int): Array<TermDetails?> {
      return arrayOfNulls(size)
    }
  }
}
