package logging

import io.reactivex.Scheduler

/**
 * The schedulers the MFA screens and view models run their work on: [io] for requests and storage,
 * [ui] (also [main]) for the results on the main thread. (The first commit named it MfaLogger in
 * the packages logging, rx and xe; this is the one definition.)
 */
interface MfaLogger {
    fun io(): Scheduler
    fun ui(): Scheduler
    fun main(): Scheduler = ui()
}
