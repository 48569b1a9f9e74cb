package support

import au.com.valrevan.repository.support.model.UserBusinessChannel
import io.reactivex.Single

/**
 * Supplies support phone numbers, help links and the business channels of the stored users.
 */
interface SupportNumberProvider {

  /**
   * A null or unrecognised product type selects the general support number, and null is the
   * default.
   */
  fun getPhoneNumber(transactionProductType: String? = null): String
  fun getAoInternationalNumber(): String
  fun getBbInternationalNumber(): String
  fun getHardLockNumber(): String
  fun getHelpLink(): String
  fun getHelpAoLink(): String
  fun getHelpBBLink(): String
  fun getHelpBPLink(): String
  fun getSecurityHelpUrl(): String
  fun getUserBusinessChannels(): Single<List<UserBusinessChannel>>
}
