/*
 * Counts uses per account id in an insertion-ordered list. addUpdate looks the id up with a linear
 * scan and either increments its FavoriteAccount or appends a new one at frequency 1. For example,
 * calling addUpdate("A") twice and then getAll gives a single entry for A with frequency 2.
 */
package au.com.valrevan.repository.payment.model;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFromAccountWrapper {
    List<FavoriteAccount> mFavoriteAccountLists;

    public FavoriteFromAccountWrapper() {
        mFavoriteAccountLists = new ArrayList<>();
    }

    /**
     * Appends without checking for an existing id, so direct calls can store two entries with one
     * id, and get then returns the earlier one.
     */
    public boolean add(FavoriteAccount favoriteAccount) {
        return mFavoriteAccountLists.add(favoriteAccount);
    }

    /**
     * helper method to add/update favorite data
     */
    public void addUpdate(String accountId) {
        if (accountId == null) {
            throw new IllegalArgumentException("Accountid can not be null");
        }

        FavoriteAccount favoriteAccount = get(accountId);

        if (favoriteAccount != null) {
            favoriteAccount.incrementCounter();
        } else {
            FavoriteAccount newfavAccount = new FavoriteAccount(accountId, 1);
            add(newfavAccount);
        }
    }

    public FavoriteAccount get(String accountId) {
        // A null id is rejected with an exception rather than answered with null.
        if (accountId == null) {
            throw new IllegalArgumentException("Accountid can not be null");
        }

        for (FavoriteAccount favoriteAccount : mFavoriteAccountLists) {
            if (favoriteAccount.getAccountId().equals(accountId)) {
                return favoriteAccount;
            }
        }
        return null;
    }

    public List<FavoriteAccount> getAll() {
        // Exposes the live list, so callers see later counter changes.
        return mFavoriteAccountLists;
    }
}
