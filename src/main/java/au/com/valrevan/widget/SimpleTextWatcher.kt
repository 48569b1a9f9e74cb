/*
 * Makes two TextWatcher callbacks no-ops, so a subclass only has to implement onTextChanged.
 */
package au.com.valrevan.widget

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}
}
