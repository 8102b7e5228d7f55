/*
 * Checks real Internet reachability in the background by requesting a URL that is expected to
 * answer 204 with an empty body. Any other response, redirect or I/O failure counts as offline.
 * The result is delivered on the main thread through a weakly held callback, so it is silently
 * dropped once the callback has been collected.
 */
package net.ixrino;

import android.os.AsyncTask;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Asynchronously checking available network connectivity using http(s) request.
 * Result is provided by callback.
 */
public class InternetCheckTask extends AsyncTask<Void, Void, Boolean> {
   /**
    * A weak reference, so a pending check doesn't keep its owner alive.
    */
   public WeakReference<ResultCallback<Boolean>> callbackRef;

   /** The address checked; the system property net.ixrino.check_url points it elsewhere (tests and runs here). */
   public static String checkUrl = System.getProperty("net.ixrino.check_url", "https://clients3.google.com/generate_204");

   public InternetCheckTask(ResultCallback<Boolean> callback) {
      callbackRef = new WeakReference<>(callback);
   }

   @Override
   public Boolean doInBackground(Void... voids) {
      try {
         URL url;
         try {
            url = new URL(checkUrl);
         }
         catch (MalformedURLException e) {
            e.printStackTrace();
            // A bad URL is reported as no Internet rather than thrown.
            return false;
         }

         HttpURLConnection urlConnection;
         try {
            urlConnection = (HttpURLConnection) url.openConnection();
         } catch (IOException e) {
            e.printStackTrace();
            return false;
         }
         urlConnection.setRequestProperty("User-Agent", "Android");
         // Asks the server to close the connection after the reply, so no pooled connection is
         // reused for the next check.
         urlConnection.setRequestProperty("Connection", "close");
         // 1500 ms each for connecting and reading, so on a dead link the check gives up within
         // about three seconds.
         urlConnection.setConnectTimeout(1500);
         urlConnection.setReadTimeout(1500);

         try {
            urlConnection.connect();
            // Requiring both status 204 and length 0 makes a captive portal that answers 200 with
            // a login page, or a redirect, count as offline.
            return urlConnection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT &&
                    urlConnection.getContentLength() == 0;
         } finally {
            urlConnection.disconnect();
         }
      }
      catch (IOException e) {
         return false;
      }
   }

   @Override
   public void onPostExecute(Boolean hasInternet) {
      // onPostExecute runs on the main thread, so the callback may touch UI state directly.
      ResultCallback<Boolean> callback = callbackRef.get();
      if (callback != null) {
         callback.onResult(hasInternet);
      }
   }
}
