/*
 * Holds one saved link: a title, a url, a favicon bitmap, an int type and a long timestamp. The
 * constructor rejects a null title, url or favicon. equals, hashCode and toString all cover the
 * same five fields, so two links with equal fields count as the same value.
 */
package app.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class Link {

    public String title;
    public String url;
    public Bitmap favicon;
    public int type;
    public long timestamp;

    /**
     * checkNotNullParameter throws a NullPointerException naming the parameter, so no field is set
     * when title, url or favicon is null; type and timestamp are taken as given.
     */
    public Link(String title, String url, Bitmap favicon, int type, long timestamp) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        if (favicon == null) {
            Intrinsics.checkNotNullParameter(favicon, "favicon");
            throw null;
        }
        this.title = title;
        this.url = url;
        this.favicon = favicon;
        this.type = type;
        this.timestamp = timestamp;
    }

    /**
     * Equality needs every field to match: the strings by value, favicon by Bitmap.equals, and
     * type and timestamp exactly.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Link) {
                Link link = (Link) obj;
                if (Intrinsics.areEqual(this.title, link.title) && Intrinsics.areEqual(this.url, link.url) && Intrinsics.areEqual(this.favicon, link.favicon)) {
                    if (this.type == link.type) {
                        if (this.timestamp == link.timestamp) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Mixes the fields in the same order equals compares them, multiplying by 31 between steps,
     * with a null field counting as 0. For title "a" (hash 97) and url "" (hash 0), titleHash is
     * 97*31 = 3007 and urlHash is (3007+0)*31 = 93217; the favicon, type and timestamp are then
     * folded in the same way.
     */
    public int hashCode() {
        String titleValue = this.title;
        int faviconHash = 0;
        int titleHash = (titleValue != null ? titleValue.hashCode() : 0) * 31;
        String urlValue = this.url;
        int urlHash = (titleHash + (urlValue != null ? urlValue.hashCode() : 0)) * 31;
        Bitmap faviconValue = this.favicon;
        if (faviconValue != null) {
            faviconHash = faviconValue.hashCode();
        }
        return ((((urlHash + faviconHash) * 31) + this.type) * 31) + Long.hashCode(this.timestamp);
    }

    /**
     * The favicon appears through Bitmap's own toString, not its pixel data.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Link(title=");
        sb.append(this.title);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", favicon=");
        sb.append(this.favicon);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(")");
        return sb.toString();
    }
}
