package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress

/**
 * A step of the video selfie that its progress bar shows. No file names a step, so none is
 * declared.
 */
enum class VideoSelfieProgressItem
