// Stand-in for the unserved PRDownloader library (com.mindorks): timeouts and user agent of the HTTP connections.
package com.downloader;

public class PRDownloaderConfig {
    int readTimeout = 20000;
    int connectTimeout = 20000;
    String userAgent = "PRDownloader";

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final PRDownloaderConfig config = new PRDownloaderConfig();

        public Builder setReadTimeout(int readTimeout) {
            config.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            config.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            config.userAgent = userAgent;
            return this;
        }

        /**
         * Returns one shared config, so later setters change earlier results; the library makes a
         * new config per call.
         */
        public PRDownloaderConfig build() {
            return config;
        }
    }
}
