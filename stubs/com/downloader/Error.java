// Stand-in for the unserved PRDownloader library (com.mindorks): why a download failed (server answer or connection).
package com.downloader;

public class Error {
    private boolean isServerError;
    private boolean isConnectionError;
    private String serverErrorMessage;
    private Exception connectionException;

    /**
     * Each factory sets only one flag, so an Error here is never both a server and a connection
     * error.
     */
    static Error server(String message) {
        Error error = new Error();
        error.isServerError = true;
        error.serverErrorMessage = message;
        return error;
    }

    static Error connection(Exception exception) {
        Error error = new Error();
        error.isConnectionError = true;
        error.connectionException = exception;
        return error;
    }

    public boolean isServerError() {
        return isServerError;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public Exception getConnectionException() {
        return connectionException;
    }

    @Override
    public String toString() {
        return isServerError ? "ServerError: " + serverErrorMessage : "ConnectionError: " + connectionException;
    }
}
