/*
 * Text view for error messages that fades in when a message arrives and hides itself later.
 * Setting non-empty text over empty text shows the view with a 500 ms alpha animation and notifies
 * the listener. Every changed message also schedules a hide after eight seconds and sends a focus
 * accessibility event. Setting empty text makes the view invisible at once. Hiding sets the view
 * invisible, runs a 500 ms alpha animation and clears the text when it ends. The showing and
 * hiding flags stop a second animation of the same kind from starting while one runs.
 */
package au.com.valrevan.view.styledtextview;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import au.com.valrevan.utils.AnimatorEndListener;
import au.com.valrevan.view.robotto.RobotoTextView;

public class AnimatedErrorTextView extends RobotoTextView {

    /**
     * True from the start of a fade-in until that animation ends or is cancelled, and it blocks
     * another fade-in meanwhile.
     */
    private boolean showing = false;
    /**
     * True while a fade-out runs, and animateOut does nothing while it is set.
     */
    private boolean hiding = false;
    private ErrorStateListener errorStateListener;

    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public AnimatedErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With no text set from attributes, hide finds empty text and returns without changes.
        resetState();
    }

    private void resetState() {
        hide();
    }

    // An error message is hidden again after eight seconds
    private void scheduleHide() {
        // Removing first restarts the eight-second countdown on each new message instead of
        // keeping the earliest deadline.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 8000);
    }

    public void hide() {
        animateOut(false);
    }

    protected void animateOut(Boolean gone) {
        // Empty text means nothing is shown, so there is nothing to hide.
        if (!"".equals(getText().toString())) {
            if (!hiding) {
                if (getVisibility() == VISIBLE) {
                    hiding = true;
                    // gone picks GONE, which frees layout space, over INVISIBLE, and hide always
                    // passes false.
                    setVisibility(gone ? GONE : INVISIBLE);
                    animate().alpha(0f).setDuration(500).setListener(
                            new AnimatorEndListener() {

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    hiding = false;
                                    // Clearing the text goes through setText with empty text,
                                    // which reports INVISIBLE to the listener.
                                    setText("");
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    super.onAnimationCancel(animation);
                                    // On cancel the text stays, so a later hide can run again.
                                    hiding = false;
                                }
                            });
                }
            }
        }
    }

    public void setOnErrorStateChanged(ErrorStateListener errorStateListener) {
        this.errorStateListener = errorStateListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {

        // Read before super.setText replaces what getText returns.
        String previousValue = getText().toString();
        super.setText(text, type);
        boolean isEmpty = text.toString().isEmpty();

        // When text is a String equal to the previous value, nothing happens: no fade, no new
        // countdown and no listener call.
        if (!text.equals(previousValue)) {
            if (!isEmpty) {
                // Only the empty-to-non-empty change fades in. Swapping one message for another
                // leaves the view as it is but still restarts the countdown below.
                if (previousValue.isEmpty()) {
                    if (!showing) {

                        // Example: after a hide, visibility is INVISIBLE and the text empty, so
                        // the next message passes every check and fades in from alpha 0.
                        if (getVisibility() != VISIBLE) {
                            showing = true;
                            setAlpha(0f);
                            setVisibility(View.VISIBLE);

                            if (errorStateListener != null) {
                                errorStateListener.onVisibilityChanged(View.VISIBLE);
                            }
                            animate().alpha(1.f).setDuration(500).setListener(new AnimatorEndListener() {
                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    showing = false;
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    showing = false;
                                }
                            });
                        }
                    }
                }

                // Runs for every changed non-empty text, so each new message gets a full eight
                // seconds.
                scheduleHide();
                // A focus event lets accessibility services announce the new message.
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else {
                // Empty text hides at once without animation, and the listener hears INVISIBLE
                // even if the view was already hidden.
                if (getVisibility() == VISIBLE) {
                    setVisibility(View.INVISIBLE);
                }

                if (errorStateListener != null) {
                    errorStateListener.onVisibilityChanged(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Receives VISIBLE when a message fades in and INVISIBLE whenever the text is cleared through
     * setText.
     */
    public interface ErrorStateListener {

        void onVisibilityChanged(int visibility);
    }
}
