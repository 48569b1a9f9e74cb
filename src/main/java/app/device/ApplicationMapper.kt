package app.device

import app.payment2.orEmpty
import au.com.valrevan.device.management.repository.model.Application
import com.valrevan.service.api.devicemanagement.model.ApplicationDto

class ApplicationMapper {
    companion object
    /**
     * Null fields become empty strings and a null status becomes false. lastAccessLocation alone
     * passes through and may stay null.
     */
    fun toApplication(dto: ApplicationDto): Application {
        return Application(
            lastAccess = dto.lastAccess.orEmpty(),
            installId = dto.installId.orEmpty(),
            deviceToken = dto.deviceToken.orEmpty(),
            authorisationDate = dto.authorisationDate.orEmpty(),
            name = dto.name.orEmpty(),
            buildType = dto.buildType.orEmpty(),
            status = dto.status ?: false,
            appIdentifier = dto.appIdentifier.orEmpty(),
            verificationStatus = dto.verificationState.orEmpty(),
            lastAccessLocation = dto.lastAccessLocation,
        )
    }
}
