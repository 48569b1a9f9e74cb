/*
 * Orders favorite accounts by descending frequency, so the most used account sorts first.
 */
package au.com.valrevan.repository.payment.model;

import java.util.Comparator;

public class MostFavoriteAccountComparator implements Comparator<FavoriteAccount> {

    public MostFavoriteAccountComparator() {}

    @Override
    public int compare(FavoriteAccount o1, FavoriteAccount o2) {

        long frequency2 = o2.getFrequency();
        long frequency1 = o1.getFrequency();

        // A higher frequency sorts earlier: frequencies 5 and 2 give -1, 2 and 5 give 1, and a tie
        // gives 0.
        if (frequency1 > frequency2) {
            return -1;
        } else if (frequency1 == frequency2) {
            return 0;
        } else {
            return 1;
        }

    }
}
