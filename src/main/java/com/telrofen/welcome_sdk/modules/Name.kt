package com.telrofen.welcome_sdk.modules

/** The step where the user enters a name. */
class Name : BaseModule(Modules.NAME_CAPTURE)
