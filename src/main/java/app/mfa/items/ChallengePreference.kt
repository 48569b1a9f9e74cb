/*
 * Pairs a chosen challenge type with its alternatives, in a Serializable form.
 */
package app.mfa.items

import com.valrevan.service.api.mfa.MfaService.ChallengeType
import java.io.Serializable

data class ChallengePreference(val challengeType: ChallengeType,
                                        val availableOptions: List<ChallengeType>): Serializable
