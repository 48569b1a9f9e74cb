/*
 * Serializable container of statements plus data for one statement view: the statement account, an
 * optional source account, a pending-credit total and a Visa flag. Statements are appended through
 * add or addAll, both of which reject null, and get returns the live list. Equality and hashing
 * cover all five fields, while toString lists only the statements.
 */
package au.com.valrevan.repository.statement.model;

import au.com.valrevan.repository.accounts.model.Account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class AccountStatementList implements Serializable {
    /**
     * Created empty in the constructor and never reassigned, so get and toString never see null.
     */
    private ArrayList<Statement> mStatementArrayList;
    /**
     * Stays null until setSumPendingCredit is called; nothing here derives it from the statements.
     */
    private BigDecimal           mSumPendingCredit;
    /**
     * Optional source account; hasAccountFrom reports whether it has been set.
     */
    private Account mAccountFrom;
    private Account mStatementAccount;
    private boolean              mIsVisa;

    public AccountStatementList() {
        mStatementArrayList = new ArrayList<>();
    }

    public void add(Statement statement) {
        if (statement == null) {
            throw new IllegalArgumentException("statement can not be null");
        }

        mStatementArrayList.add(statement);
    }

    /**
     * Appends the given statements in order at the end; an empty list changes nothing.
     */
    public void addAll(ArrayList<Statement> statementArrayList) {
        if (statementArrayList == null) {
            throw new IllegalArgumentException("statements can not be null");
        }
        mStatementArrayList.addAll(statementArrayList);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        // Uses instanceof instead of an exact class check, so a subclass instance can compare
        // equal.
        if (!(o instanceof AccountStatementList)) {return false;}

        AccountStatementList that = (AccountStatementList) o;

        // Checks the boolean first, then the list element by element, so the same statements in a
        // different order are not equal.
        if (mIsVisa != that.mIsVisa) {return false;}
        if (mStatementArrayList != null ?
            !mStatementArrayList.equals(that.mStatementArrayList) :
            that.mStatementArrayList != null) {
            return false;
        }
        if (mSumPendingCredit != null ?
            !mSumPendingCredit.equals(that.mSumPendingCredit) :
            that.mSumPendingCredit != null) {
            return false;
        }
        if (mAccountFrom != null ?
            !mAccountFrom.equals(that.mAccountFrom) :
            that.mAccountFrom != null) {
            return false;
        }
        return mStatementAccount != null ?
               mStatementAccount.equals(that.mStatementAccount) :
               that.mStatementAccount == null;

    }

    /**
     * Returns the backing list itself, so a caller's changes show up here and in equals.
     */
    public ArrayList<Statement> get() {
        return mStatementArrayList;
    }

    public Account getAccountFrom() {
        return mAccountFrom;
    }

    public Account getStatementAccount() {
        return mStatementAccount;
    }

    public BigDecimal getSumPendingCredit() {
        return mSumPendingCredit;
    }

    public boolean hasAccountFrom() {
        return mAccountFrom != null;
    }

    @Override
    public int hashCode() {
        int result = mStatementArrayList != null ? mStatementArrayList.hashCode() : 0;
        result = 31 * result + (mSumPendingCredit != null ? mSumPendingCredit.hashCode() : 0);
        result = 31 * result + (mAccountFrom != null ? mAccountFrom.hashCode() : 0);
        result = 31 * result + (mStatementAccount != null ? mStatementAccount.hashCode() : 0);
        // The Visa flag adds 1 or 0, matching the fields that equals compares.
        result = 31 * result + (mIsVisa ? 1 : 0);
        return result;
    }

    public boolean isVisa() {
        return mIsVisa;
    }

    /**
     * Sets the value that getStatementAccount returns.
     */
    public void setAccount(Account statementAccount) {
        mStatementAccount = statementAccount;
    }

    public void setAccountFrom(Account accountFrom) {
        mAccountFrom = accountFrom;
    }

    public void setIsVisa(boolean isVisa) {
        mIsVisa = isVisa;
    }

    public void setSumPendingCredit(BigDecimal sumPending) {
        mSumPendingCredit = sumPending;
    }

    @Override
    public String toString() {
        // Two statements s1 and s2 give "[s1; s2; ]" with a trailing separator, and an empty list
        // gives "[]".
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (Statement statement : mStatementArrayList) {
            builder.append(statement);
            builder.append("; ");
        }
        builder.append("]");

        return builder.toString();
    }
}
