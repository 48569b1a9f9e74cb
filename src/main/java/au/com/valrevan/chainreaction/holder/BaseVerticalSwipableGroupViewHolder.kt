/*
 * Group row that uses the vertical swipeable layout and is marked as swipeable, with all other
 * behaviour inherited.
 */
package au.com.valrevan.chainreaction.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.res.LayoutIds
import swipeable.SwipeableHolder

class BaseVerticalSwipableGroupViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseGroupViewHolder(inflater, parent, LayoutIds.verticalSwipableGroup), SwipeableHolder
