/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class ReflectionCache {
    public static final java.util.Map<Object, Object> cache = new java.util.HashMap<>();
    public static Object findClass(char key, int offset, int length) {
        throw new UnsupportedOperationException("hidden class name: not decoded");
    }
    public static Object loadClass(char key, int offset, int length) {
        throw new UnsupportedOperationException("hidden class name: not decoded");
    }
    public static Object loadHiddenClass(char key, int offset, int length) {
        throw new UnsupportedOperationException("hidden class name: not decoded");
    }
    public static Object lookupClass(char key, int offset, int length) {
        throw new UnsupportedOperationException("hidden class name: not decoded");
    }
    public static final java.util.Map methodCache = new java.util.HashMap<>();
    public static final java.util.Map<Object, Object> methods = new java.util.HashMap<>();
    public static Object resolveClass(char key, int offset, int length) {
        throw new UnsupportedOperationException("hidden class name: not decoded");
    }
}
