/*
 * Serializable template section that holds one optional introduction text.
 */
package au.com.valrevan.repository.aemtemplate.model

import java.io.Serializable

data class Introduction(
        val introduction : String?
): Serializable
