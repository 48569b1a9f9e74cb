/*
 * Shows a title/address row above an embedded map centred on the item's coordinates. Creating the
 * holder starts the map loading in the background. setContent stores the location, marker flag and
 * zoom in fields, then redraws only if the map has already arrived. If the map arrives later, the
 * callback calls setup, which reads the same stored fields, so setContent may run before or after
 * the map is ready.
 */
package au.com.valrevan.mfa.view.viewholder

import app.callbacks.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.keyvalue.ImpactRowKeyValueView
import au.com.valrevan.chainreaction.keyvalue.KeyValueData
import au.com.valrevan.mfa.view.MfaMapItem
import au.com.valrevan.utils.isDarkMode
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import app.res2.ColorRes
import app.res2.IdRes
import app.res2.LayoutRes

class MfaMapViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BaseViewHolder<MfaMapItem>(inflater, LayoutRes.mapItem, parent) {

    /**
     * The fields from showMarker to zoomLevel are written by setContent and read by setup.
     */
    private var showMarker = false
    private var googleMap: GoogleMap? = null
    private val rowKeyValueView by lazy { itemView.findViewById<ImpactRowKeyValueView>(IdRes.rowKeyValueId) }
    private val mapView by lazy { itemView.findViewById<MapView>(IdRes.mapViewId) }
    private var latLng: LatLng? = null
    /**
     * Stays at 15 until an item supplies its own zoom.
     */
    private var zoomLevel = 15f

    init {
        // The MapView gets onCreate with no saved state before it is asked for a map.
        mapView.onCreate(null)
        // The callback keeps the map so later setContent calls can redraw at once.
        mapView.getMapAsync {
            googleMap = it
            it.getUiSettings().setMapToolbarEnabled(false)
            setup(it)
        }
    }

    private fun setup(map: GoogleMap) {
        if (itemView.context.isDarkMode) {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(itemView.context, ColorRes.darkMapStyle))
        }

        // Nothing is drawn until setContent has stored a location.
        latLng?.let {
            with(map) {
                // Clearing first removes markers left over from the item this holder showed
                // before.
                clear()
                // The camera jumps to the point, then animates to the stored zoom.
                moveCamera(CameraUpdateFactory.newLatLng(it))
                animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
                if (showMarker) {
                    val marker = MarkerOptions()
                    marker.position(it)
                    addMarker(marker)
                }
            }
        }
    }

    internal fun setContent(item: MfaMapItem.ItemData) {
        rowKeyValueView.setContent(
            KeyValueData(
                title = item.title,
                value = item.address,
                showBottomDivider = false
            )
        )

        latLng = LatLng(item.lat, item.long)
        showMarker = item.showMarker
        zoomLevel = item.zoomLevel
        mapView.isClickable = item.isClickable
        // A null map means it is still loading, and the init callback will apply these values.
        googleMap?.let {
            setup(it)
        }
    }
}
