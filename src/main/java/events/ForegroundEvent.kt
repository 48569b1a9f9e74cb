package events

/** The app came to the foreground (UIManager builds one when the process lifecycle starts). */
class ForegroundEvent
