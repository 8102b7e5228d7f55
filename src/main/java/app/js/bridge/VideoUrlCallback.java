/*
 * Receives each non-empty video URL that a JavaScript bridge object reports.
 */
package app.js.bridge;

public interface VideoUrlCallback {
    void onUrlFound(String videoUrl);
}
