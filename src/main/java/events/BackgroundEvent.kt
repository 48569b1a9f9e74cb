package events

/** Made by `UIManager` when the app moves to the background. */
class BackgroundEvent
