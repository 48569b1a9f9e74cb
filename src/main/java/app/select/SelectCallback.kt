/*
 * Single-method callback that hands a PickerActivity to its implementer.
 */
package app.select

import picker.PickerActivity

interface SelectCallback {
    fun onResult(activity: PickerActivity)
}
