/*
 * Lists the pre-chat help options, each carrying a key, a display value and a product value.
 */
package au.com.valrevan.repository.livechat.model

enum class PreChatHelpOption(val helpOptionKey: String, val helpOptionValue: String, val productValue: String) {
    HOME_LOANS("Home Loans", "Home Loans", "Home Loan"),
    TRANSACTION_AND_SAVINGS_ACCOUNTS("Transaction and Savings Accounts", "Transaction & Savings Accounts", "Transaction and Savings"),
    CREDIT_CARDS("Credit Cards", "Credit Cards", "Credit Card"),
    TERM_DEPOSITS("Term Deposits", "Term Deposits", "Term Deposit"),
    CASH_MANAGEMENT_ACCOUNTS("Cash Management Accounts", "Cash Management Accounts", "CMA"),
    /**
     * EMPTY has blank strings in all three fields, and mapToPreChatHelpOption returns it for
     * account product types it does not recognise.
     */
    EMPTY("", "", ""),
    BSA("BSA", "BSA", "Business Savings Account"),
    CAR_LOAN("Car Loans", "Car Loans", "Car Loans"),
    INVESTMENT("Investment", "Investment", "Wrap Investment"),
    PENSION("Pension", "Pension", "Wrap Pension"),
    SUPER("Super", "Super", "Wrap Super"),
    MOT("MOT", "MOT", "Valrevan Online Trading"),
    FRAUD("Fraud queue", "FRAUD", "Payment delayed fraud review"),
    /**
     * HOME_LOANS_LINX and HOME_LOANS_SAP share the key and value of HOME_LOANS and differ only in
     * productValue, so the key alone does not tell these three apart.
     */
    HOME_LOANS_LINX("Home Loans", "Home Loans", "Home Loan - Linx"),
    HOME_LOANS_SAP("Home Loans", "Home Loans", "Home Loan - SAP"),
    /**
     * PARTY_HOME_ADDRESS reuses the transaction-and-savings key, but its value spells out "and"
     * where TRANSACTION_AND_SAVINGS_ACCOUNTS uses "&", and its productValue is empty.
     */
    PARTY_HOME_ADDRESS("Transaction and Savings Accounts", "Transaction and Savings Accounts", "");
}
