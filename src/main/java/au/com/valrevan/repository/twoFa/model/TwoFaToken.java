/*
 * Serializable data holder for one two-factor token: the token string, SMS send count, type,
 * mobile number and its last digits, status, verification code, attempt count and a list of
 * TwoFaQuestion. Each setter stores the value it is given, and each getter returns the stored
 * value. equals and hashCode both use the same nine fields, so two instances with equal field
 * values are interchangeable as map keys or set members.
 */
package au.com.valrevan.repository.twoFa.model;

import java.io.Serializable;
import java.util.List;

public class TwoFaToken implements Serializable {

    private  String mToken;

    private int mSmsSendCount;

    private String mType;

    private String mMobileNumber;

    private String mMobileLastDigits;

    private String mStatus;

    private String mVerificationCode;

    private int mAttempted;

    /**
     * The setter keeps the caller's list reference without copying it, so later changes to that
     * list show through getTwoFaQuestions and change equals and hashCode results.
     */
    private List<TwoFaQuestion> mTwoFaQuestions;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public int getSmsSendCount() {
        return mSmsSendCount;
    }

    public void setSmsSendCount(int smsSendCount) {
        mSmsSendCount = smsSendCount;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    public String getMobileLastDigits() {
        return mMobileLastDigits;
    }

    public void setMobileLastDigits(String mobileLastDigits) {
        mMobileLastDigits = mobileLastDigits;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getVerificationCode() {
        return mVerificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        mVerificationCode = verificationCode;
    }

    public int getAttempted() {
        return mAttempted;
    }

    public void setAttempted(int attempted) {
        mAttempted = attempted;
    }

    public List<TwoFaQuestion> getTwoFaQuestions() {
        return mTwoFaQuestions;
    }

    public void setTwoFaQuestions(List<TwoFaQuestion> twoFaQuestions) {
        mTwoFaQuestions = twoFaQuestions;
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal. Each String field matches only if
     * both sides are null or both hold equal text, and the two int fields must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoFaToken)) return false;

        TwoFaToken token = (TwoFaToken) o;

        if (mSmsSendCount != token.mSmsSendCount) return false;
        if (mAttempted != token.mAttempted) return false;
        if (mToken != null ? !mToken.equals(token.mToken) : token.mToken != null) return false;
        if (mType != null ? !mType.equals(token.mType) : token.mType != null) return false;
        if (mMobileNumber != null ? !mMobileNumber.equals(token.mMobileNumber) :
                token.mMobileNumber != null)
            return false;
        if (mMobileLastDigits != null ? !mMobileLastDigits.equals(token.mMobileLastDigits) :
                token.mMobileLastDigits != null)
            return false;
        if (mStatus != null ? !mStatus.equals(token.mStatus) : token.mStatus != null) return false;
        if (mVerificationCode != null ?
                !mVerificationCode.equals(token.mVerificationCode) :
                token.mVerificationCode != null)
            return false;
        // List.equals is element by element and in order, so the same questions in a different
        // order make the tokens unequal, and the result depends on TwoFaQuestion's own equals.
        return mTwoFaQuestions != null ?
                mTwoFaQuestions.equals(token.mTwoFaQuestions) :
                token.mTwoFaQuestions == null;
    }

    /**
     * Mixes the same nine fields as equals, each multiplied in by 31, with null counting as 0; for
     * example, with only mAttempted = 2 and everything else null or 0, the result is 0 up to this
     * line's last steps, then 2, then 31 * 2 = 62. Changing any field after the object is placed
     * in a hash-based collection changes its hash and it will no longer be found there.
     */
    @Override
    public int hashCode() {
        int result = mToken != null ? mToken.hashCode() : 0;
        result = 31 * result + mSmsSendCount;
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mMobileNumber != null ? mMobileNumber.hashCode() : 0);
        result = 31 * result + (mMobileLastDigits != null ? mMobileLastDigits.hashCode() : 0);
        result = 31 * result + (mStatus != null ? mStatus.hashCode() : 0);
        result = 31 * result + (mVerificationCode != null ? mVerificationCode.hashCode() : 0);
        result = 31 * result + mAttempted;
        result = 31 * result + (mTwoFaQuestions != null ? mTwoFaQuestions.hashCode() : 0);
        return result;
    }
}
