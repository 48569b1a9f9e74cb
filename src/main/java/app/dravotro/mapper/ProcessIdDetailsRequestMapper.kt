/*
 * Flattens a DravoTroSession into the process-ID-details request. Name parts, birth date, document
 * details and both addresses are copied whatever skipEv holds, unlike the party request mappers.
 */
package app.dravotro.mapper

import au.com.valrevan.repository.dravotro.model.DravoTroSession
import com.valrevan.service.api.dravotro.model.NameDto
import com.valrevan.service.api.dravotro.model.ProcessIdDetailsRequestDto

/**
 * Maps [DravoTroSession] to [ProcessIdDetailsRequestDto] object.
 */
internal class ProcessIdDetailsRequestMapper {

    /**
     * Every field maps one to one, and a missing value stays null rather than failing.
     */
    fun toProcessIdDetailsRequest(dto: DravoTroSession): ProcessIdDetailsRequestDto {
        // previousNames is a NameDto only when otherName is present. The residential address
        // becomes currentAddress and the postal address becomes previousAddress, each through
        // toPartyAddressDto.
        return ProcessIdDetailsRequestDto(

            biometricsSessionId = dto.biometricsSessionId,
            firstName = dto.name?.firstName,
            middleName = dto.name?.middleName,
            lastName = dto.name?.lastName,
            previousNames = dto.otherName?.let { preName ->
                NameDto(
                    firstName = preName.firstName,
                    middleName = preName.middleName,
                    lastName = preName.lastName
                )
            },
            birthDate = dto.birthDate,
            issuingDocType = dto.documentType,
            issuingCountry = dto.documentIssuingCountryCode,
            issuingState = dto.documentIssuingStateCode,
            passportNumber = dto.passportNumber,
            drvLicenseNumber = dto.driversLicenseNumber,
            drvLicenseCardNumber = dto.driversLicenseCardNumber,
            currentAddress = dto.residentialAddress?.toPartyAddressDto(),
            previousAddress = dto.postalAddress?.toPartyAddressDto()
        )
    }
}
