package au.com.valrevan.utils

import ju.c0_2
import ju.x_2
import yu.g_2

/**
 * Returns a new object delegating contentType and writeTo to the receiver; other members keep
 * base-class behavior.
 */
fun c0_2.createForwardingBody(): c0_2 = object : c0_2() {
    override fun contentType(): x_2? = this@createForwardingBody.contentType()
    override fun writeTo(sink: g_2) {
        this@createForwardingBody.writeTo(sink)
    }
}
