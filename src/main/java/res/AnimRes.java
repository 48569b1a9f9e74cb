package res;

/** The step screens' transition animations, from the linked R. */
public final class AnimRes {
    public static final int stepNextEnter = R.anim.step_forward_in;
    public static final int stepNextExit = R.anim.step_forward_out;
    public static final int stepBackEnter = R.anim.step_back_in;
    public static final int stepBackExit = R.anim.step_back_out;
}
