/*
 * Parses the bytes of an ICAO chip file into a typed JMRTD object: the MRZ data group, the
 * face-image data group, or the security object. Each method passes a fixed file identifier to
 * LDSFileUtil and casts the returned file to the expected type.
 */
package com.telrofen.welcome_sdk.nfc;

import java.io.IOException;
import java.io.InputStream;

import org.jmrtd.lds.LDSFileUtil;
import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;

public final class LDSMasterFileHandler {
    // File identifiers: 257 = EF.DG1, 258 = EF.DG2, 285 = EF.SOD
    public static DG1File getDG1File(InputStream inputStream) throws IOException {
        return (DG1File) LDSFileUtil.getLDSFile((short) 257, inputStream);
    }

    public static DG2File getDG2File(InputStream inputStream) throws IOException {
        return (DG2File) LDSFileUtil.getLDSFile((short) 258, inputStream);
    }

    public static SODFile getSODFile(InputStream inputStream) throws IOException {
        return (SODFile) LDSFileUtil.getLDSFile((short) 285, inputStream);
    }

    private LDSMasterFileHandler() {
    }
}
