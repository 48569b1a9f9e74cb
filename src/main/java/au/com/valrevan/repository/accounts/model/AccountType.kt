/*
 * Lists the kinds of account the repository models, with ordinals following declaration order.
 */
package au.com.valrevan.repository.accounts.model

enum class AccountType {
    BOS,
    SAVINGS,
    CREDIT_CARD,
    MORTGAGE,
    CAR_LOAN,
    OFFSET,
    TRANSACTION,
    CMA,
    WEALTH,
    WEALTH_VISION_TRADING,
    WEALTH_WRAP,
    TERM_DEPOSIT,
    MOT,
}
