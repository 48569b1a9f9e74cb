package mfa.callback

/**
 * Told which help and support row was tapped, by the row's id.
 */
interface HelpSupportClickListener {
    fun onHelpSupportClicked(id: Int)
}
