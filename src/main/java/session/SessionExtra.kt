package session

/**
 * Extra data that a session manager may be built with. No caller reads from it yet: the session
 * managers take it as an optional constructor argument and default it to null.
 */
class SessionExtra
