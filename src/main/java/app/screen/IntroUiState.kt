/*
 * Immutable intro screen UI state; defaults show the intro alone with no error, and changes come
 * through copy().
 */
package app.screen

import dravotro.view.ErrorType

data class IntroUiState(
    val showProgressBar: Boolean = false,
    val showBottomSheet: Boolean = false,
    val buttonEnabled: Boolean = false,
    val isIntroEnabled: Boolean = true,
    val showHelp: Boolean = false,
    val showSecondaryText: Boolean = false,
    val errorType: ErrorType = ErrorType.NONE,
)
