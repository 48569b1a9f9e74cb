package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/** The format of a text question, which picks its keyboard and the check of its answer. */
enum class TextInputType(val isSingleLine: Boolean) {
    TEXT(false),
    NAME(true),
    NUMBER(true),
    EMAIL(true),
    CPF(true);

    companion object {
        /** The text format of a question kind; null for kinds that are not typed text. */
        fun from(inputType: DynamicForms.InputType): TextInputType? =
            entries.firstOrNull { it.name == inputType.name }
    }
}
