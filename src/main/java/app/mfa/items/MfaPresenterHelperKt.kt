package app.mfa.items

import app.auth3.AuthService
import app.environment.AuthSessionManager
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import kotlinx.coroutines.rx2.await
import java.util.concurrent.CancellationException

private suspend fun coAuthenticate(
    sessionManager: AuthSessionManager,
    userModel: AuthService,
): Boolean =
    if (!sessionManager.isLoggedIn()) {
        userModel.loginWithBiometric().await()
    } else {
        true
    }

// region Single helpers

private fun authenticateSingle(
    sessionManager: AuthSessionManager,
    userModel: AuthService,
    onAuthenticationError: Consumer<Throwable>
): Single<Boolean> =
    if (sessionManager.isLoggedIn()) {
        Single.just(true)
    } else {
        userModel.loginWithBiometric()
            .doOnError(onAuthenticationError)
    }

/**
 * Authenticate User before executing the operation. Returns the original Single result on successful authentication.
 * @param sessionManager: Returns true if user is logged in
 * @param operation: Supplies the original Single
 * @param onAuthenticationError: Consumer for handling authentication errors
 */
fun <T> authenticateAndThenSingle(
    sessionManager: AuthSessionManager,
    userModel: AuthService,
    operation: () -> Single<T>,
    onAuthenticationError: Consumer<Throwable> = Consumer { /* ignore */ }
): Single<T> =
    authenticateSingle(sessionManager, userModel, onAuthenticationError)
        .flatMap { operation.invoke() }

/**
 * Run the coroutine after we have authenticated with biometrics. Returns the result of the coroutine.
 * @param sessionManager: Returns true if user is logged in
 * @param userModel: Shows the biometric prompt for login
 * @param block: Coroutine that needs to be launched
 */
suspend fun <T> authenticateMfaCall(
    sessionManager: AuthSessionManager,
    userModel: AuthService,
    block: suspend () -> T,
): T {
    coAuthenticate(sessionManager, userModel)
    return block()
}

// endregion

// region Observable helpers

/**
 * Authenticate User before executing the operation. Returns the original Observable result on successful authentication.
 * @param sessionManager: Returns true if user is logged in
 * @param operation: Supplies the original Observable
 * @param onAuthenticationError: Consumer for handling authentication errors
 */
fun <T> authenticateAndThenObservable(
    sessionManager: AuthSessionManager,
    userModel: AuthService,
    operation: () -> Observable<T>,
    onAuthenticationError: Consumer<Throwable> = Consumer { /* ignore */ }
): Observable<T> =
    authenticateSingle(sessionManager, userModel, onAuthenticationError)
        .toObservable()
        .flatMap { operation.invoke() }

// endregion

suspend fun <T> authenticateMfaCallEither(
    sessionManager: AuthSessionManager,
    userModel: AuthService,
    block: suspend () -> T,
): Either<Throwable, T> = runCatching { authenticateMfaCall(sessionManager, userModel) { block() } }.map { value ->
    value.right()
}.getOrElse { ex ->
    if (ex is CancellationException) throw ex
    ex.left()
}
