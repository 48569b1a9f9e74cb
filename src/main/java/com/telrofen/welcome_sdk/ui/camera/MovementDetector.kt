/*
 * Stand-in for the SDK's motion tracking (it reads the phone's movement sensors, a device): no file
 * starts it, and what it reads no file says, so it holds only the stop that the flow calls.
 */
package com.telrofen.welcome_sdk.ui.camera

class MovementDetector {

    /** Stops reading the movement sensors: none are read here. */
    fun stopMotionDataTracking() = Unit
}
