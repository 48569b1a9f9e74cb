/*
 * Names an attachment by id and display name; Serializable for Java serialization.
 */
package au.com.valrevan.repository.transaction.model

import java.io.Serializable

data class Attachment(
    val id: String,
    val name: String
) : Serializable
