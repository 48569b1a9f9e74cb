package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.BiConsumer

private class ResultConsumerWrapper(
    private val consumer: BiConsumer,
    private val welcome: IncodeWelcome
) : BiConsumer {

    override fun accept(module: Any?, result: Any?) {
        consumer.accept(module, result)
        welcome.advanceToNextModule()
    }
}
