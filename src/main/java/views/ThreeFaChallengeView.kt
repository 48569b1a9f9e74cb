package views

/**
 * A screen that starts the 3FA face-verification challenge once the presenter has the MAC ID+
 * customer id for the activity.
 */
interface ThreeFaChallengeView {
    fun onChallengeRequested(activityId: String, challengeId: String, dravoTroCustomerId: String)
}
