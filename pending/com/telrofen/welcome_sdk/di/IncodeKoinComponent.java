package com.telrofen.welcome_sdk.di;

import org.koin.core.Koin;

import application.KoinApp;
import component.KoinAware;

public interface IncodeKoinComponent extends KoinAware {
    @Override
    Koin getKoin();

    final class DefaultImpls {
        /**
         * Throws IllegalArgumentException when IncodeKoin has no app yet or its app returns no
         * Koin, so this never returns null.
         */
        public static Koin getKoin() {
            Koin koin = null;
            final KoinApp koinApplication = IncodeKoin.getKoinApp();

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
