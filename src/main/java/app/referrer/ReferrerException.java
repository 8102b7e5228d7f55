package app.referrer;

/** Custom exception class when an error occurs while handling playstore referral data,
 *  e.g. a remote exception while fetching the referral or an encoding exception while parsing it
 * */
public final class ReferrerException extends Exception {
    public ReferrerException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying exception as the cause, so its stack trace survives reporting.
     */
    public ReferrerException(String message, Throwable cause) {
        super(message, cause);
    }
}
