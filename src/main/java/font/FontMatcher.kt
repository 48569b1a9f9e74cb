package font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * This class matches a family of fonts with a weight and a style. We use the following approach:
 * - If there is a direct match, then return all fonts with it.
 * - Filter fonts with the given style.
 *   If there are no fonts with the given style, simply use all fonts.
 * - If the weight is below [FontWeight.Thin], the closest lighter weight is used,
 *   or the closest heavier one if there is none.
 * - If the weight is above [FontWeight.Black], the closest heavier weight is used,
 *   or the closest lighter one if there is none.
 * - Otherwise weights up to [FontWeight.Black] are searched, preferring the closest heavier weight,
 *   then the weights from [FontWeight.Black] upward in the same way.
 * Once a weight is chosen, all fonts with that weight are returned.
 */
class FontMatcher {
    /**
     * Returns an empty list only when fonts is empty. Otherwise a weight is always chosen, so at
     * least one font comes back.
     */
    fun matchFont(
        fonts: List<Font>,
        weight: FontWeight,
        style: FontStyle
    ): List<Font> {
        return when {
            // An exact weight and style match wins before any style fallback or weight search.
            fonts.filter { it.weight == weight && it.style == style }.isNotEmpty() -> {
                fonts.filter {
                    it.weight == weight && it.style == style
                }
            }
            // Style outranks weight. An italic request with any italic font present never returns
            // an upright font, even one of the exact weight.
            fonts.filter { it.style == style }.isNotEmpty() -> {
                matchByWeight(
                    fonts = fonts.filter { it.style == style },
                    weight = weight
                )
            }
            else -> matchByWeight(
                fonts = fonts,
                weight = weight
            )
        }
    }

    private fun matchByWeight(
        fonts: List<Font>,
        weight: FontWeight
    ): List<Font> {
        return when {
            // Below Thin, lighter weights are preferred because the target sits below the normal
            // range.
            weight < FontWeight.Thin -> {
                val targetWeight = findAvailableWeightInLightBias(
                    searchSpace = fonts.map(Font::weight),
                    target = weight
                )
                fonts.filter { it.weight == targetWeight }
            }
            // Above Black, heavier weights are preferred, mirroring the light case.
            weight > FontWeight.Black -> {
                val targetWeight = findAvailableWeightInBoldBias(
                    searchSpace = fonts.map(Font::weight),
                    target = weight
                )
                fonts.filter { it.weight == targetWeight }
            }
            else -> {
                // Inside the range, the search is limited to weights up to Black. For example,
                // with a target of 400 and fonts at 300, 500 and 900, 500 is chosen.
                val targetWeight = findAvailableWeightInBoldBias(
                    searchSpace = fonts.map(Font::weight).filter {
                        it <= FontWeight.Black
                    },
                    target = weight
                )
                fonts.filter { it.weight == targetWeight }
                    .ifEmpty {
                        // If we have nothing up to [FontWeight.Black] try the weights from it upward in bold bias
                        val targetWeight = findAvailableWeightInBoldBias(
                            searchSpace = fonts.map(Font::weight).filter {
                                // Reached only when no font is at or below Black, which leaves
                                // only weights above Black.
                                it >= FontWeight.Black
                            },
                            target = weight
                        )
                        fonts.filter { it.weight == targetWeight }
                    }
            }
        }
    }

    /**
     * Returns null only for an empty searchSpace. An exact match returns at once; otherwise the
     * closest lighter weight wins, else the closest heavier one. Duplicate weights give the same
     * result.
     */
    private fun findAvailableWeightInLightBias(
        searchSpace: List<FontWeight>,
        target: FontWeight
    ): FontWeight? {
        var closestBelow: FontWeight? = null
        var closestAbove: FontWeight? = null
        for (candidate in searchSpace) {
            if (candidate < target) {
                if (closestBelow == null || candidate > closestBelow) {
                    closestBelow = candidate
                }
            } else if (candidate <= target) {
                // Exact match
                return candidate
            } else if (closestAbove == null || candidate < closestAbove) {
                closestAbove = candidate
            }
        }
        return closestBelow ?: closestAbove
    }

    /**
     * Same scan as the light-bias search, but the closest heavier weight wins over the closest
     * lighter one.
     */
    private fun findAvailableWeightInBoldBias(
        searchSpace: List<FontWeight>,
        target: FontWeight
    ): FontWeight? {
        var closestBelow: FontWeight? = null
        var closestAbove: FontWeight? = null
        for (candidate in searchSpace) {
            if (candidate < target) {
                if (closestBelow == null || candidate > closestBelow) {
                    closestBelow = candidate
                }
            } else if (candidate <= target) {
                // Exact match
                return candidate
            } else if (closestAbove == null || candidate < closestAbove) {
                closestAbove = candidate
            }
        }
        return closestAbove ?: closestBelow
    }
}
