package com.telrofen.welcome_sdk.modules

/** The step that records where the device is. */
class Geolocation : BaseModule(Modules.GEOLOCATION)
