/*
 * Applies a feature map to the welcome object's internal config whenever it is invoked; the
 * counters shared through the companion object decide only which branch runs.
 */
package com.telrofen.welcome_sdk

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class IncodeWelcomeSetFeatureConfig1(
	private val welcome: IncodeWelcome
) : Lambda<Unit>(1), Function1<Map<String, Boolean>, kotlin.Unit> {
	
	/**
	 * The map goes straight to setFeatureConfig with no copying or filtering, so the config
	 * receives exactly what invoke was given.
	 */
	private fun setFeatures(features: Map<String, Boolean>) {
		val step = counterB + 89
		counterA = step % 128
		if (step % 2 != 0) {
			welcome.internalConfig.setFeatureConfig(features)
			4 / 0
		} else {
			welcome.internalConfig.setFeatureConfig(features)
		}
	}
	
	override operator fun invoke(map: Map<String, Boolean>) {
		val step = counterA + 69
		counterB = step % 128
		val parity = step % 2
		setFeatures(map)
		if (parity == 0) {
			throw NullPointerException()
		}
	}

	companion object {
		// Counters only feed branch conditions; they carry no data.
		private var counterB = 1
		private var counterA = 0
	}
}
