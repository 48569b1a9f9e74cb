/*
 * Builds the approval rows for a device verification task: the user's account row, a row naming
 * the device, and a map row near the request's location. The device name comes from the first
 * listed device that has an application whose installId matches the request's installationId; if
 * none matches, it falls back to the request's deviceType. Each missing piece of data ends the
 * list early through return@apply, so later rows appear only when earlier data exists.
 */
package app.mfa.items

import app.mfa.MfaApprovalView
import android.content.res.Resources
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.MfaMapItem
import au.com.valrevan.utils.toLocationDetails
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsDto
import mfa.R

class VerifyDeviceV3Mapper(
      private val resources: Resources
) : PaymentTimelineItems<MfaVerifyDeviceV3ActivityDetailsDto> {
      override fun buildItems(
            data: DataState<MfaVerifyDeviceV3ActivityDetailsDto>,
            listActions: MfaApprovalView?
      ) = mutableListOf<BaseItem<*, *>>().apply {
            data.userAccount?.let { addAccountItem(it, resources, this) }

            // Without details, only the account row is produced.
            val accountDto = data.details ?: return@apply
            val deviceList = data.deviceList

            val request = accountDto.request
            val deviceIdentifier = request?.installationId

            // Because Kotlin == treats two nulls as equal, a null installationId matches an
            // application whose installId is also null. When nothing matches and deviceType is
            // null, the row gets a null value.
            val deviceModel = deviceList?.firstOrNull { device ->
                  device.applications.any { application ->
                        application.installId == deviceIdentifier
                  }
            }?.model ?: request?.deviceType

            add(
                  MfaKeyValueItem(
                        resources.getString(R.string.mfa_verify_device_header),
                        deviceModel
                  )
            )

            // The map is only shown when the request has a location with both coordinates.
            val location = request?.location ?: return@apply
            val locDetails = location.toLocationDetails()
            // The address is formatted before the coordinate checks, so it is computed even when
            // the map row is then skipped.
            val address = locDetails.formatLocation()

            // If either coordinate is missing, the map row is dropped and the device row stays.
            val longitude = locDetails.longitude ?: return@apply
            val latitude = locDetails.latitude ?: return@apply

            add(
                  MfaMapItem(
                        resources.getString(R.string.mfa_verify_device_map_near),
                        longitude,
                        latitude,
                        false,
                        10.0f,
                        address
                  )
            )
      }
}
