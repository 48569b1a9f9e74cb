/*
 * Holds one int id whose value is its name's hex as a signed 32-bit int.
 */
package app.resourceids;

public final class ResourceIdsType3 {
	public static int id0x80030000 = -2147287040;
}
