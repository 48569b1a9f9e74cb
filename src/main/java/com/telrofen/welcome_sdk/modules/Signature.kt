package com.telrofen.welcome_sdk.modules

/** The step where the user signs on the screen. */
class Signature private constructor() : BaseModule(Modules.SIGNATURE) {

    class Builder {
        fun build(): Signature = Signature()
    }
}
