/*
 * Holds 31 int ids under the high half 0x8008. Each value is its name's hex as a signed 32-bit
 * int, that is, -2146959360 plus the low half. The low halves are scattered between 0x01 and 0x89
 * and are not listed in order.
 */
package app.resourceids;

public final class ResourceIdsType8 {
	/**
	 * For example, 0x83 is 131, and -2146959360 + 131 gives -2146959229.
	 */
	public static int id0x80080083 = -2146959229;
	public static int id0x80080084 = -2146959228;
	public static int id0x80080085 = -2146959227;
	public static int id0x80080086 = -2146959226;
	public static int id0x80080089 = -2146959223;
	public static int id0x80080001 = -2146959359;
	public static int id0x80080004 = -2146959356;
	public static int id0x80080007 = -2146959353;
	public static int id0x80080008 = -2146959352;
	public static int id0x80080009 = -2146959351;
	public static int id0x8008000a = -2146959350;
	public static int id0x8008000b = -2146959349;
	public static int id0x80080014 = -2146959340;
	public static int id0x80080015 = -2146959339;
	public static int id0x80080026 = -2146959322;
	public static int id0x8008002b = -2146959317;
	public static int id0x8008002c = -2146959316;
	public static int id0x8008002d = -2146959315;
	public static int id0x8008002e = -2146959314;
	public static int id0x8008002f = -2146959313;
	/**
	 * The list resumes at 0x75 after 0x2f, and no field covers 0x30 to 0x74.
	 */
	public static int id0x80080075 = -2146959243;
	public static int id0x80080076 = -2146959242;
	public static int id0x80080077 = -2146959241;
	public static int id0x8008007a = -2146959238;
	public static int id0x8008007c = -2146959236;
	public static int id0x8008007d = -2146959235;
	public static int id0x8008007e = -2146959234;
	public static int id0x8008007f = -2146959233;
	public static int id0x80080080 = -2146959232;
	public static int id0x80080081 = -2146959231;
	public static int id0x80080082 = -2146959230;

}
