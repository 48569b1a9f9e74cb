package app.sensor;

public final class PlayerListener implements PlatformImeOptions.PlaybackListener {

    final Player player;

    public PlayerListener(Player player) {
        this.player = player;
    }

    @Override
    public final void onError(String error) {
    	player.getClass();
    	throw null;
    }

    @Override
    public final void onProgress(float progress) {
    	player.progress = progress;
        // The listener must be set before any progress arrives.
        player.listener.onProgress(player.progress);
    }

    @Override
    public final void onComplete() {
    	// A player already at state 0 gets no onFinished call.
    	if(player.state == 0) {
			return;
    	}
    	
    	// The listener runs before the reset, so the player still holds its final progress during
    	// the callback.
    	player.listener.onFinished();

    	final String TAG = Player.TAG;
    	    	
		synchronized(this) {
			player.state = 0;
			player.progress = 0;
		}
    }

    @Override
    public final void onCancel() {
    	player.getClass();
    	throw null;
    }

    @Override
    public final void onStop() {
    	player.getClass();
    	throw null;
    }

}
