// The BR class the data-binding compiler would generate, written by hand: the ids the bindings and models use as literals.
package com.project100pi.video.downloader.videodownloader;

import android.util.SparseArray;

public class BR {
    /**
     * 0 is the id that stands for all properties at once.
     */
    public static final int _all = 0;
    public static final int bytesTotal = 2;
    public static final int dialog = 3;
    public static final int downloadStatus = 5;
    public static final int duration = 7;
    public static final int link = 12;
    public static final int item = 15;
    public static final int size = 17;
    public static final int title = 19;
    public static final int video = 20;
    public static final int videoInfo = 21;
    public static final int viewModel = 22;
    public static final int vm = 23;
    public static final int webChromeClient = 24;
    public static final int webViewClient = 25;

    /**
     * Maps each id to its field name. It is built once when the class loads, so 23, for example,
     * maps to "vm".
     */
    public static final SparseArray<String> names = new SparseArray<>();

    static {
        // getFields returns public fields only, so each public int constant above gets an entry.
        // Numbers with no field, such as 1, have none.
        for (java.lang.reflect.Field field : BR.class.getFields()) {
            // The names field is not an int, so it is skipped.
            if (field.getType() == int.class) {
                try {
                    names.put(field.getInt(null), field.getName());
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }
}
