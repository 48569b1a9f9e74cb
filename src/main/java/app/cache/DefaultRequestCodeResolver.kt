/*
 * RequestCodeResolver that resolves every request string to 0.
 */
package app.cache

class DefaultRequestCodeResolver : RequestCodeResolver {

    override fun resolve(request: String) = 0
}
