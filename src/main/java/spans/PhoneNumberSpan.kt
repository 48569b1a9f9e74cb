/*
 * Span that reports its phone number link to a listener when clicked.
 */
package spans

import android.view.View

class PhoneNumberSpan(
    color: Int? = null,
    phoneNumber: String,
    word: String,
    private val listener: PhoneClickListener?,
    underline: Boolean = true
) : LinkSpan2(color, phoneNumber, word, underline) {

    /**
     * Uses the number as the matched word too.
     */
    constructor(color: Int?, phoneNumber: String, listener: PhoneClickListener?) : this(color, phoneNumber, phoneNumber, listener)

    /**
     * With a null listener, a click does nothing.
     */
    override fun onClick(tv: View) = listener?.onPhoneClick(link) ?: Unit

    interface PhoneClickListener {
        fun onPhoneClick(phoneNumber: String)
    }
}
