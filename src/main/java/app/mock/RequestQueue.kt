/*
 * Accepts request selections; the loader checks isEnabled before enqueuing one.
 */
package app.mock

interface RequestQueue {

    fun enqueue(selection: RequestSelection)

    fun isEnabled(): Boolean

}
