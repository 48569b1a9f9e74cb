/*
 * Keeps PoolingContainerListener instances, imported here as ViewEventListener, in an ArrayList.
 * Adding the same listener twice stores it twice, and each remove drops only the first equal
 * entry. No member of this class calls the listeners.
 */
package ui.view.listeners

import androidx.customview.poolingcontainer.PoolingContainerListener as ViewEventListener
import java.util.ArrayList

internal class ListenerHolder {
    private val listeners = ArrayList<ViewEventListener>()

    fun addListener(listener: ViewEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ViewEventListener) {
        listeners.remove(listener)
    }
}
