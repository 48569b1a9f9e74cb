/*
 * A callback interface with one method that takes no arguments and returns nothing.
 */
package app.mfa.items

fun interface ActionCallback { fun run() }
