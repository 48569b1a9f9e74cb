package app.authenticator;

/** The file details' summary lines: an ABA file, and the bulk BPAY file it falls back to. */
public final class PluralIds {
    public static int transactionSummary = au.com.valrevan.authenticator.R.plurals.mfa_abafile_transaction_summary;
    public static int fallbackTransactionSummary = au.com.valrevan.authenticator.R.plurals.mfa_bulk_bpay_transaction_summary;
}
