/*
 * Rebuilds the exception's message at construction time instead of holding it as a literal: the
 * constructor calls buildMessage, which derives five parameters from Android platform calls and
 * passes them to decode. decode looks up helper methods by reflection through ReflectionRegistry
 * and calls them to get a character count and a starting table position. It then builds the text
 * one character at a time, each character being the previous one plus a masked, shifted table
 * value. The static initializer must fill the tables and keys through initNameTable and initKeys
 * before decode runs. Any failure in a reflective call leaves decode unchecked through
 * sneakyThrow.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class PermissionDeniedException extends Exception {
	/**
	 * Bytes that methodName reads as running deltas after the first character; set by
	 * initNameTable.
	 */
	private static byte[] nameTable = null;
	private static int nameSeed = 0;
	public static final int $stable = 0;
	private static short[] shortTable;
	private static int baseOffset;
	private static byte[] byteTable;
	private static int indexKey;
	private static int lookupKey;
	/**
	 * Each update takes a non-negative sum modulo 128, so these stay in 0..127.
	 */
	private static int flowCounter;
	private static int flowToggle;
	private static int initCounter;
	private static int initToggle;

	static {
		// Runs before initKeys so that methodName's table exists before any reflective lookup can
		// need it.
		initNameTable();
		flowCounter = 0;
		flowToggle = 1;
		initCounter = 0;
		initToggle = 1;
		initKeys();
		int step = initToggle + 21;
		initCounter = step % 128;
		int parity = step % 2;
	}

	/**
	 * Builds a string of 1 - 3b bytes, where b must be zero or negative. The first byte is 101 -
	 * 4s and each later byte adds the next table byte read from offset 4i + 4. With b = 0, as
	 * every caller passes, the array has length 1 and the loop returns before table is read.
	 */
	private static String methodName(byte b, short s, int i) {
		int length = b * 3;
		byte[] table = nameTable;
		int value = 101 - s * 4;
		int offset = i * 4 + 4;
		// Holds indices 0..last, with last = -3b. For example, b = -1 gives 4 bytes.
		byte[] out = new byte[1 - length];
		int last = 0 - length;
		int pos;
		if (table == null) {
			offset++;
			pos = 0;
			value = last + value;
		} else {
			pos = 0;
		}
		while (true) {
			out[pos] = (byte) value;
			if (pos == last) {
				// The hibyte String constructor maps each byte to a char with a zero high byte.
				return new String(out, 0);
			}
			pos++;
			byte next = table[offset];
			offset++;
			value = next + value;
		}
	}

	public PermissionDeniedException() {
		// The message must exist before Exception stores it, so it is computed inside the super
		// call.
		super(buildMessage());
	}

	private static String buildMessage() {
		int key = (byte) KeyEvent.getModifierMetaStateMask() + 1565612028;
		short shift = (short) (-92 - TextUtils.getOffsetAfter("", 0));
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		// The sign of the thread time is folded to -1, 0 or 1, so start moves by at most one from
		// its constant.
		int start = -1943106401 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		int seed = -20 - Color.argb(0, 0, 0, 0);
		byte mask = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 48);
		Object[] out = new Object[1];
		decode(key, shift, start, seed, mask, out);
		// Interning lets equal messages from repeated constructions share one String.
		return ((String) out[0]).intern();
	}

	static void initKeys() {
		indexKey = 835163347;
		baseOffset = 1108797346;
		lookupKey = -524791832;
		// The table is non-null, so decode takes its byteTable branches and never falls back to
		// shortTable.
		byteTable = new byte[]{};
	}

	// Reflective methods are resolved once and cached by id in ReflectionRegistry.methodCache.
	private static void decode(int key, short shift, int start, int seed, byte mask, Object[] out) {
		try {
			CharDecodeState state = new CharDecodeState();
			StringBuilder builder = new StringBuilder();
			int offsetKey = baseOffset;
			Throwable failure;
			// Each reflective failure breaks out of this block to the unwrap-and-rethrow code
			// below it, while success returns from inside.
			decoding: {
				int count;
				try {
					Object[] args = new Object[2];
					args[1] = offsetKey;
					args[0] = seed;
					Map methodCache = ReflectionRegistry.methodCache;
					// The same cache id is used again for the index lookup further down, so one
					// resolved Method serves both calls.
					Object method = methodCache.get(-1004482497);
					if (method == null) {
						Class targetClass = (Class) ReflectionRegistry.resolveClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
								>> 16) + 10527), -16774059 - Color.rgb(0, 0, 0),
								37 - android.os.Process.getGidForName(""));
						byte nameKey = (byte) 0;
						byte nameOffset = (byte) nameKey;
						String name = methodName(nameKey, nameOffset, (byte) nameOffset);
						Class[] parameterTypes = new Class[2];
						parameterTypes[1] = parameterTypes[0] = int.class;
						method = targetClass.getMethod(name, parameterTypes);
						methodCache.put(-1004482497, method);
					}
					// Invoked statically with (seed, baseOffset). A result of -1 means the real
					// count must be read from a table.
					count = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable error) {
					failure = error;
					break decoding;
				}
				int flag;
				// flag is also added into the start position, so it shifts where reading begins.
				if (count == -1) {
					flag = 1;
				} else {
					flag = 0;
				}
				if (flag != 0) {
					byte[] bytes = byteTable;
					if (bytes != null) {
						int length = bytes.length;
						byte[] decoded = new byte[length];
						// Each byte goes through a second reflective int-to-Byte method before the
						// table is used.
						for (int i = 0; i < length; i++) {
							byte current = bytes[i];
							byte byteValue;
							try {
								Object[] args = {(int) current};
								Map methodCache = ReflectionRegistry.methodCache;
								Object method = methodCache.get(-1821163606);
								if (method == null) {
									Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (10527
											- View.MeasureSpec.makeMeasureSpec(0, 0)),
											TextUtils.getOffsetAfter("", 0) + 3157,
											(android.os.Process.getThreadPriority(0) + 20 >> 6) + 38);
									byte nameKey = (byte) 0;
									byte nameOffset = (byte) (nameKey + 1);
									method = targetClass.getMethod(methodName(nameKey, nameOffset, (byte) (nameOffset - 1)), int.class);
									methodCache.put(-1821163606, method);
								}
								byteValue = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable error) {
								failure = error;
								break decoding;
							}
							decoded[i] = byteValue;
						}
						bytes = decoded;
					}
					if (bytes != null) {
						byte[] table = byteTable;
						int indexKey = PermissionDeniedException.indexKey;
						int index;
						try {
							Object[] args = new Object[2];
							args[1] = indexKey;
							args[0] = start;
							Map methodCache = ReflectionRegistry.methodCache;
							Object method = methodCache.get(-1004482497);
							if (method == null) {
								Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (10527
										- ExpandableListView.getPackedPositionType(0L)), 3157 - Color.blue(0),
										38 - TextUtils.indexOf("", "", 0, 0));
								byte nameKey = (byte) 0;
								byte nameOffset = (byte) nameKey;
								String name = methodName(nameKey, nameOffset, (byte) nameOffset);
								Class[] parameterTypes = new Class[2];
								parameterTypes[1] = parameterTypes[0] = int.class;
								method = targetClass.getMethod(name, parameterTypes);
								methodCache.put(-1004482497, method);
							}
							index = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable error) {
							failure = error;
							break decoding;
						}
						// The count is the table entry at the reflectively computed index, XORed
						// with the long constant and cut to a byte, plus the decoded baseOffset.
						count = (byte) ((byte) (int) (table[index] ^ 0xace2d16f4216e7b1L)
								+ (int) (baseOffset ^ 0xace2d16f4216e7b1L));
					} else {
						count = (short) ((short) (int) (shortTable[start
								+ (int) (PermissionDeniedException.indexKey ^ 0xace2d16f4216e7b1L)]
								^ 0xace2d16f4216e7b1L) + (int) (baseOffset ^ 0xace2d16f4216e7b1L));
					}
				}
				// A count of zero or less skips building, so out[0] becomes the empty string.
				if (count > 0) {
					int next = flowToggle + 87;
					flowCounter = next % 128;
					int nextParity = next % 2;
					// The position points at the last entry to read. The loop below walks it
					// downward.
					state.position = start + count - 2
							+ (int) (PermissionDeniedException.indexKey ^ 0xace2d16f4216e7b1L) + flag;
					int lookupKey = PermissionDeniedException.lookupKey;
					Object result;
					try {
						Object[] args = new Object[4];
						args[3] = builder;
						args[2] = lookupKey;
						args[1] = key;
						args[0] = state;
						Map methodCache = ReflectionRegistry.methodCache;
						Object method = methodCache.get(-1853122196);
						if (method == null) {
							Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (17297
									- (KeyEvent.getMaxKeyCode() >> 16)),
									221 - (byte) KeyEvent.getModifierMetaStateMask(),
									(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 75);
							Class[] parameterTypes = new Class[4];
							parameterTypes[0] = Object.class;
							parameterTypes[2] = parameterTypes[1] = int.class;
							parameterTypes[3] = Object.class;
							method = targetClass.getMethod("", parameterTypes);
							methodCache.put(-1853122196, method);
						}
						// The four-argument helper gets the state, key, lookupKey and builder. Its
						// result is the builder that receives state.currentChar as the first
						// character.
						result = ((Method) method).invoke(null, args);
					} catch (Throwable error) {
						failure = error;
						break decoding;
					}
					((StringBuilder) result).append(state.currentChar);
					// The first character seeds the delta chain that every later character builds
					// on.
					state.previousChar = state.currentChar;
					byte[] bytes = byteTable;
					if (bytes != null) {
						int step = flowToggle + 39;
						flowCounter = step % 128;
						int stepParity = step % 2;
						int length = bytes.length;
						byte[] decoded = new byte[length];
						int i = 0;
						while (i < length) {
							int branch = flowToggle + 83;
							flowCounter = branch % 128;
							if (branch % 2 != 0) {
								decoded[i] = (byte) (int) (bytes[i] ^ 0xace2d16f4216e7b1L);
								continue;
							}
							decoded[i] = (byte) (int) (bytes[i] ^ 0xace2d16f4216e7b1L);
							i++;
						}
						bytes = decoded;
					}
					int useBytes;
					if (bytes != null) {
						int step = flowCounter + 125;
						flowToggle = step % 128;
						int stepParity = step % 2;
						useBytes = 1;
					} else {
						useBytes = 0;
					}
					// Starting at 1 adds count - 1 more characters, for count in total. For
					// example, a previous char of 100 with (value + shift) ^ mask = 5 gives 105.
					state.index = 1;
					while (state.index < count) {
						int step = flowCounter + 73;
						flowToggle = step % 128;
						int stepParity = step % 2;
						if (useBytes != 0) {
							// Post-decrement reads the current entry and then steps back one place
							// for the next character.
							byte value = (byte) (int) (byteTable[state.position--] ^ 0xace2d16f4216e7b1L);
							state.currentChar = (char) (state.previousChar + ((byte) (value + shift) ^ mask));
						} else {
							short value = (short) (int) (shortTable[state.position--] ^ 0xace2d16f4216e7b1L);
							state.currentChar = (char) (state.previousChar + ((short) (value + shift) ^ mask));
						}
						builder.append(state.currentChar);
						state.previousChar = state.currentChar;
						state.index++;
					}
				}
				out[0] = builder.toString();
				return;
			}
			// Method.invoke wraps target exceptions, so the cause is rethrown to surface the
			// original error.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	static void initNameTable() {
		nameTable = new byte[]{};
		nameSeed = 128;
	}

	/**
	 * T is erased, so the cast is unchecked and a checked Throwable escapes without a throws
	 * clause. The return type lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
