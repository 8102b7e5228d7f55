// Stand-in for the unserved PRDownloader library (com.mindorks): one HTTP download into dirPath/fileName through a
// ".temp" file, resumed with a Range header after a pause; callbacks run on the main thread.
package com.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;

public class DownloadRequest {
    final String url;
    final String dirPath;
    final String fileName;
    int downloadId;
    volatile Status status = Status.QUEUED;
    volatile int attempt;
    Future<?> future;
    private OnDownloadListener onDownloadListener;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // Ids come from a running counter here, so starting the same url, folder and name twice
        // gives two different ids. PRDownloader derives the id from those three values, so there
        // they match.
        downloadId = PRDownloader.nextId.getAndIncrement();
        PRDownloader.requests.put(downloadId, this);
        future = PRDownloader.executor.submit(this::run);
        return downloadId;
    }

    private File tempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    private void post(Runnable runnable) {
        PRDownloader.postOnMain(() -> {
            if (status != Status.CANCELLED) {
                runnable.run();
            }
        });
    }

    void run() {
        if (status != Status.QUEUED) {
            return;
        }
        status = Status.RUNNING;
        int mine = ++attempt;
        if (onStartOrResumeListener != null) {
            post(onStartOrResumeListener::onStartOrResume);
        }
        HttpURLConnection connection = null;
        try {
            File temp = tempFile();
            temp.getParentFile().mkdirs();
            long done = temp.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(PRDownloader.config.connectTimeout);
            connection.setReadTimeout(PRDownloader.config.readTimeout);
            connection.setRequestProperty("User-Agent", PRDownloader.config.userAgent);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                fail(Error.server(code + " " + connection.getResponseMessage()));
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : length + done;
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (status != Status.RUNNING || attempt != mine) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (onProgressListener != null) {
                        Progress progress = new Progress(done, total);
                        post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (attempt != mine) {
                return;
            }
            if (status == Status.PAUSED) {
                if (onPauseListener != null) {
                    post(onPauseListener::onPause);
                }
                return;
            }
            if (status != Status.RUNNING) {
                return;
            }
            File target = new File(dirPath, fileName);
            target.delete();
            if (!temp.renameTo(target)) {
                throw new IOException("Could not rename " + temp + " to " + target);
            }
            status = Status.COMPLETED;
            PRDownloader.requests.remove(downloadId);
            post(onDownloadListener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            if (status == Status.RUNNING && attempt == mine) {
                fail(Error.connection(e));
            } else if (status == Status.PAUSED && attempt == mine && onPauseListener != null) {
                post(onPauseListener::onPause);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(Error error) {
        status = Status.FAILED;
        PRDownloader.requests.remove(downloadId);
        post(() -> onDownloadListener.onError(error));
    }

    void cancel() {
        status = Status.CANCELLED;
        if (future != null) {
            future.cancel(true);
        }
        if (onCancelListener != null) {
            PRDownloader.postOnMain(onCancelListener::onCancel);
        }
        PRDownloader.executor.execute(() -> tempFile().delete());
    }
}
