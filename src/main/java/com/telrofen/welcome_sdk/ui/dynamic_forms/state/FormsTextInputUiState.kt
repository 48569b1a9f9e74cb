/*
 * Holds one typed-text question: its raw answer, its format and whether its last check passed. The
 * view model makes a new copy on each keystroke and each time the field loses focus.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

internal data class FormsTextInputUiState(
    override val id: String,
    override val questionText: String,
    val textInputType: TextInputType,
    // The interface's getAnswer() holds the JVM name of this getter.
    @get:JvmName("answerText") val answer: String = "",
    override val isValid: Boolean = true,
) : FormsInputUiState {

    /**
     * Maps by enum name, so TextInputType.EMAIL gives DynamicForms.InputType.EMAIL; valueOf throws
     * IllegalArgumentException if the forms enum has no entry with that name.
     */
    override val formInputType: DynamicForms.InputType
        get() = DynamicForms.InputType.valueOf(textInputType.name)

    override fun getAnswer(): Any? = answer

    /**
     * A blank answer such as "  " counts as unanswered, which matches the trim the view model
     * applies before its checks.
     */
    override fun hasAnswer(): Boolean = answer.isNotBlank()

    /** Sample questions of each format for the screen's previews. */
    companion object {
        internal fun previewTextData() = FormsTextInputUiState("preview", "Text", TextInputType.TEXT)
        internal fun previewIdNumberData() = FormsTextInputUiState("preview", "Number", TextInputType.NUMBER)
        internal fun previewEmailData() = FormsTextInputUiState("preview", "E-mail", TextInputType.EMAIL)
        internal fun previewCpfData() = FormsTextInputUiState("preview", "CPF", TextInputType.CPF)
    }
}
