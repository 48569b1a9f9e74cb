/*
 * Treats SSL as on when the settings store contains the configured flag name, and repeats that
 * check on each store state change, emitting only changed values.
 */
package app.featureflag

import app.payment2.SettingsStore
import io.reactivex.Observable

class FeatureFlagUseSslProvider(private val featureFlagManager: SettingsStore, private val featureFlagNameUseSsl: String) : UseSslProvider {

  override fun isUseSsl(): Boolean {
    return featureFlagManager.contains(featureFlagNameUseSsl)
  }

  override fun watchUseSsl(): Observable<Boolean> {
    return featureFlagManager.observeState().map { isUseSsl() }.distinctUntilChanged()
  }
}
