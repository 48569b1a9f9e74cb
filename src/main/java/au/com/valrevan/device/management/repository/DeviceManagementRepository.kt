/*
 * Declares the device operations: fetching a device list, by default verified only and not
 * refreshed, and deregistering install IDs with an optional device token.
 */
package au.com.valrevan.device.management.repository

import au.com.valrevan.device.management.repository.model.Device
import io.reactivex.Completable
import io.reactivex.Single

interface DeviceManagementRepository {

    fun deregisterDevice(installIds: List<String>, deviceToken: String?): Completable

    fun getDevices(onlyVerified: Boolean = true, refresh: Boolean = false): Single<List<Device>>
}
