/*
 * Holds view id resources as public static int fields. A long literal block comes first, its
 * values rising strictly in declaration order through four name series. The named fields after it
 * copy ids from an R class when ViewIds is first initialized, grouped under comments by the rows,
 * cards, dialogs and screens they serve. Only toolbar and progressMessage name the authenticator
 * package's R in full; the rest write bare R, which, with no imports in the file, resolves to a
 * class R in package app.res. None of the fields is final, so any code can reassign them.
 */
package app.res;

/**
 * View资源
 */
public final class ViewIds {

    /**
     * The literal block runs from viewIda to viewIdZ, then viewIda0 to viewIdZ0, viewIda1 to
     * viewIdZ1 and viewIda2 to viewIdg2, 163 fields in all. Unlike StringIds, where the suffixed
     * fields of one letter sit side by side, here each suffix series is complete before the next
     * begins.
     */
    public static int viewIda=2131361863;

    public static int viewIdb=2131361909;

    public static int viewIdc=2131361919;

    public static int viewIdd=2131361941;

    public static int viewIde=2131361943;

    public static int viewIdf=2131361944;

    public static int viewIdg=2131361947;

    public static int viewIdh=2131362041;

    public static int viewIdi=2131362042;

    public static int viewIdj=2131362046;

    public static int viewIdk=2131362052;

    public static int viewIdl=2131362064;

    public static int viewIdm=2131362084;

    public static int viewIdn=2131362167;

    public static int viewIdo=2131362226;

    public static int viewIdp=2131362229;

    public static int viewIdq=2131362230;

    public static int viewIdr=2131362265;

    public static int viewIds=2131362270;

    public static int viewIdt=2131362271;

    public static int viewIdu=2131362272;

    public static int viewIdv=2131362273;

    public static int viewIdw=2131362274;

    public static int viewIdx=2131362275;

    public static int viewIdy=2131362287;

    public static int viewIdz=2131362290;

    public static int viewIdA=2131362365;

    public static int viewIdB=2131362366;

    public static int viewIdC=2131362446;

    public static int viewIdD=2131362457;

    public static int viewIdE=2131362459;

    public static int viewIdF=2131362460;

    public static int viewIdG=2131362461;

    public static int viewIdH=2131362462;

    public static int viewIdI=2131362478;

    public static int viewIdJ=2131362479;

    public static int viewIdK=2131362480;

    public static int viewIdL=2131362481;

    public static int viewIdM=2131362482;

    public static int viewIdN=2131362484;

    public static int viewIdO=2131362491;

    public static int viewIdP=2131362492;

    public static int viewIdQ=2131362499;

    public static int viewIdR=2131362501;

    public static int viewIdS=2131362502;

    public static int viewIdT=2131362508;

    public static int viewIdU=2131362520;

    public static int viewIdV=2131362521;

    public static int viewIdW=2131362522;

    public static int viewIdX=2131362523;

    public static int viewIdY=2131362525;

    public static int viewIdZ=2131362526;

    /**
     * The suffix series continue the same rising order: viewIdZ is 2131362526 and viewIda0 is
     * 2131362637. A field's value can be bounded by its neighbours' values but not computed from
     * them.
     */
    public static int viewIda0=2131362637;

    public static int viewIdb0=2131362678;

    public static int viewIdc0=2131362679;

    public static int viewIdd0=2131362680;

    public static int viewIde0=2131362681;

    public static int viewIdf0=2131362684;

    public static int viewIdg0=2131362690;

    public static int viewIdh0=2131362693;

    public static int viewIdi0=2131362701;

    public static int viewIdj0=2131362704;

    public static int viewIdk0=2131362707;

    public static int viewIdl0=2131362806;

    public static int viewIdm0=2131362909;

    public static int viewIdn0=2131362938;

    public static int viewIdo0=2131362946;

    public static int viewIdp0=2131362952;

    public static int viewIdq0=2131362967;

    public static int viewIdr0=2131362968;

    public static int viewIds0=2131362973;

    public static int viewIdt0=2131363021;

    public static int viewIdu0=2131363022;

    public static int viewIdv0=2131363024;

    public static int viewIdw0=2131363025;

    public static int viewIdx0=2131363065;

    public static int viewIdy0=2131363067;

    public static int viewIdz0=2131363068;

    public static int viewIdA0=2131363095;

    public static int viewIdB0=2131363123;

    public static int viewIdC0=2131363124;

    public static int viewIdD0=2131363125;

    public static int viewIdE0=2131363126;

    public static int viewIdF0=2131363127;

    public static int viewIdG0=2131363128;

    public static int viewIdH0=2131363129;

    public static int viewIdI0=2131363130;

    public static int viewIdJ0=2131363131;

    public static int viewIdK0=2131363156;

    public static int viewIdL0=2131363157;

    public static int viewIdM0=2131363158;

    public static int viewIdN0=2131363159;

    public static int viewIdO0=2131363160;

    public static int viewIdP0=2131363186;

    public static int viewIdQ0=2131363187;

    public static int viewIdR0=2131363199;

    public static int viewIdS0=2131363200;

    public static int viewIdT0=2131363201;

    public static int viewIdU0=2131363202;

    public static int viewIdV0=2131363203;

    public static int viewIdW0=2131363209;

    public static int viewIdX0=2131363229;

    public static int viewIdY0=2131363233;

    public static int viewIdZ0=2131363239;

    /**
     * viewIdZ0 (2131363239) is followed by viewIda1 (2131363257). viewIdc1 to viewIdf1 hold
     * 2131363423 to 2131363426, one apart.
     */
    public static int viewIda1=2131363257;

    public static int viewIdb1=2131363375;

    public static int viewIdc1=2131363423;

    public static int viewIdd1=2131363424;

    public static int viewIde1=2131363425;

    public static int viewIdf1=2131363426;

    public static int viewIdg1=2131363428;

    public static int viewIdh1=2131363429;

    public static int viewIdi1=2131363430;

    public static int viewIdj1=2131363432;

    public static int viewIdk1=2131363433;

    public static int viewIdl1=2131363434;

    public static int viewIdm1=2131363438;

    public static int viewIdn1=2131363445;

    public static int viewIdo1=2131363453;

    public static int viewIdp1=2131363456;

    public static int viewIdq1=2131363457;

    public static int viewIdr1=2131363460;

    public static int viewIds1=2131363469;

    public static int viewIdt1=2131363472;

    public static int viewIdu1=2131363475;

    public static int viewIdv1=2131363476;

    public static int viewIdw1=2131363477;

    public static int viewIdx1=2131363478;

    public static int viewIdy1=2131363479;

    public static int viewIdz1=2131363480;

    public static int viewIdA1=2131363481;

    public static int viewIdB1=2131363482;

    public static int viewIdC1=2131363483;

    public static int viewIdD1=2131363484;

    public static int viewIdE1=2131363486;

    public static int viewIdF1=2131363488;

    public static int viewIdG1=2131363492;

    public static int viewIdH1=2131363505;

    public static int viewIdI1=2131363506;

    public static int viewIdJ1=2131363507;

    public static int viewIdK1=2131363508;

    public static int viewIdL1=2131363514;

    public static int viewIdM1=2131363522;

    public static int viewIdN1=2131363523;

    public static int viewIdO1=2131363524;

    public static int viewIdP1=2131363530;

    public static int viewIdQ1=2131363533;

    public static int viewIdR1=2131363536;

    public static int viewIdS1=2131363542;

    public static int viewIdT1=2131363543;

    public static int viewIdU1=2131363544;

    public static int viewIdV1=2131363547;

    public static int viewIdW1=2131363574;

    public static int viewIdX1=2131363575;

    public static int viewIdY1=2131363580;

    public static int viewIdZ1=2131363582;

    /**
     * The 2 series stops at g. It runs from viewIda2 (2131363583) to viewIdg2 (2131363591),
     * starting one above viewIdZ1's 2131363582.
     */
    public static int viewIda2=2131363583;

    public static int viewIdb2=2131363586;

    public static int viewIdc2=2131363587;

    public static int viewIdd2=2131363588;

    public static int viewIde2=2131363589;

    public static int viewIdf2=2131363590;

    public static int viewIdg2=2131363591;

    // Named ids that BaseMvpActivity uses, from the linked R.
    public static int toolbar = au.com.valrevan.authenticator.R.id.toolbar;
    /**
     * toolbar and progressMessage read the qualified R, while every field below reads bare R. The
     * two groups therefore come from different R classes.
     */
    public static int progressMessage = au.com.valrevan.authenticator.R.id.progress_message;

    // Views of those list rows, from the linked R.
    public static int txt_centred_message = R.id.txt_centred_message;
    /**
     * These row fields use their resource names as field names, so a search for either spelling
     * finds both the field and its resource.
     */
    public static int root_view = R.id.root_view;
    public static int empty_header_view = R.id.empty_header_view;
    public static int txt_message = R.id.txt_message;
    public static int sticky_header_txt_center = R.id.sticky_header_txt_center;
    public static int sticky_header_action_container = R.id.sticky_header_action_container;
    public static int sticky_header_txt_action = R.id.sticky_header_txt_action;
    public static int sticky_header_img_action = R.id.sticky_header_img_action;
    public static int sticky_header_extra_top_margin = R.id.sticky_header_extra_top_margin;
    public static int sticky_header_side_text_container = R.id.sticky_header_side_text_container;
    public static int sticky_header_txt_start = R.id.sticky_header_txt_start;
    public static int sticky_header_txt_end = R.id.sticky_header_txt_end;
    public static int edit_imageview = R.id.edit_imageview;

    // Views of the custom toast.
    public static int toastContainer = R.id.toastContainer;
    /**
     * toastAccessibleMessage is a separate id from toastMessage, so the toast's visible text and
     * its accessible text belong to different views.
     */
    public static int toastMessage = R.id.toastMessage;
    public static int toastAccessibleMessage = R.id.toastAccessibleMessage;
    public static int toastIcon = R.id.toastIcon;
    public static int toastBackground = R.id.toastBackground;

    // Views of the list bottom sheet.
    public static int title = R.id.title;
    /**
     * This divider is a view id, and LayoutIds has its own divider for a layout. On-demand static
     * imports of both classes would make an unqualified divider ambiguous.
     */
    public static int subtitle = R.id.subtitle;
    public static int headerTextContainer = R.id.header_text_container;
    public static int image = R.id.image;
    public static int closeIcon = R.id.close_icon;
    public static int divider = R.id.divider;
    public static int maxHeightLinearLayout = R.id.max_height_linear_layout;
    public static int recyclerView = R.id.recycler_view;

    // The list bottom sheet's row (au.com.valrevan.widget.bottomsheet.BaseBottomSheetViewHolder).
    public static int root = R.id.root;
    /**
     * This root and root_view above are different resources. icon, iconWithColorFilter and
     * iconLayout are likewise three separate ids.
     */
    public static int viewParent = R.id.view_parent;
    public static int icon = R.id.icon;
    public static int iconWithColorFilter = R.id.icon_with_color_filter;
    public static int iconLayout = R.id.icon_layout;
    public static int txtTitle = R.id.txt_title;
    public static int txtSubTitle = R.id.txt_sub_title;
    public static int shortDivider = R.id.short_divider;
    public static int longDivider = R.id.long_divider;
    public static int arrowRight = R.id.arrow_right;

    // Views of the shared list rows (LinearTextBinding, HeaderViewHolder).
    public static int titleText = R.id.title_text;
    public static int txtHeader = R.id.txt_header;
    // Views of the key-value rows (ImpactRowKeyValueView and its holders).
    public static int txtValue = R.id.txt_value;
    /**
     * txtPill and txtPill2, like txtValue, txtValue2 and txtValue3, are numbered siblings, and
     * each number is its own resource id.
     */
    public static int txtPill = R.id.txt_pill;
    public static int txtPill2 = R.id.txt_pill2;
    public static int txtHint = R.id.txt_hint;
    public static int paymentTagsChipsGroup = R.id.payment_tags_chips_group;
    public static int img = R.id.img;
    public static int pulse = R.id.pulse;
    public static int bottomPaddingSpace = R.id.bottom_padding_space;
    public static int rowKeyValueView = R.id.row_key_value_view;
    public static int txtValue2 = R.id.txt_value2;
    public static int txtValue3 = R.id.txt_value3;
    // The MFA timeline row, from the linked R.
    public static int topLine = R.id.top_line;
    public static int bottomLine = R.id.bottom_line;
    public static int suspiciousButton = R.id.suspicious_button;
    // Model item view tags, the image card's views and the alert card lookups' views.
    public static int modelItemIdTag = R.id.model_item_id_tag;
    /**
     * These tag fields are id resources. View.setTag(int, Object) rejects any key that is not a
     * resource id by throwing IllegalArgumentException, so any replacement key must also be an id
     * resource.
     */
    public static int modelItemRendererTag = R.id.model_item_renderer_tag;
    public static int renderTypeTag = R.id.render_type_tag;
    public static int modelItemRendererTypeTag = R.id.model_item_renderer_type_tag;
    public static int boundTag = R.id.bound_tag;
    /**
     * This cardImage is a view id, while LayoutIds.cardImage is a layout id with the same field
     * name. Both are plain int, so the compiler accepts either where the other is meant.
     */
    public static int cardImage = R.id.card_image;
    public static int cardContentLayout = R.id.card_content_layout;
    public static int cardDivider = R.id.card_divider;
    public static int alertActionIcon = R.id.alert_action_icon;
    public static int alertActionText = R.id.alert_action_text;
    public static int alertCardView = R.id.alert_card_view;
    public static int alertCloseIcon = R.id.alert_close_icon;
    public static int alertContent = R.id.alert_content;
    public static int alertDivider = R.id.alert_divider;
    public static int alertFooter = R.id.alert_footer;
    public static int alertIcon = R.id.alert_icon;
    public static int alertLinkIcon = R.id.alert_link_icon;
    public static int alertMessage = R.id.alert_message;
    public static int alertStatusIcon = R.id.alert_status_icon;
    public static int alertTitle = R.id.alert_title;
    public static int statusTrack = R.id.status_track;
    public static int statusIndicator = R.id.status_indicator;
    // The get-authenticator card.
    public static int cardActionButton = R.id.card_action_button;
    public static int cardActionIcon = R.id.card_action_icon;
    public static int cardActionTitle = R.id.card_action_title;
    public static int cardActionSubtitle = R.id.card_action_subtitle;
    public static int actionRowButton = R.id.action_row_button;
    // The rooted-device notice.
    public static int dialogTitle = R.id.dialog_title;
    /**
     * dialogTitle, dialogDescription, dialogIcon and dialogButton pair with StringIds' rootDialog
     * texts and DrawableIds.rootDialogIcon by name only; nothing in these classes binds a view to
     * its text or icon.
     */
    public static int dialogDescription = R.id.dialog_description;
    public static int dialogIcon = R.id.dialog_icon;
    public static int dialogButton = R.id.dialog_button;
    // The tutorial pop-up (FrameListBinding).
    public static int listIcon = R.id.list_icon;
    /**
     * listLabel1 to listLabel5 are five separate fields rather than an array, so code that reaches
     * them by number must name each field. labelList is a sixth, distinct id.
     */
    public static int firstImage = R.id.first_image;
    public static int secondImage = R.id.second_image;
    public static int listLabel1 = R.id.list_label1;
    public static int listLabel2 = R.id.list_label2;
    public static int listLabel3 = R.id.list_label3;
    public static int listLabel4 = R.id.list_label4;
    public static int listLabel5 = R.id.list_label5;
    public static int labelList = R.id.label_list;
    // Views of the error status screen (ConstraintScreenBinding, FrameProgressBinding).
    public static int primaryButton = R.id.primary_button;
    /**
     * progressContainer and progressBar read bare R, while progressMessage near the top reads the
     * qualified R, so these progress views take their ids from a different R class.
     */
    public static int secondaryButton = R.id.secondary_button;
    public static int screenIcon = R.id.screen_icon;
    public static int progressContainer = R.id.progress_container;
    public static int progressBar = R.id.progress_bar;
    public static int stickyButton = R.id.sticky_button;
    public static int bodyText = R.id.body_text;
    // The purchasing-with-account row (PurchasingWithAccountViewHolder).
    public static int txtAccountName = R.id.txt_account_name;
    /**
     * imgEdit reads img_edit, a different id resource from edit_imageview above despite the
     * similar meaning, so finding one view does not find the other. The three account-details
     * fields are likewise separate ids that share one prefix.
     */
    public static int txtAccountDetails = R.id.txt_account_details;
    public static int txtAccountDetailsLabel = R.id.txt_account_details_label;
    public static int txtAccountDetailsValue = R.id.txt_account_details_value;
    public static int imgEdit = R.id.img_edit;
}
