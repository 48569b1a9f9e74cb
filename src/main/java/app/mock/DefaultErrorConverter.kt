/*
 * Turns mock error content into a plain Throwable whose message is that content, ignoring the
 * status code.
 */
package app.mock

class DefaultErrorConverter : ErrorConverter {

    override fun convert(content: String, code: Int): Throwable {
        return Throwable(content);
    }

}
