/*
 * Collects layout resource ids as public static int fields that any code can read or reassign. A
 * first block holds literal values fixed in source. The later named fields copy ids from an R
 * class when LayoutIds is first initialized. Only progressDialog names the authenticator package's
 * R in full; every other named field writes plain R, which, since the file imports nothing,
 * resolves to a class R in package app.res. None of the fields is final, so none can serve as a
 * switch case label.
 */
package app.res;

/**
 *xml布局
 */
public final class LayoutIds {
    // Compile-time ids for layout resources.

    public static int layoutIda = 2131558451;

    /**
     * From layoutIda to layoutIdW, all 49 literal values rise strictly in declaration order, so
     * letter order and numeric order agree. For example, layoutIda is 2131558451 and layoutIdb is
     * 2131558476. The steps are uneven, so no value can be worked out from a field's position.
     */
    public static int layoutIdb = 2131558476;

    public static int layoutIdc = 2131558481;

    public static int layoutIdd = 2131558482;

    public static int layoutIde = 2131558487;

    public static int layoutIdf = 2131558516;

    public static int layoutIdg = 2131558529;

    public static int layoutIdh = 2131558530;

    public static int layoutIdi = 2131558533;

    public static int layoutIdj = 2131558535;

    public static int layoutIdk = 2131558537;

    public static int layoutIdl = 2131558538;

    public static int layoutIdm = 2131558539;

    public static int layoutIdn = 2131558540;

    public static int layoutIdo = 2131558541;

    public static int layoutIdp = 2131558542;

    public static int layoutIdq = 2131558553;

    public static int layoutIdr = 2131558554;

    public static int layoutIds = 2131558555;

    public static int layoutIdt = 2131558556;

    public static int layoutIdu = 2131558557;

    public static int layoutIdv = 2131558560;

    public static int layoutIdw = 2131558563;

    public static int layoutIdx = 2131558567;

    public static int layoutIdy = 2131558568;

    public static int layoutIdz = 2131558569;

    public static int layoutIdA = 2131558570;

    public static int layoutIdB = 2131558576;

    public static int layoutIdC = 2131558579;

    public static int layoutIdD = 2131558589;

    public static int layoutIdE = 2131558590;

    public static int layoutIdF = 2131558608;

    public static int layoutIdG = 2131558621;

    public static int layoutIdH = 2131558624;

    public static int layoutIdI = 2131558783;

    public static int layoutIdJ = 2131558784;

    public static int layoutIdK = 2131558789;

    public static int layoutIdL = 2131558791;

    public static int layoutIdM = 2131558796;

    public static int layoutIdN = 2131558797;

    public static int layoutIdO = 2131558798;

    public static int layoutIdP = 2131558817;

    public static int layoutIdQ = 2131558824;

    public static int layoutIdR = 2131558830;

    public static int layoutIdS = 2131558831;

    public static int layoutIdT = 2131558832;

    public static int layoutIdU = 2131558833;

    public static int layoutIdV = 2131558834;

    public static int layoutIdW = 2131558838;

    // Named ids that BaseMvpActivity uses, from the linked R.
    public static int progressDialog = au.com.valrevan.authenticator.R.layout.progress_dialog;

    // The list rows of au.com.valrevan.recyclerview, from the linked R.
    public static int item_centred_message = R.layout.item_centred_message;
    public static int item_empty_header = R.layout.item_empty_header;
    public static int item_error_banner = R.layout.item_error_banner;
    public static int item_error_try_again = R.layout.item_error_try_again;
    public static int item_loading = R.layout.item_loading;
    public static int item_message_card = R.layout.item_message_card;
    public static int item_sticky_header = R.layout.item_sticky_header;
    /**
     * This divider is a layout id, while ViewIds declares its own divider for a view id. The two
     * classes keep them apart, but on-demand static imports of both would make an unqualified
     * divider ambiguous.
     */
    public static int divider = R.layout.divider;

    // The custom toast of ToastHelper.
    public static int customToast = R.layout.custom_toast;

    // The list bottom sheet of bottomsheet.RoundedBottomSheetDialogFragment.
    // The rounded bottom sheet.
    public static int roundedBottomSheet = R.layout.rounded_bottom_sheet;

    // A list bottom sheet's row (au.com.valrevan.widget.bottomsheet.BaseBottomSheetViewHolder).
    public static int bottomSheetItem = R.layout.bottom_sheet_item;

    // Rows of the shared lists (PlainTextViewHolder, HeaderViewHolder, EmptyViewHolder, EmptyOnWallpaperItem).
    public static int linear_text = R.layout.linear_text;
    public static int header = R.layout.header;
    /**
     * Field and resource names part ways here: emptyOnWallpaper reads
     * R.layout.item_empty_on_wallpaper. A search by field name alone does not find the layout
     * resource.
     */
    public static int emptyOnWallpaper = R.layout.item_empty_on_wallpaper;
    // The key-value rows (chainreaction/keyvalue).
    public static int impactRowKeyValueView = R.layout.impact_row_key_value_view;
    public static int paymentTagChip = R.layout.payment_tag_chip;
    /**
     * keyValueItem, itemKeyDoubleValue and itemKeyTripleValue each read their own R.layout entry,
     * so the three rows are separate layouts that can be inflated independently.
     */
    public static int keyValueItem = R.layout.key_value_item;
    public static int itemKeyDoubleValue = R.layout.item_key_double_value;
    public static int itemKeyTripleValue = R.layout.item_key_triple_value;
    // MacAlertCard's children.
    public static int Mac_alert_card = R.layout.mac_alert_card;
    // Model item views.
    public static int modelItemMqbutton = R.layout.model_item_mqbutton;
    /**
     * This cardImage matches ViewIds.cardImage in name only: this one is a layout id and that one
     * is a view id. Both are plain int, so the compiler accepts either where the other is meant.
     */
    public static int cardImage = R.layout.card_image;
    // Group rows.
    public static int groupLayout = R.layout.group_layout;
    public static int groupWithTitle = R.layout.group_with_title;
    public static int verticalSwipableGroup = R.layout.vertical_swipable_group;
    public static int itemGetAuthenticator = R.layout.item_get_authenticator;
    public static int action_row = R.layout.action_row;
    /**
     * activityRootDialog is the layout counterpart of the rooted-device notice's texts in
     * StringIds and its views in ViewIds. Nothing in these classes links the three sets except the
     * resource names, so renaming one resource changes only its own field.
     */
    public static int activityRootDialog = R.layout.activity_root_dialog;
    // The tutorial pop-up (FrameListBinding).
    public static int frameList = R.layout.frame_list;
    // The error status view's content (ConstraintScreenBinding).
    public static int constraintScreen = R.layout.constraint_screen;
    // The purchasing-with-account row (PurchasingWithAccountViewHolder).
    public static int purchasingWithAccount = R.layout.purchasing_with_account;
}
