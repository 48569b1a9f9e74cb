/*
 * A static composition local for the set of security accounts; it reads as null wherever nothing
 * provides it.
 */
package app.state

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object SecurityAccountsHolder {
    val accounts: ProvidableCompositionLocal<Set<SecurityAccount>?> = staticCompositionLocalOf { null }
}
