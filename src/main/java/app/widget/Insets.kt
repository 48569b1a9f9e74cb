/*
 * Holds fixed left, top, right and bottom values, with preset subclasses built from AnimIds fields
 * and Empty as all zeros; presets pass constants positionally, so argument order decides which
 * side gets each value.
 */
package app.widget

import app.res.AnimIds

open class Insets(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    class Narrow : Insets(AnimIds.narrowLeft, AnimIds.narrowTop, AnimIds.narrowTop, AnimIds.narrowBottom)
    class Medium : Insets(AnimIds.narrowLeft, AnimIds.narrowTop, AnimIds.mediumRight, AnimIds.mediumBottom)
    class Wide : Insets(AnimIds.wideLeft, AnimIds.wideTop, AnimIds.wideRight, AnimIds.wideBottom)
    class Tall : Insets(AnimIds.tallLeft, AnimIds.mediumRight, AnimIds.mediumRight, AnimIds.mediumBottom)
    class Empty : Insets(0, 0, 0, 0)
}
