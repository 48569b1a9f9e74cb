/*
 * Defines a contract for something that yields one string asynchronously as an RxJava Single.
 */
package app.accounts

import io.reactivex.Single

interface StringLoader {
    fun loadString(): Single<String>
}
