/*
 * Builds the LottieHelper by wrapping the given serializer and analytics tracker in a
 * LottieHelperImpl, passing analytics first.
 */
package app.providers

import analytics2.AnalyticsTracker
import au.com.valrevan.lottie.model.LottieHelper
import au.com.valrevan.lottie.model.LottieHelperImpl
import app.provider.Serializer

class LottieModule {

    fun provideLottieHelper(
        serializer: Serializer,
        analytics: AnalyticsTracker
    ): LottieHelper {

        return LottieHelperImpl(analytics, serializer)
    }
}
