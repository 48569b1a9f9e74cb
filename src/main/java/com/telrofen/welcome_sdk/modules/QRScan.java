/*
 * Configures the QR_SCAN module with a camera-facing flag, which defaults to true unless the
 * second constructor is used. verifyConfiguration checks the module's place in the list of
 * configured modules against two BaseModule rules.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

public class QRScan extends BaseModule {
    private static int sequence;
    private static int index = 1;
    private boolean cameraFacing = true;

    public QRScan() {
        super(Modules.QR_SCAN);
    }

    public QRScan(boolean cameraFacing) {
        super(Modules.QR_SCAN);
        this.cameraFacing = cameraFacing;
    }

    public final boolean getCameraFacing() {
        int i = index + 49;
        sequence = i % 128;
        int i2 = i % 2;
        boolean facing = this.cameraFacing;
        int i3 = i + 40;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 12 / 0;
        }
        return facing;
    }

    @Override
    public void verifyConfiguration(List<Modules> list) throws ModuleConfigurationException {
        int i = sequence + 97;
        index = i % 128;
        int i2 = i % 2;
        // The general BaseModule check runs first, then the INE_VALIDATION ordering check. Any
        // ModuleConfigurationException either one raises propagates to the caller.
        verifyAddAndProcessDataNotAfterApprove(list);
        verifyNotAfter(list, Modules.INE_VALIDATION);
        int i3 = index + 55;
        sequence = i3 % 128;
        int i4 = i3 % 2;
    }
}
