package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Progress (OkGo is not on Maven Central): how far a download is.
 * fraction is currentSize / totalSize (0 while the total is unknown).
 */
public class Progress {
    public float fraction;
    public long currentSize;
    public long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
