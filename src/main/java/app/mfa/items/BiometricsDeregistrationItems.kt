/*
 * Builds the display items for a biometrics deregistration approval screen from a DataState. The
 * user's account item comes first when present. An error card and a retry card follow only when
 * there is no device list and an error message exists. A map item comes last when the details
 * carry a non-blank location that yields both coordinates.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.res2.R.string as StringRes
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaMapItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.utils.toLocationDetails
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationRequestPayload

class BiometricsDeregistrationItems(
    private val resources: Resources,
) : PaymentTimelineItems<BiometricsDeregistrationRequestPayload> {

    /**
     * Parses the location text and yields null unless both latitude and longitude come out
     * non-null, so a partly parsed location adds no map. Otherwise it builds a map fixed at zoom
     * level 10, labelled with the formatted address.
     */
    private fun createMapItem(location: String): MfaMapItem? = location.toLocationDetails().let { details ->
        details.latitude.let { lat ->
            details.longitude.let { long ->
                if (long == null || lat == null) {
                    null
                } else {
                    MfaMapItem(
                        resources.getString(StringRes.mfa_verify_device_map_near),
                        long,
                        lat,
                        false,
                        zoomLevel = 10f,
                        address = details.formatLocation(),
                    )
                }
            }
        }
    }

    override fun buildItems(
        data: DataState<BiometricsDeregistrationRequestPayload>,
        view: MfaApprovalView?,
    ): List<BaseItem<*, *>> = buildList {
        data.userAccount?.let { item ->
            addAccountItem(item, resources, this)
        }

        // The error cards depend on the device list being null. When a device list is present, any
        // error message is ignored, and a null message adds neither card.
        if (data.deviceList == null) {
            data.errorMessage?.let { message ->
                add(MessageCardItem(message = message, styleSet = StatusStyleSet.Error()))
                add(TryAgainMessageCardItem())
            }
        }

        // A null, empty or whitespace-only location skips the map entirely. A location that parses
        // without both coordinates also adds nothing, because createMapItem returns null.
        if (!data.details?.location.orEmpty().isBlank()) {
            data.details?.location.orEmpty().let { location ->
                createMapItem(location)?.let(::add)
            }
        }
    }
}
