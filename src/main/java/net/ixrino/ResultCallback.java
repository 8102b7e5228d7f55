/*
 * Single-method callback that receives the outcome of an asynchronous operation.
 */
package net.ixrino;

public interface ResultCallback<T> {
    void onResult(T result);
}
