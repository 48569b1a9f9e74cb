/*
 * Holds R view ids under the names the recover screens use; stepContainer maps to the
 * fragment_container id.
 */
package res;

/** View ids of the recover screens' layouts, from the linked R. */
public final class ViewIds {
    public static final int progressBar = R.id.progress_bar;
    public static final int imgBack = R.id.img_back;
    public static final int txtNext = R.id.txt_next;
    public static final int txtTitle = R.id.txt_title;
    public static final int imgSecondary = R.id.img_secondary;
    public static final int stepContainer = R.id.fragment_container;
    /**
     * This is the same id as txtTitle above, so both names reach the same view and changing the id
     * changes both.
     */
    public static final int txt_title = R.id.txt_title;
    public static final int txt_message = R.id.txt_message;
    public static final int btn1 = R.id.btn1;
    public static final int btn2 = R.id.btn2;
    public static final int success_image = R.id.success_image;
    public static final int support_view = R.id.support_view;
    public static final int img = R.id.img;
    public static final int txt = R.id.txt;
}
