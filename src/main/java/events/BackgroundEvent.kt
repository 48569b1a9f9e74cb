package events

/** The app went to the background (UIManager builds one when the process lifecycle stops). */
class BackgroundEvent
