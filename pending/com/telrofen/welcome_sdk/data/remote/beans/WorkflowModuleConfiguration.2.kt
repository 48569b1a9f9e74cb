/*
 * Keeps a shared character table and key in the companion, set by initEncodedChars, beside a
 * nullable data input source field.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.EKYC
import java.nio.ByteBuffer

class WorkflowModuleConfiguration {
    private val dataInputSource: EKYC.DataInputSource? = null

    companion object {
        private var encodedChars: CharArray? = null
        private var decodeKey: Long = 0

        // Fills the encoded character table from its byte form and sets its key.
        @JvmStatic
        internal fun initEncodedChars() {
            val chars = CharArray(1496)
            // Each two ISO-8859-1 bytes become one big-endian char, so filling 1496 chars takes
            // 2992 bytes.
            ByteBuffer.wrap(""
                    .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 1496)
            encodedChars = chars
            decodeKey = 4693951048016534702L
        }
    }
}
