/*
 * Turns a UserProfileDto into a UserProfile. It starts from the inherited transform's result, maps
 * account details and the residential address through the two helper mappers, and copies the
 * contact and tax fields.
 */
package mappers

import app.accounts.DtoToModelTransformer
import au.com.valrevan.repository.user.model.UserProfile
import account.mapping.AccountDetailsMapper
import com.valrevan.service.api.user.model.profile.UserProfileDto

class UserProfileMapper : DtoToModelTransformer<UserProfile, UserProfileDto>() {
	private val addressMapper = AddressMapper()
	private val accountDetailsMapper = AccountDetailsMapper()

	fun toUserProfile(dto: UserProfileDto) : UserProfile {
		val transformable = super.transform(dto)
		with (transformable) {
			// A null DTO list becomes an empty mutable list, so accountDetailsList is never null
			// after mapping.
			accountDetailsList = dto.accountDetailsDtoList?.map { accountDetailsMapper.toAccountDetails(it) }?.toMutableList() ?: ArrayList()
			dto.residential?.address?.let { residentialAddress = addressMapper.toAddress(it) }
			if (dto.residential?.flags != null) {
				// This runs only when flags exist and an address was set. If the view-only flag
				// itself is null, it counts as view-only, so canEdit becomes false.
				residentialAddress?.canEdit = !(dto.residential?.flags?.isResidentialAddressViewOnly ?: true)
			}
			email = dto.email
			mobilePhone = dto.mobilePhone
			workPhone = dto.workPhone
			homePhone = dto.homePhone
			id = dto.id
			hasMultipleMacs = dto.flags?.hasMultipleMacs ?: false
			token = dto.token
			// True only for "Y" or "y". Null or any other value gives false.
			hasTfn = "Y".equals(dto.tfnHeldInd, ignoreCase = true)
			taxExemptionCode = dto.taxExemptionCode
			return this
		}
	}

	companion object
}
