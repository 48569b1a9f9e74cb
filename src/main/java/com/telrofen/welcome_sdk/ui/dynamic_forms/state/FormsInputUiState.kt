package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/** One question of a forms screen as its input shows it. */
interface FormsInputUiState {
    val id: String
    val questionText: String
    val formInputType: DynamicForms.InputType
    val isValid: Boolean

    fun getAnswer(): Any?

    fun hasAnswer(): Boolean
}
