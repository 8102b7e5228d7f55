package app.analytics;

import app.sdk.BackgroundExecutor;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.GlobalScope;

/**
 * {@link EventManager} provides helper methods to log analytics events. Abstraction to main class
 * {@link AnalyticsLogger}
 *
 */
public final class EventManager {
  /**
   * Shared by every launchInCoroutine call; built once from BackgroundExecutor.executor when the
   * class loads.
   */
  public static final ExecutorCoroutineDispatcher dispatcher = ExecutorsKt.from(BackgroundExecutor.executor);

  /**
   * The event classes use this instance to queue follow-up actions and to call the format helpers.
   */
  public static final EventManager instance = new EventManager();

  /**
   * Runs the given action on the background dispatcher.
   */
  public final void launchInCoroutine(Function0<Unit> action) {
    // Every action gets its own new CoroutineAction, so no state is shared between queued events.
    BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT, new CoroutineAction(action, null));
  }

  /**
   * @param searchTerm Search term of the application
   * @param sourceOfBrowser Source location from where browser is launched.
   * @param host the host of the browser
   */
  public final void logBrowserViewed(String sourceOfBrowser, String host, String searchTerm) {
    // Arguments are checked before anything is queued, and a null ends in an exception here. host
    // is not checked and may be stored as a null attribute.
    if (sourceOfBrowser == null) {
      Intrinsics.checkNotNullParameter(null, "sourceOfBrowser");
      throw null;
    }
    if (searchTerm == null) {
      Intrinsics.checkNotNullParameter(null, "searchTerm");
      throw null;
    }

    launchInCoroutine(new BrowserViewedEvent(sourceOfBrowser, host, searchTerm));
  }

  /**
   * @param source Source of the dialog
   * @param userAction action the user took on the dialog
   */
  public final void logInAppUpdateDialog(String source, String userAction) {
    if (source == null) {
      Intrinsics.checkNotNullParameter(null, "source");
      throw null;
    }
    // userAction is not checked and may reach the event as null.
    launchInCoroutine(new InAppUpdateDialogEvent(source, userAction));
  }

  public final void logMainActivityViewed(String sourceOfArrival) {
    launchInCoroutine(new MainActivityViewedEvent(sourceOfArrival));
  }

  /**
   * @param eventName name of the event
   * @param origin origin location of the event
   */
  public final void logEventWithOrigin(String eventName, String origin) {
    if (origin == null) {
      Intrinsics.checkNotNullParameter(null, "origin");
      throw null;
    }
    // Insertion-ordered, so "origin" is the first and only attribute. eventName is only checked
    // when CustomEvent runs.
    Map<String, String> attributes = new LinkedHashMap<>();
    attributes.put("origin", origin);
    launchInCoroutine(new CustomEvent(eventName, attributes));
  }

  /**
   * @param operation Name of operation
   */

  public final void logSettingsOperation(String operation) {
    launchInCoroutine(new SettingsOperationEvent(operation));
  }

  /**
   * Video download process failed.
   * @param duration the video duration in milliseconds
   * @param host the host of the browser
   * @param ext the extension of the video
   * @param fileSize file size in bytes
   * @param entryPoint the start location of the video download process
   * @param error the error message for the failed event
   */

  public final void logVideoDownloadFailed(long duration, String host, String ext, long fileSize, String entryPoint, String error) {
    if (host == null) {
      Intrinsics.checkNotNullParameter(null, "host");
      throw null;
    }
    if (ext == null) {
      Intrinsics.checkNotNullParameter(null, "ext");
      throw null;
    }
    if (entryPoint == null) {
      Intrinsics.checkNotNullParameter(null, "entryPoint");
      throw null;
    }
    // The event constructor takes host and ext first, then duration and fileSize, which is not
    // this method's order. The two longs would swap without any error if mixed up. duration is
    // still in milliseconds at this point.
    launchInCoroutine(new VideoDownloadFailedEvent(host, ext, duration, fileSize, entryPoint, error));
  }

  /**
   * Helper method which will format file size and generate ranges.
   *
   * @param size file size in bytes
   * @return the size range label
   */
  public static final String formatFileSize(EventManager eventManager, long size) {
    // upper bounds are compared in bytes
    if (0 <= size && 5 * (1024 * 1024) >= size) {
      // Checks run in order and upper bounds are inclusive, so a boundary goes to the lower
      // bucket. 5,242,880 bytes (5 MiB) gives "0-5Mb", while 5,242,881 and 7,340,032 both give
      // "5-10Mb".
      return "0-5Mb"; //0-5Mb
    } else if (5 <= size && 10 * (1024 * 1024) >= size) {
      return "5-10Mb"; //5-10Mb
    } else if (10 <= size && 15 * (1024 * 1024) >= size) {
      return "10-15Mb"; //10-15Mb
    } else if (15 <= size && 20 * (1024 * 1024) >= size) {
      return "15-20Mb"; //15-20Mb
    } else if (20 <= size && 30 * (1024 * 1024) >= size) {
      return "20-30Mb"; //20-30Mb
    } else if (30 <= size && 50 * (1024 * 1024) >= size) {
      return "30-50Mb"; //30-50Mb
    } else if (50 <= size && 100 * (1024 * 1024) >= size) {
      return "50-100Mb"; //50-100Mb
    } else if (100 <= size && 250 * (1024 * 1024) >= size) {
      return "100-250Mb"; //100-250Mb
    } else if (250 <= size && 500 * (1024 * 1024) >= size) {
      return "250-500Mb"; //250-500Mb
    }
    // Anything above 524,288,000 bytes (500 MiB) lands here.
    return ">500Mb"; //>500Mb
  }

  /**
   * Helper method which will format video duration and generate ranges.
   *
   * @param seconds video duration in seconds
   * @return the duration range label
   */
  public static final String formatDuration(EventManager eventManager, long seconds) {
    // The first match wins here too: 5 gives "0-5s", 60 gives "40-60s", 300 gives "1-5m", 3600
    // gives "20-60m" and 3601 gives ">1h".
    if (0 <= seconds && 5 >= seconds) {
      return "0-5s"; //0-5s
    } else if (5 <= seconds && 10 >= seconds) {
      return "5-10s"; //5-10s
    } else if (10 <= seconds && 20 >= seconds) {
      return "10-20s"; //10-20s
    } else if (20 <= seconds && 40 >= seconds) {
      return "20-40s"; //20-40s
    } else if (40 <= seconds && 60 >= seconds) {
      return "40-60s"; //40-60s
    } else if (60 <= seconds && 5 * 60 >= seconds) {
      return "1-5m"; //1-5m
    } else if (5 * 60 <= seconds && 10 * 60 >= seconds) {
      return "5-10m"; //5-10m
    } else if (10 * 60 <= seconds && 20 * 60 >= seconds) {
      return "10-20m"; //10-20m
    } else if (20 * 60 <= seconds && 60 * 60 >= seconds) {
      return "20-60m"; //20-60m
    }
    return ">1h"; //>1h
  }
}
