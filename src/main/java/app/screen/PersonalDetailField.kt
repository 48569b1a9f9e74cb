/*
 * Lists the personal-detail fields a form can show, each with its display label and an optional
 * flag that defaults to true; only the three OTHER_ name fields are set to false.
 */
package app.screen

enum class PersonalDetailField(val label: String,   val optional: Boolean = true){
    FIRST_NAME("First name"),
    MIDDLE_NAME("Middle name"),
    MIDDLE_INITIAL("Middle name"),
    LAST_NAME("Last name"),
    OTHER_FIRST_NAME("First name", optional = false),
    OTHER_MIDDLE_NAME("Middle name", optional = false),
    OTHER_LAST_NAME("Last name", optional = false),
    DOB("Date of birth"),
    STATE("State of issue"),
    DRIVER_LICENCE_NUMBER("Driver licence number"),
    DRIVER_LICENCE_CARD_NUMBER("Driver licence card number"),
    PASSPORT_NUMBER("Document No."),

}
