package app.authenticator;

/** Texts of a rolling-code row. */
public final class StringIds {
    public static int lockedMacBusinessTitle = au.com.valrevan.authenticator.R.string.locked_mac_business_title;
    public static int lockedMacBusinessSubtitle = au.com.valrevan.authenticator.R.string.locked_mac_business_subtitle;
    public static int btnCall = au.com.valrevan.authenticator.R.string.btn_call;
    public static int copyZaldeLiaDescription = au.com.valrevan.authenticator.R.string.copy_rolling_code_description;
    // The ABA file types in the file details' summary line.
    public static int abaTypeDirectDebit = au.com.valrevan.authenticator.R.string.mfa_aba_type_direct_debit;
    public static int abaTypeTransfer = au.com.valrevan.authenticator.R.string.mfa_aba_type_transfer;
    // The MAC ID+ list's learn-more button and sheet.
    public static int actionButtonLabel = au.com.valrevan.authenticator.R.string.macid_action_button_label;
    public static int learnMoreSheetTitle = au.com.valrevan.authenticator.R.string.macid_learn_more_sheet_title;
}
