/*
 * Configures the module registered under Modules.QE_SIGNATURE with a single downloadDocument flag,
 * which defaults to false and can be set through the constructor or the nested Builder.
 */
package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

@Keep
class QES(
        private val downloadDocument: Boolean = false
        ) : BaseModule(Modules.QE_SIGNATURE) {

    fun getDownloadDocument(): Boolean {
        return downloadDocument
    }

    @Keep
    class Builder {
        private var downloadDocument: Boolean = false

        fun setDownloadDocument(downloadDocument: Boolean): Builder {
            this.downloadDocument = downloadDocument
            return this
        }

        /**
         * A Builder with no setter called yields the same default, false.
         */
        fun build(): QES {
            return QES(downloadDocument)
        }
    }

}
