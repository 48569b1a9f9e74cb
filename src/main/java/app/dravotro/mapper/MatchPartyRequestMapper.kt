/*
 * Builds the match-party request from a DravoTroSession. Email, mobile, product id, biometrics
 * session id and skipEv are always copied. Name and birth date go into the personal info only when
 * skipEv is exactly true.
 */
package app.dravotro.mapper

import au.com.valrevan.repository.dravotro.model.DravoTroSession
import com.valrevan.service.api.dravotro.model.MatchPartyRequestDto
import com.valrevan.service.api.dravotro.model.NameDto
import com.valrevan.service.api.dravotro.model.PersonalInfoDto
import com.valrevan.service.api.dravotro.model.ProductDetailsDto

internal class MatchPartyRequestMapper {

    /**
     * Maps [DravoTroSession] to [MatchPartyRequestDto] object.
     */
    internal fun toMatchPartyRequest(dto: DravoTroSession): MatchPartyRequestDto {
        // A null skipEv counts as false here, so only a true value adds the identity fields.
        val isSkipEv = dto.skipEv == true

        // Both halves of the pair are picked by the same test, so name and birth date are always
        // sent together or left out together.
        val (firstName, dateOfBirth) = if (isSkipEv) {
            // When skipEv is true this NameDto is built even without a session name; its three
            // fields are then all null.
            NameDto(
                firstName = dto.name?.firstName,
                middleName = dto.name?.middleName,
                lastName = dto.name?.lastName
            ) to dto.birthDate
        } else {
            null to null
        }


        val personalInfoDto = PersonalInfoDto(
            email = dto.email,
            mobile = dto.mobile,
            name = firstName,
            birthDate = dateOfBirth
        )
        val productDetails = ProductDetailsDto(productId = dto.productId)

        // skipEv passes the raw value through, so a null stays null in the request rather than
        // becoming false.
        return MatchPartyRequestDto(
            biometricsSessionId = dto.biometricsSessionId,
            personalInfo = personalInfoDto,
            skipEv = dto.skipEv,
            productDetails = productDetails
        )
    }
}
