package app.session

import java.io.Serializable
import dravotro.view.ErrorType

sealed class Outcome : Serializable {
    abstract val status: ErrorType

    object ErrorExit : Outcome() {
        override val status = ErrorType.ERROR_EXIT
    }

    object ErrorRetry : Outcome() {
        override val status = ErrorType.ERROR_RETRY
    }

    // status is kept out of the constructor so that equality only depends on the time range
    data class SoftLocked protected constructor(val softLockTimeRange: LongRange) : Outcome() {
        /**
         * A soft lock reports the same status as ErrorExit, so status alone cannot tell them
         * apart.
         */
        override val status: ErrorType = ErrorType.ERROR_EXIT
    }
}
