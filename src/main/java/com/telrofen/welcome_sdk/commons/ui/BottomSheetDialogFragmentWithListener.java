/*
 * Stores the hosting Context, cast to the listener type T, as the listener of a bottom sheet
 * dialog fragment. The listener is captured in onAttach and read back by subclasses through
 * getListener. The fragment also supplies a soft input mode and a back-press hook that subclasses
 * can override; here both return fixed defaults. The two static int counters are shared by every
 * instance and are rewritten on each call, and every value stored in them is reduced modulo 128.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * BottomSheetDialogFragment extension that handles listener interface.
 */
@Keep
public abstract class BottomSheetDialogFragmentWithListener<T> extends BottomSheetDialogFragment {

    private static int stateA = 1;
    private static int stateB;
    /**
     * Assigned only in onAttach, so it is null until the fragment has been attached to a Context.
     */
    private T mListener;

    protected T getListener() {
        int localA = stateB;
        int localB = localA + 115;
        stateA = localB % 128;
        int localMod = localB % 2;
        T listener = mListener;
        int nextA = localA + 15;
        stateA = nextA % 128;
        int nextMod = nextA % 2;
        return listener;
    }

    public int getSoftInputMode() {
        int localA = stateB;
        int nextA = localA + 65;
        stateA = nextA % 128;
        int nextMod = nextA % 2;
        // SOFT_INPUT_ADJUST_UNSPECIFIED is 0, which leaves it to the window to decide how it
        // reacts when the keyboard opens.
        int value = android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED;
        int nextB = localA + 7;
        stateA = nextB % 128;
        if (nextB % 2 == 0) {
            throw null;
        }
        return value;
    }

    @Override
    public void onAttach(Context context) {
        int localA = stateB;
        int nextA = localA + 29;
        stateA = nextA % 128;
        int nextMod = nextA % 2;
        super.onAttach(context);
        // Runs after super.onAttach. Because T is erased, this cast checks nothing at runtime; a
        // Context that does not implement the listener type fails only later, with a
        // ClassCastException where the result of getListener is used as T.
        mListener = (T) context;
        int nextB = stateA;
        int nextC = nextB + 11;
        stateB = nextC % 128;
        if (nextC % 2 != 0) {
            int zero = 2 / 0;
        }
    }

    public boolean onBackPressed() {
        int localA = stateB;
        int nextA = localA + 45;
        int nextMod = nextA % 128;
        stateA = nextMod;
        int calc = nextA % 2;
        boolean result = false;
        int nextB = nextMod + 117;
        stateB = nextB % 128;
        if (nextB % 2 != 0) {
            int div = 50 / 0;
        }
        return result;
    }
}
