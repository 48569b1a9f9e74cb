package app.sensor;

public class Player {

	static final String TAG = "b";
	private static final Player INSTANCE = new Player();
	int state;
	public float progress;
	public ProgressListener listener;
	public String label = "";
	
	public static Player getInstance() {
		return INSTANCE;
	}
	
	public interface ProgressListener {

	    void onProgress(float progress);
	    void onFinished();
	}
	
	/**
	 * Acts on the shared PlaybackState, not on this Player: state 1 becomes 2, state 3 becomes 0,
	 * and other states stay unchanged.
	 */
	public static void toggle() {
		PlaybackState player = PlatformImeOptions.getPlaybackState();
		int state = player.state;

		if(state == 1) {
			player.setState(2);
		} else if(state == 3) {
			player.setState(0);
		}
	}
	
}
