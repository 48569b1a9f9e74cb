package com.telrofen.welcome_sdk.modules

/** The kind of a workflow node: every node the server sends wraps a module; any other kind is unknown. */
enum class NodeType {
    MODULE,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromString(value: String?): NodeType = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
