/*
 * Stand-in for the outside IP-region lookup service that AppHelper.getIpAdd asks at start (a web service of the map
 * vendor, not reachable here). A small HTTP server on 127.0.0.1 (a free port): start() runs it once and sets the system
 * property febore.iplookup to its URL. A GET there looks the caller's address up in a table, the file named by the
 * system property febore.iplookup.table (lines ip,lat,lng,nation,province,city; '#' starts a comment), read at each
 * request, or, with that property unset, ip-table.csv beside this class on the class path. It answers
 *   {"status":0,"message":"query ok","request_id":..,"result":{"ip":..,"location":{"lat":..,"lng":..},
 *    "ad_info":{"nation":..,"province":..,"city":..}}}
 * and for an address not in the table {"status":375,"message":..}.
 *   java iplookup.IpRegionServer      runs it alone and prints its URL
 */
package iplookup;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class IpRegionServer {
    public static final String PATH = "/ws/location/v1/ip";
    private static IpRegionServer running;

    private final HttpServer server;

    private IpRegionServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the service once (later calls return the same one) and sets febore.iplookup to its URL. */
    public static synchronized IpRegionServer start() {
        if (running == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                s.createContext(PATH, IpRegionServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "ip-region-server");
                    t.setDaemon(true);
                    return t;
                }));
                // started from a daemon thread: its dispatcher thread inherits that and keeps no JVM alive
                Thread starter = new Thread(s::start, "ip-region-server");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                running = new IpRegionServer(s);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("IP-region lookup: cannot start", e);
            }
        }
        System.setProperty("febore.iplookup", running.url());
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + PATH;
    }

    public void stop() {
        synchronized (IpRegionServer.class) {
            server.stop(0);
            if (running == this) running = null;
            if (url().equals(System.getProperty("febore.iplookup"))) System.clearProperty("febore.iplookup");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("IP-region lookup on " + start().url());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            // The answer always describes the caller's own address: unlike the real lookup
            // service, which can take the address to look up and a key in the query string, this
            // stub reads no query parameters and checks no key.
            String ip = ex.getRemoteAddress().getAddress().getHostAddress();
            JsonObject answer = new JsonObject();
            int code = 200;
            if (!"GET".equals(ex.getRequestMethod())) {
                code = 405;
                answer.addProperty("status", 405);
                answer.addProperty("message", "method not allowed");
            } else {
                String[] row = null;
                try {
                    for (String line : table()) {
                        String[] f = line.split(",", -1);
                        if (f.length >= 6 && f[0].trim().equals(ip)) {
                            row = f;
                            break;
                        }
                    }
                } catch (IOException e) {
                    answer.addProperty("status", 500);
                    answer.addProperty("message", "region table unreadable: " + e.getMessage());
                }
                if (row != null) {
                    JsonObject location = new JsonObject();
                    location.addProperty("lat", Double.parseDouble(row[1].trim()));
                    location.addProperty("lng", Double.parseDouble(row[2].trim()));
                    JsonObject adInfo = new JsonObject();
                    adInfo.addProperty("nation", row[3].trim());
                    adInfo.addProperty("province", row[4].trim());
                    adInfo.addProperty("city", row[5].trim());
                    JsonObject result = new JsonObject();
                    result.addProperty("ip", ip);
                    result.add("location", location);
                    result.add("ad_info", adInfo);
                    answer.addProperty("status", 0);
                    answer.addProperty("message", "query ok");
                    answer.addProperty("request_id", UUID.randomUUID().toString());
                    answer.add("result", result);
                } else if (!answer.has("status")) {
                    answer.addProperty("status", 375);
                    answer.addProperty("message", "IP address not in the region table: " + ip);
                }
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** The table's data lines. */
    private static List<String> table() throws IOException {
        String file = System.getProperty("febore.iplookup.table");
        List<String> lines;
        if (file != null && !file.isEmpty()) {
            lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = IpRegionServer.class.getResourceAsStream("ip-table.csv")) {
                if (in == null) throw new IOException("no table: febore.iplookup.table is unset and iplookup/ip-table.csv is not on the class path");
                lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().collect(Collectors.toList());
            }
        }
        return lines.stream().map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList());
    }
}
