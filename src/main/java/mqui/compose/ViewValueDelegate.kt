/*
 * Property delegate for View properties; it stores a value and calls onChange with the new value
 * only when an assignment differs under equals.
 */
package mqui.compose

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ViewValueDelegate<T>(private var value: T, private val onChange: ((T) -> Unit)?) : ReadWriteProperty<View, T> {
    override fun getValue(thisRef: View, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: View, property: KProperty<*>, value: T) {
        if (this.value != value) {
            this.value = value
            onChange?.invoke(value)
        }
    }
}
