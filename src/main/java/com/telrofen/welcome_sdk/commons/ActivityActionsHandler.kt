package com.telrofen.welcome_sdk.commons

/**
 * What a screen's view model may ask of its activity: close the screen, or attempt to quit the
 * module (the activity asks the user first). The activity hands it in with its own actions.
 */
class ActivityActionsHandler(
    val closeScreenAction: () -> Unit,
    val moduleQuitAttempt: () -> Unit,
)
