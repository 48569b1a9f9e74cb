/*
 * Holds four optional card replacement flags that Gson reads from snake_case JSON keys and that
 * Android carries as a Parcelable. Each flag is written as a presence int followed by a value int.
 * CREATOR reads them back in the same order, so writeToParcel and createFromParcel must change
 * together.
 */
package au.com.valrevan.repository.cards.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CardReplacementConfig(
    @SerializedName("card_replacement")
    val cardReplacement: Boolean? = null,

    @SerializedName("card_replacement_tooltip")
    val cardReplacementToolTip: Boolean? = null,

    @SerializedName("show_credit_card_replace_card")
    val showCreditCardReplaceCard: Boolean? = null,

    @SerializedName("show_credit_card_replace_card_v2")
    val showCreditCardReplaceCardV2: Boolean? = null
) : Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * A null flag writes a single 0. A set flag writes 1 and then its value, so true writes 1,1
     * and false writes 1,0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (cardReplacement == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (cardReplacement) 1 else 0)
            }
            if (cardReplacementToolTip == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (cardReplacementToolTip) 1 else 0)
            }
            if (showCreditCardReplaceCard == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (showCreditCardReplaceCard) 1 else 0)
            }
            if (showCreditCardReplaceCardV2 == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (showCreditCardReplaceCardV2) 1 else 0)
            }
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up by name.
         */
        @JvmField

        val CREATOR = object : Parcelable.Creator<CardReplacementConfig> {
            // Arguments are evaluated left to right, so the reads follow the write order. The
            // value int is read only after a non-zero presence int, and any non-zero value becomes
            // true.
            override fun createFromParcel(parcel: Parcel) = CardReplacementConfig(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<CardReplacementConfig>(size)
        }
    }
}
