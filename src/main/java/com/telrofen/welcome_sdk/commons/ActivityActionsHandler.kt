package com.telrofen.welcome_sdk.commons

/**
 * What a module's screen lets its view model do to it: close the screen, or ask the user whether to
 * quit the module. The screen hands it in when it builds the view model.
 */
class ActivityActionsHandler(
    val closeScreenAction: () -> Unit,
    val moduleQuitAttempt: () -> Unit,
)
