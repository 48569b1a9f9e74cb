/*
 * Models a nominated account read through Gson and exposed as a Payable for funds transfers. Only
 * the BSB, account number and account name carry data. Every name-based Payable property returns
 * the title-cased account name, while balance, biller, reference and similar members return null.
 * The display string joins the result of StringHelper.formatPostcode on the BSB, SEPARATOR and the
 * account number.
 */
package au.com.valrevan.repository.accounts.model

import au.com.valrevan.repository.payment.model.Payable
import au.com.valrevan.utils.DateUtils2
import au.com.valrevan.utils.DateUtils
import com.google.gson.annotations.SerializedName
import app.payment2.StringHelper
import java.math.BigDecimal

data class NominatedAccount(
  @SerializedName("mBsb") var mBsb: String? = null,
  @SerializedName("mAccountNumber") var accountNumber: String? = null
) : Payable {
  /**
   * Declared in the class body rather than the constructor, so it is left out of the data class
   * equals, hashCode, copy and toString. Two instances differing only by name therefore compare
   * equal.
   */
  @SerializedName("mAccountName")
  private var accountName: String? = null

  override fun formatBsbAccountNumber(): String = StringHelper.formatPostcode(bsb) + SEPARATOR + formattedAccountNumber

  override var payId: String? = null
    private set
  override var payIdName: String? = null
    private set
  override var payIdType: String? = null
    private set
  override val billerCode: String?
    get() = null
  override val bsb: String?
    get() = this.mBsb
  override val description: String?
    get() = null
  override val displayAvailableBalance: String?
    get() = null
  override val effectiveAccountName: String?
    get() = getAccountName()
  override val effectiveAvailableBalance: BigDecimal?
    get() = null
  override val effectiveCurrentBalance: String?
    get() = null
  override val effectiveNickNameOrAccountName: String?
    get() = getAccountName()
  override val filteredEffectiveNickNameOrAccountName: String?
    get() = getAccountName()
  override val filteredEffectiveNickNameOrAccountNameForSorting: String?
    get() = getAccountName()
  override val formattedAccountNumber: String?
    get() = accountNumber
  override val payableId: String?
    get() = null
  override val paymentType: String?
    get() = "funds_transfer"
  override val reference: String?
    get() = null
  override val shortName: String?
    get() = null

  override val isNominatedAccount: Boolean
    get() = true

  /**
   * All four name-based Payable properties above read through here, so a null or changed name
   * shows up in each of them at once.
   */
  fun getAccountName() = DateUtils.toTitleCase(accountName)

  companion object {
    const val SEPARATOR = "  |  "
  }

  fun setAccountName(accountName: String?) {
    this.accountName = accountName
  }

  fun setBsb(mBsb: String?) {
    this.mBsb = mBsb
  }
}
