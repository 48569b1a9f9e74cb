/*
 * Used for input changes; forwards each new text value to onTextValueChangedListener unchanged.
 */
package dravotro.view

import dravotro.viewmodel.SearchAddressViewModel

internal class TextValueChangedReference(private val receiver: SearchAddressViewModel) :
    (String) -> Unit {
    override fun invoke(p1: String) = receiver.onTextValueChangedListener(p1)
}
