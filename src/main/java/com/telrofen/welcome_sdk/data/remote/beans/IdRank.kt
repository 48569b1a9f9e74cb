package com.telrofen.welcome_sdk.data.remote.beans

/** Which of the user's IDs a module works on, as a workflow node's configuration names it. */
enum class IdRank {
    FIRST,
    SECOND,
}
