/*
 * Copies the group name, position in group and primary-account flag one-to-one from the DTO into a
 * new GroupPosition, without checks.
 */
package app.mapper

import au.com.valrevan.repository.accounts.model.GroupPosition
import com.valrevan.service.api.account.model.GroupPositionDto

class GroupPositionMapper {
    fun toGroupPosition(dto: GroupPositionDto) = GroupPosition(
            groupName = dto.groupName,
            positionInGroup = dto.positionInGroup,
            isPrimaryAccount = dto.isPrimaryAccount
    )
}
