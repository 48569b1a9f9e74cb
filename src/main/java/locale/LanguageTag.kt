package locale

/** A locale as its BCP 47 language tag. */
interface LanguageTag {
    fun getLanguageTag(): String
}
