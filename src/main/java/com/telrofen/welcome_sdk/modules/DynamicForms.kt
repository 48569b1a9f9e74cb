package com.telrofen.welcome_sdk.modules

/** The forms module's screens as the server sends them: each a list of questions. */
class DynamicForms private constructor(val screens: List<Screen>) : BaseModule(Modules.DYNAMIC_FORMS) {

    /** Collects the screens the workflow's configuration names. */
    class Builder {
        private val screens = mutableListOf<Screen>()

        fun addScreens(screens: List<Screen>?) = apply { screens?.let { this.screens.addAll(it) } }

        fun build(): DynamicForms = DynamicForms(screens.toList())
    }

    class Screen(val id: String, val repeat: Boolean, val questions: List<Question>) {
        class Question(
            val id: String,
            val title: String,
            val inputType: InputType,
            val predefinedInputType: PredefinedInputType?,
        )
    }

    /**
     * A question's kind; an unknown kind drops the question. The files name only YESNO: the others
     * are the kinds the forms' screens have inputs for (text with its [TextInputType] formats, phone,
     * date, country).
     */
    enum class InputType {
        TEXT,
        NAME,
        NUMBER,
        EMAIL,
        CPF,
        PHONE,
        DATE,
        COUNTRY,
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
