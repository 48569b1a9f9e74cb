package au.com.valrevan.repository.accounts.model

/** Matches SAP accounts that have an offset or transaction account type  */
class OpenSavingsAccountMatcher : AccountMatcher {
  override fun matches(account: Account): Boolean {
    // Both conditions are needed, so an offset or transaction account not from SAP does not match.
    return account.isFromSap
      && (account.accountTypeEnum == AccountType.OFFSET || account.accountTypeEnum == AccountType.TRANSACTION)
  }
}
