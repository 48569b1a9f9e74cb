package com.telrofen.welcome_sdk.modules

/** The step where the captured ID is processed (its data read and checked). */
class ProcessId private constructor() : BaseModule(Modules.PROCESS_ID) {

    class Builder {
        fun build(): ProcessId = ProcessId()
    }
}
