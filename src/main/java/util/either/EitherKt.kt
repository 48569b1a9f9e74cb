package util.either

/**
 * Types the right side as Nothing, so the result fits any Either<A, B>.
 */
fun <A> A.left(): Either<A, Nothing> = Either.Left(this)

fun <B> B.right(): Either<Nothing, B> = Either.Right(this)
