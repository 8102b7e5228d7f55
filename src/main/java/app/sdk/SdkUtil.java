/*
 * Builds the log tag "Pi_SDKUtil" once at class load and holds one shared instance.
 */
package app.sdk;

import kotlin.jvm.internal.Intrinsics;

public final class SdkUtil {
    public static final String TAG;
    public static final SdkUtil INSTANCE = new SdkUtil();

    static {
        String tag;
        // "SDKUtil" has 7 characters, not more than 20, so the untruncated branch runs.
        if (7 > 20) {
            StringBuilder builder = new StringBuilder("Pi_");
            String shortName = "SDKUtil".substring(0, 19);
            Intrinsics.checkNotNullExpressionValue(shortName, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            builder.append(shortName);
            tag = builder.toString();
        } else {
            tag = new StringBuilder().append("Pi_").append("SDKUtil").toString();
        }
        TAG = tag;
    }
}
