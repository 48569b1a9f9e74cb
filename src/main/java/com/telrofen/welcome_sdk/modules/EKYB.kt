/*
 * Configures which business fields the verification step asks for. Each flag starts false in the
 * builder, and build copies the three flags into an immutable EKYB.
 */
package com.telrofen.welcome_sdk.modules

/** The business verification step: which of the business's fields it asks for. */
class EKYB private constructor(val showAddress: Boolean, val showBusinessName: Boolean, val showTaxId: Boolean) :
    BaseModule(Modules.EKYB) {

    class Builder {
        private var showAddress = false
        private var showBusinessName = false
        private var showTaxId = false

        fun setShowAddress(showAddress: Boolean) = apply { this.showAddress = showAddress }

        fun setShowBusinessName(showBusinessName: Boolean) = apply { this.showBusinessName = showBusinessName }

        fun setShowTaxId(showTaxId: Boolean) = apply { this.showTaxId = showTaxId }

        /**
         * The argument order matches the constructor: address, business name, tax id.
         */
        fun build(): EKYB = EKYB(showAddress, showBusinessName, showTaxId)
    }
}
