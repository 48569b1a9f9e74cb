/*
 * Carries a party's accounts along with macId, message and code, and flattens them into an Android
 * Parcel and back. writeToParcel and Creator.createFromParcel must use the same field order:
 * macId, a presence flag, the account count and each PartyAccount, then message and code. Any
 * change to one side has to be mirrored in the other.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Parties(
  var macId: String? = null,
  var accounts: List<PartyAccount>? = null,
  var message: String? = null,
  var code: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(macId)
    val accounts = this.accounts
    // Presence flag, then the size and each account in turn
    if (accounts == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(accounts.size)
      for (account in accounts) {
        account.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(message)
    parcel.writeString(code)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Parties> {
    override fun createFromParcel(parcel: Parcel): Parties {
      val macId = parcel.readString()
      val accounts: ArrayList<PartyAccount>?
      if (parcel.readInt() == 0) {
        accounts = null
      } else {
        val size = parcel.readInt()
        accounts = ArrayList(size)
        for (index in 0 until size) {
          accounts.add(PartyAccount.CREATOR.createFromParcel(parcel))
        }
      }
      val message = parcel.readString()
      val code = parcel.readString()
      return Parties(macId, accounts, message, code)
    }

    override fun newArray(size: Int): Array<Parties?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Parties> = Creator()
  }
}
