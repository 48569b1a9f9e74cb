/*
 * Holds 14 int ids under the high half 0x8006. Each value is its name's hex as a signed 32-bit
 * int, starting at -2147090432 for 0x80060000.
 */
package app.resourceids;

public final class ResourceIdsType6 {

	public static int id0x80060000 = -2147090432;
	public static int id0x80060001 = -2147090431;
	public static int id0x80060002 = -2147090430;
	public static int id0x80060003 = -2147090429;
	public static int id0x80060004 = -2147090428;
	public static int id0x80060005 = -2147090427;
	public static int id0x80060006 = -2147090426;
	public static int id0x80060007 = -2147090425;
	public static int id0x80060008 = -2147090424;
	public static int id0x80060009 = -2147090423;
	public static int id0x8006000a = -2147090422;
	/**
	 * 0x8006000b has no field, so the values skip from -2147090422 to -2147090420.
	 */
	public static int id0x8006000c = -2147090420;
	public static int id0x8006000d = -2147090419;
	public static int id0x8006000e = -2147090418;
}
