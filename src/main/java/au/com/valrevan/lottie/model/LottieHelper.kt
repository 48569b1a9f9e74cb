package au.com.valrevan.lottie.model

import com.airbnb.lottie.LottieAnimationView
import java.io.InputStream

/**
 * Contract for recolouring Lottie views. getUpdatedColours returns a type nested in
 * LottieHelperImpl, so this interface depends on that class. isDark and isLight are separate
 * flags, so both may be false.
 */
interface LottieHelper {
    /***
     * Function for obtaining a list of colour updates for a given json stream
     * @param stream The input stream for the json that needs updating
     * @param isDark Should the new colour be a dark colour
     * @param [isLight] Should the new colour be a light colour
     */
    fun getUpdatedColours(stream: InputStream, isDark: Boolean, isLight: Boolean = false): List<LottieHelperImpl.ColourUpdates>

    /***
     * Function for updating the colours of a given view to reflect dark and light mode colours
     * @param lottieFile View that needs colours updating.
     * @param newColour The new colour
     * @param [isDark] Whether the current mode is dark
     * @param [alpha] Optional, defaults to null
     */
    fun updateColors(lottieFile: LottieAnimationView, newColour: Int, isDark: Boolean = false, alpha: Boolean? = null)

    /***
     * Function to update colours using keypath matching
     * @param lottieFile View that needs colours updating.
     * @param keypath Unique keypath of colour in the json that needs updating
     */
    fun updateColors(lottieFile: LottieAnimationView, keypath: String)

    /***
     * Function to update gradient colours of a given view
     * @param lottieFile View that needs colours updating.
     * @param newColour The new colour
     * @param [isDark] Whether the current mode is dark
     */
    fun updateGradients(lottieFile: LottieAnimationView, newColour: Int, isDark: Boolean = false)
}
