/*
 * Serializable value holder for a biller code and short name, compared by value on both fields.
 */
package au.com.valrevan.repository.payee.model;

import java.io.Serializable;

public class Biller implements Serializable {

    private String billerCode;
    private String billerShortName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Biller biller = (Biller) o;

        // Null-safe field check: two null codes count as equal, but a null against a non-null does
        // not.
        if (billerCode != null ? !billerCode.equals(biller.billerCode) : biller.billerCode != null)
            return false;
        return billerShortName != null ? billerShortName.equals(biller.billerShortName) :
               biller.billerShortName == null;
    }

    public String getBillerCode() {
        return billerCode;
    }

    public String getBillerShortName() {
        return billerShortName;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiplier-31 hash over the same two fields that equals checks, with null
        // hashing to 0, so equal billers hash alike.
        int result = billerCode != null ? billerCode.hashCode() : 0;
        result = 31 * result + (billerShortName != null ? billerShortName.hashCode() : 0);
        return result;
    }

    public void setBillerCode(String billerCode) {
        this.billerCode = billerCode;
    }

    public void setBillerShortName(String billerShortName) {
        this.billerShortName = billerShortName;
    }

}
