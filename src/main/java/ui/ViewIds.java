/*
 * Holds the debug menu dialog's view ids from R, each field named exactly as its id, so snake_case
 * and camelCase names mix as the layout declares them. Renaming an id in the layout means renaming
 * the field here.
 */
package ui;

import au.com.valrevan.authenticator.R;

/** The debug menu dialog's views, from the linked R. */
public final class ViewIds {
    public static final int txt_current_environment = R.id.txt_current_environment;
    public static final int txt_current_target_route = R.id.txt_current_target_route;
    public static final int check_box_request = R.id.check_box_request;
    public static final int txt_mock_info = R.id.txt_mock_info;
    public static final int notifications_layout = R.id.notifications_layout;
    public static final int check_non_default_profile = R.id.check_non_default_profile;
    public static final int txt_firebase_client_id = R.id.txt_firebase_client_id;
    /**
     * The idle timeout check ids come in two pairs: these two, and btnDisableIdleTimeout with
     * btnEnableIdleTimeout further down. Each pair names different views, so using one in place of
     * the other finds a different view or none.
     */
    public static final int disableSessionIdleTimeoutCheck = R.id.disableSessionIdleTimeoutCheck;
    public static final int enableSessionIdleTimeoutCheck = R.id.enableSessionIdleTimeoutCheck;
    /**
     * switchLogMelnoNo, editMelnoNo and btnViewMelnoNo are three separate views that share the
     * MelnoNo name.
     */
    public static final int switchLogMelnoNo = R.id.switchLogMelnoNo;
    public static final int editMelnoNo = R.id.editMelnoNo;
    public static final int btnViewMelnoNo = R.id.btnViewMelnoNo;
    public static final int switch3FaEnable = R.id.switch3FaEnable;
    public static final int switchPassportEnable = R.id.switchPassportEnable;
    public static final int switch3FaSkipIntro = R.id.switch3FaSkipIntro;
    public static final int layout3Fa = R.id.layout3Fa;
    public static final int btnNotifications = R.id.btnNotifications;
    public static final int btnDisableIdleTimeout = R.id.btnDisableIdleTimeout;
    public static final int btnEnableIdleTimeout = R.id.btnEnableIdleTimeout;
    public static final int btnTargetRoute = R.id.btnTargetRoute;
    public static final int btnSessionTimeout = R.id.btnSessionTimeout;
    public static final int btnTimeoutNow = R.id.btnTimeoutNow;
    public static final int btnCorruptToken = R.id.btnCorruptToken;
    public static final int btnTestUrl = R.id.btnTestUrl;
    public static final int btnCopyFirebaseId = R.id.btnCopyFirebaseId;
}
