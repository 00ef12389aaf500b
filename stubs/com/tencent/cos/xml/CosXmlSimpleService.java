/*
 * Stand-in for Tencent COS (cos-android) CosXmlSimpleService, the object operations: the served cos-android talks to
 * the Tencent cloud only. Here a bucket is a folder under the store root (system property febore.cos.dir, default
 * <java.io.tmpdir>/febore-cos) and a key is a file path inside it. Objects are served over HTTP by a small server on
 * 127.0.0.1 (LocalObjectServer, started with the first service), and an object's accessUrl is its address there, so
 * an uploaded image loads in the app. The credentials are kept but sign nothing. Async listeners are called on a
 * background thread, as the real SDK does.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.cos.xml.model.object.DeleteObjectResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.GetObjectResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class CosXmlSimpleService {
    static final int INVALID_ARGUMENT = 10000;
    static final int IO_ERROR = 10001;
    static final int USER_CANCELLED = 10002;

    private static final Pattern BUCKET = Pattern.compile("[A-Za-z0-9][A-Za-z0-9._-]*");
    private static final AtomicInteger THREADS = new AtomicInteger();
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cos-xml-" + THREADS.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    protected final CosXmlServiceConfig config;
    protected final QCloudCredentialProvider credentialProvider;

    /**
     * In this stub the context is ignored, and the region in the config plays no part in any
     * address, since objects go to the local store root; the real service uses the region to reach
     * the bucket's cloud endpoint.
     */
    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
        LocalObjectServer.start();
    }

    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        Path target = objectFile(request.getBucket(), request.getCosPath());
        if (request.getSrcPath() == null || !Files.isRegularFile(Paths.get(request.getSrcPath()))) {
            throw new CosXmlClientException(INVALID_ARGUMENT, "source file not found: " + request.getSrcPath(), null);
        }
        String md5 = copy(Paths.get(request.getSrcPath()), target, request.getProgressListener());
        PutObjectResult result = new PutObjectResult();
        fill(result, request);
        // The ETag here is an MD5 worked out locally while copying. The real SDK reads it from the
        // server's response header instead.
        result.eTag = "\"" + md5 + "\"";
        return result;
    }

    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        async(request, listener, () -> putObject(request));
    }

    public GetObjectResult getObject(GetObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        Path source = existing(request.getBucket(), request.getCosPath());
        String md5 = copy(source, Paths.get(request.getDownloadPath()), request.getProgressListener());
        GetObjectResult result = new GetObjectResult();
        fill(result, request);
        result.eTag = "\"" + md5 + "\"";
        return result;
    }

    public void getObjectAsync(GetObjectRequest request, CosXmlResultListener listener) {
        async(request, listener, () -> getObject(request));
    }

    public DeleteObjectResult deleteObject(DeleteObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        Path file = objectFile(request.getBucket(), request.getCosPath());
        try {
            Files.deleteIfExists(file);
        } catch (IOException e) {
            throw new CosXmlClientException(IO_ERROR, "delete failed: " + e.getMessage(), e);
        }
        DeleteObjectResult result = new DeleteObjectResult();
        // The status is fixed here, and no HTTP exchange takes place.
        result.httpCode = 204;
        result.httpMessage = "No Content";
        return result;
    }

    public void deleteObjectAsync(DeleteObjectRequest request, CosXmlResultListener listener) {
        async(request, listener, () -> deleteObject(request));
    }

    interface Call {
        CosXmlResult run() throws CosXmlClientException, CosXmlServiceException;
    }

    static void async(CosXmlRequest request, CosXmlResultListener listener, Call call) {
        EXECUTOR.execute(() -> {
            CosXmlResult result;
            try {
                result = call.run();
            } catch (CosXmlClientException e) {
                listener.onFail(request, e, null);
                return;
            } catch (CosXmlServiceException e) {
                listener.onFail(request, null, e);
                return;
            }
            listener.onSuccess(request, result);
        });
    }

    private static void fill(CosXmlResult result, CosXmlRequest request) {
        // In this stub every successful put or get reports a fixed 200 "OK" and leaves headers
        // null, unlike the real SDK, which fills the status and headers from the HTTP response.
        result.httpCode = 200;
        result.httpMessage = "OK";
        // The accessUrl points at the local loopback server, not at the bucket's region domain
        // that the real SDK returns.
        result.accessUrl = accessUrl(request.getBucket(), key(request.getCosPath()));
    }

    /** The store root: febore.cos.dir, or a folder in the temp directory. */
    static Path root() {
        String dir = System.getProperty("febore.cos.dir");
        return (dir == null || dir.isEmpty() ? Paths.get(System.getProperty("java.io.tmpdir"), "febore-cos") : Paths.get(dir))
                .toAbsolutePath().normalize();
    }

    /** A key as stored: without a leading slash. */
    static String key(String cosPath) {
        String key = cosPath == null ? "" : cosPath;
        while (key.startsWith("/")) key = key.substring(1);
        return key;
    }

    static Path bucketDir(String bucket) throws CosXmlClientException {
        if (bucket == null || !BUCKET.matcher(bucket).matches()) {
            throw new CosXmlClientException(INVALID_ARGUMENT, "bad bucket name: " + bucket, null);
        }
        return root().resolve(bucket);
    }

    /** The file that holds the object; the key must stay inside its bucket's folder. */
    static Path objectFile(String bucket, String cosPath) throws CosXmlClientException {
        Path dir = bucketDir(bucket);
        String key = key(cosPath);
        Path file = dir.resolve(key).normalize();
        if (key.isEmpty() || key.endsWith("/") || !file.startsWith(dir) || file.equals(dir)) {
            throw new CosXmlClientException(INVALID_ARGUMENT, "bad object key: " + cosPath, null);
        }
        return file;
    }

    static Path existing(String bucket, String cosPath) throws CosXmlClientException, CosXmlServiceException {
        Path file = objectFile(bucket, cosPath);
        if (!Files.isRegularFile(file)) {
            throw new CosXmlServiceException(404, "NoSuchKey", "The specified key does not exist: " + key(cosPath));
        }
        return file;
    }

    /** The object's address on the local server: the bucket's address plus the key, each key segment encoded. */
    static String accessUrl(String bucket, String key) {
        StringBuilder url = new StringBuilder(LocalObjectServer.bucketUrl(bucket));
        for (String part : key.split("/", -1)) {
            url.append(URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20")).append('/');
        }
        return url.substring(0, url.length() - 1);
    }

    /**
     * Copies a file through a temporary one, reporting progress and giving up when the thread is interrupted (a
     * cancelled task), so that the target is either whole or untouched. Returns the content's MD5 in hex.
     */
    static String copy(Path from, Path to, CosXmlProgressListener progress) throws CosXmlClientException {
        Path tmp = null;
        try {
            Files.createDirectories(to.toAbsolutePath().getParent());
            tmp = Files.createTempFile(to.toAbsolutePath().getParent(), ".cos-", ".part");
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            long total = Files.size(from), done = 0;
            byte[] buf = new byte[64 * 1024];
            try (InputStream in = Files.newInputStream(from); OutputStream out = Files.newOutputStream(tmp)) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new CosXmlClientException(USER_CANCELLED, "cancelled", null);
                    }
                    out.write(buf, 0, n);
                    md5.update(buf, 0, n);
                    done += n;
                    if (progress != null) progress.onProgress(done, total);
                }
            }
            if (total == 0 && progress != null) progress.onProgress(0, 0);
            Files.move(tmp, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            tmp = null;
            return hex(md5.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new CosXmlClientException(IO_ERROR, "copy failed: " + e.getMessage(), e);
        } finally {
            if (tmp != null) {
                try {
                    Files.deleteIfExists(tmp);
                } catch (IOException ignored) {
                }
            }
        }
    }

    static String md5(Path file) throws IOException {
        try (InputStream in = Files.newInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) md5.update(buf, 0, n);
            return hex(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }
}
