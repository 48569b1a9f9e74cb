package events

/** Made by `UIManager` when the app moves to the foreground. */
class ForegroundEvent
