/*
 * Stand-in for the OpenTok v3 core (com.opentok.android.v3), which no registry serves; the served
 * opentok-android-sdk 2.15.3 is a wrapper over it. Only what the wrapper's Connection calls on the
 * path the onboarding SDK takes (the video conference's signal listener reads a sender's id). The
 * video service can't be had, so no session hands one out by itself.
 */
package com.opentok.android.v3;

import java.util.Date;

public class Connection implements Comparable<Connection> {
    private final String id;
    private final String data;
    private final Date creationTime;

    public Connection(String id, String data, Date creationTime) {
        this.id = id;
        this.data = data;
        this.creationTime = creationTime;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    @Override
    public int compareTo(Connection other) {
        return id.compareTo(other.id);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Connection && id.equals(((Connection) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
