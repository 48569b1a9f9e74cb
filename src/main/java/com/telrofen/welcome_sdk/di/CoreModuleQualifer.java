/*
 * Holds a single Koin string qualifier named "globalScope", exposed through a static getter and a
 * singleton instance.
 */
package com.telrofen.welcome_sdk.di;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;

public final class CoreModuleQualifer {

    public static final CoreModuleQualifer INSTANCE = new CoreModuleQualifer();

    private static final Qualifier globalScope = new StringQualifier("globalScope");

    public static Qualifier getGlobalScope() {
        return globalScope;
    }

    private CoreModuleQualifer() {}

}
