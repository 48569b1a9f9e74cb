package app.sensor;

import android.view.MotionEvent;

/**
 * One touch that WindowCallbackWrapper hands its observers: the event, whether it is a move (1)
 * or not (0), and its type (1 move, 2 down, 3 up).
 */
public final class SeekBarView {

    public final MotionEvent motionEvent;
    public final int isMove;
    public final int type;

    SeekBarView(MotionEvent motionEvent, int isMove, int type) {
        this.motionEvent = motionEvent;
        this.isMove = isMove;
        this.type = type;
    }
}
