package app.device

import app.payment2.nullIfBlank
import app.payment2.orEmpty
import au.com.valrevan.device.management.repository.model.Device
import com.valrevan.service.api.devicemanagement.model.DeviceDto

/**
 * Maps a [com.valrevan.service.api.devicemanagement.model.DeviceDto] into a domain [Device],
 * ensuring we always include applications and build resilient display names.
 */
class DeviceMapper {

    private val applicationMapper = ApplicationMapper()

    companion object {
        // Matches runs of any whitespace, including tabs and newlines, so each run collapses to
        // one space.
        private val WHITESPACE_PATTERN = Regex("\\s+")
    }

    private fun normalizeWhitespace(value: String?): String? =
        value?.replace(WHITESPACE_PATTERN, " ")

    /**
     * An exact identifier match wins. Otherwise a model containing iphone or ipad in any case
     * becomes the bare family name, e.g. iPhone12,1 is not in the table and becomes iPhone.
     */
    private fun normalizeModel(rawModel: String?): String? {
        if (rawModel == null) return null
        if (DeviceModelNames.containsKey(rawModel)) {
            return DeviceModelNames[rawModel]
        }
        if (rawModel.lowercase().contains("iphone")) return "iPhone"
        if (rawModel.lowercase().contains("ipad")) return "iPad"
        return rawModel
    }

    /**
     * Transforms a device payload into the domain [Device].
     */
    fun toDevice(dto: DeviceDto): Device {
        val applications = dto.applications
            ?.map { applicationMapper.toApplication(it) }
            .orEmpty()

        val friendlyFromPayload = normalizeWhitespace(dto.deviceName)
        val modelFromPayload = normalizeModel(dto.model)

        // Display name priority: device name, then normalized model, then a fixed fallback.
        val resolvedName = friendlyFromPayload.nullIfBlank()
            ?: modelFromPayload.nullIfBlank()
            ?: "Unknown device"

        // model and deviceName keep the raw payload values; only deviceDisplayName is normalized.
        return Device(
            model = dto.model.orEmpty(),
            deviceName = dto.deviceName.orEmpty(),
            deviceDisplayName = resolvedName,
            deviceId = dto.deviceId.orEmpty(),
            lastAccessDate = dto.lastAccessDate.orEmpty(),
            lastAccessLocation = dto.lastAccessLocation,
            applications = applications,
        )
    }
}
