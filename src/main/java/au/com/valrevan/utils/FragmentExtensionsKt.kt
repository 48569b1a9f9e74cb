/*
 * A property delegate that keeps a view binding only for the fragment's current view lifecycle.
 * Each set registers an observer on viewLifecycleOwner, and on destroy that observer passes the
 * binding to onDestroy and clears it.
 */
package au.com.valrevan.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> Fragment.viewBindingLifeCycleAwareProperty(
    onDestroy: (T) -> Unit = {}
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {

    private var binding: T? = null

    // Throws NullPointerException if read before the first set or after the view is destroyed.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = binding!!

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        binding = value
        // Must run while the fragment has a view, since viewLifecycleOwner throws otherwise.
        this@viewBindingLifeCycleAwareProperty.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                this@viewBindingLifeCycleAwareProperty.viewLifecycleOwner.lifecycle.removeObserver(this)
                binding?.let(onDestroy)
                binding = null
            }
        })
    }
}
