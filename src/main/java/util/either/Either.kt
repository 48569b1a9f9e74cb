/*
 * Two-case result type: Left usually holds a failure and Right a success. Case checks, toString
 * and the catch helper live here. catch turns a thrown recoverable throwable into Left and lets
 * fatal ones propagate.
 */
package util.either

sealed class Either<out A, out B> {
    fun isLeft(): Boolean = this is Left

    fun isRight(): Boolean = this is Right

    data class Left<out A>(val value: A) : Either<A, Nothing>() {
        private val present: Boolean = true
        override fun toString(): String = "Either.Left($value)"

        companion object {
            private val unitInstance: Either<Unit, Nothing> = Left(Unit)
        }
    }

    data class Right<out B>(val value: B) : Either<Nothing, B>() {
        private val present: Boolean = true

        override fun toString(): String = "Either.Right($value)"

        companion object {
            private val unitInstance: Either<Nothing, Unit> = Right(Unit)
        }
    }

    override fun toString(): String = when (this) {
        is Left -> "Either.Left($value)"
        is Right -> "Either.Right($value)"
    }

    companion object {
        /**
         * Runs f and gives its result as Right, or the recoverable throwable it threw as Left; a
         * fatal one is rethrown.
         */
        fun <R> catch(f: () -> R): Either<Throwable, R> = try {
            Right(f())
        } catch (t: Throwable) {
            // rethrowIfFatal throws from inside this handler, so a fatal one, such as a
            // cancellation thrown by f, escapes instead of becoming Left.
            Left(t.rethrowIfFatal())
        }
    }
}
