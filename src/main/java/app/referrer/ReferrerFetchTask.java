/*
 * Reads the Play install referrer and hands the parsed result to the ReferrerHelper it was built
 * with. run starts a connection on the helper's InstallReferrerClient. When setup finishes with
 * OK, the callback fetches the referrer details and parses the referrer string through
 * parseReferrerParams. It adds the raw string, two timestamps and the instant flag, then logs the
 * map and passes it to dispatchReferrer. Non-OK codes only log a warning. Caught failures are
 * logged and wrapped in a ReferrerException, which a CrashLogTask reports on
 * BackgroundExecutor.executor.
 */
package app.referrer;

import android.os.RemoteException;

import app.logging.Logger;
import app.sdk.BackgroundExecutor;
import app.sdk.CrashLogTask;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReferrerFetchTask implements Runnable {

    @Override public final void run() {
        try {

            // startConnection returns before setup completes; the result arrives later through
            // this listener, so run does not wait for the referrer.
            this.fetcher.referrerClient.startConnection(new InstallReferrerStateListener() {

                @Override public void onInstallReferrerSetupFinished(int responseCode) {
                    // OK continues to read the referrer. SERVICE_UNAVAILABLE and FEATURE_NOT_SUPPORTED
                    // log specific warnings, and any other code logs a generic one.
                    if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                        if (responseCode != InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
                            if (responseCode != InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                                Logger.warn(fetcher.tag, "responseCode not found.");
                            } else {
                                Logger.warn(fetcher.tag, "InstallReferrer not supported");
                            }
                        } else {
                            Logger.warn(fetcher.tag, "Unable to connect to the service");
                        }
                    } else {
                        try {
                            // A null tag reaches checkNotNullParameter inside the try, so it lands
                            // in the generic catch below and the connection is still ended.
                            if (fetcher.tag != null) {
                                ReferrerDetails details = fetcher.referrerClient.getInstallReferrer();

                                // Starts as an empty map so that, if parsing fails with
                                // UnsupportedEncodingException, the raw referrer and timestamps
                                // are still added and dispatched.
                                Map referrerMap = new LinkedHashMap();
                                try {
                                    String installReferrer = details.getInstallReferrer();
                                    Intrinsics.checkNotNullExpressionValue(installReferrer, "it.installReferrer");
                                    // On success the empty map is replaced by the one
                                    // parseReferrerParams returns, and the puts below write into
                                    // that map.
                                    referrerMap = fetcher.parseReferrerParams(installReferrer);
                                } catch (UnsupportedEncodingException e) {
                                    Logger.warn(fetcher.tag, "onInstallReferrerSetupFinished() :: encountered UnsupportedEncodingException");
                                    // Report the failure in the background
                                    ReferrerException exception = new ReferrerException("onInstallReferrerSetupFinished() :: encountered UnsupportedEncodingException", e);
                                    BackgroundExecutor.executor.execute(new CrashLogTask(exception));
                                }

                                // The raw referrer is stored under referrerUrl whether or not
                                // parsing succeeded, and it replaces any parsed entry with the
                                // same key.
                                String referrerUrl = details.getInstallReferrer();
                                Intrinsics.checkNotNullExpressionValue(referrerUrl, "it.installReferrer");
                                referrerMap.put("referrerUrl", referrerUrl);
                                // The click and install-begin times are second counts turned into
                                // text, so 1700000000 becomes "1700000000"; the instant flag
                                // becomes "true" or "false".
                                referrerMap.put("referrerClickTime", String.valueOf(details.getReferrerClickTimestampSeconds()));
                                referrerMap.put("appInstallTime", String.valueOf(details.getInstallBeginTimestampSeconds()));
                                referrerMap.put("instantExperienceLaunched", String.valueOf(details.getGooglePlayInstantParam()));
                                Logger.info(fetcher.tag, "onInstallReferrerSetupFinished() :: referrerMap : " + referrerMap);
                                fetcher.dispatchReferrer(referrerMap);
                            } else {
                                Intrinsics.checkNotNullParameter(null, "tag");
                                throw null;
                            }
                        } catch (RemoteException e) {
                            // A RemoteException from getInstallReferrer gets its own message,
                            // separate from other failures.
                            Logger.warn(fetcher.tag, "onInstallReferrerSetupFinished() :: encountered remote exeption");
                            ReferrerException exception = new ReferrerException("onInstallReferrerSetupFinished() :: encountered remote exeption", e);
                            BackgroundExecutor.executor.execute(new CrashLogTask(exception));
                        } catch (Exception e) {
                            Logger.warn(fetcher.tag, "onInstallReferrerSetupFinished() :: Encountered exception while fetching install referral data. Reason : " + e.getMessage());
                            ReferrerException exception = new ReferrerException("onInstallReferrerSetupFinished() :: Encountered exception while fetching install referral data", e);
                            BackgroundExecutor.executor.execute(new CrashLogTask(exception));
                        } finally {
                            // The connection is ended on every outcome of the OK branch, including
                            // parse and dispatch failures; the non-OK branches never call
                            // endConnection.
                            fetcher.referrerClient.endConnection();
                        }
                    }
                }

                // Disconnects are ignored, so a dropped service connection triggers no retry and
                // no log.
                @Override public void onInstallReferrerServiceDisconnected() {}
            });
        } catch (Exception e) {
            // Covers exceptions thrown by the startConnection call itself. Failures inside the
            // callback are handled there.
            Logger.warn(fetcher.tag, "fetchReferralDataAndSend() :: Encountered exception while connecting to install referral client. Reason : " + e.getMessage());
            // Report the failure in the background
            ReferrerException exception = new ReferrerException("Encountered exception while connecting to install referral client.", e);
            BackgroundExecutor.executor.execute(new CrashLogTask(exception));
        }

    }

    public ReferrerFetchTask(ReferrerHelper fetcher) { this.fetcher = fetcher; }

    public final ReferrerHelper fetcher;
}
