package app.sensor;

/** The shared playback's state number, which Player.toggle moves on (1 to 2, 3 to 0). */
public final class PlaybackState {

    int state;

    public synchronized void setState(int state) {
        this.state = state;
    }
}
