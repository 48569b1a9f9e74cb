/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class RotationState {
    public char current;
    public int index;
    public int shift;
}
