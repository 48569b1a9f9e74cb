/*
 * Module for USER_APPROVAL carrying three flags and checking its place in the module list.
 * verifyConfiguration picks one branch from whether QR_SCAN and ID are present and the ine flag,
 * then, when ine is set, adds a FACE_MATCH check. The static index and counter are rewritten by
 * each accessor and by verifyConfiguration, and are shared by all instances.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

public class Approval extends BaseModule {

    // Counters advanced on every accessor call and configuration check
    private static int index = 1;
    private static int counter = 0;

    private boolean faceMatch;
    private boolean ine;
    private boolean selfie;

    public Approval(boolean faceMatch, boolean ine, boolean selfie) {
        super(Modules.USER_APPROVAL);
        this.faceMatch = faceMatch;
        this.ine = ine;
        this.selfie = selfie;
    }

    /**
     * Leaves all three flags false, so verifyConfiguration takes the non-ine paths.
     */
    public Approval() {
        super(Modules.USER_APPROVAL);
    }

    public final boolean isSelfie() {
        // index is odd on entry (it starts at 1 and each update keeps it odd), so i and counter
        // are even and j is odd; e.g. index 1 gives counter 36, then index 37.
        int i = index + 35;
        counter = i % 128;
        int iMod2 = i % 2;
        boolean selfieValue = selfie;
        int j = counter + 1;
        index = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return selfieValue;
    }

    public final boolean isFaceMatch() {
        // Both writes keep counter even because index is odd, e.g. index 1 gives 112 then 62.
        counter = ((index + 111) % 128);
        int indexMod2 = index % 2;
        boolean faceMatchValue = faceMatch;
        counter = ((index + 61) % 128);
        int counterMod2 = counter % 2;
        return faceMatchValue;
    }

    public final boolean isIne() {
        // counter stays even, so i is odd and index becomes odd, then j = index+11 is even; e.g.
        // counter 0 gives index 3, then counter 14.
        int i = counter + 3;
        index = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        boolean ineValue = ine;
        int j = index + 11;
        counter = j % 128;
        if (j % 2 != 0) {
            int k = 38 / 0;
        }
        return ineValue;
    }

    /**
     * Always checks the order against {@link Modules#SELFIE}; with both QR scan and ID it also
     * checks {@link Modules#FACE_MATCH} or {@link Modules#INE_VALIDATION}, with ID alone
     * {@link Modules#FACE_MATCH}, with QR scan alone {@link Modules#INE_VALIDATION}.
     */
    @Override
    public void verifyConfiguration(List<Modules> modules) throws ModuleConfigurationException {
        // Set only when QR_SCAN and ID are both in the list; selects the first branch below.
        boolean bothANEdges = false;
        boolean hasQrScan = modules.contains(Modules.QR_SCAN);
        boolean hasIdScan = modules.contains(Modules.ID);

        if (hasQrScan) {
            // With index odd, index+55 is even, so the remainder test fails and counter stays
            // even.
            int iterations = index;
            counter = (iterations + 55) % 128;
            int remainder = ((iterations + 55) % 2);
            if (remainder != 0) {
                throw null;
            }
            if (hasIdScan) {
                counter = (iterations + 21) % 128;
                int c = ((iterations + 21) % 2);
                bothANEdges = true;
            }
        }

        verifyIfAfter(modules, Modules.SELFIE);

        // The four branches are exclusive: both scans, ID only, QR_SCAN only, neither; e.g. a list
        // with ID but no QR_SCAN and ine false reaches the FACE_MATCH check.
        if (bothANEdges) {
            if (!ine) {
                int oldCounter = counter;
                // counter is even here, so index becomes odd and iterations is odd, so only the
                // call after this block runs.
                index = (oldCounter + 119) % 128;
                int iterations = ((oldCounter + 119) % 2);
                if (iterations == 0) {
                    verifyIfAfterEither(modules, Modules.FACE_MATCH, Modules.INE_VALIDATION);
                    throw null;
                }

                verifyIfAfterEither(modules, Modules.FACE_MATCH, Modules.INE_VALIDATION);
            } else {
                verifyIfAfter(modules, Modules.INE_VALIDATION);
            }
        } else if (hasIdScan) {
            // With ine set and only ID present, no face-match ordering is checked here; the final
            // check below still applies.
            if (!ine) {
                int i = counter;
                index = (i + 41) % 128;
                int i2 = ((i + 41) % 2);
                verifyIfAfter(modules, Modules.FACE_MATCH);
            }
        } else if (hasQrScan) {
            verifyIfAfter(modules, Modules.INE_VALIDATION);
        } else {
            verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN);
        }

        // Runs after whichever branch above, for every list, whenever ine is true.
        if (ine) {
            verifyNotTogether(modules, Modules.FACE_MATCH);
        }
    }
}
