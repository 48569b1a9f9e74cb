package app.security;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Requests a SafetyNet attestation and stores the decoded payload
 * in shared preferences.
 */
class SafetyNetChecker {

    private static Random random = new SecureRandom();

    private static Activity activity = null;

    /**
     * Builds the nonce for the attestation request.
     */
    private static byte[] buildAttestationRequest(String Nonce) {
        // The nonce consists of:
        // * Random bytes (to make sure the nonce is unique)
        // * The given message bytes
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] bytesarray = new byte[24]; // 24 random bytes
        random.nextBytes(bytesarray);
        try {
            bytes.write(bytesarray);
            bytes.write(Nonce.getBytes());
        } catch (IOException e) {
            return null;
        }
        return bytes.toByteArray();
    }

    /**
     * Sends an attestation request, stores the decoded payload (or "CND"/"ERR")
     * in shared preferences and logs the outcome.
     */
    public static void attest2(final Context context) {

        String attestationMsg = "Safety Net Sample: " + System.currentTimeMillis();
        byte[] nonce = buildAttestationRequest(attestationMsg);

        SafetyNet.getClient(activity).attest(nonce, "YOUR_API_KEY")
                .addOnSuccessListener(activity,
                        new OnSuccessListener<SafetyNetApi.AttestationResponse>() {
                            @Override
                            public void onSuccess(SafetyNetApi.AttestationResponse response) {
                                // Indicates communication with the service was successful.

                                String result = response.getJwsResult();

                                final String[] jwtParts = result.split("\\.");
                                // Check that response is a 3 part JWT as expected.
                                if (jwtParts.length == 3) {
                                    String decodedPayload = new String(Base64.decode(jwtParts[1], Base64.DEFAULT));

                                    SharedPreferences pref = context.getSharedPreferences("DecodedPayload", Context.MODE_PRIVATE);

                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putString("decodedPayload",decodedPayload);
                                    editor.commit();

                                    Log.d("ContentValues", "The Safety net response is: "+decodedPayload);

                                } else {

                                    SharedPreferences pref = context.getSharedPreferences("DecodedPayload", Context.MODE_PRIVATE);

                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putString("decodedPayload","CND");
                                    editor.commit();

                                    Log.d("ContentValues", "The safety net response could not be decoded");

                                }

                            }
                        })
                .addOnFailureListener(
                        activity,
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // An error occurred while communicating with the service.

                                if (e instanceof ApiException) {

                                    // An error with the Google Play Services API contains some additional details.
                                    ApiException apiException = (ApiException) e;
                                    Log.d("ContentValues", "Error while fetching safety net result: " + apiException.getStatusCode() + " " + apiException.getStatusMessage());

                                    SharedPreferences pref = context.getSharedPreferences("DecodedPayload", Context.MODE_PRIVATE);

                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putString("decodedPayload","ERR");
                                    editor.commit();

                                    Log.d("ContentValues", "The safety net response could not be decoded");

                                } else {
                                    // A different, unknown type of error occurred.
                                    Log.d("ContentValues", "Unknown Error while fetching safety net results: " + e.getMessage());

                                }
                            }
                        });
    }

    static void start(Context context, Activity activity1){
        activity = activity1;
        attest2(context);
    }
}
