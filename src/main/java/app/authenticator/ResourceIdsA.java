/*
 * Holds Android resource IDs in public static int fields that other code reads by name. The
 * numbered fields store integer literals. Each literal is the decimal form of the hex digits in
 * its name, so res7f120095 holds 0x7f120095, which is 2131886229. The named fields at the end copy
 * their values from the fully qualified R class's string entries when ResourceIdsA is initialized.
 * No field is final, so readers fetch each value at run time instead of having it folded into
 * their own code, and any code can reassign it.
 */
package app.authenticator;

/**
 * Final, with only static members and no declared constructor, so Java supplies a public
 * no-argument one; an instance would hold no state of its own.
 */
public final class ResourceIdsA {
    /**
     * The name-to-value rule starts here and runs through res7f120a97: 0x7f120000 is 2131886080,
     * and adding 0x95 (149) gives 2131886229. No code here checks a name against its literal, so
     * if either is edited the other has to be changed by hand to keep them in step.
     */
    public static int res7f120095 = 2131886229;
    public static int res7f1202c9 = 2131886793;
    public static int res7f1204b4 = 2131887284;
    /**
     * A larger offset traced the same way: 0xa98 is 2712, and 2131886080 + 2712 = 2131888792.
     */
    public static int res7f120a98 = 2131888792;
    public static int res7f120096 = 2131886230;
    public static int res7f1202e4 = 2131886820;
    public static int res7f1204b5 = 2131887285;
    public static int res7f120a99 = 2131888793;
    public static int res7f120098 = 2131886232;
    public static int res7f12031f = 2131886879;
    public static int res7f1204b6 = 2131887286;
    public static int res7f120a9a = 2131888794;
    public static int res7f12009b = 2131886235;
    public static int res7f120320 = 2131886880;
    public static int res7f1204b7 = 2131887287;
    public static int res7f120a9b = 2131888795;
    public static int res7f12009e = 2131886238;
    public static int res7f120322 = 2131886882;
    public static int res7f1204b8 = 2131887288;
    public static int res7f120a9f = 2131888799;
    public static int res7f12009f = 2131886239;
    public static int res7f120369 = 2131886953;
    public static int res7f1204b9 = 2131887289;
    public static int res7f120ab3 = 2131888819;
    /**
     * The groups are interleaved, with offsets 0x0a8, 0x36e, 0x4c2 and 0xabb side by side, so the
     * order follows neither value nor name; find a field by searching for its name rather than by
     * its position.
     */
    public static int res7f1200a8 = 2131886248;
    public static int res7f12036e = 2131886958;
    public static int res7f1204c2 = 2131887298;
    public static int res7f120abb = 2131888827;
    public static int res7f1200a9 = 2131886249;
    public static int res7f120388 = 2131886984;
    public static int res7f1204c3 = 2131887299;
    public static int res7f120abc = 2131888828;
    public static int res7f1200c6 = 2131886278;
    public static int res7f120396 = 2131886998;
    public static int res7f1204c4 = 2131887300;
    public static int res7f120abd = 2131888829;
    public static int res7f1200c7 = 2131886279;
    public static int res7f1203c1 = 2131887041;
    public static int res7f120524 = 2131887396;
    public static int res7f120abe = 2131888830;
    public static int res7f1200c8 = 2131886280;
    public static int res7f1203ce = 2131887054;
    public static int res7f12054b = 2131887435;
    public static int res7f120abf = 2131888831;
    public static int res7f1200c9 = 2131886281;
    public static int res7f1203d6 = 2131887062;
    public static int res7f120558 = 2131887448;
    public static int res7f120aca = 2131888842;
    /**
     * From here the groups hold three fields instead of four: 0x102, 0x3ed and 0x5b0 here, then
     * 0x104, 0x415 and 0x5b1. Android's resource tool assigns these numbers at build time. A
     * literal therefore matches a given resource only while the build keeps giving that resource
     * the same ID, whereas the R-backed fields at the end follow whatever the current build
     * assigns.
     */
    public static int res7f120102 = 2131886338;
    public static int res7f1203ed = 2131887085;
    public static int res7f1205b0 = 2131887536;
    public static int res7f120104 = 2131886340;
    public static int res7f120415 = 2131887125;
    public static int res7f1205b1 = 2131887537;
    public static int res7f12011f = 2131886367;
    public static int res7f120416 = 2131887126;
    public static int res7f1205d3 = 2131887571;
    public static int res7f12012c = 2131886380;
    public static int res7f12046a = 2131887210;
    /**
     * Offsets jump inside a group, here from 0x46a to 0x942, so neighbouring fields are not
     * neighbouring IDs.
     */
    public static int res7f120942 = 2131888450;
    public static int res7f12012d = 2131886381;
    public static int res7f12046b = 2131887211;
    public static int res7f12099b = 2131888539;
    public static int res7f12012e = 2131886382;
    public static int res7f12046c = 2131887212;
    public static int res7f12099c = 2131888540;
    public static int res7f1201f5 = 2131886581;
    public static int res7f12046d = 2131887213;
    public static int res7f12099f = 2131888543;
    public static int res7f120220 = 2131886624;
    public static int res7f12046e = 2131887214;
    public static int res7f1209a0 = 2131888544;
    public static int res7f120221 = 2131886625;
    public static int res7f120483 = 2131887235;
    public static int res7f1209b7 = 2131888567;
    public static int res7f120222 = 2131886626;
    public static int res7f120484 = 2131887236;
    public static int res7f1209b8 = 2131888568;
    public static int res7f120232 = 2131886642;
    public static int res7f120485 = 2131887237;
    public static int res7f1209b9 = 2131888569;
    public static int res7f120260 = 2131886688;
    public static int res7f120486 = 2131887238;
    public static int res7f1209ba = 2131888570;
    public static int res7f12026e = 2131886702;
    public static int res7f120487 = 2131887239;
    public static int res7f1209bb = 2131888571;
    public static int res7f12026f = 2131886703;
    public static int res7f120488 = 2131887240;
    public static int res7f1209bc = 2131888572;
    /**
     * 0x021 (33) is the smallest offset in this class and gives 2131886113, yet it sits well past
     * the middle, as more evidence that placement does not track value.
     */
    public static int res7f120021 = 2131886113;
    public static int res7f120270 = 2131886704;
    public static int res7f120489 = 2131887241;
    public static int res7f1209bd = 2131888573;
    public static int res7f120022 = 2131886114;
    public static int res7f120271 = 2131886705;
    public static int res7f12048a = 2131887242;
    public static int res7f1209c9 = 2131888585;
    public static int res7f120047 = 2131886151;
    public static int res7f120284 = 2131886724;
    public static int res7f12048b = 2131887243;
    public static int res7f1209cd = 2131888589;
    public static int res7f120048 = 2131886152;
    public static int res7f12028a = 2131886730;
    public static int res7f12048c = 2131887244;
    public static int res7f1209ef = 2131888623;
    public static int res7f120059 = 2131886169;
    public static int res7f12028b = 2131886731;
    public static int res7f12048d = 2131887245;
    public static int res7f120a18 = 2131888664;
    public static int res7f120060 = 2131886176;
    public static int res7f12028f = 2131886735;
    public static int res7f12048e = 2131887246;
    public static int res7f120a2a = 2131888682;
    public static int res7f120062 = 2131886178;
    public static int res7f120290 = 2131886736;
    public static int res7f12048f = 2131887247;
    public static int res7f120a2b = 2131888683;
    public static int res7f120063 = 2131886179;
    public static int res7f12029b = 2131886747;
    public static int res7f120490 = 2131887248;
    public static int res7f120a38 = 2131888696;
    public static int res7f120064 = 2131886180;
    public static int res7f12029c = 2131886748;
    public static int res7f120491 = 2131887249;
    public static int res7f120a39 = 2131888697;
    public static int res7f120065 = 2131886181;
    public static int res7f12029d = 2131886749;
    public static int res7f120492 = 2131887250;
    public static int res7f120a3c = 2131888700;
    public static int res7f120066 = 2131886182;
    public static int res7f1202a1 = 2131886753;
    public static int res7f120493 = 2131887251;
    public static int res7f120a54 = 2131888724;
    public static int res7f120067 = 2131886183;
    public static int res7f1202aa = 2131886762;
    public static int res7f120494 = 2131887252;
    public static int res7f120a55 = 2131888725;
    public static int res7f120068 = 2131886184;
    public static int res7f1202ab = 2131886763;
    public static int res7f120495 = 2131887253;
    public static int res7f120a56 = 2131888726;
    public static int res7f120069 = 2131886185;
    public static int res7f1202ac = 2131886764;
    public static int res7f120496 = 2131887254;
    public static int res7f120a57 = 2131888727;
    public static int res7f12006a = 2131886186;
    public static int res7f1202ad = 2131886765;
    public static int res7f120498 = 2131887256;
    public static int res7f120a58 = 2131888728;
    public static int res7f12006b = 2131886187;
    public static int res7f1202ae = 2131886766;
    public static int res7f120499 = 2131887257;
    public static int res7f120a69 = 2131888745;
    public static int res7f12006c = 2131886188;
    public static int res7f1202af = 2131886767;
    public static int res7f12049a = 2131887258;
    public static int res7f120a6a = 2131888746;
    public static int res7f12006d = 2131886189;
    public static int res7f1202b0 = 2131886768;
    public static int res7f12049b = 2131887259;
    public static int res7f120a6b = 2131888747;
    public static int res7f12006e = 2131886190;
    public static int res7f1202b1 = 2131886769;
    public static int res7f12049c = 2131887260;
    public static int res7f120a6c = 2131888748;
    public static int res7f12006f = 2131886191;
    public static int res7f1202b2 = 2131886770;
    public static int res7f12049d = 2131887261;
    public static int res7f120a6d = 2131888749;
    public static int res7f120070 = 2131886192;
    public static int res7f1202bb = 2131886779;
    public static int res7f12049e = 2131887262;
    public static int res7f120a6f = 2131888751;
    public static int res7f120071 = 2131886193;
    public static int res7f1202bc = 2131886780;
    public static int res7f1204a0 = 2131887264;
    public static int res7f120a84 = 2131888772;
    /**
     * 0x07e is 126, so this field holds 2131886080 + 126 = 2131886206; the other three in its
     * group follow the same arithmetic.
     */
    public static int res7f12007e = 2131886206;
    public static int res7f1202c3 = 2131886787;
    public static int res7f1204a1 = 2131887265;
    public static int res7f120a93 = 2131888787;
    public static int res7f120084 = 2131886212;
    public static int res7f1202c4 = 2131886788;
    public static int res7f1204a2 = 2131887266;
    public static int res7f120a95 = 2131888789;
    public static int res7f120085 = 2131886213;
    public static int res7f1202c5 = 2131886789;
    public static int res7f1204a3 = 2131887267;
    public static int res7f120a96 = 2131888790;
    public static int res7f120086 = 2131886214;
    public static int res7f1202c6 = 2131886790;
    public static int res7f1204b3 = 2131887283;
    public static int res7f120a97 = 2131888791;
    /** The help links that the support number provider opens, from the linked R. */
    public static int helpLink = au.com.valrevan.authenticator.R.string.help_link;
    /**
     * The three suffixed variants name separate string entries, so each has its own ID. This class
     * holds all of them and contains no logic that chooses between them.
     */
    public static int helpAoLink = au.com.valrevan.authenticator.R.string.help_ao_link;
    public static int helpBpLink = au.com.valrevan.authenticator.R.string.help_bp_link;
    public static int helpBbLink = au.com.valrevan.authenticator.R.string.help_bb_link;
    /**
     * From here each field name matches its R.string entry exactly. Each value is whatever
     * R.string holds when ResourceIdsA is initialized. Because the field is not final, assigning a
     * new value to it later changes only this copy and not R.
     */
    public static int accessibility_time_announcement = au.com.valrevan.authenticator.R.string.accessibility_time_announcement;
    public static int unlock_success_title = au.com.valrevan.authenticator.R.string.unlock_success_title;
    public static int login_hint_mechanism = au.com.valrevan.authenticator.R.string.login_hint_mechanism;
    public static int settings_account_description = au.com.valrevan.authenticator.R.string.settings_account_description;
    /**
     * help_call is a string ID like the other named fields; the text it refers to lives in the
     * app's resources, not in this class.
     */
    public static int help_call = au.com.valrevan.authenticator.R.string.help_call;
}
