package com.telrofen.welcome_sdk.ui.camera.videostreaming

/**
 * The session's video streaming, which the SDK hands to its camera screens. No member of it is
 * called in this build (the screens that stream are in no file), so it holds none.
 */
class VideoStreamingManager
