/*
 * Holds the fixed list of modules that delayed onboarding supports: ID, process ID, document
 * capture, selfie, face match and combined consent, in that order. The list is built once when the
 * class loads and is handed out by getSupportedModules.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding;

import com.telrofen.welcome_sdk.modules.Modules;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DelayedOnboardingSupportedModulesKt {

    // Counters that only steer control flow.
    private static int guard;
    private static int slot;

    static {
        slot = 1;
        // The field is assigned here, above its declaration, which Java allows for a plain
        // assignment inside a static initializer.
        supportedModules = CollectionsKt.listOf(Modules.ID, Modules.PROCESS_ID, Modules.DOCUMENT_CAPTURE, Modules.SELFIE, Modules.FACE_MATCH, Modules.COMBINED_CONSENT);
        int i = guard + 91;
        slot = i % 128;
        if (i % 2 == 0) {
            int i2 = 13 / 0;
        }
    }

    private static final List<Modules> supportedModules;

    public static final List<Modules> getSupportedModules() {
        int i = guard + 3;
        slot = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return supportedModules;
    }
}
