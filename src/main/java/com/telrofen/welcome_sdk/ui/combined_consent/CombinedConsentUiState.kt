package com.telrofen.welcome_sdk.ui.combined_consent

/** What the combined consent screen shows: the title, the terms page, its consents, and whether the page has loaded. */
data class CombinedConsentUiState(
    val title: String = "",
    val terms: String = "",
    val consents: List<ConsentCheckboxUiState> = emptyList(),
    val isPageLoaded: Boolean = false,
)

/** One consent's checkbox: the id it is signed under, its text (markdown), whether it may stay unchecked, and whether it is checked. */
data class ConsentCheckboxUiState(
    val checkboxId: String,
    val text: String,
    val isOptional: Boolean,
    val isChecked: Boolean = false,
)
