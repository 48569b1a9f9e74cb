/*
 * Builds a Facility from a FacilityDto by copying its scalar fields and registering the id of each
 * linked account, skipping any account whose id is null.
 */
package account.mapping

import au.com.valrevan.repository.accounts.model.Facility
import com.valrevan.service.api.account.model.FacilityDto

class FacilityMapper {
  fun toFacility(dto: FacilityDto): Facility {
    return Facility().apply {
      partyId = dto.partyId
      id = dto.id
      resourceId = dto.resourceId
      productName = dto.productName
      availableFunds = dto.availableFunds
      creditLimit = dto.creditLimit
      balance = dto.balance
      dto.accounts
        .filter { it.id != null }
        .map { it.id!! }
        .forEach { addAccountId(it) }
    }
  }
}
