package com.telrofen.welcome_sdk.modules

/** The check of the user's CURP. */
class CurpValidation private constructor() : BaseModule(Modules.CURP_VALIDATION) {

    class Builder {
        fun build(): CurpValidation = CurpValidation()
    }
}
