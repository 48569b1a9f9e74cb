package extensions

import util.either.Either

/**
 * The Right value, or null when this is a Left.
 */
fun <B> Either<*, B>.valueOrNull(): B? = (this as? Either.Right<B>)?.value
