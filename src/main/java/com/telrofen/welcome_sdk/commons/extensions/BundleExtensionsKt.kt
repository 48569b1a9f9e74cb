package com.telrofen.welcome_sdk.commons.extensions

import android.os.Bundle

/**
 * A missing key and a null bundle both give true.
 */
fun Bundle?.getBooleanOrTrue(key: String): Boolean = this?.getBoolean(key, true) ?: true
