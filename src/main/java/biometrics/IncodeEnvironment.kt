package biometrics

import au.com.valrevan.authenticator.R

/** The onboarding SDK's server for an app environment (its name, e.g. "prod", "uat"); here each points at this machine. */
fun getIncodeUrl(env: String): Int =
    if (env == "prod") R.string.environment_prod_incode_url else R.string.environment_test_incode_url
