package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;

/** Texts looked up by name: a server's key is shown as the SDK's own text for it where one exists. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The string resource named {@code prefix + key}, or the key itself when there is none. */
    public static String getTranslatedString(Context context, String prefix, String key) {
        int id = context.getResources().getIdentifier(prefix + key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }
}
