/*
 * Holds a facility's summary fields, all optional strings plus nested term details, and moves them
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, because a Parcel carries no field names. The nested term details travel behind
 * an int presence flag, so a null value survives the round trip.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable

data class FacilitySummary(
        val resourceId:              String? = null,
        val changeStateId:           String? = null,
        val status:                  String? = null,
        val startDate:               String? = null,
        val termDetails:             TermDetails? = null,
        val lenderOfRecord:          String? = null,
        val packageId:               String? = null,
        val settlementDate:          String? = null,
        val settlementNotificationDate: String? = null,
        val documentationType:       String? = null
                          ) : Parcelable {

                              override fun writeToParcel(out: Parcel, flags: Int) {
                                  out.writeString(resourceId)
                                  out.writeString(changeStateId)
                                  out.writeString(status)
                                  out.writeString(startDate)
                                  // Writes 1 and then the nested object's own fields when
                                  // termDetails is present, or only 0 when it is null; the reader
                                  // checks this flag before deciding whether to read any nested
                                  // data.
                                  termDetails?.let {
                                      out.writeInt(1)
                                      it.writeToParcel(out, flags)
                                  } ?: out.writeInt(0)
                                  out.writeString(lenderOfRecord)
                                  out.writeString(packageId)
                                  out.writeString(settlementDate)
                                  out.writeString(settlementNotificationDate)
                                  out.writeString(documentationType)
                              }

                              /**
                               * Returns 0 because no field holds a file descriptor.
                               */
                              override fun describeContents(): Int {
                                  return 0
                              }

                              companion object CREATOR : Parcelable.Creator<FacilitySummary> {
                                  /**
                                   * Reads values in exactly the write order: four strings, the
                                   * flag with optional term details, then five strings. Reordering
                                   * either side shifts every later field.
                                   */
                                  override fun createFromParcel(parcel: Parcel): FacilitySummary {
                                      return FacilitySummary(
                                              parcel.readString(),
                                              parcel.readString(),
                                              parcel.readString(),
                                              parcel.readString(),
                                              parcel.readInt().let { if (it == 0) null else TermDetails.CREATOR.createFromParcel(parcel) },
                                              parcel.readString(),
                                              parcel.readString(),
                                              parcel.readString(),
                                              parcel.readString(),
                                              parcel.readString())
                                  }

                                  /**
                                   * Gives an array of the requested size filled with nulls, for
                                   * the framework to fill in.
                                   */
                                  override fun newArray(size: Int): Array<FacilitySummary?> {
                                      return arrayOfNulls(size)
                                  }
                              }
                          }
