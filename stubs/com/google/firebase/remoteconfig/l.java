// Stand-in for Firebase Remote Config's settings: the minimum fetch interval (nothing fetches).
package com.google.firebase.remoteconfig;

public class l {
    private final long minimumFetchIntervalSeconds;

    private l(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static class b_2 {
        private long minimumFetchIntervalSeconds;

        /**
         * A negative interval is kept here, where Remote Config's builder throws
         * IllegalArgumentException.
         */
        public b_2 d(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public l c() {
            return new l(minimumFetchIntervalSeconds);
        }
    }
}
