// Stands in for the app's booking server: sessions, clients, codes, reviews, subscriptions and info texts.
package bookingserver;

import static bookingserver.BookingServer.data;
import static bookingserver.BookingServer.money;

import bookingserver.BookingServer.Req;
import bookingserver.Data.Comment;
import bookingserver.Data.Faq;
import bookingserver.Orders.Order;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Keeps all account state in static in-memory maps and counters, so clients, sessions, pending
 * codes, subscriptions and verified phones last only as long as the process, and the request
 * handlers take a parsed Req and return XML text. Registration and recovery by e-mail or phone
 * take two calls: codeStep stores a Pending under a random hash and queues the code, and the
 * second call must bring that hash, the code and a password of four or more characters. Passwords
 * are kept as SHA-256 hex digests, and e-mail or SMS texts are only appended to the outbox list.
 */
final class Accounts {
    static final Map<String, Session> sessions = new HashMap<>();
    static final List<String> outbox = new ArrayList<>();
    private static final Map<String, Client> clients = new LinkedHashMap<>();
    private static final Map<String, Pending> pending = new HashMap<>();
    private static final Map<String, String[]> subscriptions = new LinkedHashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Set<String> verifiedPhones = new HashSet<>();
    private static int nextClient = 1001, nextSaved = 1, nextBonus = 1, nextSubscription = 1;
    private static final String[] PROFILE = {"name", "surname", "middle_name", "email", "phone", "doc_type", "doc_number",
            "doc_expire_date", "citizenship", "gender", "birth_date", "lang"};
    /** The date the server gives for a date never set. */
    private static final String NO_DATE = "0000-00-00";
    private static final String[] PAX = {"name", "surname", "middlename", "birth_date", "doc_type", "doc_number", "doc_expire_date",
            "citizenship", "gender"};

    private Accounts() {}

    static final class Session {
        final String sid;
        Client client;

        Session(String sid) { this.sid = sid; }
    }

    static final class Client {
        String id, password, card;
        /** Profile fields by their update[...] names. */
        final Map<String, String> f = new HashMap<>();
        double bonusEur;
        final List<String[]> bonusHistory = new ArrayList<>();
        final Map<String, Map<String, String>> passengers = new LinkedHashMap<>();

        String get(String key) { return f.getOrDefault(key, ""); }
    }

    /** A code sent by e-mail/SMS and awaited in the second step of registration or recovery. */
    record Pending(String code, String email, String phone, String purpose) {}

    static Session newSession(Client c) {
        Session s = new Session("g" + Orders.digits(12));
        s.client = c;
        sessions.put(s.sid, s);
        return s;
    }

    static void bonus(Client c, double eur, String name) {
        c.bonusEur = Trips.round2(c.bonusEur + eur);
        c.bonusHistory.add(new String[] {String.valueOf(nextBonus++), name, Orders.now().format(Orders.STAMP), money(eur)});
    }

    private static String hash(String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digitsOf(String phone) { return phone.replaceAll("\\D", ""); }

    private static Client findClient(String login) {
        String l = login.trim();
        for (Client c : clients.values())
            if (l.equalsIgnoreCase(c.get("email")) || l.equalsIgnoreCase(c.get("login"))
                    || (!digitsOf(l).isEmpty() && digitsOf(l).equals(digitsOf(c.get("phone"))))) return c;
        return null;
    }

    private static Client createClient(String email, String phone, String password) {
        Client c = new Client();
        c.id = String.valueOf(nextClient++);
        c.card = "7700" + c.id;
        c.password = hash(password);
        c.f.put("email", email);
        c.f.put("phone", phone);
        c.f.put("login", email.isEmpty() ? phone : email);
        c.f.put("name", "-"); // names not given yet, as the app shows and sends them
        c.f.put("surname", "-");
        clients.put(c.id, c);
        return c;
    }

    /** Sends a message through the outbox, the stand-in for e-mail and SMS delivery (readable at /outbox). */
    private static void send(String to, String text) { outbox.add(to + ": " + text); }

    /** The LoginResponse fields of a session (and of its client). */
    private static Xml login(Xml x, Session s) {
        x.el("sid_guest", s.sid).el("app_last_version", data.setting("app_last_version"));
        Client c = s.client;
        if (c == null) return x;
        return x.el("client_id", c.id).el("client_login", c.get("login")).el("client_name", c.get("name"))
                .el("client_surname", c.get("surname")).el("client_middle_name", c.get("middle_name")).el("client_mail", c.get("email"))
                .el("client_phone", c.get("phone")).el("client_lang", c.get("lang")).el("birth_date", c.get("birth_date").isEmpty() ? NO_DATE : c.get("birth_date"))
                .el("doc_type", c.get("doc_type").isEmpty() ? "0" : c.get("doc_type")).el("doc_number", c.get("doc_number"))
                .el("doc_expire_date", c.get("doc_expire_date").isEmpty() ? NO_DATE : c.get("doc_expire_date"))
                .el("citizenship", c.get("citizenship").isEmpty() ? data.setting("default_country") : c.get("citizenship"))
                .el("gender", c.get("gender")).el("card_number", c.card);
    }

    // ---- auth, register, recovery, logout

    static String auth(Req q) {
        if (q.has("auth_client")) {
            Client c = findClient(q.get("client_login"));
            if (c == null || !c.password.equals(hash(q.get("client_password"))))
                return Xml.error("wrong_login", "Wrong login or password");
            return login(new Xml(), newSession(c)).done();
        }
        if (q.has("get_auth")) {
            if (q.session == null || q.session.client == null) return Xml.error("dealer_no_activ", null);
            return login(new Xml(), q.session).done();
        }
        return login(new Xml(), q.session != null ? q.session : newSession(null)).done();
    }

    static String register(Req q) {
        if (q.has("reg_client")) {
            if (findClient(q.get("client_mail")) != null) return Xml.error("client_exists", "This e-mail is already registered");
            if (!q.get("client_mail").contains("@")) return Xml.error("email", "Enter a valid e-mail");
            String password = Orders.digits(8);
            Client c = createClient(q.get("client_mail"), "", password);
            c.f.put("name", q.get("client_name"));
            c.f.put("surname", q.get("client_surname"));
            c.f.put("birth_date", q.get("birth_date"));
            send(c.get("email"), password + " is your password");
            return new Xml().el("info", "Your password was sent to " + c.get("email")).done();
        }
        String email = q.get("email"), phone = q.get("phone");
        if (q.has("registration_hash")) {
            Pending p = pending.get(q.get("registration_hash"));
            if (p == null || !p.purpose().equals("register")) return Xml.error("registration_hash", "Please start the registration again");
            if (!p.code().equals(q.get("registration_code"))) return Xml.error("validation_code", "Wrong code");
            if (q.get("password").length() < 4) return Xml.error("password", "The password is too short");
            pending.remove(q.get("registration_hash"));
            Client c = createClient(p.email(), p.phone(), q.get("password"));
            return login(new Xml().el("info", "Registration complete"), newSession(c)).done();
        }
        if (email.isEmpty() && phone.isEmpty()) return Xml.error("login", "Enter an e-mail or a phone number");
        if (findClient(email.isEmpty() ? phone : email) != null) return Xml.error("client_exists", "This login is already registered");
        return codeStep(email, phone, "register", "registration_hash");
    }

    private static String codeStep(String email, String phone, String purpose, String hashName) {
        String code = Orders.digits(4), hash = Orders.digits(16);
        pending.put(hash, new Pending(code, email, phone, purpose));
        send(email.isEmpty() ? phone : email, code + " is your confirmation code");
        return new Xml().el(hashName, hash).el("info", "A code was sent to " + (email.isEmpty() ? phone : email))
                .el("phone", phone).done();
    }

    static String recovery(Req q) {
        String email = q.get("email"), phone = q.get("phone");
        if (q.has("recovery_hash")) {
            Pending p = pending.get(q.get("recovery_hash"));
            if (p == null || !p.purpose().equals("recovery")) return Xml.error("recovery_hash", "Please start the recovery again");
            if (!p.code().equals(q.get("recovery_code"))) return Xml.error("validation_code", "Wrong code");
            if (q.get("password").length() < 4) return Xml.error("password", "The password is too short");
            pending.remove(q.get("recovery_hash"));
            Client c = findClient(p.email().isEmpty() ? p.phone() : p.email());
            c.password = hash(q.get("password"));
            return new Xml().el("info", "The password was changed").done();
        }
        if (q.has("client_mail")) {
            Client c = findClient(q.get("client_mail"));
            if (c == null || !c.get("surname").equalsIgnoreCase(q.get("client_surname"))
                    || (q.has("birth_date") && !q.get("birth_date").equals(c.get("birth_date"))))
                return Xml.error("no_found", "No client with these data");
            String password = Orders.digits(8);
            c.password = hash(password);
            send(c.get("email"), password + " is your new password");
            return new Xml().el("info", "A new password was sent to " + c.get("email")).done();
        }
        if (findClient(email.isEmpty() ? phone : email) == null) return Xml.error("no_found", "No client with this login");
        return codeStep(email, phone, "recovery", "recovery_hash");
    }

    static String logout(Req q) {
        if (q.session != null) q.session.client = null;
        return new Xml().done();
    }

    // ---- get_client, client_edit

    static String client(Req q) {
        if (q.session == null || q.session.client == null) return Xml.error("no_auth", "Please log in");
        Client c = q.session.client;
        List<String> info = Arrays.asList(q.get("get_info").split(","));
        boolean all = !q.has("get_info");
        Xml x = new Xml();
        if (all || info.contains("bonus")) {
            x.open("bonus").el("sum_bonus_eur", money(c.bonusEur)).el("card", c.card).open("list_bonus");
            for (String[] b : c.bonusHistory)
                x.open("item").el("bonus_id", b[0]).el("bonus_name", b[1]).el("bonus_date", b[2]).el("bonus_eur", b[3]).close("item");
            x.close("list_bonus").close("bonus");
        }
        if (all || info.contains("bookings")) {
            x.open("bookings");
            for (Order o : Orders.orders.values()) {
                if (o.client != c) continue;
                x.open("item").el("order_id", o.id).el("security", o.security).el("status", o.status)
                        .el("date", o.created.format(Orders.STAMP)).el("reservation_until", o.until.format(Orders.STAMP))
                        .el("start_trip_date", o.routes.get(0).date() == null ? "open" : o.routes.get(0).dep().format(Orders.STAMP))
                        .el("price", money(o.total())).el("currency", o.currency)
                        .el("bonus_eur", money(Trips.bonusEur(o.total(), o.currency))).el("bonus_eur_pay", money(o.bonusEur))
                        .open("routes");
                for (Trips.Interval iv : o.routes)
                    Orders.trip(x.open("item"), iv, q.lang()).close("item");
                x.close("routes").close("item");
            }
            x.close("bookings");
        }
        if (all || info.contains("passengers")) {
            x.open("passengers");
            for (Map.Entry<String, Map<String, String>> e : c.passengers.entrySet()) {
                Map<String, String> p = e.getValue();
                x.open("item").el("client_id", e.getKey()).el("client_name", p.get("name")).el("client_surname", p.get("surname"))
                        .el("client_middle_name", p.get("middlename")).el("birth_date", p.get("birth_date"))
                        .el("doc_type", p.getOrDefault("doc_type", "1")).el("doc_number", p.get("doc_number"))
                        .el("doc_expire_date", p.get("doc_expire_date")).el("citizenship", p.get("citizenship"))
                        .el("gender", p.get("gender")).close("item");
            }
            x.close("passengers");
        }
        return x.done();
    }

    /** Profile, login/password and saved passenger edits; answers both the ClientEditResponse and LoginResponse shapes. */
    static String clientEdit(Req q) {
        if (q.session == null || q.session.client == null) return Xml.error("no_auth", "Please log in");
        Client c = q.session.client;
        boolean changed = false;
        String newPax = null;
        for (String k : PROFILE) {
            if (!q.p.containsKey("update[" + k + "]") || q.get("update[" + k + "]").equals(c.get(k))) continue;
            String v = q.get("update[" + k + "]");
            if ((k.equals("email") || k.equals("phone") && digitsOf(v).length() >= 6) && !v.isEmpty() && findClient(v) != null && findClient(v) != c)
                return Xml.error("client_exists", "This " + k + " belongs to another client");
            c.f.put(k, v);
            changed = true;
        }
        if (q.has("update_login") && !q.get("update_login").equals(c.get("login"))) {
            if (findClient(q.get("update_login")) != null) return Xml.error("client_exists", "This login is taken");
            c.f.put("login", q.get("update_login"));
            changed = true;
        }
        if (q.has("update_password") && !hash(q.get("update_password")).equals(c.password)) {
            c.password = hash(q.get("update_password"));
            changed = true;
        }
        if (q.p.keySet().stream().anyMatch(k -> k.startsWith("add_client_pas["))) {
            newPax = String.valueOf(nextSaved++);
            c.passengers.put(newPax, paxFields(q, "add_client_pas", new HashMap<>()));
            changed = true;
        }
        Map<String, String> saved = c.passengers.get(q.get("client_pas_id"));
        if (q.has("client_pas_id") && saved == null) return Xml.error("no_found", "No saved passenger " + q.get("client_pas_id"));
        if (saved != null && q.get("delete_client_pas").equals("1")) {
            c.passengers.remove(q.get("client_pas_id"));
            changed = true;
        } else if (saved != null) {
            Map<String, String> before = new HashMap<>(saved);
            changed |= !paxFields(q, "update_client_pas", saved).equals(before);
        }
        if (!changed) return Xml.error("no_change", null);
        Xml x = new Xml().el("result", "1").open("client").el("client_id", newPax != null ? newPax : c.id).close("client");
        return login(x, q.session).done();
    }

    private static Map<String, String> paxFields(Req q, String prefix, Map<String, String> into) {
        for (String k : PAX) if (q.has(prefix + "[" + k + "]")) into.put(k, q.get(prefix + "[" + k + "]"));
        return into;
    }

    // ---- reviews, subscriptions, ip, on-board phone checks

    static String comments(Req q) {
        String lang = q.has("lang") ? q.get("lang") : "all";
        List<Comment> list = data.comments.stream()
                .filter(c -> (!q.has("carrier_id") || c.carrierId().equals(q.get("carrier_id"))) && (lang.equals("all") || c.lang().equals(lang)))
                .sorted((a, b) -> a.daysAgo() - b.daysAgo()).collect(Collectors.toList());
        int page = q.has("page") ? Math.max(1, Integer.parseInt(q.get("page"))) : 1, limit = q.has("limit") ? Integer.parseInt(q.get("limit")) : 20;
        Xml x = new Xml();
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (Comment c : list.subList(Math.min(list.size(), (page - 1) * limit), Math.min(list.size(), page * limit))) {
            String date = now.minusDays(c.daysAgo()).format(Orders.STAMP);
            x.open("item").el("user_name", c.user()).el("carrier_name", data.carriers.get(c.carrierId()).name())
                    .el("interval_name", c.interval()).el("comment", c.text()).el("date", date)
                    .open("rating").el("carrier", c.ratings()[0]).el("transport", c.ratings()[1]).el("stuff", c.ratings()[2])
                    .el("price", c.ratings()[3]).close("rating");
            if (!c.reply().isEmpty())
                x.open("reply").open("item").el("id", "1").el("text", c.reply()).el("lang", c.lang()).el("author", "1")
                        .el("date", now.minusDays(Math.max(0, c.daysAgo() - 1)).format(Orders.STAMP)).close("item").close("reply");
            x.close("item");
        }
        if (page * limit < list.size()) x.open("pagination").el("next_page", page + 1).close("pagination");
        return x.done();
    }

    static String subscribe(Req q) {
        String email = q.get("email").toLowerCase();
        if (!email.contains("@")) return Xml.error("email", "Enter a valid e-mail");
        if (q.get("action").equals("change_lang")) {
            String[] s = subscriptions.get(q.get("subscribed_id"));
            if (s == null || !s[0].equals(email)) return Xml.error("no_found", "No such subscription");
            s[1] = q.lang();
            return new Xml().el("lang", s[1]).el("email", s[0]).el("subscribed_id", q.get("subscribed_id")).done();
        }
        for (Map.Entry<String, String[]> e : subscriptions.entrySet())
            if (e.getValue()[0].equals(email))
                return new Xml().el("detal", email + " is already subscribed").el("lang", e.getValue()[1]).el("email", email)
                        .el("subscribed_id", e.getKey()).done();
        String id = String.valueOf(nextSubscription++);
        subscriptions.put(id, new String[] {email, q.lang()});
        return new Xml().el("lang", q.lang()).el("email", email).el("subscribed_id", id).done();
    }

    static String ip(Req q) {
        return new Xml().el("phone_code", data.countryByIp(q.get("ip")).phoneCode()).done();
    }

    static String currencyByIp(Req q) {
        return new Xml().el("currency", data.countryByIp(q.get("ip")).currency()).done();
    }

    static String reserveValidation(Req q) {
        String phone = digitsOf(q.get("phone"));
        if (phone.length() < 6) return Xml.error("phone", "Enter a valid phone number");
        long unpaid = unpaidOnBoard(phone);
        boolean ok = unpaid < data.settingInt("max_unpaid_on_board");
        return new Xml().flag("reserve_validation", ok).flag("need_sms_validation", !verifiedPhones.contains(phone))
                .el("app_last_version", data.setting("app_last_version"))
                .el("detal", ok ? null : "This phone already has " + unpaid + " unpaid bookings to pay on board").done();
    }

    /** Unpaid orders to pay on board booked with this phone. */
    static long unpaidOnBoard(String phone) {
        return Orders.orders.values().stream().filter(o -> o.typePay.equals("in_bus") && o.status.startsWith("reserve")
                && digitsOf(o.phone).equals(digitsOf(phone))).count();
    }

    static String smsValidation(Req q) {
        String phone = digitsOf(q.get("phone"));
        if (phone.length() < 6) return Xml.error("phone", "Enter a valid phone number");
        if (!q.has("code")) {
            smsCodes.put(phone, Orders.digits(4));
            send(q.get("phone"), smsCodes.get(phone) + " is your confirmation code");
            return new Xml().flag("code_sent", true).done();
        }
        if (!q.get("code").equals(smsCodes.get(phone)))
            return new Xml().el("error", "validation_code").el("status_sms", "Wrong code, please try again").done();
        smsCodes.remove(phone);
        verifiedPhones.add(phone);
        return new Xml().flag("code_verified", true).done();
    }

    // ---- WsBase info calls: FAQ, regulations, app version

    static String faq(Req q) {
        String lang = data.faq.stream().anyMatch(f -> f.lang().equals(q.lang())) ? q.lang() : "en";
        Xml x = new Xml();
        for (Faq f : data.faq)
            if (f.lang().equals(lang))
                x.open("item").el("item_id", f.id()).el("group", f.group()).el("group_title", f.groupTitle()).el("type", f.type())
                        .el("title", f.title()).el("descr", f.descr()).close("item");
        return x.done();
    }

    static String regulations(Req q) {
        Xml x = new Xml().el("company", data.regulations.get("company"));
        for (String doc : List.of("GENERAL_TERMS", "PRIVACY_POLICY", "PERSONAL_DATA"))
            x.el(doc, q.base + "/info/regulations/" + doc + "_" + q.lang() + ".pdf");
        return x.done();
    }

    /** The PDF of a regulation document, named like GENERAL_TERMS_en.pdf (lower-cased by the dispatcher). */
    static byte[] regulationPdf(String name) {
        String doc = name.substring(0, Math.max(0, name.lastIndexOf('_'))).toUpperCase();
        String text = data.regulations.get(doc);
        if (text == null || doc.equals("COMPANY")) return null;
        List<String> lines = new ArrayList<>(List.of(text.split("\n")));
        lines.add(0, data.regulations.get("company"));
        return Pdf.write(List.of(lines));
    }

    static String appVersion(Req q) {
        int avail = data.settingInt("avail_version");
        boolean older = q.has("client_app_version") && Integer.parseInt(q.get("client_app_version")) < avail;
        return new Xml().el("avail_version", avail).el("msg", older ? "A newer version of the app is available" : "").done();
    }
}
