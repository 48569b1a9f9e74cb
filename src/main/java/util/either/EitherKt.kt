package util.either

/**
 * Types the right side as Nothing, so the result fits any Either<A, B>.
 */
fun <A> A.left(): Either<A, Nothing> = Either.Left(this)

fun <B> B.right(): Either<Nothing, B> = Either.Right(this)

/** [ifLeft] of a Left's value or [ifRight] of a Right's. */
inline fun <A, B, C> Either<A, B>.fold(ifLeft: (A) -> C, ifRight: (B) -> C): C = when (this) {
    is Either.Left -> ifLeft(value)
    is Either.Right -> ifRight(value)
}
