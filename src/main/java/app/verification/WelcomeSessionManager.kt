/*
 * Implements PermissionsRepository. It keeps a permissions service, a scheduler, a timeout, a
 * settings store, a string value and an optional analytics tracker. At construction it wraps the
 * given encrypted repository in an ObservableStore.
 */
package app.verification

import com.valrevan.service.api.permission.PermissionsService
import analytics2.AnalyticsTracker
import app.payment2.ObservableStore
import app.payment2.SchedulerSource
import app.payment2.SettingsStore
import encrypted.storage.EncryptedRepository

class WelcomeSessionManager(
    private val mPermissionsService: PermissionsService,
    private val mRequestScheduler: SchedulerSource,
    repository: EncryptedRepository,
    private val timeoutMillis: Long,
    private val featureFlagManager: SettingsStore,
    private val featureFlarNppPayments: String,
    private val auxiliaryData: AnalyticsTracker? = null
) : PermissionsRepository {
    /**
     * Only this wrapper is stored, because the repository constructor parameter is not a property
     * and cannot be reached after construction.
     */
    private val repositoryAdapter: ObservableStore = ObservableStore(repository)
}
