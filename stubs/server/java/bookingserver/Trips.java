// Stands in for the app's booking server: stations, trip search, timetables, seats, plans, discounts and baggage.
package bookingserver;

import static bookingserver.BookingServer.data;
import static bookingserver.BookingServer.money;

import bookingserver.BookingServer.Req;
import bookingserver.Data.Baggage;
import bookingserver.Data.Cancel;
import bookingserver.Data.Discount;
import bookingserver.Data.Plan;
import bookingserver.Data.Point;
import bookingserver.Data.Route;
import bookingserver.Data.Station;
import bookingserver.Data.Stop;
import bookingserver.Data.Wagon;

import java.text.Normalizer;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Trips {
    private static final DateTimeFormatter BASIC = DateTimeFormatter.BASIC_ISO_DATE;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private Trips() {}

    /** The priced segment from stop index {@code from} to {@code to} of the run of a route that starts on {@code date}
     * (null for an open-date ticket). Its id is the interval_id the app sends back, e.g. r10-20250301-0-2. */
    record Interval(Route r, LocalDate date, int from, int to) {
        String id() { return "r" + r.id() + "-" + (date == null ? "open" : date.format(BASIC)) + "-" + from + "-" + to; }
        Stop a() { return r.stops().get(from); }
        Stop b() { return r.stops().get(to); }
        LocalDateTime dep() { return date.plusDays(a().day()).atTime(a().depTime()); }
        LocalDateTime arr() { return date.plusDays(b().day()).atTime(b().arrTime()); }
        boolean overlaps(Interval o) {
            return o.r.id().equals(r.id()) && Objects.equals(o.date, date) && o.from < to && from < o.to;
        }

        static Interval parse(String id) {
            String[] p = id.split("-");
            if (p.length != 4 || !p[0].startsWith("r")) return null;
            Route r = data.routes.get(p[0].substring(1));
            try {
                int from = Integer.parseInt(p[2]), to = Integer.parseInt(p[3]);
                if (r == null || from < 0 || to >= r.stops().size() || from >= to) return null;
                return new Interval(r, p[1].equals("open") ? null : LocalDate.parse(p[1], BASIC), from, to);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    // ---- runs, seats and prices

    /** Whether the route runs on that date and its departure from the segment start is still on sale. */
    static boolean onSale(Interval iv) {
        if (iv.date() == null) return !iv.r().openDays().isEmpty();
        LocalDateTime now = LocalDateTime.now();
        return iv.r().days().contains(iv.date().getDayOfWeek().getValue())
                && iv.dep().isAfter(now.plusHours(data.settingInt("stop_sale_hours")))
                && !iv.date().isAfter(now.toLocalDate().plusDays(data.settingInt("start_sale_day")));
    }

    static List<Wagon> wagons(Route r) {
        return data.wagons.values().stream().filter(w -> w.route() == r).collect(Collectors.toList());
    }

    static Plan plan(Route r, Wagon w) { return r.train() ? data.wagonPlan(w.type()) : data.busPlan(r.vehicle()); }

    /** Free seats of the segment (in one wagon for trains): plan seats less those held or sold on an overlapping segment. */
    static List<String> free(Interval iv, Wagon w) {
        List<String> seats = plan(iv.r(), w).seats();
        if (iv.date() != null) seats.removeAll(Orders.taken(iv, w == null ? "" : w.id()));
        return seats;
    }

    /** Free seat numbers over all wagons (trains) or of the bus. */
    static List<String> free(Interval iv) {
        if (!iv.r().train()) return free(iv, null);
        Set<String> all = new TreeSet<>(Comparator.comparingInt(Integer::parseInt));
        for (Wagon w : wagons(iv.r())) all.addAll(free(iv, w));
        return new ArrayList<>(all);
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    /** Fare of the segment in the currency: a fixed price of the data set or the EUR fare converted. */
    static double fare(Interval iv, String cur) {
        Map<String, Double> f = iv.r().fare(iv.from(), iv.to());
        Double fixed = f.get(cur);
        return fixed != null ? fixed : round2(f.get("EUR") * data.rate(cur));
    }

    static double fare(Interval iv, Wagon w, String cur) {
        return w == null ? fare(iv, cur) : round2(fare(iv, cur) * w.percent() / 100);
    }

    static double discounted(double price, Discount d) { return d == null ? price : round2(price * (100 - d.percent()) / 100); }

    static double eur(double amount, String cur) { return round2(amount / data.rate(cur)); }

    static double bonusEur(double amount, String cur) { return round2(eur(amount, cur) * data.settingInt("bonus_percent") / 100); }

    /** Hours (duration) as H:mm. */
    static String hm(Duration d) { return d.toHours() + ":" + String.format("%02d", d.toMinutesPart()); }

    static String stationName(Stop s) { return s.st().name(); }

    // ---- get_points

    static String norm(String s) {
        return Normalizer.normalize(s.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .replace('ș', 's').replace('ț', 't');
    }

    static boolean matches(String query, String... names) {
        if (query.isEmpty()) return true;
        for (String n : names) {
            String nn = norm(n);
            if (nn.startsWith(query)) return true;
            for (String w : nn.split("[\\s\\-(),]+")) if (w.startsWith(query)) return true;
        }
        return false;
    }

    private static boolean transMatches(Route r, String trans) {
        return trans.equals("all") || trans.isEmpty() || r.trans().equals(trans);
    }

    static String points(Req q) {
        String trans = q.get("trans"), query = norm(q.get("autocomplete").split(",")[0].trim());
        if (trans.equals("air")) return Flights.points(q);
        boolean train = trans.equals("train");
        Set<String> reachable = null;
        if (q.get("type").equals("to") && q.has("point_id_from") && !q.get("point_id_from").equals("0")) {
            reachable = new LinkedHashSet<>();
            String from = q.get("point_id_from");
            for (Route r : data.routes.values()) {
                if (!transMatches(r, train ? "train" : trans.equals("all") ? "all" : "bus")) continue;
                for (int i = 0; i < r.stops().size(); i++) {
                    Station s = r.stops().get(i).st();
                    if (s.id().equals(from) || s.point().id().equals(from))
                        for (Stop later : r.stops().subList(i + 1, r.stops().size()))
                            reachable.add(train ? later.st().id() : later.st().point().id());
                }
            }
        }
        Xml x = new Xml();
        int n = 0;
        if (train) {
            for (Station s : data.stations.values()) {
                Point p = s.point();
                if (!s.kind().equals("train") || (reachable != null && !reachable.contains(s.id()))
                        || !matches(query, s.name(), p.name(), p.en(), p.ru(), p.uk())) continue;
                x.open("item").el("train_station_id", s.id()).el("station_name", s.name())
                        .el("country_name", data.countries.get(p.country()).name()).el("latitude", s.lat()).el("longitude", s.lon()).close("item");
                n++;
            }
        } else {
            for (Point p : data.points.values()) {
                List<Station> bus = data.stations.values().stream().filter(s -> s.point() == p && s.kind().equals("bus")).collect(Collectors.toList());
                if (bus.isEmpty() || (reachable != null && !reachable.contains(p.id()))
                        || !matches(query, p.name(), p.en(), p.ru(), p.uk())) continue;
                x.open("item").el("point_id", p.id()).el("point_name", p.name()).el("point_latin_name", p.en())
                        .el("point_ru_name", p.ru()).el("point_ua_name", p.uk()).el("country_name", data.countries.get(p.country()).name())
                        .el("country_id", data.countries.get(p.country()).id()).el("region_name", p.region())
                        .el("latitude", p.lat()).el("longitude", p.lon());
                if (q.get("group_by_point").equals("1")) {
                    x.open("stations");
                    for (Station s : bus) x.open("item").el("id", s.id()).el("name", s.name()).close("item");
                    x.close("stations");
                }
                x.close("item");
                n++;
            }
        }
        return n == 0 ? Xml.error("no_found", null) : x.done();
    }

    // ---- get_routes

    static String routes(Req q) {
        if (q.has("find_ticket_id")) return Orders.openTicketRuns(q);
        if (q.has("change_ticket[change]")) return Orders.changeSearch(q);
        String trans = q.has("trans") ? q.get("trans") : q.has("point_train_from_id") ? "train" : "bus";
        if (trans.equals("air")) return Flights.routes(q);
        Predicate<Stop> from = stopMatcher(q, "from"), to = stopMatcher(q, "to");
        LocalDate date;
        try {
            date = LocalDate.parse(q.has("date") ? q.get("date") : LocalDate.now().toString());
        } catch (RuntimeException e) {
            return Xml.error("date", "Wrong date " + q.get("date"));
        }
        int period = q.has("period") ? Integer.parseInt(q.get("period")) : 0;
        List<LocalDate> dates = new ArrayList<>();
        for (LocalDate d = period < 0 ? date.plusDays(period) : date; !d.isAfter(date.plusDays(Math.abs(period))); d = d.plusDays(1)) dates.add(d);
        boolean open = q.get("search_type").equals("2"), soldOut = false;
        String cur = q.currency();
        List<Interval> found = new ArrayList<>();
        for (Route r : data.routes.values()) {
            if (!transMatches(r, trans)) continue;
            // one trip a run, from the first stop that matches "from" to the last that matches "to": the stops the seat
            // screen shows by default (the first boarding, the last alighting stop of its lists) and books when none is picked
            int i = 0, j = r.stops().size() - 1;
            while (i < j && !from.test(r.stops().get(i))) i++;
            while (j > i && !to.test(r.stops().get(j))) j--;
            if (i >= j) continue;
            if (open) {
                if (!r.openDays().isEmpty()) found.add(new Interval(r, null, i, j));
                continue;
            }
            for (LocalDate d : dates) {
                Interval iv = new Interval(r, d.minusDays(r.stops().get(i).day()), i, j);
                if (!onSale(iv)) continue;
                if (free(iv).isEmpty()) soldOut = true;
                else found.add(iv);
            }
        }
        if (found.isEmpty())
            return soldOut ? Xml.error("seats_sold", "All seats are sold out on this date, please choose another date")
                    : Xml.error("interval_no_found", "No trips found on " + date + (period != 0 ? " (±" + Math.abs(period) + " days)" : ""));
        found.sort(q.get("sort_type").equals("price") ? Comparator.comparingDouble(iv -> fare(iv, cur))
                : Comparator.comparing(iv -> iv.date() == null ? LocalDateTime.MIN : iv.dep()));
        Xml x = new Xml();
        for (Interval iv : found) routeItem(x, q, iv, cur, null);
        return x.done();
    }

    /** Matches a stop by point id, bus station id or train station id, as the request names its end. */
    private static Predicate<Stop> stopMatcher(Req q, String end) {
        String point = q.get("id_" + end), station = q.get("station_id_" + end), train = q.get("point_train_" + end + "_id");
        return s -> (!point.isEmpty() && s.st().point().id().equals(point)) || (!station.isEmpty() && s.st().id().equals(station))
                || (!train.isEmpty() && (s.st().id().equals(train) || s.st().point().id().equals(train)));
    }

    /** One journey (RouteItem) of get_routes. */
    static void routeItem(Xml x, Req q, Interval iv, String cur, String changeKey) {
        Route r = iv.r();
        Stop a = iv.a(), b = iv.b();
        boolean open = iv.date() == null;
        double price = r.train() ? wagons(r).stream().mapToDouble(w -> fare(iv, w, cur)).min().orElse(0) : fare(iv, cur);
        List<String> free = open ? plan(r, r.train() ? wagons(r).get(0) : null).seats() : free(iv);
        x.open("item").el("trans", r.trans()).el("interval_id", iv.id()).el("route_id", r.id()).el("timetable_id", r.id())
                .el("route_name", r.name()).el("carrier", r.carrier().name()).el("carrier_id", r.carrier().id())
                .el("rating", r.carrier().rating()).el("bus_id", r.vehicle() + (open ? "" : "-" + iv.date().format(BASIC)))
                .el("bustype_id", r.train() ? "1" : r.vehicle()).el("bustype", r.train() ? "Train " + r.vehicle() : data.busPlan(r.vehicle()).title());
        for (String f : List.of("buy", "reserve", "request", "request_get_free_seats", "request_get_discount", "need_order_data",
                "need_birth", "need_doc", "need_citizenship", "need_gender", "need_middlename", "need_doc_expire_date",
                "international", "inland", "lock_order", "can_cyrillic_orderdata"))
            x.flag(f, r.flag(f));
        x.el("has_plan", r.vehicle().equals("1") ? "0" : "1").el("max_seats", data.setting("max_seats")).el("lock_min", "0").el("reserve_min", r.reserveMin())
                .el("start_sale_day", data.setting("start_sale_day")).el("stop_sale_hours", data.setting("stop_sale_hours"))
                .el("cancel_free_min", "0")
                .el("country_from_id", data.countries.get(a.st().point().country()).id())
                .el("country_to_id", data.countries.get(b.st().point().country()).id())
                .el("point_from_id", a.st().point().id()).el("point_from", r.train() ? a.st().name() : a.st().point().name(q.lang()))
                .el("station_from", stationName(a)).el("station_from_lat", a.st().lat()).el("station_from_lon", a.st().lon())
                .el("point_to_id", b.st().point().id()).el("point_to", r.train() ? b.st().name() : b.st().point().name(q.lang()))
                .el("station_to", stationName(b)).el("station_to_lat", b.st().lat()).el("station_to_lon", b.st().lon());
        if (open) {
            x.el("date_from", "open").el("time_from", a.depTime().format(TIME)).el("date_to", "open").el("time_to", b.arrTime().format(TIME))
                    .el("day_open", "Open date; travels on " + r.openDays().stream()
                            .map(d -> java.time.DayOfWeek.of(d).getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH))
                            .collect(Collectors.joining(", ")))
                    .el("day_open_id", r.openDays().stream().map(String::valueOf).collect(Collectors.joining(",")));
        } else {
            x.el("date_from", iv.dep().toLocalDate()).el("time_from", iv.dep().toLocalTime().format(TIME))
                    .el("date_to", iv.arr().toLocalDate()).el("time_to", iv.arr().toLocalTime().format(TIME));
        }
        LocalDateTime d0 = LocalDate.EPOCH.plusDays(a.day()).atTime(a.depTime()), d1 = LocalDate.EPOCH.plusDays(b.day()).atTime(b.arrTime());
        x.el("time_in_way", hm(Duration.between(d0, d1))).el("currency", cur).el("price_one_way", money(price))
                .el("price_two_way", money(round2(price * 2 * data.settingInt("return_percent") / 100)))
                .el("bonus_eur", money(bonusEur(price, cur))).el("comfort", r.comfort()).el("sale", r.sale())
                .el("luggage", luggageText(r, cur)).el("route_info", r.info()).el("change_ticket_key", changeKey).el("eticket", "0");
        if (r.train()) {
            x.el("train", r.vehicle()).el("point_train_from_id", a.st().id()).el("point_train_to_id", b.st().id())
                    .el("firm_name", r.carrier().name()).items("train_id", List.of(r.vehicle()));
            for (String type : List.of("L", "M", "K", "P", "S", "O")) {
                List<Wagon> ws = wagons(r).stream().filter(w -> w.type().equals(type)).collect(Collectors.toList());
                if (ws.isEmpty()) continue;
                x.el(type.toLowerCase(), open ? 0 : ws.stream().mapToInt(w -> free(iv, w).size()).sum())
                        .el("price_" + type, money(ws.stream().mapToDouble(w -> fare(iv, w, cur)).min().orElse(0)));
            }
        }
        x.items("free_seats", free);
        stationsXml(x, iv, cur, q.lang());
        discountsXml(x, r, price, cur);
        cancelXml(x, r);
        x.open("route_foto").el("item", q.base + "/static/route_" + r.id() + ".png").close("route_foto").close("item");
    }

    static String luggageText(Route r, String cur) {
        return r.baggage().stream().map(data.baggage::get).map(b -> b.title() + " " + b.kg() + " kg: "
                + (b.eur() == 0 ? "free" : money(round2(b.eur() * data.rate(cur))) + " " + cur)).collect(Collectors.joining("; "));
    }

    private static void discountsXml(Xml x, Route r, double price, String cur) {
        x.open("discounts");
        for (String id : r.discounts()) {
            Discount d = data.discounts.get(id);
            x.open("item").el("discount_id", d.id()).el("discount_name", d.name()).el("discount_price", money(discounted(price, d)))
                    .el("discount_currency", cur).close("item");
        }
        x.close("discounts");
    }

    /** Boarding and alighting stops of the trip's two cities, each boarding stop with its fares, when a city has more than one. */
    private static void stationsXml(Xml x, Interval iv, String cur, String lang) {
        List<Stop> s = iv.r().stops();
        List<Integer> dep = new ArrayList<>(), arr = new ArrayList<>();
        for (int k = 0; k < s.size(); k++) {
            if (k < iv.to() && s.get(k).st().point() == iv.a().st().point()) dep.add(k);
            if (k > iv.from() && s.get(k).st().point() == iv.b().st().point()) arr.add(k);
        }
        if (dep.size() < 2 && arr.size() < 2) return;
        x.open("stations").open("departure");
        for (int k : dep) {
            stationXml(x, s.get(k), s.get(k).depTime(), lang).open("price");
            for (int t : arr) if (t > k) x.open("item").el("station_id", s.get(t).st().id())
                    .el("price_one_way", money(fare(new Interval(iv.r(), iv.date(), k, t), cur))).close("item");
            x.close("price").close("item");
        }
        x.close("departure").open("arrival");
        for (int k : arr) stationXml(x, s.get(k), s.get(k).arrTime(), lang).close("item");
        x.close("arrival").close("stations");
    }

    private static Xml stationXml(Xml x, Stop s, java.time.LocalTime time, String lang) {
        return x.open("item").el("station_id", s.st().id()).el("station_name", s.st().name()).el("point_id", s.st().point().id())
                .el("point_name", s.st().point().name(lang)).el("time", time.format(TIME)).el("lat", s.st().lat()).el("lon", s.st().lon());
    }

    /** The segment between the stops the user chose by station id (get_routes' station lists); an empty or unknown id keeps that end. */
    static Interval atStations(Interval iv, String from, String to) {
        if (iv == null) return null;
        int f = iv.from(), t = iv.to();
        for (int k = 0; k < iv.r().stops().size(); k++) {
            if (iv.r().stops().get(k).st().id().equals(from)) f = k;
            if (iv.r().stops().get(k).st().id().equals(to)) t = k;
        }
        return f < t ? new Interval(iv.r(), iv.date(), f, t) : iv;
    }

    private static void cancelXml(Xml x, Route r) {
        x.open("cancel_hours_info");
        for (Cancel c : r.cancel())
            x.open("item").el("hours_after_depar", c.after()).el("hours_before_depar", c.before()).el("cancel_rate", c.rate()).close("item");
        x.close("cancel_hours_info");
    }

    // ---- get_all_routes

    static String allRoutes(Req q) {
        Route r = data.routes.get(q.get("timetable_id"));
        // WsBase reads an error only when it is the root's single child, so no <detal> here
        if (r == null) return Xml.error("route_no_find", null);
        Stop first = r.stops().get(0), last = r.stops().get(r.stops().size() - 1);
        Interval whole = new Interval(r, null, 0, r.stops().size() - 1);
        Xml x = new Xml().open("item").el("route_id", r.id());
        for (String f : List.of("buy", "reserve", "request", "international", "inland", "lock_order")) x.flag(f, r.flag(f));
        x.el("lock_min", "0").el("reserve_min", r.reserveMin()).el("start_sale_day", data.setting("start_sale_day"))
                .el("stop_sale_hours", data.setting("stop_sale_hours")).el("cancel_free_min", "0").el("route_name", r.name())
                .el("carrier", r.carrier().name()).el("carrier_id", r.carrier().id()).el("rating", r.carrier().rating())
                .el("bustype", r.train() ? "Train " + r.vehicle() : data.busPlan(r.vehicle()).title())
                .el("luggage", luggageText(r, r.currency())).el("route_info", r.info()).el("comfort", r.comfort())
                .open("schledules").el("days", r.days().stream().map(String::valueOf).collect(Collectors.joining(",")))
                .el("departure", first.dep())
                .el("time_in_way", hm(Duration.between(first.depTime(), last.arrTime()).plusDays(last.day() - first.day())))
                .close("schledules").open("stations");
        for (Stop s : r.stops())
            x.open("item").el("point_id", s.st().point().id()).el("point_name", s.st().point().name(q.lang()))
                    .el("station_name", s.st().name()).el("station_lat", s.st().lat()).el("station_lon", s.st().lon())
                    .el("arrival", s.arr()).el("departure", s.dep()).el("day_in_way", s.day()).el("point_change", "0").close("item");
        x.close("stations").open("route_foto").el("item", q.base + "/static/route_" + r.id() + ".png").close("route_foto");
        cancelXml(x, r);
        discountsXml(x, r, fare(whole, r.currency()), r.currency());
        return x.close("item").done();
    }

    // ---- get_discount, get_baggage

    static String discounts(Req q) {
        Interval iv = Interval.parse(q.get("interval_id"));
        if (iv == null) return Xml.error("interval_no_found", "Unknown interval " + q.get("interval_id"));
        String cur = q.has("currency") ? q.currency() : iv.r().currency();
        Xml x = new Xml().open("item");
        discountsXml(x, iv.r(), fare(iv, cur), cur);
        return x.close("item").done();
    }

    static String baggage(Req q) {
        Interval iv = Interval.parse(q.get("interval_id"));
        if (iv == null) return Xml.error("interval_no_found", "Unknown interval " + q.get("interval_id"));
        String cur = q.has("currency") ? q.currency() : iv.r().currency();
        Xml x = new Xml();
        for (String id : iv.r().baggage()) {
            Baggage b = data.baggage.get(id);
            int left = Math.max(0, b.maxInBus() - (iv.date() == null ? 0 : Orders.baggageTaken(iv, id)));
            x.open("item").el("baggage_id", b.id()).el("max_in_bus", left).el("max_per_person", b.maxPerPerson())
                    .el("baggage_type_id", b.typeId()).el("baggage_type", b.type()).el("baggage_title", b.title())
                    .el("length", b.length()).el("width", b.width()).el("height", b.height()).el("kg", b.kg())
                    .el("price", money(round2(b.eur() * data.rate(cur)))).el("currency", cur).close("item");
        }
        return x.done();
    }

    // ---- get_free_seats (three shapes) and get_plan

    static String freeSeats(Req q) {
        Interval iv = Interval.parse(q.get("interval_id"));
        if (iv == null || iv.date() == null) return Xml.error("interval_no_found", "Unknown interval " + q.get("interval_id"));
        Route r = iv.r();
        String cur = q.has("currency") ? q.currency() : r.currency();
        Xml x = new Xml();
        if (q.has("train_id")) {
            if (!r.train()) return Xml.error("train_no_found", "Not a train interval");
            x.open("item").el("train", r.vehicle()).el("date_from", iv.dep().toLocalDate()).el("time_from", iv.dep().toLocalTime().format(TIME))
                    .el("date_to", iv.arr().toLocalDate()).el("time_to", iv.arr().toLocalTime().format(TIME))
                    .el("point_from", iv.a().st().name()).el("point_to", iv.b().st().name()).open("vagon");
            for (Wagon w : wagons(r)) {
                List<String> free = free(iv, w);
                Plan p = plan(r, w);
                long up = p.rows().stream().flatMap(java.util.Arrays::stream).filter(c -> c.endsWith("V") && free.contains(Data.seatNo(c))).count();
                x.open("item").el("vagon_id", w.id()).el("vagon_number", w.number()).el("vagon_type", w.type())
                        .el("vagon_type_descr", p.title()).el("vagon_class", w.cls()).el("vagon_class_descr", w.descr())
                        .el("has_plan", "1").el("currency", cur).el("price", money(fare(iv, w, cur)))
                        .el("Up", up).el("Down", free.size() - up).el("SideUp", 0).el("SideDown", 0).el("free_seats", free.size())
                        .open("vagon_class_img").el("item", q.base + "/static/wagon_" + w.type() + ".png").close("vagon_class_img")
                        .open("services");
                for (String s : w.services())
                    x.open("item").el("id", s).el("name", data.services.get(s).name()).el("desc", data.services.get(s).desc())
                            .el("image", q.base + "/static/service_" + s + ".png").close("item");
                x.close("services").close("item");
            }
            return x.close("vagon").close("item").done();
        }
        if (q.has("vagon_id")) {
            Wagon w = data.wagons.get(q.get("vagon_id"));
            if (w == null || w.route() != r) return Xml.error("vagon_no_found", "Unknown wagon " + q.get("vagon_id"));
            List<String> free = free(iv, w);
            Plan p = plan(r, w);
            for (int c = 0; c < p.rows().size(); c++) {
                x.open("item").el("coupe_number", c + 1).open("free_seat");
                for (String cell : p.rows().get(c)) {
                    if (!free.contains(Data.seatNo(cell))) continue;
                    x.open("item").el("seat_number", Data.seatNo(cell)).el("seat_free", "1").el("seat_type", cell.endsWith("V") ? "V" : "N")
                            .el("seat_price", money(fare(iv, w, cur))).el("seat_curency", cur).close("item");
                }
                x.close("free_seat").close("item");
            }
            return x.done();
        }
        if (r.train()) return Xml.error("interval_no_found", "A train interval needs train_id or vagon_id");
        List<String> free = free(iv, null);
        x.open("item").el("bustype_id", r.vehicle()).el("has_plan", "1").open("free_seat");
        for (String s : plan(r, null).seats()) x.open("item").el("seat_number", s).flag("free_seat", free.contains(s)).close("item");
        return x.close("free_seat").close("item").done();
    }

    static String plan(Req q) {
        String bus = q.has("bus_type_id") ? q.get("bus_type_id") : q.get("bustype_id");
        Plan p = q.has("vagon_type") ? data.wagonPlan(q.get("vagon_type")) : data.busPlan(bus);
        if (p == null) return Xml.error("no_plan", "No seat plan");
        Xml x = new Xml().el("plan_type", p.id()).open("rows");
        for (String[] row : p.rows()) {
            x.open("row");
            for (String c : row) {
                if (Character.isDigit(c.charAt(0)))
                    x.attrs("seat", Data.seatNo(c), "position", c.endsWith("V") ? "V" : c.endsWith("N") ? "N" : "");
                else if (c.equals("D")) x.attrs("seat", null, "color", "gray");
                else if (c.equals("W")) x.attrs("seat", null, "color", "black");
                else if (c.equals("WC")) x.attrs("seat", null, "icon", q.base + "/static/wc.png");
                else x.attrs("seat", null);
            }
            x.close("row");
        }
        return x.close("rows").done();
    }
}
