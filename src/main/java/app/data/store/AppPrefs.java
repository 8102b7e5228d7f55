/*
 * Keeps app settings in one static SharedPreferences handle that outside code assigns to
 * preferences. While that handle is null, each getter returns its default and each setter does
 * nothing. loadList and saveList store a list as a Gson JSON string under one key. The rating flag
 * is also mirrored in a LiveData, which markUserRated sets after writing the preference.
 */
package app.data.store;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.sdk.FileUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppPrefs {
    /**
     * Used by every method. While it is null, reads return defaults and writes are skipped.
     */
    public static SharedPreferences preferences;

    public static final AppPrefs INSTANCE = new AppPrefs();

    /**
     * hasUserRatedLive is this same object typed as read-only LiveData, so outside code can
     * observe the flag but not set it.
     */
    public static final MutableLiveData<Boolean> hasUserRated;
    public static final LiveData<Boolean> hasUserRatedLive;

    static {
        SharedPreferences sharedPreferences = preferences;

        // Starts false when preferences is still null as this initializer runs, and otherwise
        // takes the stored flag.
        boolean rated = sharedPreferences != null
                ? sharedPreferences.getBoolean("hasUserRated", false)
                : false;

        hasUserRated = new MutableLiveData<Boolean>(rated);
        hasUserRatedLive = hasUserRated;
    }


    public final boolean isPrivacyPrefEnabled() {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? sharedPreferences.getBoolean("privacy_pref", true) : true;
    }

    public final int getAppOpenCount() {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? sharedPreferences.getInt("app_open_count", 0) : 0;
    }

    public static boolean getBooleanPref(String key) {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? sharedPreferences.getBoolean(key, false) : false;
    }

    /**
     * Parses the JSON stored under key. When nothing is stored, or preferences is null, the result
     * is a list holding FileUtil.videoDir instead.
     */
    public final List<String> loadList(String key) {
        Gson gson = new Gson();
        String json = getStringPref(key);

        if (json != null) {

            Type type = new ListTypeToken().getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<ArrayList<Any?>?>() {}.type");

            // The element type is Object, so Gson maps JSON strings to String and numbers to
            // Double. A list of strings such as ["a","b"] saved by saveList comes back as the same
            // strings.
            Object parsed = gson.fromJson(json, type);
            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(json, type)");

            return (List) parsed;
        } else {
            return CollectionsKt.listOf(FileUtil.videoDir);
        }
    }

    public static String getStringPref(String key) {
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences != null ? sharedPreferences.getString(key, null) : null;
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following getBooleanPref already sees the new value.
     */
    public static void setBooleanPref(String key, boolean value) {
        SharedPreferences sharedPreferences = preferences;
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putBoolean(key, value);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * Serializes the whole list into one JSON string under key and replaces any earlier value;
     * loadList reverses this.
     */
    public final void saveList(String key, List<? extends Object> list) {
        Gson gson = new Gson();

        String json = gson.toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "json");
        setStringPref(key, json);
    }

    public final void setStringPref(String key, String value) {
        SharedPreferences sharedPreferences = preferences;
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putString(key, value);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * If preferences is null the write is skipped, but the LiveData is still set to true.
     */
    public final void markUserRated() {
        SharedPreferences sharedPreferences = preferences;
        SharedPreferences.Editor editor = null;

        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }

        if (editor != null) {
            editor.putBoolean("hasUserRated", true);
        }

        if (editor != null) {
            editor.apply();
        }

        // postValue hands the update to the main thread, so this can run on any thread and
        // observers see true shortly after.
        hasUserRated.postValue(true);
    }
}
