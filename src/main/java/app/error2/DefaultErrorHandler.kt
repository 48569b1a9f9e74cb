/*
 * Concrete, open handler with no throwable mapping, so unknown failures use the fallback or
 * default text.
 */
package app.error2

import android.content.Context

open class DefaultErrorHandler(context: Context) :
    BaseErrorHandler(context) {

    override fun mapThrowableMessage(throwable: Throwable): String? {
        return null
    }
}
