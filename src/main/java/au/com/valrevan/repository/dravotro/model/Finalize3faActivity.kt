/*
 * Serializable record of an activity id and whether it needs a challenge.
 */
package au.com.valrevan.repository.dravotro.model

import java.io.Serializable

data class Finalize3faActivity(val activityId: String, val challengeRequired: Boolean):Serializable
