/*
 * Wraps an IncodeWelcome so that calling it as a no-argument function moves the workflow on to its
 * next module.
 */
package com.telrofen.welcome_sdk

private class AdvanceToNextModuleCallback(private val welcome: IncodeWelcome) : () -> Unit {

    override fun invoke() {
        advance()
    }

    private fun advance() =
        welcome.advanceToNextModuleInWorkflow()
}
