package ids;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {

    private static final AtomicInteger counter = new AtomicInteger(0);

    public static int nextId() {
        // Atomic, so concurrent callers never get the same id; the first id is 1.
        return counter.incrementAndGet();
    }
}
