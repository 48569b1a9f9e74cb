package com.telrofen.welcome_sdk.modules

/** The server's fraud check of the session. */
class Antifraud : BaseModule(Modules.ANTIFRAUD)
