package com.telrofen.camera.commons.utils

/** The side of an ID card the analyzer classified a frame as. */
enum class Side {
    FRONT,
    BACK,
}
