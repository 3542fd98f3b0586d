// Stands in for the app's booking server: airports and flights, which it sells through partner sites only.
package bookingserver;

import static bookingserver.BookingServer.data;
import static bookingserver.BookingServer.money;
import static bookingserver.Trips.round2;

import bookingserver.BookingServer.Req;
import bookingserver.Data.Airport;
import bookingserver.Data.Flight;
import bookingserver.Data.Partner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

final class Flights {
    private static final DateTimeFormatter SEGMENT_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    private Flights() {}

    /** get_points for trans=air: the airports whose city or airport name starts with the typed text. */
    static String points(Req q) {
        String query = Trips.norm(q.get("autocomplete").split(",")[0].trim());
        Xml x = new Xml();
        int n = 0;
        for (Airport a : data.airports.values()) {
            Data.Point p = a.point();
            if (!Trips.matches(query, a.name(), p.name(), p.en(), p.ru(), p.uk())) continue;
            String country = data.countries.get(p.country()).name();
            x.open("item").el("iata_code", a.iata()).el("name_eng", a.name()).el("city_eng", p.en()).el("city_rus", p.ru())
                    .el("country_eng", country).el("airport_name", a.name()).el("city_name", p.name(q.lang()))
                    .el("country_name", country).el("latitude", a.lat()).el("longitude", a.lon()).close("item");
            n++;
        }
        return n == 0 ? Xml.error("no_found", null) : x.done();
    }

    /** get_routes for trans=air: one journey per flight (a pair of flights with a return leg), with the partner sites that sell it. */
    static String routes(Req q) {
        TreeMap<Integer, String> from = q.indexed("id_iata_from"), to = q.indexed("id_iata_to"), dates = q.indexed("date");
        int adt = q.has("adt") ? Integer.parseInt(q.get("adt")) : 1, chd = q.has("chd") ? Integer.parseInt(q.get("chd")) : 0,
                inf = q.has("inf") ? Integer.parseInt(q.get("inf")) : 0;
        String cur = q.currency();
        List<LocalDate> legDates = new ArrayList<>();
        List<List<Flight>> legFlights = new ArrayList<>();
        for (int leg : from.keySet()) {
            LocalDate date;
            try {
                date = LocalDate.parse(dates.getOrDefault(leg, ""));
            } catch (RuntimeException e) {
                return Xml.error("date", "Wrong date " + dates.get(leg));
            }
            List<Flight> found = new ArrayList<>();
            for (Flight f : data.flights)
                if (f.from().iata().equals(from.get(leg)) && f.to().iata().equals(to.get(leg)) && f.days().contains(date.getDayOfWeek().getValue())
                        && date.atTime(f.dep()).isAfter(LocalDateTime.now())) found.add(f);
            if (found.isEmpty()) return Xml.error("interval_no_found", "No flights found on " + date);
            legDates.add(date);
            legFlights.add(found);
        }
        if (legFlights.isEmpty()) return Xml.error("interval_no_found", "No airports given");
        Xml x = new Xml();
        for (Flight f : legFlights.get(0)) {
            if (legFlights.size() == 1) journey(x, cur, adt, chd, inf, List.of(f), legDates);
            else for (Flight back : legFlights.get(1)) journey(x, cur, adt, chd, inf, List.of(f, back), legDates);
        }
        return x.done();
    }

    private static void journey(Xml x, String cur, int adt, int chd, int inf, List<Flight> flights, List<LocalDate> dates) {
        List<LocalDateTime> times = new ArrayList<>();
        for (int i = 0; i < flights.size(); i++) times.add(dates.get(i).atTime(flights.get(i).dep()));
        double price = 0;
        StringBuilder id = new StringBuilder("a");
        for (int i = 0; i < flights.size(); i++) {
            price += flights.get(i).eur() * (adt + chd * 0.75 + inf * 0.1);
            id.append(i == 0 ? "" : "_").append(flights.get(i).id()).append('-').append(dates.get(i).format(DateTimeFormatter.BASIC_ISO_DATE));
        }
        price = round2(price * data.rate(cur));
        Flight first = flights.get(0);
        x.open("item").el("trans", "air").el("interval_id", id).el("route_id", first.id())
                .el("route_name", first.from().point().en() + " - " + first.to().point().en()).el("buy", "1").el("reserve", "0")
                .el("need_birth", "1").el("need_doc", "1").el("can_cyrillic_orderdata", "0")
                .el("country_from_id", data.countries.get(first.from().point().country()).id())
                .el("country_to_id", data.countries.get(first.to().point().country()).id())
                .el("currency", cur).el("price", money(price)).el("bonus_eur", "0").el("eticket", "1");
        x.items("free_seats", List.of());
        x.open("routes");
        for (int i = 0; i < flights.size(); i++) {
            Flight f = flights.get(i);
            x.open("item").el("route_duration", f.minutes()).el("time_in_way", f.minutes() / 60 + ":" + String.format(Locale.ROOT, "%02d", f.minutes() % 60))
                    .open("segments").open("item").el("supplier", f.airline()).el("supplier_code", f.code()).el("flight_number", f.id())
                    .el("aircraft", f.aircraft()).el("service_class_type", "E").el("service_class", "Economy");
            stop(x, "departure_", f.from(), times.get(i));
            stop(x, "arrival_", f.to(), times.get(i).plusMinutes(f.minutes()));
            x.el("baggage", f.baggage()).close("item").close("segments").close("item");
        }
        x.close("routes").open("Deeplins");
        for (Partner p : first.partners()) {
            StringBuilder url = new StringBuilder(p.url()).append("?flights=");
            for (int i = 0; i < flights.size(); i++)
                url.append(i == 0 ? "" : ",").append(flights.get(i).id()).append('@').append(dates.get(i));
            url.append("&adt=").append(adt).append("&chd=").append(chd).append("&inf=").append(inf);
            x.open("item").el("DeeplinkUrl", url).el("price", money(round2(price * (100 + p.percent()) / 100)))
                    .el("AgentName", p.name()).close("item");
        }
        x.close("Deeplins").close("item");
    }

    private static void stop(Xml x, String prefix, Airport a, LocalDateTime time) {
        x.el(prefix + "city_name", a.point().en()).el(prefix + "airport_name", a.name())
                .el(prefix + "country_name", data.countries.get(a.point().country()).name()).el(prefix + "lat", a.lat()).el(prefix + "lon", a.lon())
                .el(prefix + "country", a.point().country()).el(prefix + "city", a.iata()).el(prefix + "airport", a.iata())
                .el(prefix + "time", time.format(SEGMENT_TIME));
    }
}
