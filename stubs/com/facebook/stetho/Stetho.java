// Stand-in for Stetho (Chrome devtools bridge; no registry serves it): initializing it does nothing here.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    /** The real library opens a debugging bridge for Chrome devtools; this stand-in has no bridge to open. */
    public static void initializeWithDefaults(Context context) {
    }
}
