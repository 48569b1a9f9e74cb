/*
 * A serializable set of identifiers and an action string for a verification challenge. It is read
 * from an intent extra, and only mfaChallengeId may be null.
 */
package au.com.valrevan.authenticator.dravotro.model

import java.io.Serializable

data class DravoTroMfaChallengeUiModel(val userId: String,
                                      val macId: String,
                                      val dravoTroCustomerId: String,
                                      val activityId: String,
                                      val mfaAction: String,
                                      val mfaChallengeId: String?): Serializable
