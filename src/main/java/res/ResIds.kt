package res

/**
 * Resource ids that the MFA item builders hand on, from the linked R.
 */
object ResIds {
    @JvmField val vrrSubmit = R.dimen.mfa_vrr_submit_spacing
}
