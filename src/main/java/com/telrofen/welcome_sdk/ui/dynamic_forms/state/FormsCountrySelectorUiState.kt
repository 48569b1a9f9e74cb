package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/** A country question: the country chosen, and the picker with its search. */
internal data class FormsCountrySelectorUiState(
    override val id: String,
    override val questionText: String,
    val countries: List<CountryUiState>,
    // The interface's getAnswer() holds the JVM name of this getter.
    @get:JvmName("answerCountry") val answer: CountryUiState? = null,
    val searchedText: String = "",
    val showCountryPicker: Boolean = false,
    override val isValid: Boolean = true,
) : FormsInputUiState {

    data class CountryUiState(val code: String, val name: String) {
        val flagEmoji: String? get() = flagEmojiOf(code)
    }

    override val formInputType: DynamicForms.InputType
        get() = DynamicForms.InputType.COUNTRY

    /** The countries whose name or code holds the searched text, ignoring case. */
    val filteredOptions: List<CountryUiState>
        get() = countries.filter {
            it.name.contains(searchedText.trim(), ignoreCase = true) ||
                it.code.equals(searchedText.trim(), ignoreCase = true)
        }

    override fun getAnswer(): Any? = answer

    override fun hasAnswer(): Boolean = answer != null

    companion object {
        /** A sample question for the screen's previews, answered when [selected]. */
        internal fun previewData(selected: Boolean = false): FormsCountrySelectorUiState {
            val country = CountryUiState("US", "United States")
            return FormsCountrySelectorUiState("preview", "Country", listOf(country), country.takeIf { selected })
        }
    }
}
