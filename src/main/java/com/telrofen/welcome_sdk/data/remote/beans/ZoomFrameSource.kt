package com.telrofen.welcome_sdk.data.remote.beans

/** Which side of the ID a zoomed frame (the capture's environment test) was taken of; sent as the frame log's source. */
enum class ZoomFrameSource {
    FRONT,
    BACK,
}
