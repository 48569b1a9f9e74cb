package time

/**
 * A moment on the bank's clock: the creation time of an MFA request as the screen shows it
 * (MfaDetailsViewModel.setLastUpdated, DataState.createdTime), and the time a PayTo schedule is
 * read against. The first commit names it also dw.ServerTime and clock.ServerTime.
 */
typealias ServerTime = org.threeten.bp.Instant
