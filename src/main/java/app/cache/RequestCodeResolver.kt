/*
 * Maps a request string to an integer code.
 */
package app.cache

interface RequestCodeResolver {

    fun resolve(request: String): Int
}
