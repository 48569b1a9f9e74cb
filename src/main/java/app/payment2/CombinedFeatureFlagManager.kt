/*
 * Routes settings reads and state observation to the override store while it reports itself
 * enabled, and otherwise to the remote store. Clearing always empties both stores.
 */
package app.payment2

import io.reactivex.Observable

class CombinedFeatureFlagManager(val overrideManager: EditableSettingsStore,
                                 val remoteManager: SettingsStore) : SettingsStore {

    override fun contains(featureName: String): Boolean {
        return if (overrideManager.isEnabled()) {
            overrideManager.contains(featureName)
        } else {
            remoteManager.contains(featureName)
        }
    }

    override fun clearAll() {
        overrideManager.clearAll()
        remoteManager.clearAll()
    }

    /**
     * The source is chosen once, at call time, so the returned stream does not switch stores if
     * the override is toggled later.
     */
    override fun observeState(): Observable<Boolean> {
        return if (overrideManager.isEnabled()) {
            overrideManager.observeState()
        } else {
            remoteManager.observeState()
        }
    }
}
