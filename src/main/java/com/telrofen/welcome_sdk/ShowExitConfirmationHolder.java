/*
 * Plain mutable holder for two chars and two ints, with no behavior.
 */
package com.telrofen.welcome_sdk;

public class ShowExitConfirmationHolder {
    public char first;
    public char second;
    public int count;
    public int index;
}
