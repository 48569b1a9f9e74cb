/*
 * Immutable screen state holding registration and install flags, card data, the related-users
 * warning, progress visibility and the current error.
 */
package app.screen

import dravotro.view.ErrorType

/**
 * Every field has a default, so the no-argument instance is the starting state; isRegistered stays
 * null until a value is set.
 */
data class MacIdPlusUiState(
    val isRegistered: Boolean? = null,
    val isAuthInstalled: Boolean = false,
    val showDownload: Boolean = false,
    val packageName: String? = null,
    val macIdCard: MacIdPlus? = null,
    val showRefreshRelatedWarning: Boolean = false,
    val relatedUsers: List<String> = emptyList(),
    val showProgressBar: Boolean = false,
    val screenName: String? = null,
    val errorType: ErrorType = ErrorType.NONE
)
