/*
 * Declares an empty singleton object with no members.
 */
package com.telrofen.welcome_sdk.commons.utils

object BarcodeUtils
