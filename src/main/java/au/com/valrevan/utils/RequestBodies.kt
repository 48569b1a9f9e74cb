/*
 * Wraps a request body in a new one that delegates content type and writing to the original.
 */
package au.com.valrevan.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

fun RequestBody.createForwardingBody(): RequestBody = object : RequestBody() {
    override fun contentType(): MediaType? = this@createForwardingBody.contentType()
    override fun writeTo(sink: BufferedSink) {
        this@createForwardingBody.writeTo(sink)
    }
}
