package app.sdk;

/**
 * This ErrorReporter class will help to record Non-Fatal exceptions.
 */
public final class ErrorReporter {
    /**
     * Returns at once; the report runs later on the single background thread, one after another in
     * submission order.
     */
    public static final void report(Throwable throwable) {
        BackgroundExecutor.executor.execute(new CrashLogTask(throwable));
    }
}
