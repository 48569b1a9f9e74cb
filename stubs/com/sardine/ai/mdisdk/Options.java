/* Stand-in for the Sardine SDK's session options (see MobileIntelligence): built, then kept by init(). */
package com.sardine.ai.mdisdk;

public final class Options {
    private final String clientId;
    private final String parentSessionKey;
    private final String sessionKey;
    private final String userId;
    private final String environment;

    private Options(Builder builder) {
        clientId = builder.clientId;
        parentSessionKey = builder.parentSessionKey;
        sessionKey = builder.sessionKey;
        userId = builder.userId;
        environment = builder.environment;
    }

    public static final class Builder {
        private String clientId;
        private String parentSessionKey;
        private String sessionKey;
        private String userId;
        private String environment;

        public Builder setClientID(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setParentSessionKey(String parentSessionKey) {
            this.parentSessionKey = parentSessionKey;
            return this;
        }

        public Builder setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setEnvironment(String environment) {
            this.environment = environment;
            return this;
        }

        public Options build() {
            return new Options(this);
        }
    }
}
