/*
 * Exposes ten layout resource ids from R to Java as static fields.
 */
package app.res2

/** Layouts of the MFA detail rows, from the linked R. */
object LayoutRes {
    @JvmField val clientIdentityVerification: Int = R.layout.mfa_client_identity_verification
    @JvmField val layoutVisualStatusDouble: Int = R.layout.mfa_visual_status_double_line
    @JvmField val mapItem: Int = R.layout.mfa_map_item
    @JvmField val layoutSubtitleLine: Int = R.layout.mfa_subtitle_line
    @JvmField val cmaJointSuccess: Int = R.layout.mfa_cma_joint_success
    @JvmField val layoutSupplierImage: Int = R.layout.mfa_supplier_image
    /**
     * identifyMfaActivity is the layout that IdRes's grouping comment names for the MFA screen,
     * and layoutSelectMfaMethod is the one it names for the challenge method row.
     */
    @JvmField val identifyMfaActivity: Int = R.layout.identify_mfa_activity
    @JvmField val layoutMfaTimeline: Int = R.layout.mfa_timeline_item
    @JvmField val bulletTextRow: Int = R.layout.mfa_bullet_text_row
    @JvmField val layoutSelectMfaMethod: Int = R.layout.mfa_select_method_item
}
