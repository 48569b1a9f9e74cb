package app.migration;

import x4.g_2;

public abstract class SchemaMigration {
    public final int endVersion;
    public final int startVersion;

    public abstract void migrate(g_2 database);

    /**
     * Both versions are stored as given; their order is not checked here.
     */
    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
