/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class ThemeConfigDecoder {
    public static final java.util.Map<Object, Object> methodCache = new java.util.HashMap<>();
    public static Object resolveClass(char key, int offset, int length) {
        throw new UnsupportedOperationException("hidden class name: not decoded");
    }
}
