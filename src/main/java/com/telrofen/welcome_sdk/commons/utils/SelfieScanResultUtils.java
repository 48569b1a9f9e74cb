/*
 * Turns a plain string into a successful selfie scan result. The static toResult passes the string
 * to the nested Companion's getResult. That method builds a SelfieScanResult with code SUCCESS and
 * attaches a FaceLoginResult whose flag is true and which carries the string.
 */
package com.telrofen.welcome_sdk.commons.utils;

import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;

public final class SelfieScanResultUtils {
    
    private static int counter;
    private static int index;
    
    static {
        index = 1;
        new Companion((byte) 0);
        int i = counter + 119;
        index = i % 128;
        int i2 = i % 2;
    }
    
    public static final SelfieScanResult toResult(String str) {
        int i = counter + 19;
        index = i % 128;
        if (i % 2 == 0) {
            Companion.getResult(str);
            throw null;
        }
        // The result is returned without any change after it comes back from Companion.
        SelfieScanResult result = Companion.getResult(str);
        int i2 = index + 71;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }
    
    public static final class Companion {
        
        /**
         * The byte argument is ignored; it only gives outside code a way to reach the private
         * no-argument constructor.
         */
        public Companion(byte b) {
            this();
        }
        
        public static SelfieScanResult getResult(String str) {
            // Apart from the code, the literal 9 and the FaceLoginResult, every argument is null
            // or -1.0. The input string is passed unchanged, null included, as the last
            // FaceLoginResult argument.
            SelfieScanResult selfieScanResult = new SelfieScanResult(ResultCode.SUCCESS, null, null, -1.0, null, -1.0, null, -1.0, null, null, null, 9, null, null, null, null, new FaceLoginResult(true, null, null, null, null, str));
            int i = counter + 115;
            sequence = i % 128;
            int i2 = i % 2;
            return selfieScanResult;
        }
        
        private Companion() {
        }
        
        private static int sequence = 1;
        private static int counter;
    }
}
