/*
 * Re-exports the recover result screen's string ids from R. These are the primary messages for the
 * blocked, failed, invalid token and session timeout outcomes, plus the call, continue and
 * back-to-login texts.
 */
package res;

/** Strings of the recover result screen, from the linked R. */
public final class StringIds {
    public static final int account_blocked_call = R.string.account_blocked_call;
    public static final int account_blocked_primary = R.string.account_blocked_primary;
    public static final int back_to_login = R.string.back_to_login;
    public static final int continue_to_login = R.string.continue_to_login;
    public static final int continue_with_mac = R.string.continue_with_mac;
    public static final int failed_primary = R.string.failed_primary;
    public static final int invalid_token_primary = R.string.invalid_token_primary;
    public static final int session_timeout_primary = R.string.session_timeout_primary;
}
