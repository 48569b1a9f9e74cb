package app.sensor;

import android.os.SystemClock;

public final class FeistelCipher {

	public static long encode(long l, int key) {

		long t0 = SystemClock.uptimeMillis();

		int LEFT = (int) l;
		int RIGHT = (int) (l >> 32);
		int NUM_ROUNDS = 16;
		int temp;

		for (int i = 0; i < NUM_ROUNDS; i++) {
			// The round key is key rotated left by i. At i = 0 the shift by 32 is masked to 0, so
			// Ki equals key.
			int Ki = key << i | key >>> 32 - i;
			temp = LEFT;
			LEFT = RIGHT ^ (Ki ^ LEFT);
			RIGHT = temp;
		}

		long t = SystemClock.uptimeMillis() - t0;
		BmpLogger.info("FeistelCipher", "FeistelCipherEncode-Time: " + t + "ms");

		return LEFT & 0xffffffffL | ((long)RIGHT << 32);
	}

}
