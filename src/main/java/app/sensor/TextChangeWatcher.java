package app.sensor;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Observable;

final class TextChangeWatcher extends Observable implements TextWatcher {

	private final int sourceId;
	private int lastLength;
	private boolean enableNotify; 
	private boolean isPasted;

	TextChangeWatcher(int sourceId, boolean enableNotify) {
		this.lastLength = 0;
		this.sourceId = sourceId;
		this.enableNotify = enableNotify;
		this.isPasted = false;
	}

	@Override
	public final void afterTextChanged(Editable s) {}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Growth of more than one character in a single change counts as a paste. Typing, deleting
		// and same-length replacement do not.
		if (s.length() - lastLength > 1) {
			isPasted = true;
		} else {
			isPasted = false;
		}
		setChanged();
		Long time = SystemClock.uptimeMillis();
		notifyObservers(new TextChangeEvent(time, "2", sourceId, isPasted) );
		// Stored after notifying, so the next change compares against this length.
		this.lastLength = s.length();		
	}
}
