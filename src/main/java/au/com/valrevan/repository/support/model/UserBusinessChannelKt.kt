/*
 * Maps each business channel to its full view and quick view scope strings. The when is exhaustive
 * over all four channels, so adding a channel forces both mappings to be updated.
 */
@file:JvmName("UserBusinessChannelKt")

package au.com.valrevan.repository.support.model

fun UserBusinessChannel.toFullViewScope(): String {
    return when (this) {
        UserBusinessChannel.PB -> "mbanking.pb.fullview"
        UserBusinessChannel.BB -> "mbanking.bb.fullview"
        // AO and BP have no full view scope and yield an empty string.
        UserBusinessChannel.AO -> ""
        UserBusinessChannel.BP -> ""
    }
}

fun UserBusinessChannel.toQuickViewScope(): String {
    return when (this) {
        UserBusinessChannel.PB -> "mbanking.pb.quickview.read"
        UserBusinessChannel.BB -> "mbanking.bb.quickview.read"
        // The quick view mapping likewise yields an empty string for AO and BP.
        UserBusinessChannel.AO -> ""
        UserBusinessChannel.BP -> ""
    }
}
