/*
 * Open exception carrying only a message, so subclasses can extend it.
 */
package com.telrofen.welcome_sdk.modules.exceptions

open class ModuleConfigurationException(
    message: String
) : Exception(
    message
)
