/*
 * Returns a delegate whose value is dropped when each view lifecycle of the fragment is destroyed.
 * It watches the fragment's own lifecycle to subscribe to every new view lifecycle owner as one
 * appears.
 */
package au.com.valrevan.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that is dropped when the fragment's view is destroyed, so a view binding
 * does not outlive its views.
 */
fun <T : Any> Fragment.autoCleared(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        // Registered when the delegate is created, which has to happen while the fragment's
        // lifecycle can still take observers.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so every new view lifecycle gets its own
                // observer and the value clears on each view's destruction.
                viewLifecycleOwnerLiveData.observe(this@autoCleared) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                }
            }
        })
    }

    // Throws before the first set and again after any view destruction, until the value is set
    // anew.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifecycle")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
