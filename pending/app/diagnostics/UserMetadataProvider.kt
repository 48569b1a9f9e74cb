/*
 * Declares a provider class that keeps the given user metadata privately.
 */
package app.diagnostics

import io.l_2
import ip.a_2

class UserMetadataProvider(
    private val userMetadata: l_2
) : a_2
