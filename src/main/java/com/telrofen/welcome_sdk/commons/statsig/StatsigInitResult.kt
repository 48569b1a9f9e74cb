@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.commons.statsig

import io.reactivex.CompletableEmitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The awaited part of [StatsigManager.awaitStatsigInit] (its `result`, started by
 * [AwaitStatsigInitCoroutine] once the flags' state is read): the wait completes, and the flags read
 * what Statsig holds, or their defaults where it isn't started.
 */
internal class `StatsigManager$awaitStatsigInit$1$1$result$1`(
    private val emitter: CompletableEmitter,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        `StatsigManager$awaitStatsigInit$1$1$result$1`(emitter, completion) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as `StatsigManager$awaitStatsigInit$1$1$result$1`).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        emitter.onComplete()
        return Unit
    }
}
