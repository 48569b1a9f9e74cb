/*
 * Ties one payee id to its own account usage counter. incrementCounter forwards to that counter,
 * and getAll exposes the counter's list.
 */
package au.com.valrevan.repository.payment.model;

import java.util.List;

public class FavoritePayee {
    private String                    mPayeeId;
    FavoriteFromAccountWrapper mFavoriteFromAccountWrapper = new FavoriteFromAccountWrapper();

    /**
     * Leaves the payee id null and the account list empty.
     */
    public FavoritePayee() {}

    public FavoritePayee(String payeeId) {
        if (payeeId == null) {
            throw new IllegalArgumentException("payeeId can not be null");
        }
        mPayeeId = payeeId;
    }

    /**
     * Seeds the account list with the given account at frequency 1.
     */
    public FavoritePayee(String payeeId, String accountId) {
        this(payeeId);
        FavoriteAccount favorite = new FavoriteAccount(accountId, 1);
        mFavoriteFromAccountWrapper.add(favorite);
    }

    public List<FavoriteAccount> getAll() {
        return mFavoriteFromAccountWrapper.getAll();
    }

    public String getPayeeId() {
        return mPayeeId;
    }

    public void incrementCounter(String accountId) {
        mFavoriteFromAccountWrapper.addUpdate(accountId);
    }
}
