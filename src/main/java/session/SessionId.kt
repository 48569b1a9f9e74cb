package session

import java.util.UUID

/** The id that a tracked interaction is filed under: a fresh random id for each one. */
class SessionId(val value: String = UUID.randomUUID().toString())
