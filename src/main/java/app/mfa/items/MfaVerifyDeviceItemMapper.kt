/*
 * Turns device-verification MFA data into display items for a PaymentTimelineItems consumer. Each
 * call builds a new list: an account item when an account is present, then, when details exist, a
 * header item with the device name and a map item when the request's location has both
 * coordinates.
 */
package app.mfa.items

import android.content.res.Resources
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.MfaMapItem
import au.com.valrevan.utils.toLocationDetails
import app.mfa.MfaApprovalView
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsDto
import app.res2.R

class MfaVerifyDeviceItemMapper(private val resources: Resources) :
    PaymentTimelineItems<MfaVerifyDeviceActivityDetailsDto> {

    override fun buildItems(
        data: DataState<MfaVerifyDeviceActivityDetailsDto>,
        view: MfaApprovalView?
    ): MutableList<BaseItem<*, *>> {
        // A fresh list per call, so callers can diff the old and new results.
        val items = mutableListOf<BaseItem<*, *>>()
        data.userAccount?.let { addAccountItem(it, resources, items) }
        // With null details, the list holds at most the account item.
        data.details?.let { details ->
            val device =
                data.deviceList?.firstOrNull { it.applications.any { it.installId == details.request?.installationId } }?.model
                    ?: details.request?.deviceType

            items.add(
                MfaKeyValueItem(
                    resources.getString(R.string.mfa_verify_device_header),
                    device
                )
            )

            details.request?.location?.let { location ->
                val locationDetails = location.toLocationDetails()
                val address = locationDetails.formatLocation()

                val longitude = locationDetails.longitude
                val latitude = locationDetails.latitude

                // The map item is added only when both longitude and latitude are present; a
                // location missing either adds nothing.
                if (longitude != null && latitude != null) {
                    items.add(
                        MfaMapItem(
                            resources.getString(R.string.mfa_verify_device_map_near), longitude, latitude,
                            false, 10.0f, address
                        )
                    )
                }
            }
        }

        return items
    }
}
