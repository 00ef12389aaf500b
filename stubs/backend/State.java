// Stand-in for the app's backend server (not reachable from here): the in-memory state of the local replacement.
// All handlers run under this object's lock (Api takes it for each request). Feature files keep their own state
// through ext(), so that adding a feature needs no edit here.
package backend;

import com.google.gson.JsonObject;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Supplier;
import java.util.zip.Deflater;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class State {
    /** Users by userId; phone → userId for the live accounts. */
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> phones = new HashMap<>();
    /** Issued tokens. */
    public final Map<String, Token> tokens = new HashMap<>();
    /** SMS codes by phone. */
    public final Map<String, Code> codes = new HashMap<>();
    /** Per-feature state, by class. */
    private final Map<Class<?>, Object> ext = new HashMap<>();

    public final SecureRandom random = new SecureRandom();
    private long seq = 10000000L + new Random().nextInt(1000000);

    public static final class Token {
        public final String token, userId;
        public final long issued;
        Token(String token, String userId, long issued) { this.token = token; this.userId = userId; this.issued = issued; }
    }

    public static final class Code {
        public final String code;
        public final long time;
        Code(String code, long time) { this.code = code; this.time = time; }
    }

    /** How long a token stays fresh (system property febore.backend.tokenHours, default one week). */
    public static long tokenMillis() {
        return Long.getLong("febore.backend.tokenHours", 24L * 7) * 3600_000L;
    }

    /** A feature's own state, made on first use. */
    @SuppressWarnings("unchecked")
    public <T> T ext(Class<T> type, Supplier<T> make) {
        return (T) ext.computeIfAbsent(type, k -> make.get());
    }

    // ---- ids and times ----

    public String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Increasing number as a string (user codeIds, list ids). */
    public synchronized String nextNumber() {
        return Long.toString(++seq);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    public static String nowText() {
        return time(now());
    }

    public static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    // ---- users and tokens ----

    public User userByPhone(String phone) {
        String id = phone == null ? null : phones.get(phone);
        return id == null ? null : users.get(id);
    }

    public User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public User newUser(String phone) {
        User u = new User(newId(), phone, nextNumber(), now());
        u.userName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(u.userId, u);
        phones.put(phone, u.userId);
        return u;
    }

    /** Issues a fresh token for the user; it becomes the user's current one. */
    public String issueToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String t = hex(b);
        tokens.put(t, new Token(t, u.userId, now()));
        u.token = t;
        return t;
    }

    public void revokeTokens(String userId) {
        tokens.values().removeIf(t -> t.userId.equals(userId));
    }

    // ---- SMS codes ----

    /** Makes and stores a 6-digit code for the phone and logs it as an SMS gateway would. */
    public String makeCode(String phone) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new Code(c, now()));
        log("SMS code " + phone + " " + c);
        return c;
    }

    /** True when the code is the one sent to the phone in the last 10 minutes; a matched code is used up. */
    public boolean takeCode(String phone, String code) {
        Code c = phone == null ? null : codes.get(phone);
        if (c == null || code == null || !c.code.equals(code.trim()) || now() - c.time > 600_000L) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    // ---- signatures of the shared contracts ----

    public static String hmacHex(String key, String text) {
        return hex(hmac(key, text));
    }

    static byte[] hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's IM SDKAppID and secret key, with which the backend signs its users' IM sigs. */
    static final long IM_SDK_APP_ID = 1400000000L;
    static final String IM_KEY = "febore-local-im";

    /**
     * The IM user sig, in Tencent's TLS sig v2: identifier, sdkappid, time and expire (180 days) with their
     * HMAC-SHA256 under the secret key, as JSON, zlib-compressed, in base64 with '+' '/' '=' written '*' '-' '_'.
     */
    public static String imSig(String userId) {
        long time = System.currentTimeMillis() / 1000, expire = 180 * 86400L;
        String content = "TLS.identifier:" + userId + "\n" + "TLS.sdkappid:" + IM_SDK_APP_ID + "\n" + "TLS.time:" + time
                + "\n" + "TLS.expire:" + expire + "\n";
        JsonObject j = Json.obj("TLS.ver", "2.0", "TLS.identifier", userId, "TLS.sdkappid", IM_SDK_APP_ID,
                "TLS.expire", expire, "TLS.time", time, "TLS.sig", Base64.getEncoder().encodeToString(hmac(IM_KEY, content)));
        Deflater deflater = new Deflater();
        deflater.setInput(j.toString().getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        byte[] buf = new byte[2048];
        int len = deflater.deflate(buf);
        deflater.end();
        return Base64.getEncoder().encodeToString(Arrays.copyOf(buf, len)).replace('+', '*').replace('/', '-').replace('=', '_');
    }

    /** The one-click login token the SecVerify stand-in hands out for a phone. */
    public static String oneClickToken(String phone) {
        return "local:" + phone + ":" + hmacHex("febore-local-secverify", phone);
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    // ---- log ----

    /** Writes a line to stdout and to the file named by system property febore.backend.log, if set. */
    public static void log(String line) {
        System.out.println(line);
        System.out.flush();
        String file = System.getProperty("febore.backend.log");
        if (file != null && !file.isEmpty()) {
            synchronized (State.class) {
                try (FileWriter w = new FileWriter(file, StandardCharsets.UTF_8, true)) {
                    w.write(line + System.lineSeparator());
                } catch (IOException ignored) {
                }
            }
        }
    }
}
