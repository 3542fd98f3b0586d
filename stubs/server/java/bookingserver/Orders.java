// Stands in for the app's booking server: orders, tickets, payment, refunds, changes and the PDF ticket.
package bookingserver;

import static bookingserver.BookingServer.data;
import static bookingserver.BookingServer.money;
import static bookingserver.Trips.round2;

import bookingserver.Accounts.Client;
import bookingserver.BookingServer.Req;
import bookingserver.Data.Baggage;
import bookingserver.Data.Cancel;
import bookingserver.Data.Discount;
import bookingserver.Data.PaySystem;
import bookingserver.Data.Promo;
import bookingserver.Data.Route;
import bookingserver.Data.Stop;
import bookingserver.Data.Wagon;
import bookingserver.Trips.Interval;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Keeps every order, ticket, passenger and change offer in static in-memory maps and counters, so
 * all request handlers share one state. An order starts as reserve in newOrder and moves to
 * reserve_ok through reserveTicket. It ends as buy through buy, which buyTicket calls when nothing
 * is owed and the pay page calls on a confirmed POST. It ends as cancel through expire once its
 * deadline has passed, or when cancelTicket leaves it no held ticket. taken and baggageTaken count
 * seats and baggage afresh on each call by scanning the held tickets of all orders for overlapping
 * intervals. Change searches hand out ten-digit keys from SecureRandom, and editOrder removes the
 * offer on use before moving the tickets and setting their seats.
 */
final class Orders {
    /** Order history timestamps are read by the app at UTC+01:00. */
    static final ZoneOffset ZONE = ZoneOffset.ofHours(1);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RND = new SecureRandom();
    static final Map<String, Order> orders = new LinkedHashMap<>();
    private static final Map<String, Change> changes = new HashMap<>();
    private static final List<String> pushes = new ArrayList<>();
    private static int nextOrder = 100001, nextTicket = 500001, nextPax = 1, nextBag = 1;

    private Orders() {}

    static final class Pax {
        String id, name, surname, middle, birth, docType, docNumber, docExpire, citizenship, gender;
    }

    record Bag(String id, Baggage b, double price) {}

    static final class Ticket {
        String id, security, status, seat;
        int leg;
        Order o;
        Pax pax;
        Interval iv;
        Wagon wagon;
        Discount discount;
        double tariff, price, moneyBack;
        List<Bag> bags = new ArrayList<>();

        boolean held() { return !status.equals("cancel"); }
    }

    static final class Order {
        String id, security, status = "reserve", currency, email, phone, phone2, info, typePay = "", card;
        Client client;
        Promo promo;
        double promoAmount, bonusEur, bonusAmount;
        boolean autoCancel = true;
        LocalDateTime created, reserveOk, until, bought, cancelled;
        final List<Interval> routes = new ArrayList<>();
        final List<Pax> pax = new ArrayList<>();
        final List<Ticket> tickets = new ArrayList<>();

        /** The tickets get_order lists and prices: a ticket refunded out of a live order is no longer in it; a cancelled order keeps all. */
        List<Ticket> listed() { return status.equals("cancel") ? tickets : tickets.stream().filter(Ticket::held).toList(); }
        double sum() { return round2(listed().stream().mapToDouble(t -> t.price).sum()); }
        double total() { return Math.max(0, round2(sum() - promoAmount - bonusAmount)); }
    }

    /** A change offer (change_ticket_key): the tickets, the run they move to and the kind of change. */
    record Change(List<Ticket> tickets, Interval iv, String kind) {}

    static LocalDateTime now() { return LocalDateTime.now(ZONE); }

    static String digits(int n) {
        StringBuilder s = new StringBuilder().append(1 + RND.nextInt(9));
        while (s.length() < n) s.append(RND.nextInt(10));
        return s.toString();
    }

    static Collection<Ticket> allTickets() {
        return orders.values().stream().flatMap(o -> o.tickets.stream()).collect(Collectors.toList());
    }

    /** Seats held or sold on segments of the same run that overlap the interval (in one wagon for trains). */
    static Set<String> taken(Interval iv, String wagonId) { return taken(iv, wagonId, Set.of()); }

    static Set<String> taken(Interval iv, String wagonId, Collection<Ticket> except) {
        Set<String> seats = new HashSet<>();
        for (Ticket t : allTickets())
            if (t.held() && t.iv.date() != null && t.iv.overlaps(iv) && !except.contains(t)
                    && (t.wagon == null ? "" : t.wagon.id()).equals(wagonId)) seats.add(t.seat);
        return seats;
    }

    static int baggageTaken(Interval iv, String baggageId) {
        int n = 0;
        for (Ticket t : allTickets())
            if (t.held() && t.iv.date() != null && t.iv.overlaps(iv)) for (Bag b : t.bags) if (b.b().id().equals(baggageId)) n++;
        return n;
    }

    /** Cancels unpaid reservations past their deadline (automatic_cancel=1); their seats are free again. */
    static void expire() {
        for (Order o : orders.values())
            if ((o.status.equals("reserve") || o.status.equals("reserve_ok")) && o.autoCancel && now().isAfter(o.until)) cancel(o);
    }

    private static void cancel(Order o) {
        for (Ticket t : o.tickets) t.status = "cancel";
        o.status = "cancel";
        o.cancelled = now();
        if (o.client != null && o.bonusEur > 0 && o.bought == null) Accounts.bonus(o.client, o.bonusEur, "Bonus returned, order " + o.id);
    }

    static void buy(Order o) {
        o.status = "buy";
        o.bought = now();
        for (Ticket t : o.tickets) if (t.held()) t.status = "buy";
        if (o.client != null)
            Accounts.bonus(o.client, Trips.bonusEur(o.total(), o.currency), "Bonus for order " + o.id);
    }

    private static Order find(Req q) {
        Order o = orders.get(q.get("order_id"));
        return o != null && o.security.equals(q.get("security")) ? o : null;
    }

    private static Ticket ticket(String id) {
        for (Ticket t : allTickets()) if (t.id.equals(id)) return t;
        return null;
    }

    // ---- new_order, reserve_ticket, check_promocode

    static String newOrder(Req q) {
        TreeMap<Integer, String> intervals = q.indexed("interval_id"), names = q.indexed("name");
        if (intervals.isEmpty()) return Xml.error("order", "The order has no trip");
        if (names.isEmpty()) return Xml.error("order", "The order has no passenger");
        if (names.size() > data.settingInt("max_seats")) return Xml.error("order", "Too many passengers");
        String cur = q.currency();
        Order o = new Order();
        o.currency = cur;
        for (int p : names.keySet()) {
            Pax x = new Pax();
            x.id = String.valueOf(nextPax++);
            x.name = names.get(p);
            x.surname = q.get("surname[" + p + "]");
            x.middle = q.get("middlename[" + p + "]");
            x.birth = q.get("birth_date[" + p + "]");
            x.docType = q.has("doc_type[" + p + "]") ? q.get("doc_type[" + p + "]") : "0";
            x.docNumber = q.get("doc_number[" + p + "]");
            x.docExpire = q.get("doc_expire_date[" + p + "]");
            x.citizenship = q.get("citizenship[" + p + "]");
            x.gender = q.get("gender[" + p + "]");
            o.pax.add(x);
        }
        List<Integer> paxIdx = new ArrayList<>(names.keySet());
        for (Map.Entry<Integer, String> e : intervals.entrySet()) {
            int r = e.getKey();
            Interval iv = Interval.parse(e.getValue());
            iv = Trips.atStations(iv, q.get("station_from_id[" + r + "]"), q.get("station_to_id[" + r + "]"));
            if (iv != null && q.get("date[" + r + "]").equals("open")) iv = new Interval(iv.r(), null, iv.from(), iv.to());
            if (iv == null || !Trips.onSale(iv)) return Xml.error("order", "The trip " + e.getValue() + " is not on sale");
            Route route = iv.r();
            if (q.get("type_pay").equals("in_bus") && !route.flag("reserve"))
                return Xml.error("order", "Paying on board is not possible on " + route.name());
            if (q.get("type_pay").equals("in_bus") && Accounts.unpaidOnBoard(q.get("phone")) >= data.settingInt("max_unpaid_on_board"))
                return Xml.error("order", "This phone already has unpaid bookings to pay on board");
            Wagon wagon = null;
            if (route.train()) {
                wagon = data.wagons.get(q.get("vagon_id[" + r + "]"));
                if (wagon == null || wagon.route() != route) return Xml.error("order", "Choose a wagon of train " + route.vehicle());
            }
            Set<String> taken = iv.date() == null ? Set.of() : taken(iv, wagon == null ? "" : wagon.id());
            List<String> free = Trips.free(iv, wagon);
            for (int i = 0; i < paxIdx.size(); i++) {
                int p = paxIdx.get(i);
                Pax x = o.pax.get(i);
                String problem = check(route, x);
                if (problem != null) return Xml.error("order", "Passenger " + (i + 1) + ": " + problem);
                Ticket t = new Ticket();
                t.o = o;
                t.pax = x;
                t.iv = iv;
                t.wagon = wagon;
                t.status = "reserve";
                t.leg = o.routes.size();
                String seat = q.get("seat[" + r + "][" + p + "]").split(",")[0].trim();
                if (iv.date() == null) seat = "";
                else if (seat.isEmpty() || seat.equals("0") || (!route.train() && seat.matches("[89]\\d"))) {
                    free.removeAll(seatsOf(o, iv));
                    if (free.isEmpty()) return Xml.error("no_seat", "No free seats left on " + route.name());
                    seat = free.get(0);
                } else if (!Trips.plan(route, wagon).seats().contains(seat) || taken.contains(seat) || seatsOf(o, iv).contains(seat))
                    return Xml.error("no_seat", "Seat " + seat + " is already taken, please choose another one");
                t.seat = seat;
                String discount = q.get("discount_id[" + r + "][" + p + "]");
                t.discount = route.discounts().contains(discount) ? data.discounts.get(discount) : null;
                t.tariff = Trips.fare(iv, wagon, cur);
                t.price = Trips.discounted(t.tariff, t.discount);
                Map<String, Integer> count = new HashMap<>();
                for (String id : q.get("baggage[" + r + "][" + p + "]").split(",")) {
                    Baggage b = data.baggage.get(id.trim());
                    if (b == null || !route.baggage().contains(b.id())) continue;
                    if (count.merge(b.id(), 1, Integer::sum) > b.maxPerPerson())
                        return Xml.error("order", "At most " + b.maxPerPerson() + " x " + b.title() + " per passenger");
                    Bag bag = new Bag(String.valueOf(nextBag++), b, round2(b.eur() * data.rate(cur)));
                    t.bags.add(bag);
                    t.price = round2(t.price + bag.price());
                }
                t.id = String.valueOf(nextTicket++);
                t.security = digits(6);
                o.tickets.add(t);
            }
            o.routes.add(iv);
        }
        o.id = String.valueOf(nextOrder++);
        o.security = digits(6);
        if (q.has("promocode_name")) {
            o.promo = validPromo(q.get("promocode_name"));
            if (o.promo == null) return Xml.error("order", "The promo code " + q.get("promocode_name") + " is not valid");
            o.promoAmount = promoAmount(o.promo, o.sum(), cur);
        }
        o.client = q.session == null ? null : q.session.client;
        if (q.get("used_bonus").equals("1") && o.client != null && o.client.bonusEur > 0) {
            o.bonusEur = Math.min(o.client.bonusEur, Trips.eur(o.total(), cur));
            o.bonusAmount = Math.min(o.total(), round2(o.bonusEur * data.rate(cur)));
            Accounts.bonus(o.client, -o.bonusEur, "Bonus used for order " + o.id);
        }
        o.email = q.get("email");
        o.phone = q.get("phone");
        o.phone2 = q.get("phone2");
        o.info = q.get("info");
        o.card = q.has("card_number") ? q.get("card_number") : o.client == null ? "" : o.client.card;
        o.typePay = q.get("type_pay");
        o.autoCancel = !o.typePay.equals("in_bus");
        o.created = now();
        o.until = o.created.plusMinutes(reserveMin(o));
        orders.put(o.id, o);
        Xml x = new Xml().el("order_id", o.id).el("security", o.security).el("status", o.status)
                .el("price_total", money(o.total())).el("currency", cur).el("app_last_version", data.setting("app_last_version"));
        for (Interval iv : o.routes) trip(x.open("item"), iv, q.lang()).close("item");
        return x.done();
    }

    /** What the route's rules require of a passenger and the passenger lacks, or null. */
    private static String check(Route r, Pax x) {
        if (x.name.isEmpty() || x.surname.isEmpty()) return "name and surname are required";
        if (r.flag("need_birth") && x.birth.isEmpty()) return "the birth date is required";
        if (r.flag("need_doc") && x.docNumber.isEmpty()) return "the document number is required";
        if (r.flag("need_citizenship") && x.citizenship.isEmpty()) return "the citizenship is required";
        if (r.flag("need_gender") && x.gender.isEmpty()) return "the gender is required";
        if (!r.flag("can_cyrillic_orderdata") && !(x.name + x.surname + x.middle).matches("[\\p{IsLatin}\\s'.-]*"))
            return "names must be written in Latin letters";
        return null;
    }

    private static List<String> seatsOf(Order o, Interval iv) {
        return o.tickets.stream().filter(t -> t.iv == iv).map(t -> t.seat).collect(Collectors.toList());
    }

    private static int reserveMin(Order o) {
        return o.routes.stream().mapToInt(iv -> iv.r().reserveMin()).min().orElse(20);
    }

    static String reserveTicket(Req q) {
        Order o = orders.get(q.get("order_id"));
        if (o == null || !(o.status.equals("reserve") || o.status.equals("reserve_ok")))
            return Xml.error("order", "The order cannot be reserved");
        if (o.status.equals("reserve")) {
            o.status = "reserve_ok";
            o.reserveOk = now();
            o.until = o.reserveOk.plusMinutes(reserveMin(o));
            for (Ticket t : o.tickets) t.status = "reserve_ok";
        }
        return new Xml().el("order_id", o.id).done();
    }

    static Promo validPromo(String code) {
        Promo p = data.promos.get(code.trim().toUpperCase(Locale.ROOT));
        LocalDate today = LocalDate.now();
        return p == null || today.isBefore(p.from()) || today.isAfter(p.to()) ? null : p;
    }

    static double promoAmount(Promo p, double price, String cur) {
        return Math.min(price, p.percent() > 0 ? round2(price * p.percent() / 100) : round2(p.eur() * data.rate(cur)));
    }

    static String checkPromo(Req q) {
        Promo p = validPromo(q.get("promocode_name"));
        if (p == null) return Xml.error("promocode", "The promo code " + q.get("promocode_name") + " is not valid");
        String cur = q.currency();
        double price = q.has("price") ? Double.parseDouble(q.get("price")) : 0;
        return new Xml().el("promocode_name", p.code()).el("promocode_price", money(promoAmount(p, price, cur)))
                .el("detal_promo", p.percent() > 0 ? "-" + p.percent() + " %" : "-" + money(round2(p.eur() * data.rate(cur))) + " " + cur)
                .done();
    }

    // ---- get_order, get_ticket

    static Xml trip(Xml x, Interval iv, String lang) {
        Route r = iv.r();
        Stop a = iv.a(), b = iv.b();
        x.el("trans", r.trans()).el("route_id", r.id()).el("timetable_id", r.id()).el("route_name", r.name())
                .el("carrier", r.carrier().name()).el("supplier_code", r.carrier().code()).el("interval_id", iv.id())
                .el("point_id_from", a.st().point().id()).el("point_from", a.st().point().name(lang)).el("station_from", a.st().name())
                .el("station_lat_from", a.st().lat()).el("station_lon_from", a.st().lon())
                .el("point_id_to", b.st().point().id()).el("point_to", b.st().point().name(lang)).el("station_to", b.st().name())
                .el("station_lat_to", b.st().lat()).el("station_lon_to", b.st().lon());
        if (iv.date() == null)
            x.el("date_from", "open").el("time_from", a.depTime().format(Trips.TIME)).el("date_to", "open").el("time_to", b.arrTime().format(Trips.TIME));
        else
            x.el("date_from", iv.dep().toLocalDate()).el("time_from", iv.dep().toLocalTime().format(Trips.TIME))
                    .el("date_to", iv.arr().toLocalDate()).el("time_to", iv.arr().toLocalTime().format(Trips.TIME));
        Duration d = Duration.between(LocalDate.EPOCH.plusDays(a.day()).atTime(a.depTime()), LocalDate.EPOCH.plusDays(b.day()).atTime(b.arrTime()));
        return x.el("time_in_way", Trips.hm(d));
    }

    private static String stamp(LocalDateTime t) { return t == null ? null : t.format(STAMP); }

    static String order(Req q) {
        Order o = find(q);
        if (o == null) return Xml.error("no_found", "No order with this number and security code");
        String cur = o.currency;
        long left = o.status.startsWith("reserve") ? Math.max(0, Duration.between(now(), o.until).toMinutes()) : 0;
        Xml x = new Xml().el("order_id", o.id).el("security", o.security).el("status", o.status).el("price", money(o.total()))
                .el("currency", cur).flag("automatic_cancel", o.autoCancel)
                .open("history").el("date", stamp(o.created)).el("reservation_until", stamp(o.until)).el("reservation_until_min", left)
                .el("date_reservation_ok", stamp(o.reserveOk)).el("date_buy", stamp(o.bought)).el("date_cancel", stamp(o.cancelled))
                .close("history")
                .open("client").el("card_number", o.card).el("email", o.email).el("phone", o.phone).el("phone2", o.phone2)
                .el("info", o.info).close("client");
        for (int leg = 0; leg < o.routes.size(); leg++) {
            trip(x.open("item"), legInterval(o, leg), q.lang()).open("passengers");
            for (Ticket t : o.listed()) {
                if (t.leg != leg) continue;
                Pax p = t.pax;
                boolean changeable = (t.status.equals("buy") || t.status.equals("reserve_ok"))
                        && (t.iv.date() == null || t.iv.dep().isAfter(LocalDateTime.now()));
                x.open("item").el("client_id", p.id).el("client_name", p.name).el("client_surname", p.surname)
                        .el("client_middle_name", p.middle).el("birth_date", p.birth).el("doc_type", p.docType)
                        .el("doc_number", p.docNumber).el("doc_expire_date", p.docExpire).el("citizenship", p.citizenship)
                        .el("gender", p.gender).el("price", money(t.price)).el("currency", cur).el("tariff", money(t.tariff))
                        .el("currency_tariff", cur).el("seat", t.seat).el("discount_name", t.discount == null ? "0" : t.discount.name())
                        .el("allow_changes", changeable && !t.iv.r().changes().isEmpty() ? t.iv.r().changes() : "0")
                        .open("ticket").el("ticket_id", t.id).el("security", t.security).el("ticket_status", t.status).open("baggage");
                for (Bag b : t.bags)
                    x.open("item").el("baggage_ticket_id", b.id()).el("baggage_type", b.b().type()).el("baggage_title", b.b().title())
                            .el("length", b.b().length()).el("width", b.b().width()).el("height", b.b().height()).el("kg", b.b().kg())
                            .el("price", money(b.price())).el("currency", cur).close("item");
                x.close("baggage").close("ticket").close("item");
            }
            x.close("passengers").close("item");
        }
        if (o.status.startsWith("reserve") && o.total() > 0) {
            x.open("payment_systems");
            for (PaySystem ps : data.paySystems) {
                if (ps.type().equals("in_bus") && !o.typePay.equals("in_bus")) continue;
                String url = q.base + "/pay?order_id=" + o.id + "&security=" + o.security + "&system=" + ps.type() + "&currency=";
                x.open("item").el("type", ps.type()).el("type_pay", ps.typePay()).el("title", ps.title()).el("desc", ps.desc())
                        .el("icon", q.base + "/static/pay_" + ps.type() + ".png").el("url", url + cur).open("variants");
                for (String c : List.of((cur + "," + data.setting("pay_currencies")).split(",")).stream().distinct().toList())
                    x.open("item").el("url", url + c).el("total", money(payable(o, c)) + " " + c)
                            .el("icon", q.base + "/static/pay_" + ps.type() + ".png").close("item");
                x.close("variants");
                if (!ps.cards().isEmpty()) x.open("card_types").items("item", ps.cards()).close("card_types");
                x.close("item");
            }
            x.close("payment_systems");
        }
        if (o.promo != null)
            x.open("promocode_info").el("promocode_name", o.promo.code()).el("promocode_price", money(o.promoAmount))
                    .el("promocode_valid", "1").close("promocode_info");
        return x.done();
    }

    /** The run of a leg of the order: where its live tickets are now (tickets move on changes), open while any of them is still open. */
    private static Interval legInterval(Order o, int leg) {
        return o.tickets.stream().filter(t -> t.leg == leg && t.held()).map(t -> t.iv)
                .min(Comparator.comparing(iv -> iv.date() != null)).orElse(o.routes.get(leg));
    }

    /** The order total in a payment currency. */
    private static double payable(Order o, String cur) {
        return cur.equals(o.currency) ? o.total() : round2(Trips.eur(o.total(), o.currency) * data.rate(cur));
    }

    /** {money back, money kept} if the ticket were cancelled now, by the route's cancel rules. */
    static double[] refund(Ticket t) {
        if (!t.status.equals("buy")) return new double[] {0, 0};
        long hours = t.iv.date() == null ? 10000 : Duration.between(LocalDateTime.now(), t.iv.dep()).toHours();
        int rate = 100;
        if (hours >= 0) for (Cancel c : t.iv.r().cancel()) if (c.before() <= hours && hours < c.after()) rate = c.rate();
        double back = round2(t.price * (100 - rate) / 100);
        return new double[] {back, round2(t.price - back)};
    }

    static String tickets(Req q) {
        List<Ticket> list = new ArrayList<>();
        if (q.has("ticket_id")) {
            Ticket t = ticket(q.get("ticket_id"));
            if (t != null && t.security.equals(q.get("security"))) list.add(t);
        } else {
            Order o = find(q);
            if (o != null) list.addAll(o.tickets);
        }
        if (list.isEmpty()) return Xml.error("no_found", "No tickets found");
        Xml x = new Xml();
        for (Ticket t : list) {
            double[] back = refund(t);
            Interval iv = t.iv;
            x.open("item").el("ticket_id", t.id).el("security", t.security).el("order_id", t.o.id).el("name", t.pax.name)
                    .el("surname", t.pax.surname).el("seat", t.seat).el("ticket_status", t.status).el("price", money(t.price))
                    .el("money_back_if_cancel", money(back[0])).el("money_no_back_if_cancel", money(back[1])).el("currency", t.o.currency)
                    .el("route_name", iv.r().name()).el("point_from", iv.a().st().point().name(q.lang()))
                    .el("point_to", iv.b().st().point().name(q.lang())).el("station_from", iv.a().st().name())
                    .el("station_to", iv.b().st().name())
                    .el("date_from", iv.date() == null ? "open" : iv.dep().toLocalDate().toString())
                    .el("time_from", iv.date() == null ? iv.a().depTime().format(Trips.TIME) : iv.dep().toLocalTime().format(Trips.TIME))
                    .el("day_open_id", iv.date() == null ? iv.r().openDays().stream().map(String::valueOf).collect(Collectors.joining(",")) : "")
                    .close("item");
        }
        return x.done();
    }

    // ---- buy_ticket, cancel_ticket

    static String buyTicket(Req q) {
        Order o = orders.get(q.get("order_id"));
        if (o == null || !o.status.startsWith("reserve")) return Xml.error("order", "The order cannot be bought");
        if (o.total() > 0) return Xml.error("need_payment", "The order has to be paid: " + money(o.total()) + " " + o.currency);
        buy(o);
        return new Xml().el("order_id", o.id).el("status", o.status).done();
    }

    static String cancelTicket(Req q) {
        Order o;
        List<Ticket> list = new ArrayList<>();
        if (q.has("ticket_id")) {
            Ticket t = ticket(q.get("ticket_id"));
            if (t == null || !t.security.equals(q.get("st_user"))) return Xml.error("no_found", "No ticket with this number and code");
            o = t.o;
            list.add(t);
        } else {
            o = orders.get(q.get("order_id"));
            if (o == null || !o.security.equals(q.get("so_user"))) return Xml.error("no_found", "No order with this number and code");
            list.addAll(o.tickets);
        }
        list.removeIf(t -> !t.held());
        if (list.isEmpty()) return Xml.error("cancel", "Already cancelled");
        for (Ticket t : list)
            if (t.iv.date() != null && t.iv.dep().isBefore(LocalDateTime.now()))
                return Xml.error("cancel_time", "The trip of ticket " + t.id + " has already departed");
        double price = 0, back = 0;
        for (Ticket t : list) {
            t.moneyBack = refund(t)[0];
            price += t.price;
            back += t.moneyBack;
            t.status = "cancel";
        }
        if (o.tickets.stream().noneMatch(Ticket::held)) cancel(o);
        Xml x = new Xml().el("order_id", o.id).flag("cancel_order", o.status.equals("cancel"));
        if (q.has("ticket_id")) x.el("ticket_id", list.get(0).id);
        return x.flag("cancel_ticket", true).el("currency", o.currency).el("price_total", money(round2(price)))
                .el("money_back_total", money(round2(back))).el("money_back", money(round2(back))).done();
    }

    // ---- open-date tickets: get_routes (find_ticket_id) and reg_ticket

    static String openTicketRuns(Req q) {
        Ticket t = ticket(q.get("find_ticket_id"));
        if (t == null || !t.security.equals(q.get("find_security")) || !t.held()) return Xml.error("no_found", "No such ticket");
        if (t.iv.date() != null) return Xml.error("interval_no_found", "The ticket already has a date");
        LocalDate date;
        try {
            date = LocalDate.parse(q.get("date"));
        } catch (RuntimeException e) {
            return Xml.error("date", "Wrong date " + q.get("date"));
        }
        Interval iv = new Interval(t.iv.r(), date.minusDays(t.iv.a().day()), t.iv.from(), t.iv.to());
        if (!t.iv.r().openDays().contains(date.getDayOfWeek().getValue()) || !Trips.onSale(iv) || Trips.free(iv).isEmpty())
            return Xml.error("interval_no_found", "No trip of " + t.iv.r().name() + " with free seats on " + date);
        Xml x = new Xml();
        Trips.routeItem(x, q, iv, t.o.currency, null);
        return x.done();
    }

    static String regTicket(Req q) {
        Interval iv = Interval.parse(q.get("interval_id"));
        Xml x = new Xml();
        TreeMap<Integer, String> ids = q.indexed("ticket_id");
        if (ids.isEmpty()) return x.open("item").el("error", "No ticket given").close("item").done();
        List<Ticket> done = new ArrayList<>();
        for (Map.Entry<Integer, String> e : ids.entrySet()) {
            Ticket t = ticket(e.getValue());
            String seat = q.get("seat[" + e.getKey() + "]"), error = null;
            if (t == null || !t.security.equals(q.get("security[" + e.getKey() + "]")) || !t.held()) error = "No such ticket";
            else if (t.iv.date() != null) error = "The ticket is not an open-date ticket";
            else if (iv == null || iv.date() == null || !iv.r().id().equals(t.iv.r().id()) || iv.from() != t.iv.from() || iv.to() != t.iv.to())
                error = "The trip is not on the route of the ticket";
            else if (!iv.r().openDays().contains(iv.dep().getDayOfWeek().getValue()) || !Trips.onSale(iv))
                error = "Open-date tickets are not valid on this trip";
            else {
                List<String> free = Trips.free(iv, null);
                free.removeAll(done.stream().map(d -> d.seat).collect(Collectors.toList()));
                if (seat.isEmpty() && !free.isEmpty()) seat = free.get(0);
                if (!free.contains(seat)) error = "Seat " + seat + " is taken";
                else {
                    t.iv = iv;
                    t.seat = seat;
                    done.add(t);
                }
            }
            x.open("item").el("ticket_id", e.getValue()).el("seat", error == null ? seat : "").el("error", error).close("item");
        }
        return x.done();
    }

    // ---- changes: get_routes (change_ticket[...]), edit_order, edit_passenger

    private static List<Ticket> changeTickets(String ticketId, String orderId) {
        List<Ticket> list = new ArrayList<>();
        if (!ticketId.isEmpty()) {
            Ticket t = ticket(ticketId);
            if (t != null) list.add(t);
        } else if (orders.containsKey(orderId)) list.addAll(orders.get(orderId).tickets);
        list.removeIf(t -> !t.held());
        return list;
    }

    private static String changeKey(List<Ticket> tickets, Interval iv, String kind) {
        String key = digits(10);
        changes.put(key, new Change(tickets, iv, kind));
        return key;
    }

    static String changeSearch(Req q) {
        List<Ticket> ts = changeTickets(q.get("change_ticket[ticket_id]"), q.get("change_ticket[order_id]"));
        if (ts.isEmpty()) return Xml.error("no_found", "No tickets to change");
        String kind = q.get("change_ticket[change]");
        Ticket t0 = ts.get(0);
        if (!t0.iv.r().changes().contains(kind.equals("seat") ? "seat" : "date"))
            return Xml.error("interval_no_found", "This change is not allowed on " + t0.iv.r().name());
        Xml x = new Xml();
        if (kind.equals("seat")) {
            if (t0.iv.date() == null) return Xml.error("interval_no_found", "An open-date ticket has no seat yet");
            Trips.routeItem(x, q, t0.iv, t0.o.currency, changeKey(ts, t0.iv, "seat"));
            return x.done();
        }
        LocalDate date;
        try {
            date = LocalDate.parse(q.get("date"));
        } catch (RuntimeException e) {
            return Xml.error("date", "Wrong date " + q.get("date"));
        }
        String from = t0.iv.a().st().point().id(), to = t0.iv.b().st().point().id();
        int n = 0;
        for (Route r : data.routes.values()) {
            if (!r.trans().equals(t0.iv.r().trans()) || (q.has("route_id") && !q.get("route_id").equals(r.id()))) continue;
            for (int i = 0; i < r.stops().size(); i++)
                for (int j = i + 1; j < r.stops().size(); j++) {
                    if (!r.stops().get(i).st().point().id().equals(from) || !r.stops().get(j).st().point().id().equals(to)) continue;
                    Interval iv = new Interval(r, date.minusDays(r.stops().get(i).day()), i, j);
                    if (!Trips.onSale(iv) || Trips.free(iv).size() < ts.size()) continue;
                    Trips.routeItem(x, q, iv, t0.o.currency, changeKey(ts, iv, kind));
                    n++;
                }
        }
        return n == 0 ? Xml.error("interval_no_found", "No trips with free seats on " + date) : x.done();
    }

    static String editOrder(Req q) {
        if (q.get("get").equals("route")) {
            List<Ticket> ts = changeTickets(q.get("ticket_id"), q.get("order_id"));
            if (ts.isEmpty()) return Xml.error("no_found", "No tickets to change");
            Interval iv = ts.get(0).iv;
            String from = iv.a().st().point().id(), to = iv.b().st().point().id();
            Xml x = new Xml().el("status", "1").open("routes").open("from_to");
            for (Route r : data.routes.values()) {
                if (!r.trans().equals(iv.r().trans())) continue;
                for (int i = 0; i < r.stops().size(); i++) {
                    if (!r.stops().get(i).st().point().id().equals(from)) continue;
                    for (Stop s : r.stops().subList(i + 1, r.stops().size()))
                        if (s.st().point().id().equals(to))
                            x.open("item").el("route_id", r.id()).el("departure_from", r.stops().get(i).dep()).close("item");
                }
            }
            return x.close("from_to").close("routes").done();
        }
        Change c = changes.remove(q.get("key"));
        if (c == null) return Xml.error("key", "The change offer is no longer valid, please search again");
        TreeMap<Integer, String> seats = q.indexed("seat");
        List<String> free = Trips.plan(c.iv().r(), null).seats();
        free.removeAll(taken(c.iv(), "", c.tickets()));
        List<String> chosen = new ArrayList<>();
        for (int k = 0; k < c.tickets().size(); k++) {
            String seat = seats.getOrDefault(k, "");
            if (seat.isEmpty()) seat = c.tickets().get(k).iv.id().equals(c.iv().id()) ? c.tickets().get(k).seat
                    : free.stream().filter(s -> !chosen.contains(s)).findFirst().orElse("");
            if (!free.contains(seat) || chosen.contains(seat)) return Xml.error("no_seat", "Seat " + seat + " is taken");
            chosen.add(seat);
        }
        for (int k = 0; k < c.tickets().size(); k++) {
            c.tickets().get(k).iv = c.iv();
            c.tickets().get(k).seat = chosen.get(k);
        }
        return new Xml().el("status", "1").done();
    }

    static String editPassenger(Req q) {
        for (Order o : orders.values())
            for (Pax p : o.pax) {
                if (!p.id.equals(q.get("client_id"))) continue;
                if (!p.name.equalsIgnoreCase(q.get("client_name_old")) || !p.surname.equalsIgnoreCase(q.get("client_surname_old")))
                    return Xml.error("no_found", "The passenger data does not match");
                if (o.tickets.stream().noneMatch(t -> t.pax == p && t.held() && t.iv.r().changes().contains("passenger")))
                    return Xml.error("no_change", "The passenger of this order cannot be changed");
                if (q.has("client_name")) p.name = q.get("client_name");
                if (q.has("client_surname")) p.surname = q.get("client_surname");
                if (q.has("client_middlename")) p.middle = q.get("client_middlename");
                if (q.has("birth_date")) p.birth = q.get("birth_date");
                if (q.has("gender")) p.gender = q.get("gender");
                if (q.has("citizenship")) p.citizenship = q.get("citizenship");
                if (q.has("doc_type")) p.docType = q.get("doc_type");
                if (q.has("doc_number")) p.docNumber = q.get("doc_number");
                if (q.has("doc_expire_date")) p.docExpire = q.get("doc_expire_date");
                return new Xml().el("item", "client with id: " + p.id + " was changed").done();
            }
        return Xml.error("no_found", "No passenger " + q.get("client_id"));
    }

    static String sendPush(Req q) {
        if (!orders.containsKey(q.get("order_id"))) return Xml.error("no_found", "No order " + q.get("order_id"));
        pushes.add(q.get("order_id") + " " + q.get("imei"));
        return new Xml().done();
    }

    // ---- PDF ticket and payment page

    static byte[] pdf(Req q) {
        Order o = find(q);
        if (o == null || !o.status.equals("buy")) return null;
        List<List<String>> pages = new ArrayList<>();
        for (Ticket t : o.tickets) {
            String pax = q.get("passenger_id");
            if (!t.status.equals("buy") || !(pax.isEmpty() || pax.equals("all") || pax.equals(t.pax.id))) continue;
            Interval iv = t.iv;
            pages.add(List.of("Ticket " + t.id + " (order " + o.id + ")", iv.r().name() + ", " + iv.r().carrier().name(),
                    "Passenger: " + t.pax.name + " " + t.pax.surname + (t.pax.docNumber.isEmpty() ? "" : ", document " + t.pax.docNumber),
                    "From: " + iv.a().st().point().en() + ", " + iv.a().st().name() + "  "
                            + (iv.date() == null ? "open date" : iv.dep().toString().replace('T', ' ')),
                    "To: " + iv.b().st().point().en() + ", " + iv.b().st().name() + "  "
                            + (iv.date() == null ? "" : iv.arr().toString().replace('T', ' ')),
                    (t.wagon == null ? "" : "Wagon " + t.wagon.number() + ", ") + "Seat: " + (t.seat.isEmpty() ? "any" : t.seat),
                    "Fare: " + money(t.tariff) + " " + o.currency + (t.discount == null ? "" : ", discount " + t.discount.name()),
                    "Baggage: " + (t.bags.isEmpty() ? "none" : t.bags.stream().map(b -> b.b().title()).collect(Collectors.joining(", "))),
                    "Price: " + money(t.price) + " " + o.currency, "Security code: " + t.security,
                    "Issued: " + o.bought.format(STAMP)));
        }
        return pages.isEmpty() ? null : Pdf.write(pages);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + Xml.esc(title) + "</title></head><body><h1>" + Xml.esc(title) + "</h1>" + body + "</body></html>";
    }

    /** {"page", html} or {"redirect", url}: GET shows the order and a pay form, its POST marks the order paid. */
    static String[] payPage(Req q, boolean post) {
        Order o = find(q);
        if (o == null) return new String[] {"page", html("Payment", "<p>Unknown order.</p>")};
        String cur = data.currency(q.get("currency").isEmpty() ? o.currency : q.get("currency"));
        if (!o.status.startsWith("reserve"))
            return new String[] {"page", html("Payment", "<p>Order " + o.id + " is " + o.status + " and cannot be paid.</p>")};
        if (post && q.get("confirm").equals("1")) {
            buy(o);
            return new String[] {"redirect", q.base + "/return/obdenia.eu/payment?order_id=" + o.id + "&status=paid"};
        }
        StringBuilder b = new StringBuilder("<p>Order " + o.id + "</p><ul>");
        for (Ticket t : o.tickets)
            if (t.held()) b.append("<li>").append(Xml.esc(t.iv.r().name() + ", " + t.pax.name + " " + t.pax.surname + ", seat " + t.seat))
                    .append("</li>");
        b.append("</ul><p>Total: <b>").append(money(payable(o, cur))).append(' ').append(cur).append("</b> (")
                .append(Xml.esc(q.get("system"))).append(q.has("card_type") ? ", " + Xml.esc(q.get("card_type")) : "")
                .append(")</p><form method=\"post\" action=\"/pay\">");
        for (String k : List.of("order_id", "security", "system", "currency", "card_type"))
            b.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(Xml.esc(q.get(k))).append("\">");
        b.append("<input type=\"hidden\" name=\"confirm\" value=\"1\"><button type=\"submit\" id=\"pay\">Pay</button></form>")
                .append("<p><a href=\"/portal/order?order_id=").append(o.id).append("\">Cancel</a></p>");
        return new String[] {"page", html("Payment", b.toString())};
    }
}
