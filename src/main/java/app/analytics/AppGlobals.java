package app.analytics;

public final class AppGlobals {
    /**
     * Static with no initializer, so it is null until some code assigns it.
     */
    public static c.h.c0.m_2 remoteSettings;
}
