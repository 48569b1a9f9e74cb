package app.state

/**
 * One account of the set that [SecurityAccountsHolder] provides. No file reads a member of it, so
 * it declares none.
 */
class SecurityAccount
