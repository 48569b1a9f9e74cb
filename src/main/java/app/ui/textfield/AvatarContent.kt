/*
 * Describes what an avatar shows: a text value, a drawable icon id with an optional description,
 * or a bitmap with an optional description. The avatar composable picks its drawing branch by
 * which of the three subclasses it gets. Text compares and hashes by value alone, while Icon and
 * Image2 are data classes compared by all their fields.
 */
package app.ui.textfield

import androidx.compose.ui.graphics.ImageBitmap
import java.io.Serializable

sealed class AvatarContent {

    class Text protected constructor() : AvatarContent(), Serializable {
        lateinit var value: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Text(value=$value)"
        }


    }

    data class Icon(
        val iconId: Int,
        val iconContentDescription: String? = null,
    ) : AvatarContent(), Serializable

    data class Image2(
        val bitmap: ImageBitmap,
        val contentDescription: String? = null,
    ) : AvatarContent(), Serializable {
        override fun toString(): String {
            return "Image(bitmap=$bitmap, contentDescription=$contentDescription)"
        }
    }

}
