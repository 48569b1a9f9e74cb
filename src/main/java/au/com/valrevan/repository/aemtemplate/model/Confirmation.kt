/*
 * Serializable template section with an optional introduction and an optional list of content
 * strings.
 */
package au.com.valrevan.repository.aemtemplate.model

import java.io.Serializable

data class Confirmation(
        val introduction : String?,
        val contentList : List<String>?
): Serializable
