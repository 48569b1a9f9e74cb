package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** The device has less free space (in MB) than the flow's models and captures need. */
@Keep
class InsufficientDiskSpaceException(
    val availableMb: Double,
    val requiredMb: Double,
    val totalMb: Double,
) : Exception("Insufficient disk space: $availableMb MB available, $requiredMb MB required, $totalMb MB total")
