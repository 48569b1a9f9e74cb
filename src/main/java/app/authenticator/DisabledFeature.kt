package app.authenticator

import config.ConfigProvider

/** The configuration of a release build: the debug tools stay closed. */
class DisabledFeature : ConfigProvider {
    override fun isToolsEnabled(): Boolean = false
}
