/*
 * Module for ACCEPT_VIDEO_SELFIE whose configuration check passes the module list to
 * verifyNotAfter against VIDEO_ONBOARDING.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

public class AcceptVideoSelfie extends BaseModule {

    // Counters advanced on every configuration check
    private static int stateA = 1;
    private static int stateB = 0;

    public AcceptVideoSelfie() {
        super(Modules.ACCEPT_VIDEO_SELFIE);
    }

    @Override
    public void verifyConfiguration(List<Modules> modules) throws ModuleConfigurationException {
        // stateB starts at 0 and each update keeps it even, so iterations is always odd and the
        // branch below is skipped; e.g. 0+63=63, then 63+45 gives stateB 108.
        int iterations = stateB + 63;
        stateA = iterations % 128;
        int remainder = (iterations % 2);
        if (remainder == 0) {
            verifyNotAfter(modules, Modules.VIDEO_ONBOARDING);
            throw null;
        }
        verifyNotAfter(modules, Modules.VIDEO_ONBOARDING);
        iterations = stateA + 45;
        stateB = iterations % 128;
        int r = (iterations % 2);
    }
}
