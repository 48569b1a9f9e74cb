/*
 * Contract for an injector that fills dependencies into the onboarding activity.
 */
package app.onboarding

import au.com.valrevan.authenticator.onboarding.view.activity.OnBoardingActivity

interface OnboardingActivityInjector {
    fun inject(activity: OnBoardingActivity)
}
