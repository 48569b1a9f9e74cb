package app.sensor;

/**
 * What {@link TextChangeWatcher} hands its observers for one change of a field's text: when it
 * happened (uptime millis), the event type, the field's source id and whether it was a paste.
 */
final class TextChangeEvent {
	final Long time;
	final String type;
	final int sourceId;
	final boolean isPasted;

	TextChangeEvent(Long time, String type, int sourceId, boolean isPasted) {
		this.time = time;
		this.type = type;
		this.sourceId = sourceId;
		this.isPasted = isPasted;
	}
}
