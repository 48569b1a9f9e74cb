package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.commons.ui.events.UiEvent

/** A result a fragment posts on its screen's [com.telrofen.welcome_sdk.commons.ui.events.UiEventsBus]. */
open class FragmentResult : UiEvent
