// Stands in for the app's booking server: the static data set it serves, read from stubs/server/data.
package bookingserver;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

final class Data {
    record Country(String iso, String id, String name, String phoneCode, String currency, List<String> ipPrefixes) {}
    record Point(String id, String country, String name, String en, String ru, String uk, String region, String lat, String lon) {
        /** The name in the app language (point_name is the local one). */
        String name(String lang) {
            return switch (lang) { case "ru" -> ru; case "uk", "ua" -> uk; case "en" -> en; default -> name; };
        }
    }
    record Station(String id, Point point, String kind, String name, String lat, String lon) {}
    record Carrier(String id, String name, String rating, String code) {}
    record Stop(Station st, String arr, String dep, int day) {
        LocalTime depTime() { return LocalTime.parse(dep.isEmpty() ? arr : dep); }
        LocalTime arrTime() { return LocalTime.parse(arr.isEmpty() ? dep : arr); }
    }
    record Cancel(int after, int before, int rate) {}
    record Route(String id, String trans, String name, Carrier carrier, String vehicle, Set<Integer> days, String currency,
                 int reserveMin, List<Cancel> cancel, List<String> discounts, List<String> baggage, String comfort, String sale,
                 Set<String> flags, String changes, Set<Integer> openDays, String info, List<Stop> stops,
                 Map<String, Map<String, Double>> fares) {
        boolean flag(String f) { return flags.contains(f); }
        boolean train() { return trans.equals("train"); }
        Map<String, Double> fare(int from, int to) { return fares.get(from + "-" + to); }
    }
    record Wagon(String id, Route route, String number, String type, String cls, String descr, int percent, List<String> services) {}
    record Service(String id, String name, String desc) {}
    record Plan(String kind, String id, String title, List<String[]> rows) {
        List<String> seats() {
            List<String> all = new ArrayList<>();
            for (String[] row : rows) for (String c : row) if (Character.isDigit(c.charAt(0))) all.add(seatNo(c));
            return all;
        }
    }
    record Discount(String id, String name, int percent) {}
    record Baggage(String id, String typeId, String type, String title, String length, String width, String height, String kg,
                   double eur, int maxPerPerson, int maxInBus) {}
    record Promo(String code, int percent, double eur, LocalDate from, LocalDate to) {}
    record Faq(String lang, String id, String group, String groupTitle, String type, String title, String descr) {}
    record Comment(String carrierId, String user, String interval, String lang, int daysAgo, String[] ratings, String text, String reply) {}
    record PaySystem(String type, String typePay, String title, String desc, List<String> cards) {}
    record Airport(String iata, Point point, String name, String lat, String lon) {}
    record Partner(String name, String url, int percent) {}
    record Flight(String id, Airport from, Airport to, String airline, String code, String aircraft, Set<Integer> days,
                  LocalTime dep, int minutes, double eur, String baggage, List<Partner> partners) {}

    final Properties settings = new Properties(), rates = new Properties();
    final Map<String, Country> countries = new LinkedHashMap<>();
    final Map<String, Point> points = new LinkedHashMap<>();
    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, Carrier> carriers = new HashMap<>();
    final Map<String, Route> routes = new LinkedHashMap<>();
    final Map<String, Wagon> wagons = new LinkedHashMap<>();
    final Map<String, Service> services = new HashMap<>();
    final Map<String, Plan> plans = new HashMap<>();
    final Map<String, Discount> discounts = new LinkedHashMap<>();
    final Map<String, Baggage> baggage = new LinkedHashMap<>();
    final Map<String, Promo> promos = new HashMap<>();
    final List<Faq> faq = new ArrayList<>();
    final Map<String, String> regulations = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<PaySystem> paySystems = new ArrayList<>();
    final Map<String, Airport> airports = new LinkedHashMap<>();
    final List<Flight> flights = new ArrayList<>();

    Data(Path dir) throws IOException {
        try (Reader r = Files.newBufferedReader(dir.resolve("settings.properties"), StandardCharsets.UTF_8)) { settings.load(r); }
        try (Reader r = Files.newBufferedReader(dir.resolve("rates.properties"), StandardCharsets.UTF_8)) { rates.load(r); }
        for (String[] c : csv(dir, "countries.csv"))
            countries.put(c[0], new Country(c[0], c[1], c[2], c[3], c[4], List.of(c[5].split(","))));
        for (String[] c : csv(dir, "points.csv"))
            points.put(c[0], new Point(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8]));
        for (String[] c : csv(dir, "stations.csv"))
            stations.put(c[0], new Station(c[0], points.get(c[1]), c[2], c[3], c[4], c[5]));
        for (String[] c : csv(dir, "carriers.csv")) carriers.put(c[0], new Carrier(c[0], c[1], c[2], c[3]));
        for (String[] c : csv(dir, "routes.csv")) {
            List<Cancel> cancel = new ArrayList<>();
            for (String rule : c[8].split("\\|")) {
                String[] p = rule.split("[-:]");
                cancel.add(new Cancel(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])));
            }
            routes.put(c[0], new Route(c[0], c[1], c[2], carriers.get(c[3]), c[4], ints(c[5]), c[6], Integer.parseInt(c[7]), cancel,
                    list(c[9]), list(c[10]), c[11], c[12], new TreeSet<>(list(c[13])), c[14], ints(c[15]), c[16],
                    new ArrayList<>(), new HashMap<>()));
        }
        for (String[] c : csv(dir, "stops.csv"))
            routes.get(c[0]).stops().add(new Stop(stations.get(c[1]), c[2], c[3], Integer.parseInt(c[4])));
        for (String[] c : csv(dir, "fares.csv")) {
            Map<String, Double> byCur = new HashMap<>();
            byCur.put("EUR", Double.parseDouble(c[3]));
            for (String fixed : list(c[4])) byCur.put(fixed.split("=")[0], Double.parseDouble(fixed.split("=")[1]));
            routes.get(c[0]).fares().put(c[1] + "-" + c[2], byCur);
        }
        for (String[] c : csv(dir, "wagons.csv"))
            wagons.put(c[0], new Wagon(c[0], routes.get(c[1]), c[2], c[3], c[4], c[5], Integer.parseInt(c[6]), list(c[7])));
        for (String[] c : csv(dir, "services.csv")) services.put(c[0], new Service(c[0], c[1], c[2]));
        Plan plan = null;
        for (String line : lines(dir, "plans.txt")) {
            if (line.startsWith("[")) {
                String[] h = line.substring(1, line.length() - 1).split(" ", 3);
                plan = new Plan(h[0], h[1], h[2], new ArrayList<>());
                plans.put(h[0] + " " + h[1], plan);
            } else if (plan != null) plan.rows().add(line.trim().split("\\s+"));
        }
        for (String[] c : csv(dir, "discounts.csv")) discounts.put(c[0], new Discount(c[0], c[1], Integer.parseInt(c[2])));
        for (String[] c : csv(dir, "baggage.csv"))
            baggage.put(c[0], new Baggage(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], Double.parseDouble(c[8]),
                    Integer.parseInt(c[9]), Integer.parseInt(c[10])));
        LocalDate today = LocalDate.now();
        for (String[] c : csv(dir, "promocodes.csv"))
            promos.put(c[0].toUpperCase(Locale.ROOT), new Promo(c[0], Integer.parseInt(c[1]), Double.parseDouble(c[2]),
                    today.plusDays(Long.parseLong(c[3])), today.plusDays(Long.parseLong(c[4]))));
        for (String[] c : csv(dir, "faq.csv")) faq.add(new Faq(c[0], c[1], c[2], c[3], c[4], c[5], c[6]));
        String section = null;
        for (String line : lines(dir, "regulations.txt")) {
            if (line.startsWith("[")) regulations.put(section = line.substring(1, line.length() - 1), "");
            else if (section != null) regulations.merge(section, line, (a, b) -> a.isEmpty() ? b : a + "\n" + b);
        }
        for (String[] c : csv(dir, "comments.csv"))
            comments.add(new Comment(c[0], c[1], c[2], c[3], Integer.parseInt(c[4]), c[5].split(","), c[6], c[7]));
        for (String[] c : csv(dir, "payments.csv")) paySystems.add(new PaySystem(c[0], c[1], c[2], c[3], list(c[4])));
        for (String[] c : csv(dir, "airports.csv")) airports.put(c[0], new Airport(c[0], points.get(c[1]), c[2], c[3], c[4]));
        for (String[] c : csv(dir, "flights.csv")) {
            List<Partner> partners = new ArrayList<>();
            for (String p : c[11].split("\\|")) {
                String[] f = p.split("=");
                partners.add(new Partner(f[0], f[1], Integer.parseInt(f[2])));
            }
            flights.add(new Flight(c[0], airports.get(c[1]), airports.get(c[2]), c[3], c[4], c[5], ints(c[6]), LocalTime.parse(c[7]),
                    Integer.parseInt(c[8]), Double.parseDouble(c[9]), c[10], partners));
        }
    }

    /** A setting of settings.properties; a system property bookingserver.&lt;key&gt; overrides it. */
    String setting(String key) { return System.getProperty("bookingserver." + key, settings.getProperty(key, "")); }

    int settingInt(String key) { return Integer.parseInt(setting(key)); }

    Plan busPlan(String id) { return plans.get("bus " + id); }

    Plan wagonPlan(String type) { return plans.get("wagon " + type); }

    /** Units of the currency per 1 EUR; unknown currencies count as EUR. */
    double rate(String cur) { return Double.parseDouble(rates.getProperty(cur, "1")); }

    String currency(String requested) { return rates.containsKey(requested) ? requested : "EUR"; }

    Country countryByIp(String ip) {
        for (Country c : countries.values())
            for (String prefix : c.ipPrefixes()) if (!prefix.isEmpty() && ip.startsWith(prefix)) return c;
        return countries.get(setting("default_country"));
    }

    /** The seat number of a plan cell ("12N" is berth 12, lower). */
    static String seatNo(String cell) { return cell.replaceAll("[^0-9]", ""); }

    private static List<String> lines(Path dir, String file) throws IOException {
        return Files.readAllLines(dir.resolve(file), StandardCharsets.UTF_8).stream()
                .filter(l -> !l.isBlank() && !l.startsWith("#")).collect(Collectors.toList());
    }

    private static List<String[]> csv(Path dir, String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String l : lines(dir, file)) rows.add(Arrays.stream(l.split(";", -1)).map(String::trim).toArray(String[]::new));
        return rows;
    }

    private static List<String> list(String s) {
        return s.isBlank() ? List.of() : Arrays.stream(s.split(",")).map(String::trim).collect(Collectors.toList());
    }

    private static Set<Integer> ints(String s) {
        return list(s).stream().map(Integer::valueOf).collect(Collectors.toCollection(TreeSet::new));
    }
}
