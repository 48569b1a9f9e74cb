/*
 * Holds IDs from the R.id range. There are 83 numbered literals, each the decimal form of the hex
 * in its name, and 32 fields copied from the fully qualified R.id when the class initializes. The
 * copied fields hold whatever ID the current build gave each entry, while the literals keep the
 * numbers written here. No field is final, so readers fetch every value at run time and any code
 * can reassign one.
 */
package app.authenticator;

public final class ResourceIdsV {
    /**
     * The first pairs alternate between two offset ranges, 0x02xx and 0x06xx, so the order follows
     * neither value nor name. Traced: 0x7f0a0000 is 2131361792, and adding 0x251 (593) gives
     * 2131362385.
     */
    public static int res7f0a0251 = 2131362385;
    public static int res7f0a06ca = 2131363530;
    public static int res7f0a0269 = 2131362409;
    public static int res7f0a06d5 = 2131363541;
    public static int res7f0a026b = 2131362411;
    public static int res7f0a06e9 = 2131363561;
    public static int res7f0a026d = 2131362413;
    public static int res7f0a06fb = 2131363579;
    public static int res7f0a0288 = 2131362440;
    public static int res7f0a0708 = 2131363592;
    /**
     * From here a single run of rising offsets, 0x0298 through 0x039f, appears without the
     * alternating partner.
     */
    public static int res7f0a0298 = 2131362456;
    public static int res7f0a02a1 = 2131362465;
    public static int res7f0a02b4 = 2131362484;
    public static int res7f0a02b8 = 2131362488;
    public static int res7f0a02bc = 2131362492;
    public static int res7f0a02bd = 2131362493;
    public static int res7f0a02c4 = 2131362500;
    public static int res7f0a02c9 = 2131362505;
    public static int res7f0a02cf = 2131362511;
    public static int res7f0a02d3 = 2131362515;
    /**
     * Six consecutive offsets, 0x0351 through 0x0356, give six consecutive decimals, 2131362641
     * through 2131362646, because a step of one in the hex suffix is a step of one in the value.
     */
    public static int res7f0a0351 = 2131362641;
    public static int res7f0a0352 = 2131362642;
    public static int res7f0a0353 = 2131362643;
    public static int res7f0a0354 = 2131362644;
    public static int res7f0a0355 = 2131362645;
    public static int res7f0a0356 = 2131362646;
    public static int res7f0a0374 = 2131362676;
    public static int res7f0a038f = 2131362703;
    public static int res7f0a0392 = 2131362706;
    public static int res7f0a0396 = 2131362710;
    public static int res7f0a039f = 2131362719;
    /**
     * 0x004d (77) is the smallest offset in this class and gives 2131361869, even though it sits
     * midway. Alternation between a low and a high range resumes here.
     */
    public static int res7f0a004d = 2131361869;
    public static int res7f0a03a0 = 2131362720;
    public static int res7f0a007d = 2131361917;
    public static int res7f0a03dd = 2131362781;
    public static int res7f0a00e3 = 2131362019;
    public static int res7f0a03de = 2131362782;
    public static int res7f0a00e4 = 2131362020;
    public static int res7f0a0413 = 2131362835;
    public static int res7f0a0102 = 2131362050;
    public static int res7f0a0418 = 2131362840;
    public static int res7f0a0121 = 2131362081;
    public static int res7f0a041a = 2131362842;
    public static int res7f0a015e = 2131362142;
    public static int res7f0a041b = 2131362843;
    public static int res7f0a0186 = 2131362182;
    public static int res7f0a0482 = 2131362946;
    public static int res7f0a0187 = 2131362183;
    public static int res7f0a0497 = 2131362967;
    public static int res7f0a0188 = 2131362184;
    public static int res7f0a0498 = 2131362968;
    public static int res7f0a0189 = 2131362185;
    public static int res7f0a04cc = 2131363020;
    public static int res7f0a018a = 2131362186;
    public static int res7f0a0546 = 2131363142;
    public static int res7f0a018b = 2131362187;
    public static int res7f0a054c = 2131363148;
    public static int res7f0a018c = 2131362188;
    public static int res7f0a0565 = 2131363173;
    public static int res7f0a01b2 = 2131362226;
    public static int res7f0a0566 = 2131363174;
    public static int res7f0a01fc = 2131362300;
    public static int res7f0a065e = 2131363422;
    public static int res7f0a01fd = 2131362301;
    public static int res7f0a0663 = 2131363427;
    public static int res7f0a01fe = 2131362302;
    public static int res7f0a066b = 2131363435;
    public static int res7f0a01ff = 2131362303;
    public static int res7f0a0678 = 2131363448;
    public static int res7f0a0238 = 2131362360;
    public static int res7f0a067e = 2131363454;
    public static int res7f0a023a = 2131362362;
    public static int res7f0a067f = 2131363455;
    public static int res7f0a023c = 2131362364;
    public static int res7f0a06a1 = 2131363489;
    public static int res7f0a0244 = 2131362372;
    public static int res7f0a06a3 = 2131363491;
    public static int res7f0a0245 = 2131362373;
    public static int res7f0a06a4 = 2131363492;
    public static int res7f0a024e = 2131362382;
    public static int res7f0a06bb = 2131363515;
    public static int res7f0a024f = 2131362383;
    /**
     * The last numbered literal. Everything below reads R.id instead of holding a fixed number.
     */
    public static int res7f0a06c5 = 2131363525;
    /**
     * txt_title, txt_message and txt_action_dismiss keep their R.id names unchanged; several
     * fields lower down do not.
     */
    public static int txt_title = au.com.valrevan.authenticator.R.id.txt_title;
    public static int txt_message = au.com.valrevan.authenticator.R.id.txt_message;
    public static int txt_action_dismiss = au.com.valrevan.authenticator.R.id.txt_action_dismiss;
    public static int groupEmptyState = au.com.valrevan.authenticator.R.id.groupEmptyState;
    public static int recycler_view = au.com.valrevan.authenticator.R.id.recycler_view;
    public static int header_offline = au.com.valrevan.authenticator.R.id.header_offline;
    public static int header_time_sync = au.com.valrevan.authenticator.R.id.header_time_sync;
    public static int header_push_notifications_disabled = au.com.valrevan.authenticator.R.id.header_push_notifications_disabled;
    /**
     * cardViewZaldeLia keeps its R.id name unchanged, while the snake-case zalde_lia_* entries
     * further down are copied into camel-case fields.
     */
    public static int cardViewZaldeLia = au.com.valrevan.authenticator.R.id.cardViewZaldeLia;
    /**
     * headerTextId and toggleSwitchId do not match their R.id entries, txt_header and
     * switch_toggle, so search R by the right-hand name when tracing a layout.
     */
    public static int headerTextId = au.com.valrevan.authenticator.R.id.txt_header;
    public static int toggleSwitchId = au.com.valrevan.authenticator.R.id.switch_toggle;
    /**
     * The two error fields are camel-case copies of error_image_view and error_status_view.
     */
    public static int errorImageView = au.com.valrevan.authenticator.R.id.error_image_view;
    public static int errorStatusView = au.com.valrevan.authenticator.R.id.error_status_view;
    public static int infoIconView = au.com.valrevan.authenticator.R.id.infoIconView;
    public static int infoTitleText = au.com.valrevan.authenticator.R.id.infoTitleText;
    public static int infoSubtitleText = au.com.valrevan.authenticator.R.id.infoSubtitleText;
    public static int bodyView = au.com.valrevan.authenticator.R.id.bodyView;
    public static int cardImageView = au.com.valrevan.authenticator.R.id.cardImageView;
    public static int cardView = au.com.valrevan.authenticator.R.id.cardView;
    /**
     * icon and divider reuse their R.id names exactly, and icon reads the fully qualified R class
     * here, not android.R.id.
     */
    public static int icon = au.com.valrevan.authenticator.R.id.icon;
    public static int divider = au.com.valrevan.authenticator.R.id.divider;
    public static int img_dot = au.com.valrevan.authenticator.R.id.img_dot;
    /**
     * listLayout and composeView map to list_layout and compose_view. The remaining fields follow
     * the same snake-case to camel-case pattern, except infoLayout, which maps to info_layout.
     */
    public static int listLayout = au.com.valrevan.authenticator.R.id.list_layout;
    public static int composeView = au.com.valrevan.authenticator.R.id.compose_view;
    /**
     * The zalde_lia entries are six separate IDs: the image view, the view itself and its title,
     * subtitle, body and footer text.
     */
    public static int zaldeLiaImageView = au.com.valrevan.authenticator.R.id.zalde_lia_image_view;
    public static int infoLayout = au.com.valrevan.authenticator.R.id.info_layout;
    public static int zaldeLiaView = au.com.valrevan.authenticator.R.id.zalde_lia_view;
    public static int footerLayout = au.com.valrevan.authenticator.R.id.footer_layout;
    public static int zaldeLiaTitleText = au.com.valrevan.authenticator.R.id.zalde_lia_title_text;
    public static int zaldeLiaSubtitleText = au.com.valrevan.authenticator.R.id.zalde_lia_subtitle_text;
    public static int zaldeLiaBodyText = au.com.valrevan.authenticator.R.id.zalde_lia_body_text;
    public static int zaldeLiaFooterText = au.com.valrevan.authenticator.R.id.zalde_lia_footer_text;
}
