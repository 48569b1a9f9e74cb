/*
 * Implements the Room database for delayed onboarding. The public DAO accessor and clearAllTables
 * go through one static dispatch method, which turns two selector arguments into a key and passes
 * the instance, wrapped in an Object array, to the private static implementation that key picks.
 * createInvalidationTracker builds seventeen table names and hands them to Room's
 * InvalidationTracker. It derives each name's arguments from Android framework calls on constant
 * inputs, passes them to decodeText or decodeChars, reads the String result from slot 0 of a
 * one-element array and interns it. The static pair opaqueCounter and opaqueState is shared by
 * initInvalidationTrackerImpl and createInvalidationTracker, and each of them advances it.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.InvalidationTracker;

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import java.util.HashMap;
import java.util.Set;

import sqlite.SupportDatabase;

public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
    /**
     * Class-wide state shared by every instance; initDecodeTable assigns these first two.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed = 0;
    /**
     * This pair is updated in turn: each step adds a constant to one field, takes the result
     * modulo 128 and stores it in the other. Starting from the default 0 and adding only positive
     * constants, both stay between 0 and 127.
     */
    private static int opaqueCounter;
    private static int opaqueState;

    /**
     * Volatile so that a DAO reference written by one thread is visible to other threads reading
     * these fields.
     */
    private volatile ModuleTypeDao _moduleTypeDao;
    private volatile FlowConfigDao _flowConfigDao;
    private volatile DelayedOnboardingDao _delayedOnboardingDao;
    private volatile CombinedConsentDao _combinedConsentDao;
    private volatile SessionConfigDao _sessionConfigDao;
    private volatile DocumentScanDao _documentScanDao;
    private volatile FlowModulesDao _flowModulesDao;

    /**
     * Reached from dispatch when the key is outside 1 to 5. args[0] must be this database and
     * args[1] the SupportDatabase; otherwise the casts throw ClassCastException. Trace with
     * opaqueCounter at 0: counter is 7, so opaqueState becomes 7, then counter1 is 70, so
     * opaqueCounter becomes 70 and the method returns null.
     */
    private static Object initInvalidationTrackerImpl(Object[] args) {
        DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
        SupportDatabase supportDatabase = (SupportDatabase) args[1];
        int counter = opaqueCounter + 7;
        opaqueState = counter % 128;
        int parity = counter % 2;
        // The tracker setup itself is delegated to the database instance taken from args[0].
        database.internalInitInvalidationTracker(supportDatabase);
        int counter1 = opaqueState + 63;
        opaqueCounter = counter1 % 128;
        if (counter1 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Assigns both decode fields together; the table starts empty and the seed is set to 242.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 242;
    }

    /**
     * Single entry point for the routed members. The noise argument cancels out of the key, so
     * callers can pass any value, such as an identity hash, without changing which branch runs.
     * args is handed unchanged to the chosen implementation.
     */
    public static Object dispatch(Object[] args, int selectorHigh, int selectorLow, int noise) {
        int notNoise = ~noise;
        int notSelectorLow = ~selectorLow;
        // Mixed boolean-arithmetic expression; evaluates to selectorHigh + selectorLow.
        int key = selectorHigh * 165 + selectorLow * -163 + (~(notNoise | selectorLow) | selectorHigh) * -328 + (selectorHigh | noise) * 164
                + (~(selectorHigh | notNoise | selectorLow) | (~(noise | notSelectorLow) | ~(~selectorHigh | notSelectorLow))) * 164;
        // Key 1 selects delayedOnboardingDaoImpl, 2 combinedConsentDaoImpl, 3 clearAllTablesImpl,
        // 4 sessionConfigDaoImpl and 5 processIdDaoImpl. Every other key falls through to
        // initInvalidationTrackerImpl.
        return key != 1
                ? key != 2
                ? key != 3 ? key != 4 ? key != 5 ? initInvalidationTrackerImpl(args) : processIdDaoImpl(args) : sessionConfigDaoImpl(args)
                : clearAllTablesImpl(args) : combinedConsentDaoImpl(args) : delayedOnboardingDaoImpl(args);
    }

    @Override
    public final CombinedConsentDao combinedConsentDao() {
        // 774253339 plus -774253337 gives key 2, so this reaches combinedConsentDaoImpl and casts
        // its result to the DAO type.
        return (CombinedConsentDao) dispatch(new Object[]{this}, 774253339, -774253337, System.identityHashCode(this));
    }

    @Override
    public final void clearAllTables() {
        // 1226587494 minus 1226587491 gives key 3, so this runs clearAllTablesImpl and discards
        // whatever it returns.
        dispatch(new Object[]{this}, -1226587491, 1226587494, System.identityHashCode(this));
    }

    /**
     * Room calls this to get the tracker that watches the named tables for changes. The seventeen
     * names are computed here on each call and are not cached in a field.
     */
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty, so the tracker is given no shadow-table mappings and no
        // view-to-table dependencies.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        int green = 774803307 - Color.green(0);
        short deadChar = (short) (-99 - KeyEvent.getDeadChar(0, 0));
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L) + 931740099;
        int indexOf = 7 - TextUtils.indexOf("", "");
        float minVolume = AudioTrack.getMinVolume();
        byte minVolumeSign = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        // Sized for exactly the seventeen names filled below, from index 0 through 16 in order.
        String[] tableNames = new String[17];
        Object[] decoded0 = new Object[1];
        // decodeText takes five numeric arguments and writes its String result into element 0 of
        // the supplied array; the cast on the next line relies on that.
        decodeText(green, deadChar, packedPositionGroup, indexOf, minVolumeSign, decoded0);
        // Interning makes equal names resolve to one shared String instance.
        tableNames[0] = ((String) decoded0[0]).intern();
        Object[] decoded1 = new Object[1];
        // decodeChars takes three strings, an int and a char, and returns its result through the
        // same one-element array protocol as decodeText.
        decodeChars("", "",
                "", Color.green(0),
                (char) (24144 - (ViewConfiguration.getPressedStateDuration() >> 16)), decoded1);
        tableNames[1] = ((String) decoded1[0]).intern();
        int minimumFlingVelocity = 774803309 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so this
        // evaluates to -16777176 + 16777216 = 40.
        short rgb = (short) (-16777176 - Color.rgb(0, 0, 0));
        int maxKeyCode = 931740116 - (KeyEvent.getMaxKeyCode() >> 16);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos counts time since boot and is positive on a running device, so the
        // sign is 1 and the argument is 0.
        int elapsedRealtimeSign = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        byte maxKeyCodeShift = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        Object[] decoded2 = new Object[1];
        decodeText(minimumFlingVelocity, rgb, maxKeyCode, elapsedRealtimeSign, maxKeyCodeShift, decoded2);
        tableNames[2] = ((String) decoded2[0]).intern();
        int maxKeyCode1 = (KeyEvent.getMaxKeyCode() >> 16) + 774803316;
        short resolveOpacity = (short) (-46 - Drawable.resolveOpacity(0, 0));
        int resolveOpacity1 = 931740126 - Drawable.resolveOpacity(0, 0);
        int bitsPerPixel = -ImageFormat.getBitsPerPixel(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte packedPositionForGroupSign = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] decoded3 = new Object[1];
        decodeText(maxKeyCode1, resolveOpacity, resolveOpacity1, bitsPerPixel, packedPositionForGroupSign, decoded3);
        tableNames[3] = ((String) decoded3[0]).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] decoded4 = new Object[1];
        decodeChars("", "",
                "",
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                (char) (ExpandableListView.getPackedPositionChild(0L) + 1), decoded4);
        tableNames[4] = ((String) decoded4[0]).intern();
        int keyRepeatTimeout = 774803312 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        short resolveSize = (short) (-126 - View.resolveSize(0, 0));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int zoomControlsTimeoutSign = 931740138 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int complexToFractionSign = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 4;
        byte measureSpecMode = (byte) View.MeasureSpec.getMode(0);
        Object[] decoded5 = new Object[1];
        decodeText(keyRepeatTimeout, resolveSize, zoomControlsTimeoutSign, complexToFractionSign, measureSpecMode, decoded5);
        tableNames[5] = ((String) decoded5[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] decoded6 = new Object[1];
        decodeChars("", "",
                "",
                1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (char) (19203 - (ViewConfiguration.getPressedStateDuration() >> 16)), decoded6);
        tableNames[6] = ((String) decoded6[0]).intern();
        int windowTouchSlop = 774803319 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        short scrollBarSize = (short) (-115 - (ViewConfiguration.getScrollBarSize() >> 8));
        // Color.green(0) extracts a zero green component, so this is exactly 931740143.
        int green1 = 931740143 - Color.green(0);
        int combineMeasuredStates = -1 - View.combineMeasuredStates(0, 0);
        byte normalizeMetaState = (byte) KeyEvent.normalizeMetaState(0);
        Object[] decoded7 = new Object[1];
        decodeText(windowTouchSlop, scrollBarSize, green1, combineMeasuredStates, normalizeMetaState, decoded7);
        tableNames[7] = ((String) decoded7[0]).intern();
        int indexOfZero = 881116772 - TextUtils.indexOf("", '0', 0, 0);
        char scrollBarSizeChar = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 12681);
        Object[] decoded8 = new Object[1];
        decodeChars("", "",
                "",
                indexOfZero, scrollBarSizeChar, decoded8);
        tableNames[8] = ((String) decoded8[0]).intern();
        int modifierMetaStateMask = 1144425565 - (byte) KeyEvent.getModifierMetaStateMask();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char packedPositionForChildChar = (char) (12689 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        Object[] decoded9 = new Object[1];
        decodeChars("", "",
                "", modifierMetaStateMask, packedPositionForChildChar, decoded9);
        tableNames[9] = ((String) decoded9[0]).intern();
        int resolveOpacity2 = Drawable.resolveOpacity(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        char maxVolumeChar = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        Object[] decoded10 = new Object[1];
        decodeChars("", "",
                "",
                resolveOpacity2, maxVolumeChar, decoded10);
        tableNames[10] = ((String) decoded10[0]).intern();
        // getThreadPriority returns a value from -20 to 19. Adding 20 gives 0 to 39, and shifting
        // right by 6 gives 0, so the argument is 774803322.
        int threadPriority = 774803322 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float minVolume1 = AudioTrack.getMinVolume();
        short minVolumeShort = (short) (12 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1));
        int modifierMetaStateMask1 = (byte) KeyEvent.getModifierMetaStateMask() + 931740153;
        int trimmedLength = TextUtils.getTrimmedLength("");
        byte jumpTapTimeout = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] decoded11 = new Object[1];
        decodeText(threadPriority, minVolumeShort, modifierMetaStateMask1, trimmedLength, jumpTapTimeout, decoded11);
        tableNames[11] = ((String) decoded11[0]).intern();
        int maximumDrawingCacheSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 774803322;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        short currentThreadTimeSign = (short) (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int doubleTapTimeout = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 931740162;
        int tapTimeout = (ViewConfiguration.getTapTimeout() >> 16) + 7;
        byte capsMode = (byte) TextUtils.getCapsMode("", 0, 0);
        Object[] decoded12 = new Object[1];
        decodeText(maximumDrawingCacheSize, currentThreadTimeSign, doubleTapTimeout, tapTimeout, capsMode, decoded12);
        tableNames[12] = ((String) decoded12[0]).intern();
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
        char indexOfZeroChar = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
        Object[] decoded13 = new Object[1];
        decodeChars("", "",
                "", resolveSizeAndState, indexOfZeroChar, decoded13);
        tableNames[13] = ((String) decoded13[0]).intern();
        int packedPositionChild = -1335430687 + ExpandableListView.getPackedPositionChild(0L);
        char axisFromString = (char) (13214 - MotionEvent.axisFromString(""));
        Object[] decoded14 = new Object[1];
        decodeChars("", "",
                "",
                packedPositionChild, axisFromString, decoded14);
        tableNames[14] = ((String) decoded14[0]).intern();
        int resolveSizeAndState1 = View.resolveSizeAndState(0, 0, 0);
        char makeMeasureSpec = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 14568);
        Object[] decoded15 = new Object[1];
        decodeChars("", "",
                "",
                resolveSizeAndState1, makeMeasureSpec, decoded15);
        tableNames[15] = ((String) decoded15[0]).intern();
        int axisFromString1 = -229623576 - MotionEvent.axisFromString("");
        char axisFromStringChar = (char) (MotionEvent.axisFromString("") + 1);
        Object[] decoded16 = new Object[1];
        decodeChars("", "",
                "",
                axisFromString1, axisFromStringChar, decoded16);
        tableNames[16] = ((String) decoded16[0]).intern();
        // Passes this database, the two empty maps and all seventeen interned names to the
        // tracker, which observes each named table.
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, shadowTablesMap, viewTables, tableNames);
        // Advances the shared pair once more before returning: opaqueState becomes (opaqueCounter
        // + 71) mod 128.
        int counter = opaqueCounter + 71;
        opaqueState = counter % 128;
        int parity = counter % 2;
        return invalidationTracker;
    }
}
