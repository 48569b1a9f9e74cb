/*
 * Builds the register-party request from a DravoTroSession in two stages. First a base request is
 * made with contact details, credentials, product, biometrics session and any linked application.
 * Then, only when skipEv is exactly true, it is replaced by a copy that adds name, other name,
 * birth date, skipEv and the residential and mailing addresses.
 */
package app.dravotro.mapper

import au.com.valrevan.repository.dravotro.model.DravoTroSession
import com.valrevan.service.api.dravotro.model.LinkedApplicationDto
import com.valrevan.service.api.dravotro.model.MailingDto
import com.valrevan.service.api.dravotro.model.NameDto
import com.valrevan.service.api.dravotro.model.PersonalInfoDto
import com.valrevan.service.api.dravotro.model.ProductDetailsDto
import com.valrevan.service.api.dravotro.model.RegisterPartyRequestDto

/**
 * Holds no state, so one instance can map any number of sessions.
 */
internal class RegisterPartyRequestMapper() {

    /**
     * Maps [DravoTroSession] to [RegisterPartyRequestDto] object.
     */
    internal fun toRegisterPartyRequest(dto: DravoTroSession): RegisterPartyRequestDto {

        // The personal info starts with email and mobile only; the identity fields are added later
        // by the skipEv branch.
        val personalInfoDto = PersonalInfoDto(
            email = dto.email,
            mobile = dto.mobile
        )
        val password = dto.password
        val username = dto.userName
        val applicationId = dto.applicationId
        val biometricsSessionId = dto.biometricsSessionId
        val productDetails = ProductDetailsDto(productId = dto.productId)

        // A null or empty application id gives no linked application, so "" sends none. Any other
        // id is sent together with skipInviteApplicantId.
        val linkedApplication = if (applicationId == null || applicationId.isEmpty()) {
            null
        } else {
            LinkedApplicationDto(
                applicationId = dto.applicationId,
                skipInviteApplicantId = dto.skipInviteApplicantId
            )
        }
        // This stays false outside the branch below. In that case skipEv is never set on the
        // request and keeps the DTO's default.
        var isSkipEv = false

        // This is the request returned when skipEv is null or false.
        var registerRequestDto = RegisterPartyRequestDto(
            biometricsSessionId = biometricsSessionId,
            personalInfo = personalInfoDto,
            productDetails = productDetails,
            password = password,
            username = username,
            application = linkedApplication
        )

        // Append the optional parameters
        if (dto.skipEv == true) {
            // Only a skipEv of exactly true adds name, other name, birth date and addresses; null
            // or false leaves them out and skipEv at its default.
            isSkipEv = true
            // copy keeps every base field and overrides only the ones listed. The personal info is
            // itself copied, so email and mobile are kept.
            registerRequestDto = with(registerRequestDto) {
                this.copy(
                    personalInfo = this.personalInfo?.copy(
                        name = dto.name?.let {
                            // Unlike the match-party mapper, the name here is null when the
                            // session has no name, rather than a NameDto with null fields.
                            NameDto(
                                firstName = it.firstName,
                                middleName = it.middleName,
                                lastName = it.lastName
                            )
                        },
                        otherName = dto.otherName?.let { preName ->
                            NameDto(
                                firstName = preName.firstName,
                                middleName = preName.middleName,
                                lastName = preName.lastName
                            )
                        },
                        birthDate = dto.birthDate
                    ),
                    skipEv = isSkipEv,
                    residential = dto.residentialAddress?.let {
                        // Each address is wrapped in a MailingDto only when present. The
                        // residential address fills residential and the postal address fills
                        // mailing.
                        MailingDto(it.toPartyAddressDto())
                    },
                    mailing = dto.postalAddress?.let {
                        MailingDto(it.toPartyAddressDto())
                    }
                )
            }
        }
        // Returns the base request or its enriched copy, depending on skipEv.
        return registerRequestDto
    }
}
