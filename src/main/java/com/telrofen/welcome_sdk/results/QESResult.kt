/*
 * Pairs a result code with two flags, both false unless given; no throwable is passed to the base
 * class.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class QESResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val documentSigning : Boolean = false,
    @JvmField val resourcesNotFound: Boolean = false
): BaseResult(resultCode) {

    /**
     * Prints both flags but not resultCode.
     */
    override fun toString(): String {
        return "QESResult{" +
                "documentSigning=" + documentSigning +
                ", resourcesNotFound='" + resourcesNotFound + "'" +
                '}'
    }
}
