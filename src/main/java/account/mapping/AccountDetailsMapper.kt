/*
 * Converts an AccountDetailsDto into an AccountDetails model. The two ids go into the constructor,
 * and the mailing address is mapped through AddressMapper with an edit flag taken from the DTO's
 * flags. The remaining fields are copied across, and isFacility is derived from the contract type.
 * Each call builds a new model; the mapper's only state is its AddressMapper.
 */
package account.mapping

import mappers.AddressMapper
import au.com.valrevan.repository.user.model.AccountDetails
import com.valrevan.service.api.user.model.AccountDetailsDto
import mfa.errors.DravoTroException
import timber.log.Timber

/**
 * Mapper for Account Details. This provides additional fields to make distinction between
 * accounts and facilities.
 */
class AccountDetailsMapper {
    private val addressMapper = AddressMapper()

    companion object {
        const val FACILITY_TYPE = "Facility"
        const val ACCOUNT_TYPE = "Account"
    }

    fun toAccountDetails(dto: AccountDetailsDto): AccountDetails {
        val accountDetails = AccountDetails(
            accountId = dto.accountId,
            channelAccountId = dto.channelAccountId
        )

        // A null mailing skips address mapping entirely, so address is not assigned here.
        dto.mailing?.let {
            try {
                // A DravoTroException here is logged and leaves address unset, and the other fields
                // still map.
                accountDetails.address = addressMapper.toAddress(dto.mailing!!).apply {
                    // canEdit is the inverse of isMailingAddressReadOnly: true gives false, false
                    // gives true, and null flags or a null value give false.
                    canEdit = dto.flags?.isMailingAddressReadOnly?.not() ?: false
                }
            } catch (e: DravoTroException) {
                Timber.tag(this@AccountDetailsMapper.javaClass.simpleName).e(e)
            }

        }

        accountDetails.productName = dto.productName
        accountDetails.productCode = dto.productCode
        accountDetails.role = dto.role
        accountDetails.source = dto.source
        accountDetails.status = dto.status
        accountDetails.accountNumber = dto.accountNumber
        accountDetails.bsb = dto.bsb
        accountDetails.maskedCardNumber = dto.cardDetails?.maskedCardNo

        accountDetails.email = dto.email

        // Set to false for every model from this mapper, whatever the DTO holds.
        accountDetails.isContactDetailsFromOmniChannel = false
        // With null flags, these three fields are not assigned here.
        dto.flags?.let {
            accountDetails.isEmailReadOnly = it.isEmailReadOnly
            accountDetails.isProfileEmail = it.isProfileEmail
            accountDetails.isMailingAddressReadOnly = it.isMailingAddressReadOnly
        }

        // Matches FACILITY_TYPE ignoring case, so "facility" or "FACILITY" gives true, while
        // "Account", any other value or a null contractType gives false.
        accountDetails.isFacility = dto.contractType?.equals(FACILITY_TYPE, true) ?: false

        return accountDetails
    }
}
