package app.rx

import io.reactivex.subjects.BehaviorSubject

/**
 * The subject's current value; throws when it holds none, so the subject must be seeded first.
 */
fun <T : Any> BehaviorSubject<T>.valueNotNull(): T = value ?: throw IllegalStateException("BehaviorSubject has no value")
