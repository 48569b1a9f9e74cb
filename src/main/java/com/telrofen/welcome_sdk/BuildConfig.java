package com.telrofen.welcome_sdk;

import android.graphics.Color;
import android.widget.ExpandableListView;

public final class BuildConfig {

    static void initTable() {
        table = new int[]{};
    }

    private static int[] table;
    private static int counter;

    static {
        state = 1;
        initTable();
        ExpandableListView.getPackedPositionForGroup(0);
        ExpandableListView.getPackedPositionGroup(0L);
        android.os.Process.myTid();
        Color.rgb(0, 0, 0);
        Color.red(0);
        int next = counter + 69;
        state = next % 128;
        int parity = next % 2;
    }

    private static int state;
}
