/*
 * Republishes view ids from R as @JvmField fields of an object, which Kotlin compiles to static
 * fields, so Java code reads IdRes.title with no INSTANCE or getter. The fields fall into three
 * groups: detail-row ids, ids of the MFA screen layout, and the challenge method row's two ids.
 * Each value comes from R when the app is built, so a view renamed in a layout breaks compilation
 * here rather than failing at run time.
 */
package app.res2

/** Views of the MFA detail rows, from the linked R. */
object IdRes {
    @JvmField val userImage: Int = R.id.userImage
    @JvmField val visualStatusView: Int = R.id.visualStatusView
    /**
     * Two field names differ from their ids: rowKeyValueId holds R.id.rowKeyValue and mapViewId
     * holds R.id.mapView. Every other field uses the id's own name.
     */
    @JvmField val rowKeyValueId: Int = R.id.rowKeyValue
    @JvmField val mapViewId: Int = R.id.mapView
    @JvmField val txtSubTitle: Int = R.id.txtSubTitle
    /**
     * title and details are generic id names; R gives one value per id name across the app, so
     * every layout that declares either of them shares these values.
     */
    @JvmField val title: Int = R.id.title
    @JvmField val details: Int = R.id.details
    @JvmField val productImage: Int = R.id.productImage

    // The MFA screen (layout identify_mfa_activity).
    @JvmField val arcProgress: Int = R.id.arcProgress
    /**
     * The four dismiss ids, btnBbDismiss, btnDismiss, btnMfaBbDismiss and btnMfaDismiss, are
     * separate values, so a lookup must use the one the layout in hand declares.
     */
    @JvmField val btnBbDismiss: Int = R.id.btnBbDismiss
    @JvmField val btnCallUs: Int = R.id.btnCallUs
    @JvmField val btnClose: Int = R.id.btnClose
    @JvmField val btnDismiss: Int = R.id.btnDismiss
    @JvmField val btnMfaBbDismiss: Int = R.id.btnMfaBbDismiss
    @JvmField val btnMfaChangeYourPassword: Int = R.id.btnMfaChangeYourPassword
    @JvmField val btnMfaDismiss: Int = R.id.btnMfaDismiss
    @JvmField val btnMfaOpenMBankingApp: Int = R.id.btnMfaOpenMBankingApp
    @JvmField val btnOpenMBankingApp: Int = R.id.btnOpenMBankingApp
    @JvmField val composeViewFullScreen: Int = R.id.composeViewFullScreen
    /**
     * Each consent id, from consentAccept through consentView, is its own value; the Success,
     * PartialSuccess and Joint header variants each get their own id.
     */
    @JvmField val consentAccept: Int = R.id.consentAccept
    @JvmField val consentDeclineSubtitle: Int = R.id.consentDeclineSubtitle
    @JvmField val consentDeclineTitle: Int = R.id.consentDeclineTitle
    @JvmField val consentDeny: Int = R.id.consentDeny
    @JvmField val consentDetailsCard: Int = R.id.consentDetailsCard
    @JvmField val consentHeader: Int = R.id.consentHeader
    @JvmField val consentHeaderPartialSuccessJointView: Int = R.id.consentHeaderPartialSuccessJointView
    @JvmField val consentHeaderPartialSuccessView: Int = R.id.consentHeaderPartialSuccessView
    @JvmField val consentHeaderPill: Int = R.id.consentHeaderPill
    @JvmField val consentHeaderSuccessJointView: Int = R.id.consentHeaderSuccessJointView
    @JvmField val consentHeaderSuccessView: Int = R.id.consentHeaderSuccessView
    @JvmField val consentHeaderTitle: Int = R.id.consentHeaderTitle
    @JvmField val consentHeaderView: Int = R.id.consentHeaderView
    @JvmField val consentHeaderViewPlaceHolder: Int = R.id.consentHeaderViewPlaceHolder
    @JvmField val consentPartialSuccessImage: Int = R.id.consentPartialSuccessImage
    @JvmField val consentPartialSuccessSubtitle: Int = R.id.consentPartialSuccessSubtitle
    @JvmField val consentPartialSuccessTitle: Int = R.id.consentPartialSuccessTitle
    @JvmField val consentRecyclerView: Int = R.id.consentRecyclerView
    @JvmField val consentSuccessCode: Int = R.id.consentSuccessCode
    @JvmField val consentSuccessPill: Int = R.id.consentSuccessPill
    @JvmField val consentSuccessSubtitle: Int = R.id.consentSuccessSubtitle
    @JvmField val consentSuccessTitle: Int = R.id.consentSuccessTitle
    @JvmField val consentTimeOutCode: Int = R.id.consentTimeOutCode
    @JvmField val consentView: Int = R.id.consentView
    /**
     * content_view keeps the id's snake case in its field name, unlike the fields around it.
     */
    @JvmField val content_view: Int = R.id.content_view
    @JvmField val errorIdentifyMfaLimitExceeded: Int = R.id.errorIdentifyMfaLimitExceeded
    /**
     * These are three header animation ids, one for each outcome in their names: denied, partial
     * success and success.
     */
    @JvmField val headerLottieImgDenied: Int = R.id.headerLottieImgDenied
    @JvmField val headerLottieImgPartialSuccess: Int = R.id.headerLottieImgPartialSuccess
    @JvmField val headerLottieImgSuccess: Int = R.id.headerLottieImgSuccess
    @JvmField val imgDenyBg: Int = R.id.imgDenyBg
    @JvmField val layoutFragmentContainer: Int = R.id.layoutFragmentContainer
    @JvmField val pill: Int = R.id.pill
    @JvmField val progressBar: Int = R.id.progressBar
    @JvmField val scrollClue: Int = R.id.scrollClue
    @JvmField val scrollViewContent: Int = R.id.scrollViewContent
    @JvmField val textViewCallUs: Int = R.id.textViewCallUs
    @JvmField val textViewDeniedLink: Int = R.id.textViewDeniedLink
    @JvmField val textViewDeniedSubtitle: Int = R.id.textViewDeniedSubtitle
    @JvmField val textViewDeniedTitle: Int = R.id.textViewDeniedTitle
    /**
     * The eight timer ids, from timer through timerToolbar, are separate views within the same
     * screen layout.
     */
    @JvmField val timer: Int = R.id.timer
    @JvmField val timerAnimationBg: Int = R.id.timerAnimationBg
    @JvmField val timerAnimationLayout: Int = R.id.timerAnimationLayout
    @JvmField val timerBackground: Int = R.id.timerBackground
    @JvmField val timerHeader: Int = R.id.timerHeader
    @JvmField val timerLayout: Int = R.id.timerLayout
    @JvmField val timerSpace: Int = R.id.timerSpace
    @JvmField val timerToolbar: Int = R.id.timerToolbar
    @JvmField val viewDecline: Int = R.id.viewDecline
    @JvmField val viewDeclineContent: Int = R.id.viewDeclineContent
    // The challenge method row (layout mfa_select_method_item).
    @JvmField val txtName: Int = R.id.txtName
    /**
     * checkbox is a common id name, so its value is shared by every layout that declares a view
     * with that id.
     */
    @JvmField val checkbox: Int = R.id.checkbox
}
