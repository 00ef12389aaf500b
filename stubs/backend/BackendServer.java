// Stand-in for the app's backend server (its two Retrofit base URLs, AppService on :8086 and AppServiceNew on
// :8060, are not reachable from here): a small local HTTP server (JDK com.sun.net.httpserver + the served Gson) with
// real state in memory, serving both path sets on one port, on 127.0.0.1 only. The app reaches it through system
// property febore.api (read in data/remote/api/ServiceCreator.kt and ServiceCreatorNew.kt, and for the privacy page
// /yinsixieyi.html in ui/view/container/AgreementFragment.kt).
// Standalone: java -cp target/classes:<gson jar> backend.BackendServer [port]   (0 = a free port)
package backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

public final class BackendServer {
    /** The feature files: each registers its paths on the router. Features registers the rest. */
    static final List<BiConsumer<Api, State>> FEATURES = new ArrayList<>(List.of(
            Account::register,
            Friends::register,
            Channels::register,
            Features::register
    ));

    private final HttpServer http;
    private final ExecutorService pool;
    public final State state;
    public final Api api;

    private BackendServer(HttpServer http, ExecutorService pool, State state, Api api) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        this.api = api;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) {
        State state = new State();
        Api api = new Api(state);
        for (BiConsumer<Api, State> f : FEATURES) f.accept(api, state);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-http");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            http.createContext("/", api::serve);
            // the privacy agreement page, which AgreementFragment opens by its address
            http.createContext("/yinsixieyi.html", ex -> {
                byte[] page = "<html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body>隐私政策：本机测试服务提供的隐私政策文本。</body></html>"
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, page.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(page);
                }
            });
            http.start();
            return new BackendServer(http, pool, state, api);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Marks an order paid (a test's own call: nothing in the app's reach confirms a payment). */
    public boolean payOrder(String orderId) {
        synchronized (state) {
            return Orders.pay(state, orderId);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
