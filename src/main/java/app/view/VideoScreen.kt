package app.view

/** A screen that plays a video full screen, with the system bars hidden. */
interface VideoScreen
