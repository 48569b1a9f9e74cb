package app.sensor;

public final class Config {
	final int id;
	final long timeout;
	private final int count;
	final int limit;
	private final float ratio;
	private final float scale;
	final int rate;
	
	/**
	 * Some arguments are stored under other names: samples as count, capacity as ratio,
	 * sensitivity as scale, interval as rate.
	 */
	public Config(int id, long timeout, int samples, int limit, float capacity, float sensitivity, int interval) {
		this.id = id;
		this.count = samples;
		this.limit = limit;
		this.ratio = capacity;
		this.scale = sensitivity;
		this.rate = interval;
		this.timeout = timeout;
	}
}
