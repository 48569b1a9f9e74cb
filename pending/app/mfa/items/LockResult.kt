package app.mfa.items

sealed class LockResult {
        abstract val errorCode: Int

        data class Exit(override val errorCode: Int) : LockResult()
        /**
         * SoftLock is the only variant that carries a timeRange besides the error code.
         */
        data class SoftLock(override val errorCode: Int, val timeRange: kotlin.ranges.d_2) : LockResult()
        data class Retry(override val errorCode: Int) : LockResult()
    }
