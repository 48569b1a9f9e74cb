package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/** A phone question: the digits typed, read as a number of [regionCode]'s country. */
internal data class FormsPhoneInputUiState(
    override val id: String,
    override val questionText: String,
    val regionCode: String,
    // The interface's getAnswer() holds the JVM name of this getter.
    @get:JvmName("answerText") val answer: String = "",
    override val isValid: Boolean = true,
) : FormsInputUiState {

    override val formInputType: DynamicForms.InputType
        get() = DynamicForms.InputType.PHONE

    /** The region's flag (its two regional-indicator letters); none for a code that is not two letters. */
    val flagEmoji: String?
        get() = flagEmojiOf(regionCode)

    override fun getAnswer(): Any? = answer

    override fun hasAnswer(): Boolean = answer.isNotBlank()

    companion object {
        /** A sample question for the screen's preview. */
        internal fun previewData() = FormsPhoneInputUiState("preview", "Phone", "US")
    }
}

/** The flag emoji of a two-letter region code, or null. */
internal fun flagEmojiOf(regionCode: String): String? {
    if (regionCode.length != 2 || !regionCode.all { it.uppercaseChar() in 'A'..'Z' }) return null
    return regionCode.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}
