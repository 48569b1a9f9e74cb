/*
 * Tracks how often one account id has been used, as a counter that starts at the constructor value
 * and grows by one per increment.
 */
package au.com.valrevan.repository.payment.model;

public class FavoriteAccount {
    private String mAccountId;
    private long   mFrequency;

    public FavoriteAccount(String accountId, long frequency) {
        mAccountId = accountId;
        mFrequency = frequency;
    }

    /**
     * Leaves the id null and the frequency at zero.
     */
    public FavoriteAccount() {
    }

    public String getAccountId() {
        return mAccountId;
    }

    public long getFrequency() {
        return mFrequency;
    }

    public void incrementCounter() {
        mFrequency++;
    }
}
