/*
 * Orders accounts by their group's index in groupNameList and, within a shared group name, by
 * position in that group; compare only checks whether the two names match and hands off to one of
 * two private helpers.
 */
package com.valrevan.service.api.account

import com.valrevan.service.api.account.model.AccountDto

/**
 * This class provides a comparator to handle the accounts ordering based on the groups and the
 * account positions in these groups.
 */
internal class GroupAndPositionAccountComparator(
    private val groupNameList: List<String>,
    private val isDefaultGroupNameAlreadyCreated: Boolean
) : Comparator<AccountDto> {
    override fun compare(lhs: AccountDto, rhs: AccountDto): Int {
        val lhsGroupName = lhs.groupPositionDto?.groupName
        val rhsGroupName = rhs.groupPositionDto?.groupName
        // String?.equals treats two null names as equal, so accounts with no groupPositionDto go
        // to the position comparison, where both positions are -1.
        return if (lhsGroupName.equals(rhsGroupName)) {
            compareAccountPositionInGroup(lhs, rhs)
        } else {
            compareGroupPosition(lhs, rhs)
        }
    }

    private fun compareAccountPositionInGroup(lhs: AccountDto, rhs: AccountDto): Int {
        val lhsPosition = lhs.groupPositionDto?.positionInGroup ?: -1
        val rhsPosition = rhs.groupPositionDto?.positionInGroup ?: -1
        return when {
            lhsPosition == -1 && rhsPosition == -1 -> -1
            // An account with a position sorts after one without; positions 3 and missing give 1.
            lhsPosition != -1 && rhsPosition == -1 -> 1
            lhsPosition == -1 && rhsPosition != -1 -> -1
            else -> lhsPosition.compareTo(rhsPosition)
        }
    }

    private fun compareGroupPosition(lhs: AccountDto, rhs: AccountDto): Int {
        val lhsGroupName = lhs.groupPositionDto?.groupName
        val rhsGroupName = rhs.groupPositionDto?.groupName
        // indexOf gives -1 for a null or unlisted name, so such groups sort ahead of every listed
        // group.
        val lhsGroupPosition =
            if (lhsGroupName != "Accounts") {
                groupNameList.indexOf(lhsGroupName)
            } else {
                // The default "Accounts" group takes its list index only when the flag is set,
                // otherwise -1; with list [Savings, Accounts] and the flag false, Accounts gives
                // -1 and Savings 0, so Accounts comes first.
                if (isDefaultGroupNameAlreadyCreated) {
                    groupNameList.indexOf("Accounts")
                } else {
                    -1
                }
            }
        val rhsGroupPosition =
            if (rhsGroupName != "Accounts") {
                groupNameList.indexOf(rhsGroupName)
            } else {
                if (isDefaultGroupNameAlreadyCreated) {
                    groupNameList.indexOf("Accounts")
                } else {
                    -1
                }
            }
        return lhsGroupPosition.compareTo(rhsGroupPosition)
    }
}
