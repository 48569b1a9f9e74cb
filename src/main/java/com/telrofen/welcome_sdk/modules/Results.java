/*
 * Configures the SHOW_RESULTS module with an IDResultsFetchMode that getFetchMode returns. Without
 * an argument the mode is ACCURATE. verifyConfiguration checks where this module sits relative to
 * the ID, QR_SCAN and SELFIE modules in the configured list.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

public class Results extends BaseModule {
    private static int counter = 1;
    private static int index;
    /**
     * Starts as ACCURATE in both constructors; only the one-argument constructor replaces it.
     */
    private IncodeWelcome.IDResultsFetchMode fetchMode;

    public Results() {
        super(Modules.SHOW_RESULTS);
        this.fetchMode = IncodeWelcome.IDResultsFetchMode.ACCURATE;
    }

    public Results(IncodeWelcome.IDResultsFetchMode iDResultsFetchMode) {
        super(Modules.SHOW_RESULTS);
        this.fetchMode = IncodeWelcome.IDResultsFetchMode.ACCURATE;
        // Overwrites the ACCURATE default unconditionally, so passing null leaves the field null
        // rather than ACCURATE.
        this.fetchMode = iDResultsFetchMode;
    }

    public final IncodeWelcome.IDResultsFetchMode getFetchMode() {
        int i = counter + 25;
        index = i % 128;
        int i2 = i % 2;
        IncodeWelcome.IDResultsFetchMode iDResultsFetchMode = this.fetchMode;
        int i3 = counter + 119;
        index = i3 % 128;
        if (i3 % 2 == 0) {
            return iDResultsFetchMode;
        }
        throw null;
    }

    @Override
    public void verifyConfiguration(List<Modules> list) throws ModuleConfigurationException {
        int i = index + 3;
        counter = i % 128;
        int i2 = i % 2;
        // The ID/QR_SCAN check runs before the SELFIE check. A ModuleConfigurationException from
        // the first stops the method before the second runs.
        verifyIfAfterEither(list, Modules.ID, Modules.QR_SCAN);
        verifyIfAfter(list, Modules.SELFIE);
        if (i2 == 0) {
            throw null;
        }
        int i3 = counter + 45;
        index = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        throw null;
    }
}
