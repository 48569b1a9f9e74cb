package res;

/** View ids of the row layouts that app.layout.binding binds, from the linked R. */
public final class Ids {
    public static final int card_first = R.id.card_first;
    public static final int tv_first_card = R.id.tv_first_card;
    public static final int card_second = R.id.card_second;
    public static final int card_key_value = R.id.card_key_value;
    public static final int card_third = R.id.card_third;
    public static final int space_first = R.id.space_first;
    public static final int space_second = R.id.space_second;
    public static final int four_row_first = R.id.four_row_first;
    public static final int four_row_second = R.id.four_row_second;
    public static final int four_row_third = R.id.four_row_third;
    public static final int four_row_divider = R.id.four_row_divider;
    public static final int four_row_fourth = R.id.four_row_fourth;
    public static final int impact_row_first = R.id.impact_row_first;
    public static final int impact_row_second = R.id.impact_row_second;
    public static final int impact_row_third = R.id.impact_row_third;
    public static final int impact_row_divider = R.id.impact_row_divider;
    public static final int impact_row_fourth = R.id.impact_row_fourth;
    public static final int key_value_regular_price = R.id.key_value_regular_price;
    public static final int key_value_intro_price = R.id.key_value_intro_price;
    public static final int key_value_divider_transfer = R.id.key_value_divider_transfer;
    public static final int key_value_third_new_rate = R.id.key_value_third_new_rate;
    public static final int divider = R.id.divider;
    public static final int tv_transaction_title = R.id.tv_transaction_title;
    public static final int tv_transaction_sub_title = R.id.tv_transaction_sub_title;
    public static final int tv_transaction_amount = R.id.tv_transaction_amount;
    public static final int tv_transaction_date_time = R.id.tv_transaction_date_time;
    public static final int ptv_pill_badge = R.id.ptv_pill_badge;
    public static final int dummy_view = R.id.dummy_view;
    public static final int iv_icon = R.id.iv_icon;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_sub_title = R.id.tv_sub_title;
    public static final int tv_label = R.id.tv_label;
    public static final int tv_value = R.id.tv_value;
    public static final int tv_first = R.id.tv_first;
    public static final int tv_second = R.id.tv_second;
    public static final int tv_third = R.id.tv_third;
    public static final int tv_fourth = R.id.tv_fourth;
    public static final int tv_bottom_description = R.id.tv_bottom_description;
}
