/*
 * Holds a face login answer, filled through its public fields or one of four constructors.
 * toFaceLoginResult reads faceMatch and spoofAttempt from it. Any field a constructor leaves unset
 * stays null or false.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

/** The answer to a face login: its token, transaction and customer, and the server's checks. */
public class ResponseFaceLogin {
    public String token;
    public String transactionId;
    public String customerId;
    public boolean spoofAttempt;
    public boolean faceMatch;
    public boolean hasFaceMask;

    public ResponseFaceLogin() {
    }

    public ResponseFaceLogin(String token) {
        this.token = token;
    }

    /**
     * token and transactionId stay null and faceMatch stays false, so toFaceLoginResult reports
     * that no login took place.
     */
    public ResponseFaceLogin(String customerId, boolean hasFaceMask) {
        this.customerId = customerId;
        this.hasFaceMask = hasFaceMask;
    }

    public ResponseFaceLogin(String token, String transactionId, String customerId, String fourth, String fifth,
                             boolean spoofAttempt, boolean faceMatch, boolean hasFaceMask, Boolean canAddFace) {
        this.token = token;
        this.transactionId = transactionId;
        this.customerId = customerId;
        this.spoofAttempt = spoofAttempt;
        this.faceMatch = faceMatch;
        this.hasFaceMask = hasFaceMask;
    }
}
