/*
 * Converts a Dp to pixels using the scaling of the Density passed in.
 */
package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Dp.toPx(converter: Density) = with(converter) { this@toPx.toPx() }
