/*
 * Holds a progress id and a percentage as public mutable fields.
 */
package com.telrofen.welcome_sdk.data.remote;

public class ProgressState {
    public int id;
    public int progressPc;

    public ProgressState(int i, int i2) {
        this.id = i;
        this.progressPc = i2;
    }
}
