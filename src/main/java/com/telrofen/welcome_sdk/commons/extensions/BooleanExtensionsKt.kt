/*
 * Null is neither true nor false for isTrue and isFalse, and orFalse turns null into false.
 */
package com.telrofen.welcome_sdk.commons.extensions

fun Boolean?.isTrue() = this == true

fun Boolean?.isFalse() = this == false

fun Boolean?.orFalse() = this ?: false
