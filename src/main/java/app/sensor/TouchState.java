package app.sensor;

/** Flags that the window wrapper sets to 1 once a touch has been seen. */
final class TouchState {

    static volatile int touched;
    static volatile int active;

    private TouchState() {}
}
