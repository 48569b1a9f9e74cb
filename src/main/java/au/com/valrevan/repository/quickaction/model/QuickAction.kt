/*
 * Serializable record of one action: id, title, icon id and actionable flag.
 */
package au.com.valrevan.repository.quickaction.model

import java.io.Serializable

data class QuickAction(
    val id: Int,
    val title: String,
    val iconId: Int,
    val isActionable: Boolean
): Serializable
