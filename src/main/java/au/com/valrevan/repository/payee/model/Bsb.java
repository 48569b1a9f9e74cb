/*
 * Serializable pair of a BSB code and short name that Gson maps from the JSON keys bsbCode and
 * shortName, compared by value.
 */
package au.com.valrevan.repository.payee.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bsb implements Serializable {
    @SerializedName("bsbCode")
    String mBsbCode;

    @SerializedName("shortName")
    String mShortName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bsb bsb = (Bsb) o;

        // Both fields must match, and a null matches only another null.
        if (mBsbCode != null ? !mBsbCode.equals(bsb.mBsbCode) : bsb.mBsbCode != null)
            return false;
        return mShortName != null ? mShortName.equals(bsb.mShortName) : bsb.mShortName == null;
    }

    public String getBsbCode() {
        return mBsbCode;
    }

    public String getShortName() {
        return mShortName;
    }

    @Override
    public int hashCode() {
        // Mixes both fields with multiplier 31 and treats null as 0, consistent with equals.
        int result = mBsbCode != null ? mBsbCode.hashCode() : 0;
        result = 31 * result + (mShortName != null ? mShortName.hashCode() : 0);
        return result;
    }

    public void setBsbCode(String bsbCode) {
        mBsbCode = bsbCode;
    }

    public void setShortName(String shortName) {
        mShortName = shortName;
    }
}
