package com.telrofen.welcome_sdk.modules

/** The video call with an agent. */
class Conference private constructor() : BaseModule(Modules.CONFERENCE) {

    class Builder {
        fun build(): Conference = Conference()
    }
}
