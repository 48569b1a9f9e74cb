/*
 * Creates a blank accessibility event through the static factory method newEvent.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventFactory {
    
    public static AccessibilityEvent newEvent() {
        return new AccessibilityEvent();
    }
}
