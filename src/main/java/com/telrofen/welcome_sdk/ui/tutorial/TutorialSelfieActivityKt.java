package com.telrofen.welcome_sdk.ui.tutorial;

import android.view.ViewConfiguration;

public final class TutorialSelfieActivityKt {
	private static long seed;
	private static int altState = 1;
	private static int state;

	// Sets the seed and advances the state counter once on class load.
	static {
		initialize();
		ViewConfiguration.getMinimumFlingVelocity();
		// With altState at its initial 1, next is 70.
		int next = altState + 69;
		// Keeps state in 0 to 127; here it becomes 70.
		state = next % 128;
		if (next % 2 != 0) {
			int unused = 95 / 0;
		}

	}

	static void initialize() {
		seed = -16194449908501864L;
	}
}
