/*
 * Gives the help and support rows' string and drawable ids from this package's R. Because of
 * @JvmField, Java callers read them as static fields with no getter.
 */
package app.authenticator

/** Resource ids of the help and support rows, from the linked R. */
object Strings {
    @JvmField val help_title = R.string.help_title
    @JvmField val support_title = R.string.support_title
    @JvmField val support_all_title = R.string.support_all_title
    @JvmField val channel_pb_title = R.string.channel_pb_title
    @JvmField val channel_bb_title = R.string.channel_bb_title
    @JvmField val channel_ao_title = R.string.channel_ao_title
    @JvmField val channel_bp_title = R.string.channel_bp_title
}

object Drawables {
    @JvmField val help_icon = R.drawable.help_icon
    @JvmField val support_icon = R.drawable.support_icon
    @JvmField val support_all_icon = R.drawable.support_all_icon
}
