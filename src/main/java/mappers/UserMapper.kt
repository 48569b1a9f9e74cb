/*
 * Turns a UserDto into a User. It starts from the object that the inherited transform builds, then
 * overwrites name, login, contact and activity fields from the DTO.
 */
package mappers

import app.accounts.DtoToModelTransformer
import au.com.valrevan.repository.user.model.User
import com.valrevan.service.api.user.model.Person
import com.valrevan.service.api.user.model.UserDto

class UserMapper : DtoToModelTransformer<User, UserDto>() {
    fun toUser(dto: UserDto) : User {
        val transformable = super.transform(dto)
        // Only the first person of the party is used. If the party, its person list or that list's
        // first entry is missing, every person-based field below is set to null.
        val firstPerson : Person? = dto.party?.person?.firstOrNull()

        with (transformable) {
            firstName = dto.firstName
            middleName = dto.middleName
            lastName = dto.lastName
            username = dto.username
            dateOfBirth = firstPerson?.dateOfBirth
            personFirstName = firstPerson?.firstName
            personMiddleName = firstPerson?.middleName
            personLastName = firstPerson?.lastName
            alsoKnownFirstName = firstPerson?.alsoKnownFirstName
            alsoKnownMiddleName = firstPerson?.alsoKnownMiddleName
            alsoKnownLastName = firstPerson?.alsoKnownLastName

            mobile = dto.mobile
            lastLogon = dto.lastLogon
            lastLogoff = dto.lastLogoff
            lastPasswordChange = dto.lastPasswordChange
            omnitureUserId = dto.omnitureUserId

            mobileLastLogin = dto.mobileLastLogin
            desktopLastLogin = dto.desktopLastLogin
            showCategories = dto.showCategories
            mac = dto.mac

            // Elvis binds tighter than &&, so this is true only when the list has exactly one
            // entry and that entry equals "core" ignoring case. For example, ["CORE"] gives true,
            // while ["core","other"], an empty list or null give false.
            sapAccountsOnly = dto.productsSourceSystem?.filter { it.compareTo("core", ignoreCase = true) == 0 }?.size?.equals(1) ?: false && dto.productsSourceSystem?.size?.equals(1) ?: false

            return this
        }
    }
}
