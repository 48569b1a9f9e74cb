package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/** A date question: the day picked (UTC midnight, as the date picker gives it) and its shown text. */
internal data class FormsDateInputUiState(
    override val id: String,
    override val questionText: String,
    val answerMillis: Long? = null,
    val answerFormatted: String = "",
    val showDatePicker: Boolean = false,
    override val isValid: Boolean = true,
) : FormsInputUiState {

    override val formInputType: DynamicForms.InputType
        get() = DynamicForms.InputType.DATE

    override fun getAnswer(): Any? = answerMillis

    override fun hasAnswer(): Boolean = answerMillis != null

    companion object {
        /** A sample question for the screen's preview. */
        internal fun previewData() = FormsDateInputUiState("preview", "Date")
    }
}
