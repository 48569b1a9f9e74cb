package config

/**
 * The app's build configuration as the screens see it: whether the debug tools (environment picker,
 * mock API, feature flags) may be opened with the multi-finger or volume-down shortcut.
 */
interface ConfigProvider {
    fun isToolsEnabled(): Boolean
}
