/*
 * Turns a mock error file's content and its status code into the Throwable that gets thrown.
 */
package app.mock

interface ErrorConverter {

    fun convert(content: String, code: Int): Throwable

}
