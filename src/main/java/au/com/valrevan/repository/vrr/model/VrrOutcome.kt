package au.com.valrevan.repository.vrr.model

/**
 * VRR Outcome
 * @param accounts List of accounts that completed VRR (required)
 * @param template Template text (optional)
 */
data class VrrOutcome(
  val accounts: List<VrrAccountOutcome>,
  val template: String? = null,
)
