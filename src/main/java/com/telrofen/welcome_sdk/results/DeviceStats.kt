/*
 * Records the device's motion status, which is UNCLEAR unless given.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
data class DeviceStats(val motionStatus: Status = Status.UNCLEAR)
