package com.telrofen.welcome_sdk.commons.statsig

/**
 * The Statsig gates the ID capture asks for. No file names the gates' keys or says where their
 * values come from, so each answers its default: not available.
 */
sealed class StatsigFeature {

    open fun isAvailable(): Boolean = false

    object NewIdCaptureFeature : StatsigFeature()

    object IdCaptureTextAndBarcodeReadabilityFeature : StatsigFeature()
}
