/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class CodeLoader {
    public static final java.util.Map<Object, Object> methodCache = new java.util.HashMap<>();
    public static Object loadClass(char key, int offset, int length) {
        throw new UnsupportedOperationException("hidden class name: not decoded");
    }
}
