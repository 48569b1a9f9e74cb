/*
 * Builds a FacilityList from the base transform of the wrapper DTO, then appends each facility DTO
 * mapped through FacilityMapper. Null data or a null facility list appends nothing, and exceptions
 * from mapping are not caught here.
 */
package account.mapping

import app.accounts.DtoToModelTransformer
import au.com.valrevan.repository.accounts.model.FacilityList
import com.valrevan.service.api.account.model.AccountListAndFacilityListDtoWrapper

class FacilityListMapper : DtoToModelTransformer<FacilityList, AccountListAndFacilityListDtoWrapper>() {

    private val facilityMapper = FacilityMapper()

    fun toFacilityList(dto: AccountListAndFacilityListDtoWrapper): FacilityList {
        val list = super.transform(dto)

        list.facilityList.addAll(dto.data?.facilityDtoList.orEmpty().map { facilityMapper.toFacility(it) })

        return list
    }

}
