/*
 * Serializable row model with an optional group header, an optional string pair item and mutable
 * separator and last-position flags.
 */
package app.mfa3

import java.io.Serializable

data class MfaBulkApprovalItemData(
    val groupHeader: String? = null,
    val item: Pair<String, String>? = null,
    var isWithSeparator: Boolean = false,
    var isLastItem: Boolean = false,
    var isLastGroup: Boolean = false,
) : Serializable
