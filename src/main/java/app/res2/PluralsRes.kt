package app.res2

/** Counts on the group payment details screen, from the linked R. */
object PluralsRes {
    @JvmField val creditCount: Int = R.plurals.mfa_group_payment_credit_count
    @JvmField val debitCount: Int = R.plurals.mfa_group_payment_debit_count
    /** Holds HTML markup, read through HtmlCompat. */
    @JvmField val transactionDetails: Int = R.plurals.mfa_group_payment_transaction_details
}
