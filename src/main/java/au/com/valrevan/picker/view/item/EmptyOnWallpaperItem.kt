/*
 * Keeps the parent's id and binding but builds its holder with the emptyOnWallpaper layout instead
 * of the two-argument constructor.
 */
package au.com.valrevan.picker.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.picker.view.holder.EmptyViewHolder
import app.res.LayoutIds

class EmptyOnWallpaperItem(title: String) : EmptyItem(title) {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) =
        EmptyViewHolder(layoutInflater, parent, LayoutIds.emptyOnWallpaper)
}
