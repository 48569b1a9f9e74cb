/*
 * Sends analytics events through EventUtils, always passing the stored repository and modules. The
 * current screen name is read from ScreenNameHolder at send time, either as an argument or as a
 * map entry.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules

class EventUtilsWrapper(
    private val repository: IncodeWelcomeRepository,
    private val screenNameHolder: ScreenNameHolder,
    private val modules: Modules
) {

    /**
     * Gives null when the holder currently has no screen name.
     */
    private inline fun currentScreenName(): ScreenName? {
        return screenNameHolder.screenName.value as ScreenName?
    }

    /**
     * The screen name may be null here.
     */
    fun sendEvent(event: Event) {
        EventUtils.sendEvent(repository, event, modules, currentScreenName())
    }

    fun sendEventWithValues(event: Event, values: HashMap<String, Any?>) {
        supportSend(event, withScreenName(values))
    }

    private fun withScreenName(values: HashMap<String, Any?>): HashMap<String, Any?> {
        // Writes into the caller's map and throws if no screen name is set, so sendEventWithValues
        // needs one.
        values[EventValues.SCREEN_NAME.value] = currentScreenName()!!.name
        return values
    }

    private inline fun supportSend(
        event: Event,
        values: HashMap<String, Any?>
    ) {
        EventUtils.supportSendEvent(
            repository,
            event.value,
            modules,
            values
        )
    }
}
