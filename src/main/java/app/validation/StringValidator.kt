package app.validation

/** A check on a text value. */
interface StringValidator {
    fun isValid(value: String): Boolean
}
