/*
 * An effect result with an empty dispose step.
 */
package app.screen

import androidx.compose.runtime.DisposableEffectResult

class ScaffoldEffectDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
