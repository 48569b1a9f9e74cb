package com.telrofen.welcome_sdk

import androidx.annotation.Keep

/** Which of the user's identity documents a capture or a face match stands for. */
@Keep
enum class IdCategory {
    FIRST,
    SECOND,
}
