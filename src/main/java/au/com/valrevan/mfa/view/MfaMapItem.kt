/*
 * Defines a list item showing a map at a given position, with an optional marker and address. By
 * default the zoom is 15, there is no address and the map is clickable. The values are stored in
 * ItemData, which the holder receives on bind.
 */
package au.com.valrevan.mfa.view

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.MfaMapViewHolder
import java.io.Serializable

/**
 * Longitude comes before latitude here and in ItemData, where they are named long and lat, so a
 * call reads like (title, 151.2, -33.9, ...).
 */
class MfaMapItem constructor(
    title: String,
    longitude: Double,
    latitude: Double,
    showMarker: Boolean,
    zoomLevel: Float = 15f,
    address: String? = null,
    clickable: Boolean = true
) : BaseItem<MfaMapItem.ItemData, MfaMapViewHolder>(
    ItemData(title, longitude, latitude, showMarker, zoomLevel, address, clickable)
) {

    override fun onBindViewHolder(holder: MfaMapViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(item)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MfaMapViewHolder {
        return MfaMapViewHolder(layoutInflater, parent)
    }

    data class ItemData(
        val title: String,
        val long: Double,
        val lat: Double,
        val showMarker: Boolean,
        val zoomLevel: Float,
        val address: String?,
        val isClickable: Boolean
    ) : Serializable {

        companion object
    }
}
