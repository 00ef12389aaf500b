/*
 * Part of the Tencent COS (cos-android) stand-in (see CosXmlSimpleService): the served cos-android talks to the
 * Tencent cloud only; this small HTTP server on 127.0.0.1 (a free port, started with the first service) serves the
 * local store's objects read-only at /<bucket>/<key>, so that an object's accessUrl loads in the app. As with the
 * real service, where a bucket has its own address and an object's URL is that address plus the key, the address of
 * the bucket last used (<base>/<bucket>/) is left in the system property febore.cos.url: the app builds
 * febore.cos.url + key.
 */
package com.tencent.cos.xml;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

final class LocalObjectServer {
    private static HttpServer server;
    private static String baseUrl;

    private LocalObjectServer() {
    }

    /** Starts the server once; returns its base URL ("http://127.0.0.1:port/"). */
    static synchronized String start() {
        if (server == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                s.createContext("/", LocalObjectServer::handle);
                s.setExecutor(CosXmlSimpleService.EXECUTOR);
                startDaemon(s);
                server = s;
                baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            } catch (IOException e) {
                throw new IllegalStateException("COS stand-in: cannot start the object server", e);
            }
        }
        return baseUrl;
    }

    /** The address of [bucket] on the server ("http://127.0.0.1:port/bucket/"), left in febore.cos.url. */
    static String bucketUrl(String bucket) {
        String url = start() + bucket + "/";
        System.setProperty("febore.cos.url", url);
        return url;
    }

    /** Starts the server from a daemon thread, so that its dispatcher thread (which inherits that) keeps no JVM alive. */
    private static void startDaemon(HttpServer s) {
        Thread starter = new Thread(s::start, "cos-object-server");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Temporary files of copies in progress are no objects. */
    static boolean isPart(Path p) {
        String name = p.getFileName().toString();
        return name.startsWith(".cos-") && name.endsWith(".part");
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                send(ex, 405, "Method Not Allowed");
                return;
            }
            String path = URI.create(ex.getRequestURI().getRawPath()).getPath();
            int slash = path.indexOf('/', 1);
            Path file = null;
            if (slash > 1) {
                try {
                    file = CosXmlSimpleService.objectFile(path.substring(1, slash), path.substring(slash + 1));
                } catch (Exception ignored) {
                    // bad bucket or key: not found
                }
            }
            if (file == null || !Files.isRegularFile(file) || isPart(file)) {
                send(ex, 404, "NoSuchKey");
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.getResponseHeaders().set("ETag", "\"" + CosXmlSimpleService.md5(file) + "\"");
            ex.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(
                    Files.getLastModifiedTime(file).toInstant().atZone(ZoneOffset.UTC)));
            long size = Files.size(file);
            if ("HEAD".equals(method)) {
                ex.getResponseHeaders().set("Content-Length", Long.toString(size));
                ex.sendResponseHeaders(200, -1);
            } else {
                // A Range header is ignored, so the whole object always comes with 200; the real
                // service answers ranges with 206.
                ex.sendResponseHeaders(200, size == 0 ? -1 : size);
                try (OutputStream out = ex.getResponseBody()) {
                    Files.copy(file, out);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] body = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
