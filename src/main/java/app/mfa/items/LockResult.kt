package app.mfa.items

sealed class LockResult {
        abstract val errorCode: Int

        data class ExitResult(override val errorCode: Int) : LockResult()
        /**
         * SoftLockResult is the only variant that carries a timeRange besides the error code.
         */
        data class SoftLockResult(override val errorCode: Int, val timeRange: LongRange) : LockResult()
        data class RetryResult(override val errorCode: Int) : LockResult()
    }
