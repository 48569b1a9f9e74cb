/*
 * Decorates a BiConsumer so that each module result goes to the wrapped consumer first, and only
 * then does the workflow advance to the next module.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.BiConsumer

private class ResultConsumerWrapper(
    private val consumer: BiConsumer<Any?, Any?>,
    private val welcome: IncodeWelcome
) : BiConsumer<Any?, Any?> {

    override fun accept(module: Any?, result: Any?) {
        consumer.accept(module, result)
        // This runs after the consumer, so if the consumer throws, the workflow does not advance.
        welcome.advanceToNextModule()
    }
}
