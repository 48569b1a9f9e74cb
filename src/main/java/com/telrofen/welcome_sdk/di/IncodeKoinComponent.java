/*
 * Lets implementers get their Koin container from the KoinApplication returned by
 * IncodeKoin.getKoinApplication(); DefaultImpls supplies that shared lookup.
 */
package com.telrofen.welcome_sdk.di;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.component.KoinComponent;

public interface IncodeKoinComponent extends KoinComponent {
    @Override
    Koin getKoin();

    final class DefaultImpls {
        /**
         * Throws IllegalArgumentException when there is no application or it yields no Koin, so
         * this method never returns null.
         */
        public static Koin getKoin() {
            Koin koin = null;
            final KoinApplication koinApplication = IncodeKoin.getKoinApplication();

            if (koinApplication != null) {
                koin = koinApplication.getKoin();
            }

            if (koin == null) {
                throw new IllegalArgumentException("Koin not initialized.");
            }

            return koin;
        }
    }
}
