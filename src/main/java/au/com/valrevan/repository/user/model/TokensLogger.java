/*
 * Keeps a newest-first history of refresh-token records, capped at MAX_HISTORY, in an
 * EncryptedRepository under a single key. updateTokens builds a TokenEntry that carries the raw
 * expiry and a readable expiry string. addTokenEntry then reads the stored history, prepends the
 * new entry, trims the list to the cap and writes the whole list back.
 */
package au.com.valrevan.repository.user.model;

import au.com.valrevan.utils.DateUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import encrypted.storage.EncryptedRepository;

public class TokensLogger {

    public static final String TOKEN_TYPE_QUICK_ACCESS = "partial access";
    public static final String TOKEN_TYPE_FULL_ACCESS = "full access";
    /**
     * Marker annotation for the token type parameter; with SOURCE retention it performs no check
     * when the program runs, so any string is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TokenType {
    }

    /**
     * Upper bound on stored entries: with 10 already stored, adding one gives 11 and subList(0,
     * 10) drops the oldest.
     */
    public static final int MAX_HISTORY = 10;
    private static final String STORE_TAG = "tLoggerHistory";

    private final EncryptedRepository mEncryptedRepository;

    public TokensLogger(EncryptedRepository encryptedRepository) {
        this.mEncryptedRepository = encryptedRepository;
    }

    public void updateTokens(String refreshToken,
                              @TokenType String tokenType,
                              long refreshExpiryTimeStamp,
                              String consultant,
                              String customerId){

        addTokenEntry(new TokenEntry(refreshToken, tokenType, refreshExpiryTimeStamp, DateUtils2.formatTimestamp(refreshExpiryTimeStamp, "E, dd MMM yyyy HH:mm:ss"), consultant, customerId));
    }

    private void addTokenEntry(TokenEntry entry) {
        TokenEntries tokenEntries = getHistory();
        tokenEntries.add(0, entry);
        // Math.min keeps subList in range for short histories, for example an empty history plus
        // one entry gives subList(0, 1). The view is wrapped in a new TokenEntries before it is
        // saved.
        List<TokenEntry> shortList = tokenEntries.subList(0, Math.min(MAX_HISTORY, tokenEntries.size()));
        saveHistory(new TokenEntries(shortList));
    }

    private void saveHistory(TokenEntries tokenEntries) {
        mEncryptedRepository.putValue(STORE_TAG, tokenEntries);
    }

    public TokenEntries getHistory(){
        // A freshly created empty TokenEntries is supplied as the default for when nothing is
        // stored under STORE_TAG.
        return mEncryptedRepository.getWithDefault(TokenEntries.class, STORE_TAG, new TokenEntries());
    }
}
