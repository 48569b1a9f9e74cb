package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionLoader;
import com.telrofen.welcome_sdk.commons.extensions.JSONExtensionsKt;
import com.telrofen.welcome_sdk.data.local.Region;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ResponseRegions {

	private List<Region> regions;

	private ResponseRegions(List<Region> regions) {
		this.regions = regions;
	}

	public static ResponseRegions fromResponse(ResponseBody responseBody)
			throws IOException, JSONException {
		JSONObject responseJson = new JSONObject(responseBody.string());

		Object[] arrayKey = new Object[1];
		decryptString((byte) (22 - Color.green(0)), KeyEvent.normalizeMetaState(0) + 7, "", arrayKey);
		JSONArray regionsArray = JSONExtensionsKt.optJsonArrayOrEmpty(responseJson, ((String) arrayKey[0]).intern());
		List<Region> regions = new ArrayList<>();
		int counter = stateHigh + 65;
		stateLow = counter % 128;
		for (int i = 0; i < regionsArray.length(); i++) {
			try {
				JSONObject regionJson = regionsArray.getJSONObject(i);
				Object[] idKey = new Object[1];
				decryptString((byte) (44 - android.os.Process.getGidForName("")), 5 - View.MeasureSpec.getSize(0), "", idKey);
				String regionId = regionJson.getString(((String) idKey[0]).intern());
				Object[] nameKey = new Object[1];
				decryptString((byte) (80 - Color.alpha(0)), KeyEvent.keyCodeFromString("") + 4, "", nameKey);
				String regionName = regionJson.getString(((String) nameKey[0]).intern());

				double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				Object[] codeKey = new Object[1];
				decryptString((byte) (26 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1)), MotionEvent.axisFromString("") + 6, "", codeKey);
				String regionCode = regionJson.getString(((String) codeKey[0]).intern());
				regions.add(new Region(regionId, regionName, regionCode));

			} catch (IllegalArgumentException e) {
				Timber.g(e);
				continue;
			} catch (JSONException e) {
				Timber.g(e);
				continue;
			}
			counter = stateLow + 87;
			stateHigh = counter % 128;
		}

		ResponseRegions result = new ResponseRegions(regions);
		counter = stateLow + 105;
		stateHigh = counter % 128;
		if (counter % 2 == 0) {
			int failure = 53 / 0;
		}
		return result;
	}

	public final List<Region> getRegions() {
		int current = stateHigh;
		int counter = current + 61;
		stateLow = counter % 128;
		List<Region> result = regions;
		counter = current + 115;
		stateLow = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		byte prefixKey = (byte) (AndroidCharacter.getMirror('0') + 75);
		long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		Object[] prefix = new Object[1];
		decryptString(prefixKey, 25 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), "", prefix);
		String text = builder.append(((String) prefix[0]).intern()).append(regions).append('}').toString();
		int counter = stateHigh + 43;
		stateLow = counter % 128;
		return text;
	}

	static void initCipher()
	{
		cipherBytes=new byte[]{};
		cipherOffset=115;
	}


	private static int callCounter = 0, callIndex = 1, stateLow = 0, stateHigh = 1;

		private static char[] charTable = new char[]{};

		private static byte[] cipherBytes = null;

		private static char keyChar = 15652;

		private static int cipherOffset;
		static {
				initCipher();
		}

		// Decodes an obfuscated string with a digraph table and stores the result in out[0].
		private static void decryptString(byte offset, int length, String encoded, Object[] out) {
				char[] decodedTable;
				int counter;
				int pairLength;
				char[] charArray;
				if (encoded != null) {
						counter = callCounter + 1;
						callIndex = counter % 128;
						charArray = encoded.toCharArray();
				} else {
						charArray = null;
				}
				CipherState state = new CipherState();
				char[] table = charTable;
				if (table != null) {
						counter = callCounter + 113;
						callIndex = counter % 128;
						int parity = counter % 2;
						char[] decoded = new char[table.length];
						int index = 0;
						while (index < decoded.length) {
								char c = charTable[index];
								Object[] charArgs = new Object[1];
								charArgs[0] = Integer.valueOf(c);
								char decodedChar;
								try {
										Object method = ReflectionLoader.methodCache.get(-908312303);
										if (method == null) {
												long uptimeMillis = SystemClock.uptimeMillis();
												method = ((Class) ReflectionLoader.loadClass((char) Color.blue(0), 870 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 79 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod(decodeName((byte) 0, (byte) 0, (byte) 0), Integer.TYPE);
												ReflectionLoader.methodCache.put(-908312303, method);
										}
										decodedChar = (Character) ((Method) method).invoke(null, charArgs);
								} catch (Throwable e) {
										Throwable cause = e.getCause();
										throw sneakyThrow(cause != null ? cause : e);
								}
								decoded[index] = decodedChar;
								index++;
								counter = callCounter + 21;
								callIndex = counter % 128;
								int loopParity = counter % 2;
						}
						decodedTable = decoded;
				} else {
						decodedTable = table;
				}
				Object[] keyArgs = new Object[1];
				keyArgs[0] = Integer.valueOf(keyChar);
				char key;
				try {
						Object method = ReflectionLoader.methodCache.get(-908312303);
						if (method == null) {
								method = ((Class) ReflectionLoader.loadClass((char) (android.os.Process.getGidForName("") + 1), TextUtils.indexOf("", '0', 0, 0) + 870, 79 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod(decodeName((byte) 0, (byte) 0, (byte) 0), Integer.TYPE);
								ReflectionLoader.methodCache.put(-908312303, method);
						}
						key = (Character) ((Method) method).invoke(null, keyArgs);
				} catch (Throwable e) {
						Throwable cause = e.getCause();
						throw sneakyThrow(cause != null ? cause : e);
				}
				char[] result = new char[length];
				if (length % 2 != 0) {
						pairLength = length - 1;
						result[pairLength] = (char) (charArray[pairLength] - offset);
				} else {
						pairLength = length;
				}
				if (pairLength > 1) {
						state.index = 0;
						while (state.index < pairLength) {
								state.firstChar = charArray[state.index];
								state.secondChar = charArray[state.index + 1];
								if (state.firstChar == state.secondChar) {
										result[state.index] = (char) (state.firstChar - offset);
										int next = state.index + 1;
										result[next] = (char) (state.secondChar - offset);
								} else {
										Object[] columnArgs = new Object[13];
										columnArgs[0] = state;
										columnArgs[1] = state;
										columnArgs[2] = Integer.valueOf(key);
										columnArgs[3] = state;
										columnArgs[4] = state;
										columnArgs[5] = Integer.valueOf(key);
										columnArgs[6] = state;
										columnArgs[7] = state;
										columnArgs[8] = Integer.valueOf(key);
										columnArgs[9] = state;
										columnArgs[10] = state;
										columnArgs[11] = Integer.valueOf(key);
										columnArgs[12] = state;
										int column;
										try {
												Object method = ReflectionLoader.methodCache.get(543386533);
												if (method == null) {
														method = ((Class) ReflectionLoader.loadClass((char) (63047 + (ViewConfiguration.getDoubleTapTimeout() >> 16)), 3195 - (ViewConfiguration.getWindowTouchSlop() >> 8), 64 - (ExpandableListView.getPackedPositionType(0) + 0))).getMethod(decodeName((byte) 8, (byte) 0, (byte) 0), Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class);
														ReflectionLoader.methodCache.put(543386533, method);
												}
												column = (Integer) ((Method) method).invoke(null, columnArgs);
										} catch (Throwable e) {
												Throwable cause = e.getCause();
												throw sneakyThrow(cause != null ? cause : e);
										}
										if (column == state.secondColumn) {
												Object[] indexArgs = new Object[11];
												indexArgs[0] = state;
												indexArgs[1] = state;
												indexArgs[2] = Integer.valueOf(key);
												indexArgs[3] = Integer.valueOf(key);
												indexArgs[4] = state;
												indexArgs[5] = state;
												indexArgs[6] = Integer.valueOf(key);
												indexArgs[7] = Integer.valueOf(key);
												indexArgs[8] = state;
												indexArgs[9] = Integer.valueOf(key);
												indexArgs[10] = state;
												int firstIndex;
												try {
														Object method = ReflectionLoader.methodCache.get(-1493086979);
														if (method == null) {
																long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
																long elapsedRealtime = SystemClock.elapsedRealtime();
																method = ((Class) ReflectionLoader.loadClass((char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 23722), Color.argb(0, 0, 0, 0) + 3346, 37 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).getMethod(decodeName((byte) 5, (byte) 0, (byte) 0), Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class);
																ReflectionLoader.methodCache.put(-1493086979, method);
														}
														firstIndex = (Integer) ((Method) method).invoke(null, indexArgs);
												} catch (Throwable e) {
														Throwable cause = e.getCause();
														throw sneakyThrow(cause != null ? cause : e);
												}
												int secondIndex = (state.secondRow * key) + state.secondColumn;
												result[state.index] = decodedTable[firstIndex];
												result[state.index + 1] = decodedTable[secondIndex];
										} else if (state.firstRow == state.secondRow) {
												state.firstColumn = ((state.firstColumn + key) - 1) % key;
												state.secondColumn = ((state.secondColumn + key) - 1) % key;
												result[state.index] = decodedTable[(state.firstRow * key) + state.firstColumn];
												result[state.index + 1] = decodedTable[(state.secondRow * key) + state.secondColumn];
										} else {
												result[state.index] = decodedTable[(state.firstRow * key) + state.secondColumn];
												result[state.index + 1] = decodedTable[(state.secondRow * key) + state.firstColumn];
										}
								}
								state.index += 2;
								int step = callIndex + 53;
								callCounter = step % 128;
						}
				}
				int position = 0;
				while (position < length) {
						int step = callCounter + 77;
						callIndex = step % 128;
						if (step % 2 == 0) {
								result[position] = (char) (result[position] ^ 8382);
								position += 59;
								continue;
						}
						result[position] = (char) (result[position] ^ 13722);
						position++;
				}
				out[0] = new String(result);
		}

		private static String decodeName(byte seed, int start, int count) {
				int length = count * 2;
				int position = 4 + (start * 2);
				int value = seed + 113;
				byte[] data = cipherBytes;
				byte[] decoded = new byte[length + 1];
				int index = 0;
				if (data == null) {
						value = position + -length;
						position++;
				}
				while (true) {
						decoded[index] = (byte) value;
						if (index == length) {
								return new String(decoded, 0);
						}
						value += -data[position];
						index++;
						position++;
				}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
		}


}
