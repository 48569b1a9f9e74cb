package com.telrofen.welcome_sdk.modules

/** The forms module's screens as the server sends them: each a list of questions. */
class DynamicForms private constructor() {

    class Screen(val id: String, val repeat: Boolean, val questions: List<Question>) {
        class Question(
            val id: String,
            val title: String,
            val inputType: InputType,
            val predefinedInputType: PredefinedInputType?,
        )
    }

    /** A question's kind; an unknown kind drops the question. */
    enum class InputType {
        YESNO;

        companion object {
            @JvmStatic
            fun fromString(value: String?): InputType? = entries.firstOrNull { it.name == value }
        }
    }

    /** A fixed format for a question's answer. No file names one, so it declares none. */
    enum class PredefinedInputType {
        ;

        companion object {
            @JvmStatic
            fun fromString(value: String?): PredefinedInputType? = entries.firstOrNull { it.name == value }
        }
    }
}
