package au.com.valrevan.repository.vrr.model

/**
 * Result of submitted rate request on the account
 */
enum class VrrResult {
  /**
   * Carried per account by VrrAccountOutcome, whose rate fields are all nullable.
   */
  SUCCESSFUL,
  INELIGIBLE,
}
