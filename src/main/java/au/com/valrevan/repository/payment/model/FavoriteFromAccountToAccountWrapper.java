/*
 * Keeps usage counts per payee. addUpdate finds the payee by id with a linear scan and either
 * bumps that payee's count for the account or appends a new payee whose account starts at a count
 * of one. Lookups by payee id return that payee's accounts, or an empty list when the payee is
 * unknown.
 */
package au.com.valrevan.repository.payment.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Structure used to maintain the payee relationship:
 * payee --> list of frequently used accounts (account_id, frequencies)
 */
public class FavoriteFromAccountToAccountWrapper {
    List<FavoritePayee> mFavoriteAccountLists = new ArrayList<>();

    public FavoriteFromAccountToAccountWrapper() {
    }

    public boolean add(FavoritePayee favoritePayee) {
        return mFavoriteAccountLists.add(favoritePayee);
    }

    /**
     * helper method to add/update favorite data
     */
    public void addUpdate(String payeeId, String accountId) {
        if (payeeId == null) {
            throw new IllegalArgumentException("accountId can not be null");
        }

        if (accountId == null) {
            throw new IllegalArgumentException("accountIdFrom can not be null");
        }

        FavoritePayee favoritePayee = get(payeeId);

        if (favoritePayee != null) {
            // A known payee hands the account to its own counter, which increments an existing
            // entry or adds it at 1.
            favoritePayee.incrementCounter(accountId);
        } else {
            FavoritePayee newFavoritePayee = new FavoritePayee(payeeId, accountId);
            add(newFavoritePayee);
        }
    }

    public FavoritePayee get(String payeeId) {
        for (FavoritePayee favoriteFromAccountToAccount : mFavoriteAccountLists) {
            // Scans in insertion order and returns the first payee whose id matches; if none
            // matches, the result is null.
            if (favoriteFromAccountToAccount.getPayeeId().equals(payeeId)) {
                return favoriteFromAccountToAccount;
            }
        }
        return null;
    }

    public List<FavoritePayee> getAll() {
        // Returns the backing list itself, so changes made through it change this wrapper.
        return mFavoriteAccountLists;
    }

    public List<FavoriteAccount> getFavoriteAccountFromList(String payeeId) {
        FavoritePayee favoritePayee = get(payeeId);
        // For an unknown payee, a fresh empty payee gives callers an empty list instead of null.
        if (favoritePayee == null) {
            favoritePayee = new FavoritePayee();
        }
        return favoritePayee.getAll();
    }
}
