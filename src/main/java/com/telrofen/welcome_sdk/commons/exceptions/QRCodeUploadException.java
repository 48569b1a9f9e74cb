/*
 * Rebuilds the exception's message at construction time from an int array. buildMessage passes the
 * data and a character count to decode. decode first sizes and fills a round-key array from
 * keySchedule, converting each entry with a reflectively found int-to-int method. It then takes
 * each pair of words through sixteen rounds that mix a round function with a reflective helper.
 * The four resulting chars are written into the output. Helper methods are resolved through
 * ReflectionRegistry, and the static initializer must set keySchedule and nameTable first.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.BlockDecodeState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class QRCodeUploadException extends Exception {
	private static byte[]	nameTable	= null;
	private static int	nameSeed	= 0;
	public static final int	$stable	= 0;
	private static int[]	keySchedule;
	private static int	flowCounter;
	private static int	flowToggle;
	private static int	initCounter;
	private static int	initToggle;

	static {
		initNameTable();
		flowCounter = 0;
		flowToggle = 1;
		initCounter = 0;
		initToggle = 1;
		initKeys();
		int step = initToggle + 27;
		initCounter = step % 128;
		int parity = step % 2;
	}

	/**
	 * Builds 3i + 1 bytes. The first byte is b + 66 and each later byte subtracts the next table
	 * byte read from offset 4 - 3s. Every caller passes i = 0, so only the first byte is produced
	 * and the table is never read.
	 */
	private static String methodName(byte b, int i, short s) {
		int value = b + 66;
		int last = i * 3;
		int offset = 4 - s * 3;
		byte[] table = nameTable;
		byte[] out = new byte[last + 1];
		int pos;
		if (table == null) {
			value = last + -offset;
			offset++;
			pos = 0;
		} else {
			pos = 0;
		}
		while (true) {
			out[pos] = (byte) value;
			if (pos == last) {
				return new String(out, 0);
			}
			byte next = table[offset];
			pos++;
			offset++;
			value += -next;
		}
	}

	public QRCodeUploadException() {
		super(buildMessage());
	}

	private static String buildMessage() {
		int[] data = {};
		// The number of chars the final String takes from the decoded buffer.
		int length = Gravity.getAbsoluteGravity(0, 0) + 64;
		Object[] out = new Object[1];
		decode(data, length, out);
		// Interning lets equal messages share one String instance.
		return ((String) out[0]).intern();
	}

	static void initKeys() {
		keySchedule = new int[]{};
	}

	// Decodes 16-round Feistel blocks; reflective methods are cached by id in ReflectionRegistry.methodCache.
	private static void decode(int[] data, int length, Object[] out) {
		try {
			BlockDecodeState cipher = new BlockDecodeState();
			char[] block = new char[4];
			// Each int word contributes two chars, its high and low 16 bits.
			char[] chars = new char[data.length * 2];
			int[] keys = keySchedule;
			Throwable failure;
			decoding: {
				// The keys are mapped element-wise through the reflective method cached under
				// 474898287. Their count sizes roundKeys.
				if (keys != null) {
					int toggle = flowToggle;
					int step = toggle + 7;
					flowCounter = step % 128;
					int keyCount;
					int[] decodedKeys;
					if (step % 2 != 0) {
						keyCount = keys.length;
						decodedKeys = new int[keyCount];
					} else {
						keyCount = keys.length;
						decodedKeys = new int[keyCount];
					}
					toggle += 27;
					flowCounter = toggle % 128;
					int parity = toggle % 2;
					for (int i = 0; i < keyCount; i++) {
						int key = keys[i];
						int intValue;
						try {
							Object[] args = {key};
							Map methodCache = ReflectionRegistry.methodCache;
							Object method = methodCache.get(474898287);
							if (method == null) {
								Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (ViewConfiguration.getLongPressTimeout()
										>> 16), View.resolveSize(0, 0) + 1320,
										(ViewConfiguration.getJumpTapTimeout() >> 16) + 76);
								byte nameKey = (byte) 0;
								byte nameOffset = (byte) nameKey;
								method = targetClass.getMethod(methodName(nameKey, nameOffset, (byte) nameOffset), int.class);
								methodCache.put(474898287, method);
							}
							intValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable error) {
							failure = error;
							break decoding;
						}
						decodedKeys[i] = intValue;
					}
					keys = decodedKeys;
				}
				int keyCount = keys.length;
				int[] roundKeys = new int[keyCount];
				// The schedule is converted a second time, here to supply the round-key values
				// themselves.
				int[] source = keySchedule;
				if (source != null) {
					int step = flowToggle + 39;
					flowCounter = step % 128;
					int parity = step % 2;
					int sourceLength = source.length;
					int[] decodedSource = new int[sourceLength];
					for (int i = 0; i < sourceLength; i++) {
						int key = source[i];
						int intValue;
						try {
							Object[] args = {key};
							Map methodCache = ReflectionRegistry.methodCache;
							Object method = methodCache.get(474898287);
							if (method == null) {
								Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (android.os.Process.myTid()
										>> 22), 1320 - TextUtils.getOffsetAfter("", 0), 76 - View.getDefaultSize(0, 0));
								byte nameKey = (byte) 0;
								byte nameOffset = (byte) nameKey;
								method = targetClass.getMethod(methodName(nameKey, nameOffset, (byte) nameOffset), int.class);
								methodCache.put(474898287, method);
							}
							intValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable error) {
							failure = error;
							break decoding;
						}
						decodedSource[i] = intValue;
					}
					source = decodedSource;
				}
				// The rounds read roundKeys[0..15] and the final step reads indices 16 and 17, so
				// the schedule needs at least 18 entries to decode any block.
				System.arraycopy(source, 0, roundKeys, 0, keyCount);
				cipher.blockIndex = 0;
				rounds: while (true) {
					int index = cipher.blockIndex;
					if (index < data.length) {
						int word = data[index];
						// A block spans word blockIndex and the next word, so blockIndex + 1 must
						// be a valid index.
						char high1 = block[0] = (char) (word >> 16);
						char low1 = block[1] = (char) word;
						char high2 = block[2] = (char) (data[index + 1] >> 16);
						index++;
						char low2 = block[3] = (char) data[index];
						// The chars are unsigned, so rejoining high and low halves restores each
						// 32-bit word without sign extension.
						cipher.left = (high1 << 16) + low1;
						cipher.right = (high2 << 16) + low2;
						// Called on the round keys before the rounds and again after the block is
						// written.
						BlockDecodeState.prepareKeys(roundKeys);
						for (int round = 0; round < 16; round++) {
							// Each round XORs left with its round key and runs it through
							// roundFunction. The reflective helper then combines that value with
							// the state, and the halves swap.
							int mixed = BlockDecodeState.roundFunction(cipher.left ^= roundKeys[round]);
							int intValue;
							try {
								Object[] args = new Object[4];
								args[3] = cipher;
								args[2] = cipher;
								args[1] = mixed;
								args[0] = cipher;
								Map methodCache = ReflectionRegistry.methodCache;
								Object method = methodCache.get(-1013640750);
								if (method == null) {
									Class targetClass = (Class) ReflectionRegistry.resolveClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
											>> 16) + 35607), 3064 - KeyEvent.normalizeMetaState(0),
											45 - TextUtils.getOffsetAfter("", 0));
									byte nameKey = (byte) 2;
									byte nameOffset = (byte) (nameKey - 2);
									method = targetClass.getMethod(methodName(nameKey, nameOffset, (byte) nameOffset), Object.class, int.class,
											Object.class, Object.class);
									methodCache.put(-1013640750, method);
								}
								intValue = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable error) {
								failure = error;
								break rounds;
							}
							cipher.left = cipher.right;
							cipher.right = intValue;
						}
						int left = cipher.left;
						int right = cipher.right;
						// The final step undoes the last swap and XORs in keys 16 and 17.
						int newRight = left ^ roundKeys[16];
						cipher.right = newRight;
						int newLeft = right ^ roundKeys[17];
						cipher.left = newLeft;
						block[0] = (char) (newLeft >>> 16);
						block[1] = (char) newLeft;
						block[2] = (char) (newRight >>> 16);
						block[3] = (char) newRight;
						BlockDecodeState.prepareKeys(roundKeys);
						int position = cipher.blockIndex;
						// The four chars land at positions blockIndex*2 through blockIndex*2 + 3.
						chars[position * 2] = block[0];
						chars[position * 2 + 1] = block[1];
						chars[position * 2 + 2] = block[2];
						chars[position * 2 + 3] = block[3];
						try {
							Object[] args = {cipher, cipher};
							Map methodCache = ReflectionRegistry.methodCache;
							Object method = methodCache.get(-278293577);
							if (method == null) {
								long uptimeMillis = SystemClock.uptimeMillis();
								Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (6018
										- (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
										1396 - KeyEvent.normalizeMetaState(0), View.MeasureSpec.getMode(0) + 98);
								byte nameOffset = (byte) 0;
								method = targetClass.getMethod(methodName((byte) 7, nameOffset, (byte) nameOffset), Object.class, Object.class);
								methodCache.put(-278293577, method);
							}
							((Method) method).invoke(null, args);
							// Loops back to re-read blockIndex after the reflective call on the
							// state. A failure instead breaks out to the rethrow.
							continue;
						} catch (Throwable error) {
							failure = error;
							break;
						}
					}
					// Reached once blockIndex is no longer below data.length. Only the first
					// length chars form the message.
					out[0] = new String(chars, 0, length);
					return;
				}
			}
			// Method.invoke wraps target exceptions, so the cause is rethrown when one exists.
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
		nameSeed = 84;
	}

	/**
	 * The erased cast lets a checked Throwable leave decode unchecked, and the return type lets
	 * callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
