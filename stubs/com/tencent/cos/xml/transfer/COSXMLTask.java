/*
 * Stand-in for Tencent COS (cos-android) COSXMLTask, the base of the upload and download tasks: the served cos-android
 * talks to the Tencent cloud only; the stand-in's store is a local folder (see com.tencent.cos.xml.CosXmlSimpleService).
 * The task runs on a background thread and calls its listeners there; a listener set after the task has ended still
 * gets its outcome. A cancelled task stops copying, leaves the target untouched and reports nothing more.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class COSXMLTask {
    private static final AtomicInteger THREADS = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cos-transfer-" + THREADS.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    protected final CosXmlRequest request;
    private CosXmlResultListener resultListener;
    private volatile CosXmlProgressListener progressListener;
    private Future<?> future;
    private volatile boolean cancelled;
    private boolean ended;
    private boolean reported;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLTask(CosXmlRequest request) {
        this.request = request;
    }

    /** Does the transfer on the calling (background) thread. */
    protected abstract CosXmlResult execute() throws CosXmlClientException, CosXmlServiceException;

    synchronized void start() {
        request.setProgressListener((complete, target) -> {
            CosXmlProgressListener l = progressListener;
            if (l != null && !cancelled) l.onProgress(complete, target);
        });
        future = EXECUTOR.submit(() -> {
            try {
                CosXmlResult r = execute();
                end(r, null, null);
            } catch (CosXmlClientException e) {
                end(null, e, null);
            } catch (CosXmlServiceException e) {
                end(null, null, e);
            }
        });
    }

    private void end(CosXmlResult r, CosXmlClientException ce, CosXmlServiceException se) {
        CosXmlResultListener l;
        synchronized (this) {
            if (cancelled) return;
            ended = true;
            result = r;
            clientException = ce;
            serviceException = se;
            l = resultListener;
            if (l == null) return;
            reported = true;
        }
        report(l);
    }

    private void report(CosXmlResultListener l) {
        if (result != null) {
            l.onSuccess(request, result);
        } else {
            l.onFail(request, clientException, serviceException);
        }
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
            if (!ended || reported || listener == null || cancelled) return;
            reported = true;
        }
        EXECUTOR.execute(() -> report(listener));
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void cancel() {
        synchronized (this) {
            if (ended) return;
            cancelled = true;
        }
        if (future != null) future.cancel(true);
    }
}
