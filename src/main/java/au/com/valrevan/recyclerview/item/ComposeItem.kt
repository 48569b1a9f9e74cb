/*
 * Abstract base for items that hold a Serializable value and use a ComposeViewHolder, built from
 * the parent view alone with the inflater unused.
 */
package au.com.valrevan.recyclerview.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.recyclerview.viewholder.ComposeViewHolder

import java.io.Serializable

abstract class ComposeItem<T : Serializable>(item: T) : BaseItem<T, ComposeViewHolder>(item) {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ComposeViewHolder =
        ComposeViewHolder(parent)

}
