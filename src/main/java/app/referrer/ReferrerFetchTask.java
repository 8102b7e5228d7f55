package app.referrer;

import android.os.RemoteException;

import app.logging.Logger;
import app.sdk.BackgroundExecutor;
import app.sdk.CrashLogTask;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fetches install referrer data through fetcher.referrerClient and passes it to
 * ReferrerHelper.dispatchReferrer.
 */
public final class ReferrerFetchTask implements Runnable {

    @Override public final void run() {
        try {

            this.fetcher.referrerClient.c(new c.c.a.a.c_2() {

                @Override public void a(int responseCode) {
                    // A response code of 0 continues to read the referrer. Codes 1 and 2 log
                    // specific warnings, and any other code logs a generic one.
                    if (responseCode != 0) {
                        if (responseCode != 1) {
                            if (responseCode != 2) {
                                Logger.warn(fetcher.tag, "responseCode not found.");
                            } else {
                                Logger.warn(fetcher.tag, "InstallReferrer not supported");
                            }
                        } else {
                            Logger.warn(fetcher.tag, "Unable to connect to the service");
                        }
                    } else {
                        try {
                            // A null tag ends in a throw, which the generic catch below reports.
                            // The finally block still runs.
                            if (fetcher.tag != null) {
                                c.c.a.a.d it = fetcher.referrerClient.b();

                                Map referrerMap = new LinkedHashMap();
                                try {
                                    ReferrerHelper helper = fetcher;
                                    String str = it.a.getString("install_referrer");
                                    r.q.b.g.b(str, "it.installReferrer");
                                    // If parsing fails, referrerMap stays empty, but the raw
                                    // fields below are still added and dispatched.
                                    referrerMap = ReferrerHelper.parseReferrerParams(helper, str);
                                } catch (UnsupportedEncodingException e) {
                                    Logger.warn(fetcher.tag, "onInstallReferrerSetupFinished() :: encountered UnsupportedEncodingException");
                                    // Report the failure in the background
                                    ReferrerException exception = new ReferrerException("onInstallReferrerSetupFinished() :: encountered UnsupportedEncodingException", e);
                                    BackgroundExecutor backgroundExecutor = BackgroundExecutor.instance;
                                    // Crash reports go through the background executor, so this
                                    // callback does not wait on them.
                                    BackgroundExecutor.executor.execute(new CrashLogTask(exception));
                                }

                                String str2 = it.a.getString("install_referrer");
                                r.q.b.g.b(str2, "it.installReferrer");
                                // These puts follow parsing, so a parsed parameter with the same
                                // key is overwritten.
                                referrerMap.put("referrerUrl", str2);
                                // The timestamps are stored as decimal strings of their seconds
                                // values.
                                referrerMap.put("referrerClickTime", String.valueOf(it.a.getLong("referrer_click_timestamp_seconds")));
                                referrerMap.put("appInstallTime", String.valueOf(it.a.getLong("install_begin_timestamp_seconds")));
                                referrerMap.put("instantExperienceLaunched", String.valueOf(it.a.getBoolean("google_play_instant")));
                                Logger.info(fetcher.tag, "onInstallReferrerSetupFinished() :: referrerMap : " + referrerMap);
                                ReferrerHelper.dispatchReferrer(fetcher, referrerMap);
                            } else {
                                r.q.b.g.f("tag");
                                throw null;
                            }
                        } catch (RemoteException e2) {
                            Logger.warn(fetcher.tag, "onInstallReferrerSetupFinished() :: encountered remote exeption");
                            ReferrerException exception2 = new ReferrerException("onInstallReferrerSetupFinished() :: encountered remote exeption", e2);
                            BackgroundExecutor backgroundExecutor = BackgroundExecutor.instance;
                            BackgroundExecutor.executor.execute(new CrashLogTask(exception2));
                        } catch (Exception e3) {
                            Logger.warn(fetcher.tag, "onInstallReferrerSetupFinished() :: Encountered exception while fetching install referral data. Reason : " + e3.getMessage());
                            ReferrerException exception3 = new ReferrerException("onInstallReferrerSetupFinished() :: Encountered exception while fetching install referral data", e3);
                            BackgroundExecutor backgroundExecutor = BackgroundExecutor.instance;
                            BackgroundExecutor.executor.execute(new CrashLogTask(exception3));
                        } finally {
                            // Runs on every exit from the success path, including after
                            // exceptions.
                            fetcher.referrerClient.a();
                        }
                    }
                }

                // No action is taken for this callback.
                @Override public void b() {}
            });
        } catch (Exception e) {
            // Covers exceptions thrown by the referrerClient.c call itself. Failures inside the
            // callback are handled there.
            Logger.warn(fetcher.tag, "fetchReferralDataAndSend() :: Encountered exception while connecting to install referral client. Reason : " + e.getMessage());
            // Report the failure in the background
            ReferrerException exception = new ReferrerException("Encountered exception while connecting to install referral client.", e);
            BackgroundExecutor backgroundExecutor = BackgroundExecutor.instance;
            BackgroundExecutor.executor.execute(new CrashLogTask(exception));
        }

    }

    public ReferrerFetchTask(ReferrerHelper fetcher) { this.fetcher = fetcher; }

    public final ReferrerHelper fetcher;
}
