package app.sensor;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Observable;

/**
 * Forwards every Window.Callback call to the wrapped callback. Before forwarding, it reports touch
 * down, up and move events to observers.
 */
final class WindowCallbackWrapper extends Observable implements Window.Callback {

  private final Window.Callback wrapped;

  WindowCallbackWrapper(Window.Callback callback) {
    this.wrapped = callback;
  }
  
  
	@Override
	public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
		// Key events are forwarded unchanged and never reach observers.
		return this.wrapped.dispatchKeyEvent(keyEvent);
	}

	@Override
	@SuppressLint("NewApi")
	public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
		return this.wrapped.dispatchKeyShortcutEvent(keyEvent);
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
		
		// Masking drops the pointer index bits, so down and up events from secondary fingers reach
		// the POINTER cases. Types passed on are 1 for move, 2 for down and 3 for up.
		switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
        
		case MotionEvent.ACTION_DOWN:
			motionEvent.toString();   			
			SystemClock.uptimeMillis();
			// Observers are notified before the window handles the event.
			notifyTouch(motionEvent, 2);
			return this.wrapped.dispatchTouchEvent(motionEvent);
			
		case MotionEvent.ACTION_UP:
			motionEvent.toString(); 
			SystemClock.uptimeMillis();	 			 			
			notifyTouch(motionEvent, 3);	
			return this.wrapped.dispatchTouchEvent(motionEvent);
			
		case MotionEvent.ACTION_MOVE:
			motionEvent.toString(); 
			notifyTouch(motionEvent, 1);		
			return this.wrapped.dispatchTouchEvent(motionEvent);
			
		case MotionEvent.ACTION_POINTER_DOWN:
			motionEvent.toString(); 
			notifyTouch(motionEvent, 2);	
			return this.wrapped.dispatchTouchEvent(motionEvent);
			
		case MotionEvent.ACTION_POINTER_UP:
			motionEvent.toString();    			
            notifyTouch(motionEvent, 3);
			return this.wrapped.dispatchTouchEvent(motionEvent);
			
		// Other actions, such as ACTION_CANCEL, are forwarded without notifying observers.
		default:
			return this.wrapped.dispatchTouchEvent(motionEvent);
		}
		
	}
	
	/**
	 * Any exception from observers goes to ErrorReporter and is not rethrown, so dispatch always
	 * continues to the wrapped callback.
	 */
	private void notifyTouch(MotionEvent motionEvent, int type) {
        try {
            // Both flags are set for every reported touch, before observers run.
            TouchState.touched = 1;
            TouchState.active = 1;
            // Needed on every call: without it notifyObservers does nothing, and notifying clears
            // it again.
            setChanged();
            // second argument flags a move event (type 1)
            notifyObservers(new SeekBarView(motionEvent, type == 1 ? 1 : 0, type));
        }catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

	@Override
	public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.wrapped.dispatchTrackballEvent(motionEvent);
	}


	@Override
	public final void onAttachedToWindow() {
    	this.wrapped.onAttachedToWindow();
	}

	@Override // Window.Callback
    public final void onContentChanged() {
        this.wrapped.onContentChanged();
    }

	@Override
	public final boolean onCreatePanelMenu(int i2, Menu menu) {
      return this.wrapped.onCreatePanelMenu(i2, menu);
   }

	@Override
	public final View onCreatePanelView(int menu) {
		return this.wrapped.onCreatePanelView(menu);
   }

	@Override
	public final void onDetachedFromWindow() {
		this.wrapped.onDetachedFromWindow();
   }

	@Override
	public final boolean onMenuItemSelected(int i2, MenuItem menuItem) {
		return this.wrapped.onMenuItemSelected(i2, menuItem);
   }

	@Override
	public final boolean onMenuOpened(int menu, Menu menu1) {
      return this.wrapped.onMenuOpened(menu, menu1);
   }

	@Override
	public final void onPanelClosed(int i2, Menu menu) {
		this.wrapped.onPanelClosed(i2, menu);
   }

	@Override
	public final boolean onPreparePanel(int i2, View view, Menu menu) {
      return this.wrapped.onPreparePanel(i2, view, menu);
   }

	@Override
	public final boolean onSearchRequested() {
      return this.wrapped.onSearchRequested();
   }

	@Override
	public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
		this.wrapped.onWindowAttributesChanged(layoutParams);
   }

	@Override
	public final void onWindowFocusChanged(boolean flag) {
		this.wrapped.onWindowFocusChanged(flag);
   }

	@Override
	@SuppressLint("NewApi")
	public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
      return this.wrapped.dispatchGenericMotionEvent(motionEvent);
   }

	@Override
	@SuppressLint("NewApi")
	public final void onActionModeStarted(ActionMode mode) {
    	   wrapped.onActionModeStarted(mode);
    }
	
	@Override
	@SuppressLint("NewApi")
	public final void onActionModeFinished(ActionMode mode) {
    	   this.wrapped.onActionModeFinished(mode);
    }

	@Override
	@SuppressLint("NewApi")
	public final boolean onSearchRequested(SearchEvent searchEvent) {
       return this.wrapped.onSearchRequested(searchEvent);
    }

	@Override
	@SuppressLint("NewApi")
	public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
      return this.wrapped.onWindowStartingActionMode(callback, type);
   }

	@Override
	public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
       return this.wrapped.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

	@Override
	@SuppressLint("NewApi")
	public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
      return this.wrapped.onWindowStartingActionMode(callback);
   }
	
}
