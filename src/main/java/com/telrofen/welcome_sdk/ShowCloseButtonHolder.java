/*
 * Plain mutable holder for one int flag, with no behavior.
 */
package com.telrofen.welcome_sdk;

public class ShowCloseButtonHolder {
    public int flag;
}
