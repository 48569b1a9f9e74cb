/*
 * Declares one callback, onComplete, taking no arguments and returning nothing.
 */
package app.injection.account

interface ActionListener {
    fun onComplete()
}
