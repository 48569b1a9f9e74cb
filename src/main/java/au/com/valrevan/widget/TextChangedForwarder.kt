/*
 * Emits the whole current text into the subject on every change, as a String.
 */
package au.com.valrevan.widget

import io.reactivex.subjects.BehaviorSubject

class TextChangedForwarder(private val string: BehaviorSubject<String>) : SimpleTextWatcher() {
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        string.onNext(charSequence.toString())
    }
}
