/*
 * Holds the current screen name as observable state, starting at ScreenName.UNUSED; only
 * updateScreenName changes it, and collectors receive each distinct value.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ScreenNameHolder {
    private val mutableScreenName = MutableStateFlow(ScreenName.UNUSED)
    val screenName: StateFlow<ScreenName>
        get() = mutableScreenName

    fun updateScreenName(name: ScreenName) {
        mutableScreenName.update { name }
    }
}
