/*
 * Abstracts a yes-or-no check of whether the device is currently connected.
 */
package app.devicehealth

interface NetworkConnectionRepository {
  fun isConnected(): Boolean
}
