/*
 * Wraps a LanguageTag and treats two items as equal when their tag strings match, whatever the
 * delegates are.
 */
package locale

class LocaleItem(val delegate: LanguageTag) {
    /**
     * Parses the tag through the shared LocaleSourceHolder instance, so that holder must be set
     * before this constructor is used.
     */
    constructor(languageTag: String) : this(LocaleSourceHolder.instance.fromLanguageTag(languageTag))

    val languageTag: String
        get() = delegate.getLanguageTag()

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleItem) return false
        if (this === other) return true
        // Only the tag string is compared, which keeps equals consistent with hashCode below.
        return languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String = languageTag

    companion object
}
