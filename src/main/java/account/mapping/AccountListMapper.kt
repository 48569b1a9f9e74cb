package account.mapping

import app.accounts.DtoToModelTransformer
import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.accounts.model.AccountList
import com.valrevan.service.api.account.model.AccountListAndFacilityListDtoWrapper
import mfa.errors.DravoTroException

class AccountListMapper : DtoToModelTransformer<AccountList, AccountListAndFacilityListDtoWrapper>() {

    private val accountMapper = AccountMapper()

    fun toAccountList(dto: AccountListAndFacilityListDtoWrapper): AccountList {
        // transform builds the base list, then the accounts and token are set on it.
        val list = super.transform(dto)

        list.set(mutableListOf<Account>().also { accounts ->
            for (accountDto in dto.data?.accountDtoList.orEmpty()) {
                // An account whose mapping throws DravoTroException is dropped while the rest still
                // map. Null data gives an empty list.
                try {
                    accounts.add(accountMapper.toAccount(accountDto))
                } catch (e: DravoTroException) {
                    // if this fails we don't show that account
                }
            }
        })

        // A null meta leaves jwtToken null.
        list.jwtToken = dto.meta?.jwtToken

        return list
    }

}
