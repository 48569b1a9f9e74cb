package app.sensor;

/**
 * Holds the one playback state that Player.toggle acts on, and the listener type that reports
 * playback to a Player (PlayerListener).
 */
public final class PlatformImeOptions {

    private static final PlaybackState PLAYBACK_STATE = new PlaybackState();

    private PlatformImeOptions() {}

    public static PlaybackState getPlaybackState() {
        return PLAYBACK_STATE;
    }

    public interface PlaybackListener {

        void onError(String error);

        void onProgress(float progress);

        void onComplete();

        void onCancel();

        void onStop();
    }
}
