/*
 * Applies light or dark colour overrides to Lottie animations, reading a JSON file that lists
 * keypaths together with light and dark colour strings. The serializer turns that text into
 * keypath lists. Each entry then picks one colour or gradient according to night mode and an
 * inversion flag, or an explicit dark-mode override. The choice is registered as value callbacks
 * on a LottieAnimationView, or returned as ColourUpdates for other callers. The resource- and
 * asset-based entry points catch any exception and report it through ErrorLogger with the
 * analytics tracker instead of throwing.
 */
package au.com.valrevan.lottie.model

import android.content.res.Configuration
import android.graphics.Color
import analytics2.AnalyticsTracker
import com.airbnb.lottie.model.KeyPath
import app.provider.Serializer
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import logging.ErrorLogger
import java.io.InputStream

class LottieHelperImpl(private val analytics: AnalyticsTracker, private val serializer: Serializer) : LottieHelper {
    /**
     * One resolved override: the keypath segments, with any "Color" segment removed, and the
     * colour already parsed into an ARGB int.
     */
    data class ColourUpdates(val keypath: List<String>, val colour: Int)

    /**
     * Night mode is read from the view's current configuration. Parsing and colour choice are left
     * to getUpdatedColours, and both fill COLOR and STROKE_COLOR get the same colour.
     */
    private fun updateColors(view: LottieAnimationView, stream: InputStream, inverted: Boolean = false) {
        val uiMode = view.resources.configuration.uiMode
        val isNightMode = uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        getUpdatedColours(stream, isNightMode, inverted).forEach { colourUpdates ->
            view.addValueCallback(KeyPath(*colourUpdates.keypath.toTypedArray()), LottieProperty.COLOR) {
                colourUpdates.colour
            }
            view.addValueCallback(KeyPath(*colourUpdates.keypath.toTypedArray()), LottieProperty.STROKE_COLOR) {
                colourUpdates.colour
            }
        }
    }
    
    /**
     * The colour is chosen by a truth table in which inversion swaps light and dark. For example,
     * isNightMode=true with isInverted=false picks dark, and isNightMode=true with isInverted=true
     * picks light. The stream is read to its end and closed by use. Entries whose keypath is null
     * are dropped by mapNotNull.
     */
    override fun getUpdatedColours(
        colourInputStream: InputStream,
        isNightMode: Boolean,
        isInverted: Boolean
    ): List<ColourUpdates> {
        return colourInputStream
            .bufferedReader()
            .use { it.readText() }
            .let { serializer.deserialize(KeypathColorList::class.java, it) }
            .toList()
            .mapNotNull { keypathColors ->
                val colour: String? = when {
                    !isNightMode && !isInverted -> keypathColors.light
                    !isNightMode && isInverted -> keypathColors.dark
                    isNightMode && !isInverted -> keypathColors.dark
                    isNightMode && isInverted -> keypathColors.light
                    else -> keypathColors.light
                }

                keypathColors.keypath?.split(*charArrayOf())?.filter { it != "Color" }?.let {
                    // Unlike the public updateColors overload, the colour string is parsed here,
                    // at build time.
                    ColourUpdates(it, Color.parseColor(colour))
                }
            }
    }

    // Updates gradient fills - support for differing light and dark colours
    override fun updateGradients(
        animationView: LottieAnimationView,
        gradientFile: Int,
        inverted: Boolean
    ) {
        try {
            // A missing resource, unreadable JSON or bad colour string thrown here is logged, and
            // the animation keeps its existing gradients.
            val inputStream = animationView.resources.openRawResource(gradientFile)
            updateGradients(animationView, inputStream, inverted)
        } catch (e: Exception) {
            ErrorLogger.log(e, tag = "LottieHelperImpl", message = "failed to update gradients", analytics = analytics)
        }
    }

    /**
     * Each entry's colors list is turned into a parallel light list and dark list, keeping stop
     * order. One whole list is then chosen and given as the GRADIENT_COLOR array. Entries with
     * null colors or a null keypath register nothing.
     */
    private fun updateGradients(view: LottieAnimationView, stream: InputStream, inverted: Boolean = false) {
        stream
            .bufferedReader()
            .use { it.readText() }
            .let { serializer.deserialize(KeypathGradientList::class.java, it) }
            .toList()
            .forEach { keypathGradients ->


                val whiteLabelColourPair: List<Int>? = keypathGradients.colors?.map {
                    Color.parseColor(it.light)
                }
                val blackLabelColourPair: List<Int>? = keypathGradients.colors?.map {
                    Color.parseColor(it.dark)
                }

                // A night-mode value that is neither NO nor YES, such as undefined, falls through
                // to the light list.
                val finalColourPair = when (view.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_NO if inverted -> blackLabelColourPair
                    Configuration.UI_MODE_NIGHT_NO -> whiteLabelColourPair
                    Configuration.UI_MODE_NIGHT_YES if !inverted -> blackLabelColourPair
                    Configuration.UI_MODE_NIGHT_YES -> whiteLabelColourPair
                    else -> whiteLabelColourPair
                }

                if (finalColourPair != null) {
                    keypathGradients.keypath?.let { keyPath ->
                        val finalKeyPath = keyPath.split(*charArrayOf()).filter { it != "Color" }.toTypedArray()
                        view.addValueCallback(KeyPath(*finalKeyPath), LottieProperty.GRADIENT_COLOR) {
                            finalColourPair.toTypedArray()
                        }
                    }
                }
            }
    }

    /**
     * The colour file is found next to the animation in assets by replacing every ".json" in the
     * path. For example, "anim/logo.json" becomes "anim/logo_colors.json".
     */
    override fun updateColors(animationView: LottieAnimationView, lottieFilePath: String) {
        try {
            val inputStream = lottieFilePath.replace(".json", "_colors.json")
                .let { animationView.context.assets.open(it) }
            updateColors(animationView, inputStream, false)
        } catch (e: Exception) {
            ErrorLogger.log(e, tag = "LottieHelperImpl", message = "failed to update colours", analytics = analytics)
        }
    }

    /**
     * When isDarkMode is non-null it decides the colour by itself, and isInverted and the device
     * night mode are then ignored.
     */
    override fun updateColors(animationView: LottieAnimationView, colorFile: Int, isInverted: Boolean, isDarkMode: Boolean?) {
        try {
            val inputStream = animationView.resources.openRawResource(colorFile)
            updateColors(animationView, inputStream, isInverted, isDarkMode)
        } catch (e: Exception) {
            ErrorLogger.log(e, tag = "LottieHelperImpl", message = "failed to update colours", analytics = analytics)
        }
    }

    /**
     * darkMode, when given, overrides the configuration-based choice. One KeyPath is shared by the
     * COLOR and STROKE_COLOR callbacks.
     */
    fun updateColors(animationView: LottieAnimationView, colourInputStream: InputStream, inverted: Boolean = false, darkMode: Boolean? = null) {
        colourInputStream
            .bufferedReader()
            .use { it.readText() }
            .let { serializer.deserialize(KeypathColorList::class.java, it) }
            .toList()
            .forEach { keypathColors ->
                val colour: String? = darkMode?.let {
                    when (it) { // If a darkMode override was provided by the caller, just use that
                        true -> keypathColors.dark
                        false -> keypathColors.light
                    }
                } ?: run { // Otherwise, pick by the current night mode and the inversion flag
                    val configuration = animationView.resources.configuration
                    val nightModeFlags = configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)

                    when (nightModeFlags) {
                        Configuration.UI_MODE_NIGHT_NO if !inverted -> keypathColors.light
                        Configuration.UI_MODE_NIGHT_NO -> keypathColors.dark
                        Configuration.UI_MODE_NIGHT_YES if !inverted -> keypathColors.dark
                        Configuration.UI_MODE_NIGHT_YES -> keypathColors.light
                        else -> keypathColors.light
                    }
                }

                keypathColors.keypath?.let { keyPath ->
                    val finalKeyPath = keyPath.split(*charArrayOf()).filter { it != "Color" }.toTypedArray()
                    val keyPath1 = KeyPath(*finalKeyPath)
                    animationView.addValueCallback(keyPath1, LottieProperty.COLOR) {
                        // The colour string is parsed when Lottie evaluates the callback, not when
                        // it is registered. A parse exception therefore happens outside the try
                        // blocks of the overloads that call this method.
                        Color.parseColor(colour)
                    }

                    animationView.addValueCallback(keyPath1, LottieProperty.STROKE_COLOR) {
                        Color.parseColor(colour)
                    }
                }
            }
    }
}
