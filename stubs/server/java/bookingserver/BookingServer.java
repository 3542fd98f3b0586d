// Stands in for the app's booking server: HTTPS entry point, request parsing and the function table.
package bookingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves https://localhost/api/&lt;function&gt; (GET or POST form, query and body merged), the PDF ticket at
 * /api/pdf_ticket, the payment page at /pay, generated icons under /static/ and the regulation documents under
 * /info/regulations/. Start: {@link #main} (port 443 or the first argument) or {@link #startOnce()} from tests.
 * The data directory is stubs/server/data (or -Dbookingserver.data=...), the key store localhost.p12 beside it.
 */
public final class BookingServer {
    static final String STORE_PASSWORD = "changeit";
    static Data data;
    private static HttpsServer server;
    private static boolean tried;
    private static final Object LOCK = new Object();
    private static final Map<String, Function<Req, String>> API = new HashMap<>();
    /** Functions that answer without a valid session: log-in, registration, password recovery, and the public texts and lookups (FAQ, regulations, app version, currency and address by IP). */
    private static final Set<String> NO_SESSION = Set.of("auth", "register", "recovery", "text_info", "get_regulations",
            "get_app_version", "get_currency_ip", "get_ip");

    static {
        API.put("get_points", Trips::points);
        API.put("get_routes", Trips::routes);
        API.put("get_all_routes", Trips::allRoutes);
        API.put("get_discount", Trips::discounts);
        API.put("get_baggage", Trips::baggage);
        API.put("get_free_seats", Trips::freeSeats);
        API.put("get_plan", Trips::plan);
        API.put("new_order", Orders::newOrder);
        API.put("reserve_ticket", Orders::reserveTicket);
        API.put("check_promocode", Orders::checkPromo);
        API.put("get_order", Orders::order);
        API.put("get_ticket", Orders::tickets);
        API.put("buy_ticket", Orders::buyTicket);
        API.put("cancel_ticket", Orders::cancelTicket);
        API.put("reg_ticket", Orders::regTicket);
        API.put("edit_order", Orders::editOrder);
        API.put("edit_passenger", Orders::editPassenger);
        API.put("send_push", Orders::sendPush);
        API.put("auth", Accounts::auth);
        API.put("register", Accounts::register);
        API.put("recovery", Accounts::recovery);
        API.put("logout", Accounts::logout);
        API.put("get_client", Accounts::client);
        API.put("client_edit", Accounts::clientEdit);
        API.put("get_comments", Accounts::comments);
        API.put("subscribe", Accounts::subscribe);
        API.put("get_ip", Accounts::ip);
        API.put("reserve_validation", Accounts::reserveValidation);
        API.put("sms_validation", Accounts::smsValidation);
        API.put("text_info", Accounts::faq);
        API.put("get_regulations", Accounts::regulations);
        API.put("get_app_version", Accounts::appVersion);
        API.put("get_currency_ip", Accounts::currencyByIp);
    }

    /** Functions that refuse an app older than the setting min_app_version with the error android_version_error. */
    private static final Set<String> VERSION_CHECKED = Set.of("get_points", "get_routes", "get_client", "client_edit",
            "register", "recovery");

    private BookingServer() {}

    /** Whether dotted version a is below b, part by part as numbers; an empty b is no minimum. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; !b.isEmpty() && i < y.length; i++) {
            int u = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0, v = Integer.parseInt(y[i]);
            if (u != v) return u < v;
        }
        return false;
    }

    /** Starts the server on port 443 (or the port given) and blocks. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        System.out.println("Booking server listening on port " + server.getAddress().getPort() + ", data " + dataDir());
        new CountDownLatch(1).await();
    }

    /**
     * Starts the server in-process on 443 unless something already listens there (then an instance is assumed to
     * run, e.g. one started by another class loader of the same JVM) and returns at once.
     */
    public static synchronized void startOnce() {
        if (tried) return;
        tried = true;
        try {
            start(443);
        } catch (BindException e) {
            // taken: an instance already runs; anything else (e.g. no permission for port 443) is a failure
            if (!String.valueOf(e.getMessage()).contains("in use")) throw new IllegalStateException("booking server failed to start", e);
        } catch (Exception e) {
            throw new IllegalStateException("booking server failed to start", e);
        }
    }

    static Path dataDir() {
        return Paths.get(System.getProperty("bookingserver.data", "stubs/server/data")).toAbsolutePath();
    }

    private static synchronized void start(int port) throws Exception {
        Path dir = dataDir();
        data = new Data(dir);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("bookingserver.keystore",
                dir.resolveSibling("localhost.p12").toString())))) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(port), 50);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext("/", BookingServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "booking-server");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread inherits the daemon flag of the thread that starts the server.
        Thread starter = new Thread(s::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        server = s;
    }

    /** One request: merged parameters, the base URL it came in on and its session (null = anonymous guest). */
    static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final String base;
        Accounts.Session session;

        Req(String base) { this.base = base; }

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        boolean has(String key) { return !get(key).isEmpty(); }

        String lang() { return has("lang") ? get("lang") : "en"; }

        String currency() { return data.currency(get("currency")); }

        /** Values of the bracket keys prefix[0], prefix[1], ... by index (gaps allowed). */
        TreeMap<Integer, String> indexed(String prefix) {
            TreeMap<Integer, String> out = new TreeMap<>();
            for (Map.Entry<String, String> e : p.entrySet()) {
                String k = e.getKey();
                if (k.startsWith(prefix + "[") && k.endsWith("]") && k.indexOf('[', prefix.length() + 1) < 0) {
                    try {
                        out.put(Integer.parseInt(k.substring(prefix.length() + 1, k.length() - 1)), e.getValue().trim());
                    } catch (NumberFormatException ignored) {
                        // not an index
                    }
                }
            }
            return out;
        }
    }

    private record Resp(int code, String type, byte[] body, String location) {
        static Resp xml(String s) { return new Resp(200, "text/xml; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8), null); }
        static Resp html(String s) { return new Resp(200, "text/html; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8), null); }
    }

    private static void handle(HttpExchange ex) {
        Resp resp;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req("https://" + (host == null || host.isEmpty() ? "localhost" : host));
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), r.p);
            synchronized (LOCK) {
                Orders.expire();
                resp = route(ex.getRequestMethod(), path, r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.xml(Xml.error("server_error", String.valueOf(e)));
        }
        try (ex) {
            if (resp.location() != null) ex.getResponseHeaders().set("Location", resp.location());
            ex.getResponseHeaders().set("Content-Type", resp.type());
            ex.sendResponseHeaders(resp.code(), resp.body().length == 0 ? -1 : resp.body().length);
            if (resp.body().length > 0) ex.getResponseBody().write(resp.body());
        } catch (Exception e) {
            // client went away
        }
    }

    private static Resp route(String method, String path, Req r) throws Exception {
        String name = path.replaceAll("/+$", "");
        name = name.substring(name.lastIndexOf('/') + 1).replaceAll("\\.(php|xml|html)$", "").toLowerCase();
        if (path.startsWith("/api/") && name.equals("pdf_ticket")) {
            byte[] pdf = Orders.pdf(r);
            return pdf == null ? new Resp(404, "text/plain", "no issued ticket".getBytes(StandardCharsets.UTF_8), null)
                    : new Resp(200, "application/pdf", pdf, null);
        }
        if (path.startsWith("/api/")) {
            Function<Req, String> f = API.get(name);
            if (f == null) return Resp.xml(Xml.error("no_function", "Unknown function " + name));
            String sid = r.has("sid_guest") ? r.get("sid_guest") : r.get("sid");
            if (!sid.isEmpty()) {
                r.session = Accounts.sessions.get(sid);
                if (r.session == null && !NO_SESSION.contains(name)) return Resp.xml(Xml.error("dealer_no_activ", null));
            }
            if (VERSION_CHECKED.contains(name) && older(r.get("app_version").replace("android_", ""), data.setting("min_app_version")))
                return Resp.xml(Xml.error("android_version_error", null));
            return Resp.xml(f.apply(r));
        }
        if (path.equals("/pay")) {
            String[] page = Orders.payPage(r, method.equals("POST"));
            return page[0].equals("redirect") ? new Resp(302, "text/plain", new byte[0], page[1]) : Resp.html(page[1]);
        }
        if (path.endsWith("/payment")) return Resp.html(Orders.html("Payment finished", "<p>The payment of order "
                + Xml.esc(r.get("order_id")) + " is complete. You may close this page.</p>"));
        if (path.startsWith("/portal/order")) return Resp.html(Orders.html("Payment cancelled", "<p>No payment was made.</p>"));
        if (path.startsWith("/static/") && name.endsWith(".png")) return new Resp(200, "image/png", png(name), null);
        if (path.startsWith("/info/regulations/") && name.endsWith(".pdf")) {
            byte[] pdf = Accounts.regulationPdf(name);
            if (pdf != null) return new Resp(200, "application/pdf", pdf, null);
        }
        if (path.equals("/outbox"))
            return new Resp(200, "text/plain; charset=UTF-8", String.join("\n", Accounts.outbox).getBytes(StandardCharsets.UTF_8), null);
        return new Resp(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
    }

    /** Parses a form/query string into the map; a value that is UTF-8 read as Latin-1 (WsBase comma values) is repaired. */
    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, repair(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String repair(String v) {
        if (v.chars().allMatch(c -> c < 0x100) && v.chars().anyMatch(c -> c >= 0x80)) {
            try {
                return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(v.getBytes(StandardCharsets.ISO_8859_1))).toString();
            } catch (CharacterCodingException e) {
                return v;
            }
        }
        return v;
    }

    /** A tiny icon in a colour taken from its name. */
    private static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(name.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, (x < 2 || y < 2 || x > 29 || y > 29 ? c.darker() : c).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Money with two decimals. */
    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
