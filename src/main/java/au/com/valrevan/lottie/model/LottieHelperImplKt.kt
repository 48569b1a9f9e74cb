/*
 * A Compose extension that turns a raw colour resource into Lottie dynamic properties. It resolves
 * the colours through getUpdatedColours with the night-mode flag given by the caller rather than
 * the configuration. It then wraps every resolved entry as remembered COLOR and STROKE_COLOR
 * properties.
 */
package au.com.valrevan.lottie.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

@Composable
fun LottieHelper.rememberUpdatedColours(
    colorFile: Int,
    nightMode: Boolean
): LottieDynamicProperties {
    val context = LocalContext.current
    // The resource is opened and parsed on every composition, and getUpdatedColours closes the
    // stream once it has read it.
    val inputStream = context.resources.openRawResource(colorFile)
    val updatedColours = getUpdatedColours(inputStream, nightMode)

    return rememberLottieDynamicProperties(
        *updatedColours.flatMap {
            arrayOf(
                rememberLottieDynamicProperty(
                    property = LottieProperty.COLOR,
                    value = it.colour,
                    keyPath = *it.keypath.toTypedArray()
                ),
                rememberLottieDynamicProperty(
                    property = LottieProperty.STROKE_COLOR,
                    value = it.colour,
                    keyPath = *it.keypath.toTypedArray()
                )
            ).asList()
        }.toTypedArray()
    )
}
