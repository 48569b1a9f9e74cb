/*
 * Carries a facility term as three optional strings for years, months and days, and parcels them.
 * The writer and CREATOR handle them in the order years, months, days, which must stay the same on
 * both sides because the Parcel stores only values in sequence.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable

data class FacilityTerm(
        val years:        String? = null,
        val months:              String? = null,
        val days:           String? = null
                       ) : Parcelable {

                           /**
                            * Each writeString also records a null, so a missing part comes back as
                            * null rather than shifting the values after it.
                            */
                           override fun writeToParcel(out: Parcel, flags: Int) {
                               out.writeString(years)
                               out.writeString(months)
                               out.writeString(days)
                           }

                           override fun describeContents(): Int {
                               return 0
                           }

                           companion object CREATOR : Parcelable.Creator<FacilityTerm> {
                               override fun createFromParcel(parcel: Parcel): FacilityTerm {
                                   return FacilityTerm(
                                           parcel.readString(),
                                           parcel.readString(),
                                           parcel.readString())
                               }

                               override fun newArray(size: Int): Array<FacilityTerm?> {
                                   return arrayOfNulls(size)
                               }
                           }
                       }
