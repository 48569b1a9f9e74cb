package com.telrofen.welcome_sdk;

public class ThemeConfig {
    public int first;
    public int second;

    // The hidden-string helper members its callers reach (see README): they hold the caches and
    // decode nothing, so whatever needs a hidden class name stops here.
    public static final java.util.Map<Object, Object> localizationCache = new java.util.HashMap<>();
    public static final java.util.Map<Object, Object> methodCache = new java.util.HashMap<>();

    public static Object resolveClass(char key, int offset, int length) {
        throw new UnsupportedOperationException("hidden class name: not decoded");
    }

    public static Object loadClass(char key, int offset, int length) {
        throw new UnsupportedOperationException("hidden class name: not decoded");
    }
}
