/*
 * Pairs an account id with an environment string as a serializable value.
 */
package au.com.valrevan.repository.useraccount.model

import java.io.Serializable

data class UserAccountEnvironment(val id: String,
                                  val environment: String): Serializable
