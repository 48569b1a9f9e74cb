package com.telrofen.welcome_sdk

import android.hardware.Camera

/** Which camera a capture screen opens; [cameraFacing] is the facing the camera API names it by. */
enum class CameraFacing(val cameraFacing: Int) {
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT),
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
}
