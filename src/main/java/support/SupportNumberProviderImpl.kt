/*
 * Chooses support phone numbers and help links from Android string resources, and works out which
 * business channels appear among stored user accounts. Each number getter picks a domestic or
 * international variant by calling CountryLookup.detectCountry afresh, so no country is held
 * between calls. The help link getters resolve the resource ids passed to the constructor. Only
 * getUserBusinessChannels is asynchronous, subscribing on the scheduler that SchedulerSource
 * supplies.
 */
package support

import android.content.res.Resources
import app.accounts.R
import app.country.CountryLookup
import app.payment2.SchedulerSource
import app.payment2.equalsIgnoreCaseOrNull
import app.useraccount.UserAccountRepository
import au.com.valrevan.repository.support.model.UserBusinessChannel
import au.com.valrevan.repository.useraccount.model.UserAccount
import org.threeten.bp.LocalTime
import io.reactivex.Single
import java.util.Locale
import time.TimeSource

class SupportNumberProviderImpl(
  private val resources: Resources,
  private val locationProvider: CountryLookup,
  private val userAccountRepository: UserAccountRepository,
  private val requestScheduler: SchedulerSource,
  private val kronosRepository: TimeSource,
  private val helpLinkId: Int,
  private val helpAoLinkId: Int,
  private val helpBPLinkId: Int,
  private val helpBBLinkId: Int
) : SupportNumberProvider {
  companion object

  private val openTime = LocalTime.of(8, 30, 0)
  private val closeTime = LocalTime.of(18, 30, 0)

  override fun getHelpBPLink(): String = resources.getString(helpBPLinkId)

  override fun getHelpAoLink(): String = resources.getString(helpAoLinkId)

  /**
   * Lowercases the country code before comparing it with "au". An undetected country counts as
   * outside and gets getRetailSupportNumber, whose resources are the international ones. Example:
   * code "AU" with "mortgage" returns the home loans number from getBusinessSupportNumber.
   */
  override fun getPhoneNumber(transactionProductType: String?): String {
    val isOutsideAu: Boolean =
      locationProvider.detectCountry()?.let { country ->
        country.countryCode.lowercase(Locale.getDefault()) != "au"
      } ?: true

    return if (isOutsideAu) {
      getRetailSupportNumber(transactionProductType)
    } else {
      getBusinessSupportNumber(transactionProductType)
    }
  }

  /**
   * equalsIgnoreCaseOrNull counts as a match only when it returns true, so a false or null result,
   * or an undetected country, selects the international AO number.
   */
  override fun getAoInternationalNumber(): String {
    val isOutsideAu: Boolean =
      locationProvider.detectCountry()
        ?.let { country -> country.countryCode.equalsIgnoreCaseOrNull("au") != true }
        ?: true

    return if (isOutsideAu) {
      resources.getString(R.string.support_number_ao_international)
    } else {
      resources.getString(R.string.support_number_ao)
    }
  }

  override fun getHelpBBLink(): String {
    return resources.getString(helpBBLinkId)
  }

  override fun getSecurityHelpUrl(): String {
    return "https://help.bank.example/business/s/article/What-should-I-do-to-keep-my-online-accounts-secure"
  }

  /**
   * Unlike the other getters, this one starts from the AU side, but the outcome matches theirs: an
   * undetected country defaults to false and gets the international hard lock number.
   */
  override fun getHardLockNumber(): String {
    val isAuSupported =
      locationProvider.detectCountry()?.let { country ->
        country.countryCode.lowercase() == "au"
      } ?: false

    return if (isAuSupported) {
      resources.getString(R.string.au_support_number_hard_lock)
    } else {
      resources.getString(R.string.international_support_number_hard_lock)
    }
  }

  override fun getBbInternationalNumber(): String {
    val isOutsideAu: Boolean =
      locationProvider.detectCountry()
        ?.let { country -> country.countryCode.equalsIgnoreCaseOrNull("au") != true }
        ?: true

    return if (isOutsideAu) {
      resources.getString(R.string.support_number_bb_international)
    } else {
      resources.getString(R.string.support_number_bb)
    }
  }

  /**
   * Example: a BB account with mac and seed, an AO account lacking a seed and a second "bb"
   * account give [BB], because the filter drops the AO account and each channel is tested once.
   * The output order is always PB, BB, AO, BP, whatever the account order.
   */
  override fun getUserBusinessChannels(): Single<List<UserBusinessChannel>> {
    // A null businessChannel never matches, and matching ignores case, so "pb" counts as PB.
    fun List<UserAccount>.hasChannel(channelCode: String) = any {
      it.businessChannel?.equals(channelCode, ignoreCase = true) == true
    }

    // Only users with a stored mac and seed count towards the channels
    val channelsMapper = { userList: List<UserAccount> ->
      userList
        .filter {
          it.mac != null && it.seed != null
        }
        .let { users ->
          listOfNotNull(
            UserBusinessChannel.PB.takeIf { users.hasChannel("PB") },
            UserBusinessChannel.BB.takeIf { users.hasChannel("BB") },
            UserBusinessChannel.AO.takeIf { users.hasChannel("AO") },
            UserBusinessChannel.BP.takeIf { users.hasChannel("BP") }
          )
        }
    }

    return userAccountRepository.observeAccounts()
      .map(channelsMapper)
      .first(listOf(UserBusinessChannel.PB))
      .subscribeOn(requestScheduler.getDefaultScheduler())
  }

  override fun getHelpLink(): String {
    return resources.getString(helpLinkId)
  }

  fun getBusinessSupportNumber(transactionProductType: String?): String {

    // Product types match exactly and case-sensitively; null or any other value falls to the
    // general customer support number.
    return when (transactionProductType) {
      "credit_card" ->
        resources.getString(R.string.customer_support_number_cr)
      "transaction" ->
        resources.getString(R.string.customer_support_number_dr)
      "mortgage" ->
        resources.getString(R.string.customer_support_number_home_loans)
      else ->
        resources.getString(R.string.customer_support_number)
    }
  }

  fun getRetailSupportNumber(transactionProductType: String?): String {

    return when (transactionProductType) {
      "credit_card" ->
        resources.getString(R.string.international_customer_support_number_cr)
      "transaction" ->
        resources.getString(R.string.international_customer_support_number_dr)
      "mortgage" ->
        resources.getString(R.string.international_customer_support_number_home_loans)
      else ->
        resources.getString(R.string.international_customer_support_number)
    }
  }
}
