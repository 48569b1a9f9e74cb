package flags

/** Names of the flags that screens read through [FlagReader]. */
object FlagKeys {
    const val hideSubtitle = "hide_subtitle"
}
