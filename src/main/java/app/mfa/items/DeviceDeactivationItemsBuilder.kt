/*
 * Builds the confirmation rows for a request to deactivate devices. buildItems starts with the
 * account row. It then takes the device list from the result, or from the request details if the
 * result has none. It either shows an error with a retry card or resolves each installation id to
 * a device and an application from DataState.deviceList. Only the resolved pairs produce rows, and
 * a warning card is added when any of them is the mbanking app.
 */
package app.mfa.items

import android.content.res.Resources

import app.mfa.MfaApprovalView
import app.res2.R

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.view.item.MacAlertCardItem
import au.com.valrevan.widget.SpaceItem

import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto

class DeviceDeactivationItemsBuilder(
    private val resources: Resources,
) : PaymentTimelineItems<DeactivateDevicesRequestDto> {
    /**
     * One resolved installation: the owning device's display name, the matching application's
     * name, and whether that application is the mbanking app.
     */
    data class DeviceApplication(
        val deviceName: String,
        val applicationName: String,
        val isMbankingApp: Boolean,
    )

    override fun buildItems(
        dataState: DataState<DeactivateDevicesRequestDto>,
        listActions: MfaApprovalView?,
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        // Mechanism
        dataState.userAccount?.let { addAccountItem(it, resources, items) }

        /**
         * The result's devices take priority, and the request details are the fallback.
         */
        val devicesForDeactivation = dataState.result?.devices ?: dataState.details?.devices

        when {
            // The error branch needs both no devices and an error message; when neither branch
            // applies, only the account row, if any, is returned.
            devicesForDeactivation == null && dataState.errorMessage != null -> {
                items += MessageCardItem(message = dataState.errorMessage, styleSet = StatusStyleSet.Error())
                items += TryAgainMessageCardItem()
            }
            devicesForDeactivation != null -> {
                val deviceApplications = devicesForDeactivation
                    .map { it.installationId }
                    .mapNotNull {
                        // An installation id that no device in deviceList owns, or any id when
                        // deviceList is null, is dropped instead of failing.
                        val device = dataState.deviceList?.find { device ->
                            device.applications.any { app -> app.installId == it }
                        } ?: return@mapNotNull null
                        device to (device.applications.find { app -> app.installId == it } ?: return@mapNotNull null)
                    }.map { (device, app) ->
                        DeviceApplication(
                            deviceName = device.deviceDisplayName,
                            applicationName = app.name,
                            isMbankingApp = app.isMbanking(),
                        )
                    }
                    .toList()

                // Only the first pair's device name is shown. For ids a and b found on phones P
                // and Q, this row reads P, while the application row lists both app names, one per
                // line.
                if (deviceApplications.isNotEmpty()) {
                    items += MfaKeyValueItem(
                        title = "Device name",
                        subtitle = deviceApplications[0].deviceName,
                    )
                    items += MfaKeyValueItem(
                        title = "Application",
                        subtitle = deviceApplications.map { it.applicationName }.joinToString("\n"),
                    )

                    // The space item is added just before the alert card.
                    if (deviceApplications.any { it.isMbankingApp }) {
                        items += SpaceItem("AlertCardTopSpace", "medium")
                        items += MacAlertCardItem(
                            content = resources.getString(R.string.device_deactivation_cancel_warning),
                        )
                    }
                }
            }
        }

        return items
    }
}
