/*
 * Holds 83 int ids that share the high half 0x8005. Each value is the field name's hex read as a
 * signed 32-bit two's-complement int, so the values run from -2147155968 for 0x80050000 to
 * -2147155869 for 0x80050063. The fields are not listed in numeric order, and some low halves in
 * that range have no field. They are static but not final, so they are not constant expressions
 * and cannot serve as switch case labels.
 */
package app.resourceids;

public final class ResourceIdsType5 {
	/**
	 * For example, 0x80050027 is 2147811367 unsigned, and subtracting 2^32 (4294967296) gives
	 * -2147155929.
	 */
	public static int id0x80050027 = -2147155929;
	public static int id0x8005005f = -2147155873;
	public static int id0x80050029 = -2147155927;
	public static int id0x80050060 = -2147155872;
	public static int id0x8005002a = -2147155926;
	public static int id0x80050061 = -2147155871;
	public static int id0x8005002c = -2147155924;
	public static int id0x80050062 = -2147155870;
	public static int id0x8005002d = -2147155923;
	public static int id0x80050063 = -2147155869;
	public static int id0x8005002e = -2147155922;
	public static int id0x8005002f = -2147155921;
	/**
	 * No field exists for low half 0x30, so the values step from -2147155921 for 0x2f to
	 * -2147155919 for 0x31.
	 */
	public static int id0x80050031 = -2147155919;
	public static int id0x80050032 = -2147155918;
	public static int id0x80050033 = -2147155917;
	public static int id0x80050034 = -2147155916;
	public static int id0x80050035 = -2147155915;
	public static int id0x80050036 = -2147155914;
	public static int id0x80050037 = -2147155913;
	public static int id0x80050038 = -2147155912;
	public static int id0x80050039 = -2147155911;
	public static int id0x8005003a = -2147155910;
	public static int id0x8005003b = -2147155909;
	public static int id0x8005003c = -2147155908;
	public static int id0x8005003d = -2147155907;
	public static int id0x8005003e = -2147155906;
	public static int id0x8005003f = -2147155905;
	public static int id0x80050040 = -2147155904;
	public static int id0x80050041 = -2147155903;
	public static int id0x80050042 = -2147155902;
	public static int id0x80050043 = -2147155901;
	/**
	 * Low half 0x00 gives the smallest value here, -2147155968. Every other field is this plus its
	 * low half; for example, 0x44 adds 68 to give -2147155900.
	 */
	public static int id0x80050000 = -2147155968;
	public static int id0x80050044 = -2147155900;
	public static int id0x80050001 = -2147155967;
	public static int id0x80050045 = -2147155899;
	public static int id0x80050002 = -2147155966;
	public static int id0x80050046 = -2147155898;
	public static int id0x80050003 = -2147155965;
	public static int id0x80050047 = -2147155897;
	public static int id0x80050004 = -2147155964;
	public static int id0x80050048 = -2147155896;
	public static int id0x80050005 = -2147155963;
	public static int id0x80050049 = -2147155895;
	public static int id0x80050006 = -2147155962;
	public static int id0x8005004a = -2147155894;
	public static int id0x80050007 = -2147155961;
	public static int id0x8005004b = -2147155893;
	public static int id0x80050008 = -2147155960;
	public static int id0x8005004c = -2147155892;
	public static int id0x80050009 = -2147155959;
	public static int id0x8005004d = -2147155891;
	public static int id0x8005000a = -2147155958;
	public static int id0x8005004e = -2147155890;
	public static int id0x8005000b = -2147155957;
	public static int id0x8005004f = -2147155889;
	public static int id0x8005000c = -2147155956;
	public static int id0x80050050 = -2147155888;
	/**
	 * Low halves 0x0d to 0x0f are absent, so the value jumps from -2147155956 for 0x0c to
	 * -2147155952 for 0x10.
	 */
	public static int id0x80050010 = -2147155952;
	public static int id0x80050051 = -2147155887;
	/**
	 * 0x11 has no field, so 0x12 comes 2 above 0x10.
	 */
	public static int id0x80050012 = -2147155950;
	public static int id0x80050052 = -2147155886;
	public static int id0x80050013 = -2147155949;
	public static int id0x80050053 = -2147155885;
	public static int id0x80050014 = -2147155948;
	public static int id0x80050054 = -2147155884;
	/**
	 * Low halves 0x15 through 0x1a have no field, and neither does 0x1c.
	 */
	public static int id0x8005001b = -2147155941;
	public static int id0x80050055 = -2147155883;
	public static int id0x8005001d = -2147155939;
	public static int id0x80050056 = -2147155882;
	public static int id0x8005001e = -2147155938;
	public static int id0x80050057 = -2147155881;
	public static int id0x8005001f = -2147155937;
	public static int id0x80050058 = -2147155880;
	public static int id0x80050020 = -2147155936;
	public static int id0x80050059 = -2147155879;
	/**
	 * 0x21 and 0x24 are absent, as are 0x28 and 0x2b among the fields above.
	 */
	public static int id0x80050022 = -2147155934;
	public static int id0x8005005a = -2147155878;
	public static int id0x80050023 = -2147155933;
	public static int id0x8005005b = -2147155877;
	public static int id0x80050025 = -2147155931;
	public static int id0x8005005c = -2147155876;
	public static int id0x80050026 = -2147155930;
	/**
	 * 0x5e is absent, since 0x5d is -2147155875 here and 0x5f, listed first, is -2147155873.
	 */
	public static int id0x8005005d = -2147155875;
}
