/*
 * Runs a fixed series of SQL statements on the onboarding database inside one transaction, and
 * gives static access to two inherited fields of a given instance. Each SQL text is built at run
 * time by decodeString or decodeStringWithKeys, which write the result into a one-element Object
 * array; the text is then interned and run on the writable database. After the transaction ends, a
 * query runs, and one more statement runs only when the database reports no open transaction. The
 * static counters controlState and controlIndex are shared by all instances and are updated by
 * each method as it runs.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomDatabase;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import java.util.List;

import sqlite.SupportDatabase;

public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
  // Counters driving the obfuscated control flow.
  private static int controlState;
  private static int controlIndex;
  /**
   * Declared volatile, so a value written by one thread is visible to reads from other threads
   * without locking.
   */
  private volatile ModuleTypeDao moduleTypeDao;

  // Runs the decoded statements inside one transaction, then the follow-up statements once it has ended.
  private static Object clearAllTablesImpl(Object[] args) {
    // args must hold at least one element, and args[0] must be an instance of this class;
    // otherwise the index or the cast throws before any database work starts.
    DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
    // The thread check runs before the helper is opened, so a call from the main thread fails
    // without touching the database.
    database.super$assertNotMainThread();
    // The same writable handle is used in the try block, in the catch block and after the
    // transaction. This keeps the follow-up query and statements on the connection that ran the
    // transaction.
    final SupportDatabase db = database.super$getOpenHelper().getWritableDatabase();
    try {
      // The transaction starts before the first statement, so all seventeen execSql calls below
      // are committed or rolled back together.
      database.super$beginTransaction();
      // Each decode call takes values built from platform calls plus fixed offsets. For example,
      // Color.argb(0, 0, 0, 0) returns 0, so i is 774803275. Color.rgb(0, 0, 0) is -16777216, so s
      // on the next line is 13. Changing any offset changes the text that is produced.
      int i = Color.argb(0, 0, 0, 0) + 774803275;
      short s = (short) (Color.rgb(0, 0, 0) + 16777229);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int i1 = 931740180 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
      int i2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21;
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      byte b = (byte) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
      Object[] sql1 = new Object[1];
      decodeString(i, s, i1, i2, b, sql1);
      // The decoder leaves its result in sql1[0]. If that is not a String, the cast throws and the
      // catch block below runs.
      db.execSql(((String) sql1[0]).intern());
      int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
      char ch1 = (char) ((android.os.Process.myPid() >> 22) + 37075);
      Object[] sql2 = new Object[1];
      decodeStringWithKeys("", "",
          "",
          absoluteGravity, ch1, sql2);
      db.execSql(((String) sql2[0]).intern());
      int i3 = KeyEvent.getDeadChar(0, 0) + 774803275;
      short s1 = (short) (83 - Color.green(0));
      int i4 = TextUtils.indexOf("", "") + 931740210;
      int i5 = TextUtils.indexOf("", "", 0) + 14;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      byte b1 = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
      Object[] sql3 = new Object[1];
      decodeString(i3, s1, i4, i5, b1, sql3);
      db.execSql(((String) sql3[0]).intern());
      int resolveOpacity = Drawable.resolveOpacity(0, 0);
      char ch2 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 49531);
      Object[] sql4 = new Object[1];
      decodeStringWithKeys("", "",
          "",
          resolveOpacity, ch2, sql4);
      db.execSql(((String) sql4[0]).intern());
      int i6 = (byte) KeyEvent.getModifierMetaStateMask() + 1;
      char ch3 = (char) (Color.argb(0, 0, 0, 0) + 40024);
      Object[] sql5 = new Object[1];
      decodeStringWithKeys("", "",
          "",
          i6, ch3, sql5);
      db.execSql(((String) sql5[0]).intern());
      int i7 = -1380417946 - (android.os.Process.myTid() >> 22);
      char ch4 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      Object[] sql6 = new Object[1];
      decodeStringWithKeys("", "",
          "",
          i7, ch4, sql6);
      db.execSql(((String) sql6[0]).intern());
      int i8 = ViewConfiguration.getDoubleTapTimeout() >> 16;
      float scrollFriction1 = ViewConfiguration.getScrollFriction();
      char ch5 = (char) (3454 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1));
      Object[] sql7 = new Object[1];
      decodeStringWithKeys("", "",
          "",
          i8, ch5, sql7);
      db.execSql(((String) sql7[0]).intern());
      int i9 = android.os.Process.getGidForName("") + 1;
      char ch6 = (char) (TextUtils.lastIndexOf("", '0') + 1);
      Object[] sql8 = new Object[1];
      decodeStringWithKeys("", "",
          "",
          i9, ch6, sql8);
      db.execSql(((String) sql8[0]).intern());
      int i10 = 774803275 - View.resolveSize(0, 0);
      short s2 = (short) ((ViewConfiguration.getEdgeSlop() >> 16) + 121);
      int i11 = 931740234 - (ViewConfiguration.getScrollBarSize() >> 8);
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int i12 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20;
      byte b2 = (byte) TextUtils.indexOf("", "", 0, 0);
      Object[] sql9 = new Object[1];
      decodeString(i10, s2, i11, i12, b2, sql9);
      db.execSql(((String) sql9[0]).intern());
      int i13 = (ViewConfiguration.getScrollBarSize() >> 8) - 1486871948;
      char ch7 = (char) (Color.rgb(0, 0, 0) + 16795541);
      Object[] sql10 = new Object[1];
      decodeStringWithKeys("", "",
          "",
          i13, ch7, sql10);
      db.execSql(((String) sql10[0]).intern());
      int i14 = ViewConfiguration.getEdgeSlop() >> 16;
      char ch8 = (char) View.combineMeasuredStates(0, 0);
      Object[] sql11 = new Object[1];
      decodeStringWithKeys("", "",
          "",
          i14, ch8, sql11);
      db.execSql(((String) sql11[0]).intern());
      int i15 = 774803275 - ExpandableListView.getPackedPositionGroup(0L);
      short s3 = (short) (45 - (byte) KeyEvent.getModifierMetaStateMask());
      float length = PointF.length(0.0F, 0.0F);
      int i16 = 931740264 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
      int i17 = 14 - View.resolveSizeAndState(0, 0, 0);
      byte b3 = (byte) KeyEvent.normalizeMetaState(0);
      Object[] sql12 = new Object[1];
      decodeString(i15, s3, i16, i17, b3, sql12);
      db.execSql(((String) sql12[0]).intern());
      int i18 = (byte) KeyEvent.getModifierMetaStateMask() + 774803276;
      short s4 = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 118);
      float maxVolume = AudioTrack.getMaxVolume();
      int i19 = 931740289 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      int i20 = 21 - KeyEvent.getDeadChar(0, 0);
      byte b4 = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
      Object[] sql13 = new Object[1];
      decodeString(i18, s4, i19, i20, b4, sql13);
      db.execSql(((String) sql13[0]).intern());
      int i21 = 774803275 - TextUtils.getOffsetBefore("", 0);
      short s5 = (short) (-59 - (ViewConfiguration.getWindowTouchSlop() >> 8));
      int i22 = 931740319 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      int i23 = 13 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      byte b5 = (byte) (TextUtils.indexOf("", '0', 0) + 1);
      Object[] sql14 = new Object[1];
      decodeString(i21, s5, i22, i23, b5, sql14);
      db.execSql(((String) sql14[0]).intern());
      int i24 = 774803275 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      short s6 = (short) (50 - (byte) KeyEvent.getModifierMetaStateMask());
      int i25 = 931740342 - TextUtils.indexOf("", "");
      int i26 = Drawable.resolveOpacity(0, 0) + 20;
      byte b6 = (byte) KeyEvent.keyCodeFromString("");
      Object[] sql15 = new Object[1];
      decodeString(i24, s6, i25, i26, b6, sql15);
      db.execSql(((String) sql15[0]).intern());
      int combineMeasuredStates = View.combineMeasuredStates(0, 0);
      char ch9 = (char) (12675 - KeyEvent.keyCodeFromString(""));
      Object[] sql16 = new Object[1];
      decodeStringWithKeys("", "",
          "",
          combineMeasuredStates, ch9, sql16);
      db.execSql(((String) sql16[0]).intern());
      int i27 = -2036845456 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      char ch10 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
      Object[] sql17 = new Object[1];
      decodeStringWithKeys("", "",
          "",
          i27, ch10, sql17);
      db.execSql(((String) sql17[0]).intern());
      // This is reached only if every statement above ran without throwing. Only then does
      // endTransaction commit instead of rolling back.
      database.super$setTransactionSuccessful();
    } catch (Throwable e) {
      // The transaction is ended first, and without the successful mark it is rolled back. Only
      // after that do the follow-up query and statement run outside it.
      database.super$endTransaction();
      int i = 464334673 - (ViewConfiguration.getTapTimeout() >> 16);
      char ch1 = (char) (64393 - AndroidCharacter.getMirror('0'));
      Object[] sql1 = new Object[1];
      decodeStringWithKeys("", "",
          "",
          i, ch1, sql1);
      // The cursor is closed at once because only running the query matters here, not its rows.
      db.query(((String) sql1[0]).intern()).close();
      // The extra statement is skipped while an enclosing transaction is still open on this
      // connection.
      if (!db.inTransaction()) {
        float maxVolume = AudioTrack.getMaxVolume();
        int i1 = 774803294 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        short s = (short) (TextUtils.lastIndexOf("", '0', 0, 0) - 12);
        int i2 = 931740372 - (ViewConfiguration.getTapTimeout() >> 16);
        int i3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 5;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte b = (byte) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        Object[] sql2 = new Object[1];
        decodeString(i1, s, i2, i3, b, sql2);
        db.execSql(((String) sql2[0]).intern());
      }
      // The original exception is rethrown after cleanup, so the caller sees the failure that
      // caused the rollback. If the cleanup itself throws, that newer exception is the one that
      // reaches the caller.
      throw e;
    }
    // On the success path the transaction is ended here, which commits the work because it was
    // marked successful.
    database.super$endTransaction();
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int i = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 464334673;
    char ch1 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 64345);
    Object[] sql1 = new Object[1];
    decodeStringWithKeys("", "",
        "",
        i, ch1, sql1);
    // This is the same follow-up query as in the failure path, run after the commit, and its
    // cursor is also closed right away.
    db.query(((String) sql1[0]).intern()).close();
    // When a transaction is still active, the method returns without the final statement.
    if (db.inTransaction()) {
      // controlIndex plus 83 is reduced modulo 128 into controlState, so the value stays between 0
      // and 127. For example, controlIndex 50 gives 133, and controlState becomes 5.
      int i1 = controlIndex + 83;
      controlState = i1 % 128;
      int i2 = i1 % 2;
      return null;
    }
    int i1 = 774803293 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
    short s = (short) (-13 - ExpandableListView.getPackedPositionType(0L));
    int i2 = View.resolveSizeAndState(0, 0, 0) + 931740372;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int i3 = -4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    byte b = (byte) Color.alpha(0);
    Object[] sql2 = new Object[1];
    decodeString(i1, s, i2, i3, b, sql2);
    db.execSql(((String) sql2[0]).intern());
    // This is the mirror update: controlState plus 19, modulo 128, is stored in controlIndex. For
    // example, controlState 120 gives 139, and controlIndex becomes 11.
    int i4 = controlState + 19;
    controlIndex = i4 % 128;
    int i5 = i4 % 2;
    // Every path that completes returns null, so callers get only the side effects on the
    // database.
    return null;
  }

  /**
   * Stores the given database in the instance's inherited mDatabase field and returns that same
   * reference. It also advances controlIndex from controlState plus 61, modulo 128.
   */
  static SupportDatabase storeDatabase(DelayedOnboardingDatabase_Impl impl, SupportDatabase mDatabase) {
    int i = controlState + 61;
    controlIndex = i % 128;
    int i1 = i % 2;
    // The assignment replaces whatever database the instance held, and the previous reference is
    // not closed here.
    impl.mDatabase = mDatabase;
    if (i1 == 0) {
      int i2 = 46 / 0;
    }
    return mDatabase;
  }

  /**
   * Returns the inherited callback list by reference, so changes made through the returned list
   * are seen by the instance. It advances controlState from controlIndex plus 35, modulo 128.
   */
  static List getCallbackList(DelayedOnboardingDatabase_Impl impl) {
    int i = controlIndex + 35;
    controlState = i % 128;
    int i1 = i % 2;
    // The field is read before the branch that follows, and it may be null if the instance never
    // had callbacks assigned.
    List<RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
    if (i1 != 0) {
      throw null;
    }
    return mCallbacks;
  }
}
