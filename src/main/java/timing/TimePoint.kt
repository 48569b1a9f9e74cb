package timing

/** The moment an interaction happened, in milliseconds of [tracking.TimeSource]. */
class TimePoint(val millis: Long)
