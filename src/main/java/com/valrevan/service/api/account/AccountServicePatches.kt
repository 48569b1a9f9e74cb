/*
 * Post-processing for account lists: the first helper makes positive mortgage balances negative,
 * the second fills in missing group names and sorts the accounts by group. Both helpers change the
 * AccountDto objects they are given. The first returns the same wrapper, the second a new sorted
 * list.
 */
package com.valrevan.service.api.account

import com.valrevan.service.api.account.model.AccountDto
import com.valrevan.service.api.account.model.AccountDtoListWrapper
import com.valrevan.service.api.account.model.GroupPositionDto

import java.math.BigDecimal

const val ACCOUNT_TYPE_MORTGAGE = "mortgage"

internal fun AccountDtoListWrapper.applyFixMortgageBalances(): AccountDtoListWrapper {
    // A null data list leaves the wrapper unchanged.
    data?.let { accounts ->
        for (accountDto in accounts) {
            if (accountDto.positionDto?.balance != null && accountDto.accountType != null) {
                val balance = accountDto.positionDto?.balance ?: BigDecimal.ZERO
                // The match is case-sensitive, so "Mortgage" is not matched. Only positive
                // balances flip, so 250 becomes -250, and a second pass leaves -250 alone.
                if (accountDto.accountType.equals(ACCOUNT_TYPE_MORTGAGE, false) && balance > BigDecimal.ZERO) {
                    accountDto.positionDto?.balance = balance.negate()
                }
            }
        }
    }
    return this
}

private fun getGroupName(account: AccountDto): String {
    return if (!account.groupPositionDto?.groupName.isNullOrEmpty()) {
        account.groupPositionDto?.groupName ?: ""
    }else{
        "Accounts"
    }
}
internal fun List<AccountDto>.sortUngroupedAccounts(): List<AccountDto> {
    // Accounts without a group name are put under "Accounts";
    // listGN collects the group names in order of first appearance.
    val listGN = mutableListOf<String> ()
    // This flag is set before defaults are filled in, so it is true only when the input already
    // named a group "Accounts".
    var accountsGroupNameExists = false
    // Check if the Group Name "Accounts" already exists
    this.forEach { accountDto ->
        if (accountDto.groupPositionDto?.groupName == "Accounts") {
            accountsGroupNameExists = true
        }
        if (accountDto.groupPositionDto == null)
            accountDto.groupPositionDto = GroupPositionDto()
        accountDto.groupPositionDto?.let {
            // Filling the name here means the comparator sees a non-null group name on every
            // account.
            if (it.groupName == null || it.groupName!!.isBlank())
                it.groupName = getGroupName(accountDto)
        }
        if (!listGN.contains(getGroupName(accountDto)))
            listGN.add(getGroupName(accountDto))
    }
    return this.sortedWith(GroupAndPositionAccountComparator(groupNameList = listGN, accountsGroupNameExists))
}
