package res;

/** The recover screens' layouts, from the linked R. */
public final class LayoutIds {
    public static final int activityRecoverPassword = R.layout.activity_recover_password;
    public static final int filter_selected_view = R.layout.filter_selected_view;
    public static final int activity_recovery_result = R.layout.activity_recovery_result;
}
