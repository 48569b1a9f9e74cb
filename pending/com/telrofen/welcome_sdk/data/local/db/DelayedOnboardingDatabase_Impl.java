/*
 * Extends DelayedOnboardingDatabase with one reference per DAO type and a set of static helpers
 * that share mutable static counters. A static block seeds the numeric fields and fills
 * encryptedBytes. decodeString rebuilds a byte string from a starting value plus running deltas
 * read from decodeTable. The four getCallbacks methods return the inherited mCallbacks list of a
 * given instance after updating flowCounter or flowParity modulo 128, so whether a call returns or
 * throws depends on the order in which they ran before.
 */
package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.RoomDatabase;

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import java.util.List;

public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
    private static final byte[] decodeTable = null;
    private static final int decodeTableSeed = 0;
    private static short[] encryptedShorts;
    private static int decoderFlowCounter;
    private static int decoderFlowParity;
    private static int flowCounter;
    private static int flowParity;
    private static int stringDecodeSeed;
    private static int stringDecodeOffset;
    private static int stringDecodeFactor;
    private static byte[] encryptedBytes;
    private static long stringDecodeLongSeed;
    private static int stringDecodeIntSeed;
    private static char stringDecodeCharKey;
    /**
     * There are seventeen DAO references, and volatile makes a reference written on one thread
     * visible to reads on other threads.
     */
    private volatile ModuleTypeDao moduleTypeDao;
    private volatile FlowConfigDao flowConfigDao;
    private volatile DelayedOnboardingDao delayedOnboardingDao;
    private volatile IdScanDao idScanDao;
    private volatile CombinedConsentDao combinedConsentDao;
    private volatile CombinedConsentResultDao combinedConsentResultDao;
    private volatile SessionConfigDao sessionConfigDao;
    private volatile DocumentScanResultDao documentScanResultDao;
    private volatile FaceMatchDao faceMatchDao;
    private volatile FaceMatchResultDao faceMatchResultDao;
    private volatile IdScanResultDao idScanResultDao;
    private volatile ProcessIdDao processIdDao;
    private volatile DocumentScanDao documentScanDao;
    private volatile SelfieScanDao selfieScanDao;
    private volatile SelfieScanResultDao selfieScanResultDao;
    private volatile ProcessIdResultDao processIdResultDao;
    private volatile FlowModulesDao flowModulesDao;

    static {
        // initDecodeTable runs before any counter or seed below is assigned.
        initDecodeTable();
        // The flow counters restart at 0 and the parities at 1, and the getCallbacks methods read
        // and rewrite these values.
        decoderFlowCounter = 0;
        decoderFlowParity = 1;
        flowCounter = 0;
        flowParity = 1;
        stringDecodeSeed = -1973411382;
        stringDecodeOffset = 1108797370;
        stringDecodeFactor = -1815636152;
        // The field is not final, so this array is only its starting content.
        encryptedBytes = new byte[]{5, 89, -89, 87, 91, 89, 11, -86, 86, 80, 91, 93, 9, 89, 91, -95, 64, 80,
                86, 89, 95, 86, 9, -93, 95, 84, 8, -84, 3, -87, 95, -105, -108, 66, -2, -82, 69, -112, -108, -107, -5,
                75, -109, -2, -81, -107, -109, -106, 65, -110, -27, -82, 69, -2, 64, -107, -32, -84, -106, -82, -108,
                64, -19, -39, -39, -28, -59, -28, -63, -26, -45, -62, -17, -45, -2, -54, -23, -37, -43, 103, 106, 97,
                102, 85, 109, 113, 81, 106, 111, -115, -110, -108, -126, -14, -103, -106, -108, -114, -110, -127, 58,
                -51, -33, 35, -56, -56, -33, -52, -18, -62, 48, -60, -42, -63, -60, -80, 67, 85, -71, 95, 65, 70, 95,
                74, 87, -74, 71, -80, -68, 67, -93, 65, -67, 76, 94, -94, 72, 74, -77, 72, -73, 64, 93, 93, 73, 73, 84,
                -75, 84, -79, 86, 67, -78, 95, 67, 110, -70, 89, 75, 69, 70, -126, 119, 64, 65, 78, -88, 127, 85, -77,
                93, 75, 69, 23, 26, 1, 20, 29, 8, 0, 36, 4, 1, 2, 2, 92, 49, 26, 27, 8, 98, 57, 47, 13, 23, 5, 31, -62,
                62, -49, 56, 36, -53, 43, 51, 51, 32, -62, 54, 36, 56, -54, 53, 56, 38, 118, -21, 52, 53, 34, 28, -45,
                -55, 39, 49, 63, 57, 117, 110, 97, 115, 87, 125, 127, 100, 125, 104, 117, 84, -93, 20, 97, 126, 111, 73,
                28, 114, 80, 122, 104, 98, -45, -49, -36, -55, 53, -40, 56, -42, 50, -59, -41, 59, -63, -61, -56, -63,
                -52, -39, 56, 7, -8, -59, -62, 51, 45, -32, -42, 52, -34, -52, -58, -126, -15, -101, -1, -98, -8, -124,
                -116, -116, -121, -16, -54, -65, -120, -119, -10, -48, -89, -99, -5, -123, -13, -115, 8, 100, 117, 126,
                106, 113, 81, 117, 99, 13, 81, 112, 106, 118, 126, 126, 121, 98, -68, 17, 122, 123, 104, 66, 25, 15,
                109, 119, 101, 127, -76, -68, -82, -66, 73, -79, -79, -79, -79, -79, -79, -79, -79, -79, -79, -79, -79,
                -79, -79, -79, -79, -79};
        stringDecodeLongSeed = -1693789559215685413L;
        stringDecodeIntSeed = 1406180430;
        stringDecodeCharKey = '\u9c4e';
    }

    // Rebuilds a string by accumulating deltas read from the decode table.
    private static String decodeString(byte indexArg, int valueArg, byte lengthArg) {
        // The first output byte is valueArg + 97, and each later byte adds the next table delta to
        // the previous value.
        int value = valueArg + 97;
        // The output length is 1 - 3 * lengthArg, so lengthArg must be zero or negative. For
        // example, -2 gives 7 bytes with lastPosition 6, while 1 asks for size -2 and new byte[]
        // throws NegativeArraySizeException.
        int lengthFactor = lengthArg * 3;
        // Table reads begin at 4 - 3 * indexArg, so indexArg 0 starts at 4 and indexArg 1 starts
        // at 1.
        int index = 4 - indexArg * 3;
        byte[] table = decodeTable;
        byte[] result = new byte[1 - lengthFactor];
        int lastPosition = 0 - lengthFactor;
        int position;
        // When the table is null, the start index is added into the first value and the index
        // moves on by one before the loop.
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = index + value;
            index = nextIndex;
        } else {
            position = 0;
        }
        // Each pass writes the current value first and stops right after writing at lastPosition.
        // That produces lastPosition + 1 bytes and consumes lastPosition deltas.
        while (true) {
            // The byte cast keeps only the low 8 bits, so a sum past 127 or below -128 wraps
            // around.
            result[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == lastPosition) {
                // The hibyte constructor maps each byte b to the char (0 << 8) | (b & 0xff), so
                // every character lies in 0 to 255.
                return new String(result, 0);
            }
            byte delta = table[index];
            index++;
            position = nextPosition;
            value += delta;
        }
    }

    // Accessors that expose the inherited callback list to nested classes.
    static List getCallbacksFirst(DelayedOnboardingDatabase_Impl impl) {
        // This method reads flowCounter and writes flowParity. Starting from flowCounter 0, the
        // sum is 37, so flowParity becomes 37 and the odd sum lets the list return.
        int counter = flowCounter + 37;
        flowParity = counter % 128;
        int parity = counter % 2;
        List<RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
        // On an even sum, throw null raises a NullPointerException in place of the return.
        if (parity == 0) {
            throw null;
        }
        return mCallbacks;
    }

    static List getCallbacksSecond(DelayedOnboardingDatabase_Impl impl) {
        // This method reads flowParity and writes flowCounter twice, keeping only the second
        // write. With flowParity 1, flowCounter becomes 120 and then 100. No branch here throws.
        int currentParity = DelayedOnboardingDatabase_Impl.flowParity;
        int counter = currentParity + 119;
        flowCounter = counter % 128;
        int parity = counter % 2;
        List<RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
        int nextCounter = currentParity + 99;
        flowCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return mCallbacks;
    }

    static List getCallbacksThird(DelayedOnboardingDatabase_Impl impl) {
        // With the initial flowParity of 1 the sum is 76, which is even, so the list is returned.
        // After getCallbacksFirst sets flowParity to 37 the sum is 112, also even.
        int counter = flowParity + 75;
        flowCounter = counter % 128;
        int parity = counter % 2;
        List<RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
        // Unlike getCallbacksFirst, this method throws when the sum is odd.
        if (parity != 0) {
            throw null;
        }
        return mCallbacks;
    }

    static List getCallbacksFourth(DelayedOnboardingDatabase_Impl impl) {
        // With flowParity 1 the sum is 66, and with 37 it is 102. Both are even, so the list comes
        // back.
        int counter = flowParity + 65;
        flowCounter = counter % 128;
        int parity = counter % 2;
        List<RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
        // An odd sum here throws a NullPointerException. That happens whenever flowParity is even,
        // because 65 is odd.
        if (parity != 0) {
            throw null;
        }
        return mCallbacks;
    }
}
