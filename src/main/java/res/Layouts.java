/*
 * Re-exports row layout ids from R under their own names, so binding code can refer to them
 * through this class. Each constant equals the R.layout id it copies.
 */
package res;

/** The row layouts that app.layout.binding inflates, from the linked R. */
public final class Layouts {
    public static final int card_row = R.layout.card_row;
    public static final int four_row = R.layout.four_row;
    public static final int label_grid = R.layout.label_grid;
    public static final int impact_rows = R.layout.impact_rows;
    public static final int three_row = R.layout.three_row;
    public static final int transaction_item = R.layout.transaction_item;
    public static final int icon_title = R.layout.icon_title;
    public static final int two_text = R.layout.two_text;
    public static final int icon_description = R.layout.icon_description;
    public static final int scroll_detail = R.layout.scroll_detail;
}
