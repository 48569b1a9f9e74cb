/*
 * Groups nullable position, maximum width, colour, font size and font style; no defaults, so every
 * argument must be passed.
 */
package au.com.valrevan.utils.file.model

data class Configuration(
         val xPosition: Int?,
         val yPosition: Int?,
         val maxWidth :Int?,
         val color : String?,
         val fontSize : Int?,
         val fontType : ImageFontType?,
)
