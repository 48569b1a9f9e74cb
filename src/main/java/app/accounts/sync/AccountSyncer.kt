/*
 * Contract for starting a sync that returns no result.
 */
package app.accounts.sync

interface AccountSyncer {

    fun sync()
}
