package com.talletor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's flight service (cabins, airports, passport countries, search, fare
 * rules, itinerary, passengers, price check, cancellation). It ships a small seed of airports and
 * a weekly schedule: a search builds every non-stop or one-connection itinerary that runs on the
 * asked date in the asked cabin, priced per traveller (child 75%, infant 10% of the adult fare,
 * taxes 12% of the base), cheapest first. Each flight carries a FareKey (date|cabin|flight numbers) by which an
 * itinerary is priced again from the schedule's current fares: a fare changed by a test's call to
 * {@link #changeFare} between search and itinerary shows as a reprice, between itinerary and
 * price check as a changed price. A passed price check stores the booking for payment; a paid
 * booking can be cancelled per passenger and leg.
 */
public class FlightService {

    static final String[][] AIRPORTS = {
            // code, city, airport, aliases, country
            {"DEL", "Delhi", "Indira Gandhi International Airport", "New Delhi", "IN"},
            {"BOM", "Mumbai", "Chhatrapati Shivaji Maharaj International Airport", "Bombay", "IN"},
            {"BLR", "Bengaluru", "Kempegowda International Airport", "Bangalore", "IN"},
            {"DXB", "Dubai", "Dubai International Airport", "", "AE"},
            {"LHR", "London", "Heathrow Airport", "", "GB"},
    };
    static final String[][] CABINS = {{"E", "Economy"}, {"P", "Premium Economy"}, {"B", "Business"}, {"F", "First Class"}};
    static final String[][] COUNTRIES = {{"IN", "India"}, {"AE", "United Arab Emirates"}, {"GB", "United Kingdom"}};
    static final String[][] AIRLINES = {{"6E", "IndiGo Air"}, {"AI", "Air India"}, {"UK", "Vistara"}, {"EK", "Emirates"}};

    /** A scheduled flight: carrier, number, from, to, departure, minutes, cabins, adult economy fare, weekdays (1 = Monday), refundable. */
    static class Sched {
        final String airline, number, from, to, cabins, days;
        final int depMinutes, minutes;
        final double fare;
        final boolean refundable;

        Sched(String airline, String number, String from, String to, String dep, int minutes, String cabins, double fare,
              String days, boolean refundable) {
            this.airline = airline;
            this.number = number;
            this.from = from;
            this.to = to;
            this.depMinutes = Integer.parseInt(dep.substring(0, 2)) * 60 + Integer.parseInt(dep.substring(3));
            this.minutes = minutes;
            this.cabins = cabins;
            this.fare = fare;
            this.days = days;
            this.refundable = refundable;
        }

        String code() {
            return airline + number;
        }
    }

    static final String DAILY = "1234567";
    static final Sched[] SCHEDULE = {
            new Sched("6E", "201", "DEL", "BOM", "06:10", 130, "E", 4200, DAILY, false),
            new Sched("AI", "805", "DEL", "BOM", "09:00", 135, "EBF", 5100, "12345", true),
            new Sched("UK", "955", "DEL", "BOM", "19:30", 140, "EPB", 4200, DAILY, true),
            new Sched("6E", "301", "DEL", "BLR", "07:00", 165, "E", 2000, DAILY, false),
            new Sched("6E", "415", "BLR", "BOM", "11:00", 100, "E", 1500, DAILY, false),
            new Sched("6E", "503", "BOM", "BLR", "00:40", 100, "E", 2600, DAILY, false),
            new Sched("6E", "202", "BOM", "DEL", "08:00", 130, "E", 4300, DAILY, false),
            new Sched("AI", "806", "BOM", "DEL", "18:00", 135, "EBF", 5200, DAILY, true),
            new Sched("EK", "511", "DEL", "DXB", "04:30", 220, "EBF", 14500, DAILY, true),
            new Sched("AI", "995", "DEL", "DXB", "20:00", 215, "EB", 12800, DAILY, false),
            new Sched("EK", "510", "DXB", "DEL", "22:00", 200, "EBF", 15200, DAILY, true),
            new Sched("AI", "996", "DXB", "DEL", "10:00", 205, "EB", 13100, DAILY, false),
            new Sched("AI", "161", "DEL", "LHR", "13:30", 570, "EPBF", 42000, "246", true),
    };

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static class Itinerary {
        String requestId, itineraryId, memberId, origin, destination;
        boolean international;
        int adults, children, infants;
        String cabin;
        /** Each leg: its FareKey; legs.size() is 1 (one way) or 2 (onward and return). */
        final List<String> legs = new ArrayList<>();
        double searchPrice, price;
        JsonArray travellers;
        JsonObject contact;
        /** paxId -> [onward cancelled, return cancelled] */
        final Map<String, boolean[]> cancelled = new LinkedHashMap<>();
        final List<String> cancellations = new ArrayList<>();
    }

    static class State {
        final Map<String, Double> fares = new LinkedHashMap<>();
        final Map<String, Itinerary> itineraries = new LinkedHashMap<>();
        /** The type code and number of the ID every traveller has stored, or null when none is asked for. */
        String[] storedId;

        State() {
            for (Sched s : SCHEDULE) {
                fares.put(s.code(), s.fare);
            }
        }
    }

    static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    /** The airline changes a flight's adult economy fare (a test's own call). */
    public static void changeFare(Backend b, String flightCode, double fare) {
        synchronized (b) {
            state(b).fares.put(flightCode, fare);
        }
    }

    /** The booking asks for an ID and the travellers have this one stored (a test's own call). */
    public static void storeId(Backend b, String typeCode, String number) {
        synchronized (b) {
            state(b).storedId = new String[]{typeCode, number};
        }
    }

    /** A stored itinerary as a map of what was booked, for tests: request id, price, travellers, contact, cancelled legs. */
    public static Map<String, Object> itinerary(Backend b, String requestId) {
        synchronized (b) {
            Itinerary it = state(b).itineraries.get(requestId);
            if (it == null) {
                return null;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("requestId", it.requestId);
            m.put("legs", new ArrayList<>(it.legs));
            m.put("price", it.price);
            m.put("travellers", it.travellers == null ? null : it.travellers.toString());
            m.put("contact", it.contact == null ? null : it.contact.toString());
            Map<String, String> c = new LinkedHashMap<>();
            it.cancelled.forEach((k, v) -> c.put(k, v[0] + "," + v[1]));
            m.put("cancelled", c);
            return m;
        }
    }

    /** The request ids of the stored itineraries, oldest first. */
    public static List<String> itineraries(Backend b) {
        synchronized (b) {
            return new ArrayList<>(state(b).itineraries.keySet());
        }
    }

    // ---- routes ----

    public static void register(BackendServer s) {
        s.route("GET", "/V2/air/CabinTypes", call -> list(CABINS, "Code", "Name"));
        s.route("GET", "/V2/air/PassportIssueCountry", call -> list(COUNTRIES, "Code", "Name"));
        s.route("GET", "/V2/air/Airports", call -> {
            List<Object> out = new ArrayList<>();
            for (String[] a : AIRPORTS) {
                out.add(map("Code", a[0], "Name", a[1], "AirportNameLong", a[2], "AliasNames", a[3],
                        "DisplyText", a[2] + ", " + country(a[4])));
            }
            return out;
        });
        s.route("POST", "/V2/air/Search", FlightService::search);
        s.route("POST", "/V2/air/Itinerary/Create", FlightService::createItinerary);
        s.route("POST", "/V2/air/Itinerary/Passenger", FlightService::passengers);
        s.route("POST", "/V2/air/Itinerary/PriceCheck", FlightService::priceCheck);
        s.route("GET", "/V2/air/request/{id}/FareRules", call -> {
            Itinerary it = own(call, call.param("id"));
            List<Object> out = new ArrayList<>();
            for (String leg : it.legs) {
                List<Sched> segs = segments(leg);
                String route = segs.get(0).from + "-" + segs.get(segs.size() - 1).to;
                out.add(map("RouteName", route, "FareSections", List.of(map("RouteName", route, "Title", "Fare rules",
                        "Text", fareRules(segs)))));
            }
            return out;
        });
        s.route("GET", "/V2/air/Cancellation/Request/{id}", call -> cancellationRequest(call));
        s.route("POST", "/V2/air/Cancellation/Initiate", FlightService::cancel);
    }

    static Object search(BackendServer.Call call) {
        String origin = call.str("Origin"), destination = call.str("Destination"), cabin = call.str("CabinType");
        int adults = integer(call.body, "AdultPax"), children = integer(call.body, "ChildPax"), infants = integer(call.body, "InfantPax");
        if (origin == null || destination == null || origin.equalsIgnoreCase(destination) || airport(origin) == null
                || airport(destination) == null) {
            throw new BackendServer.Failure("Please choose two different airports.");
        }
        if (adults < 1 || adults + children > 9 || infants > adults) {
            throw new BackendServer.Failure("Please check the number of travellers.");
        }
        LocalDate onward = date(call.str("OnwardDate"));
        LocalDate back = date(call.str("ReturnDate"));
        if (onward == null || onward.isBefore(LocalDate.now()) || (back != null && back.isBefore(onward))) {
            throw new BackendServer.Failure("Please choose valid travel dates.");
        }
        boolean international = !"IN".equals(airport(origin)[4]) || !"IN".equals(airport(destination)[4]);
        int maxStops = call.body.has("Stops") && !call.body.get("Stops").isJsonNull() ? call.body.get("Stops").getAsInt() : 3;
        State st = state(call.backend);
        List<Object> routes = new ArrayList<>();
        List<List<String>> out, ret = null;
        synchronized (call.backend) {
            out = legs(origin, destination, onward, cabin, maxStops);
            if (back != null) {
                ret = legs(destination, origin, back, cabin, maxStops);
            }
            if (back != null && international) {
                List<Object> combos = new ArrayList<>();
                for (List<String> o : out) {
                    for (List<String> r : ret) {
                        combos.add(solution(st, Arrays.asList(key(onward, cabin, o), key(back, cabin, r)), adults, children, infants));
                    }
                }
                combos.sort(FlightService::byTotalFare);
                routes.add(map("Name", origin + "-" + destination, "Solutions", combos));
            } else {
                routes.add(route(st, origin, destination, onward, cabin, out, adults, children, infants));
                if (ret != null) {
                    routes.add(route(st, destination, origin, back, cabin, ret, adults, children, infants));
                }
            }
        }
        if (out.isEmpty() && (ret == null || ret.isEmpty()) || international && ret != null && (out.isEmpty() || ret.isEmpty())) {
            return new BackendServer.Reply(null, "No flights found for this search.");
        }
        return map("IsInternational", international, "IsMulticity", false, "Routes", routes,
                "SearchRequest", map("RequestId", call.backend.nextId("FS")));
    }

    static Object createItinerary(BackendServer.Call call) {
        String memberId = call.requireMember();
        JsonObject search = call.body.getAsJsonObject("SearchParameters");
        JsonArray routes = call.body.getAsJsonArray("Routes");
        if (search == null || routes == null || routes.size() == 0) {
            throw new BackendServer.Failure("Please select a flight.");
        }
        Itinerary it = new Itinerary();
        it.memberId = memberId;
        it.adults = integer(search, "AdultPax");
        it.children = integer(search, "ChildPax");
        it.infants = integer(search, "InfantPax");
        it.cabin = text(search, "CabinType");
        List<Object> outRoutes = new ArrayList<>();
        synchronized (call.backend) {
            State st = state(call.backend);
            for (JsonElement r : routes) {
                JsonObject route = r.getAsJsonObject();
                JsonObject searchFare = route.getAsJsonObject("SearchFare");
                it.searchPrice += searchFare == null ? 0 : searchFare.get("TotalFare").getAsDouble();
                List<String> keys = new ArrayList<>();
                for (JsonElement f : route.getAsJsonArray("Flights")) {
                    String key = text(f.getAsJsonObject(), "FareKey");
                    if (key == null || segments(key) == null) {
                        throw new BackendServer.Failure("This flight is no longer available. Please search again.");
                    }
                    keys.add(key);
                }
                it.legs.addAll(keys);
                @SuppressWarnings("unchecked")
                Map<String, Object> sol = (Map<String, Object>) solution(st, keys, it.adults, it.children, it.infants);
                @SuppressWarnings("unchecked")
                Map<String, Object> fare = (Map<String, Object>) ((List<Object>) sol.get("Fares")).get(0);
                @SuppressWarnings("unchecked")
                Map<String, Object> summary = (Map<String, Object>) fare.get("FareSummary");
                it.price += (Double) summary.get("TotalFare");
                Map<String, Object> searchFareText = new LinkedHashMap<>();
                if (searchFare != null) {
                    searchFare.entrySet().forEach(e -> searchFareText.put(e.getKey(), e.getValue().getAsString()));
                }
                outRoutes.add(map("Name", text(route, "Name"), "FullName", text(route, "FullName"),
                        "DepartureDateTime", text(route, "DepartureDateTime"), "ArrivalDateTime", text(route, "ArrivalDateTime"),
                        "FareCategory", fare.get("FareCategory"), "ComboCode", fare.get("ComboCode"),
                        "ComboFlightNumbers", fare.get("ComboFlightNumbers"), "Flights", sol.get("Flights"), "Fare", fare,
                        "SearchFare", searchFareText));
            }
            List<Sched> first = segments(it.legs.get(0));
            it.origin = first.get(0).from;
            it.destination = first.get(first.size() - 1).to;
            it.international = !"IN".equals(airport(it.origin)[4]) || !"IN".equals(airport(it.destination)[4]);
            it.requestId = call.backend.nextId("FR");
            it.itineraryId = call.backend.nextId("IT");
            st.itineraries.put(it.requestId, it);
        }
        List<Object> travellers = new ArrayList<>();
        String[] id = state(call.backend).storedId;
        int index = 0;
        for (String type : paxTypes(it)) {
            index++;
            travellers.add(map("Index", index, "PaxId", index, "PaxType", type, "IsActive", true,
                    "IsPassportRequired", it.international, "IsNationalityRequired", it.international,
                    "IsBirthCountryRequired", false, "IsPoiDetailListRequired", id != null, "PoiDetailList",
                    id == null ? new ArrayList<>() : List.of(map("IdCardType", id[0], "IdCardNumber", id[1])), "FFPDetails", new ArrayList<>(), "PassportDetails", new ArrayList<>()));
        }
        boolean repriced = Math.abs(it.price - it.searchPrice) > 0.005;
        return map("RequestId", it.requestId, "ItineraryId", it.itineraryId, "IsRepriced", repriced,
                "SearchPrice", it.searchPrice, "ItineraryPrice", it.price, "Routes", outRoutes, "Traveller", travellers);
    }

    static Object passengers(BackendServer.Call call) {
        synchronized (call.backend) {
            Itinerary it = own(call, call.str("RequestId"));
            JsonArray pax = call.body.getAsJsonArray("PaxDetail");
            List<String> types = paxTypes(it);
            if (pax == null || pax.size() != types.size()) {
                throw new BackendServer.Failure("Please enter the details of every traveller.");
            }
            for (int i = 0; i < pax.size(); i++) {
                JsonObject p = pax.get(i).getAsJsonObject();
                if (isBlank(text(p, "FirstName")) || isBlank(text(p, "LastName")) || isBlank(text(p, "DateOfBirth"))) {
                    throw new BackendServer.Failure("Please enter the name and date of birth of every traveller.");
                }
                if (it.international && isBlank(text(p, "PassportNumber"))) {
                    throw new BackendServer.Failure("Please enter the passport details of every traveller.");
                }
                if (!types.get(i).equals(text(p, "PaxType"))) {
                    throw new BackendServer.Failure("The travellers do not match the booking.");
                }
            }
            it.travellers = pax;
            return true;
        }
    }

    static Object priceCheck(BackendServer.Call call) {
        synchronized (call.backend) {
            Itinerary it = own(call, call.str("RequestId"));
            if (!it.itineraryId.equals(call.str("ItineraryId"))) {
                throw new BackendServer.Failure("No itinerary found for this request.");
            }
            JsonObject contact = call.body.getAsJsonObject("contactDetails");
            if (contact == null || isBlank(text(contact, "Email")) || isBlank(text(contact, "Mobile"))) {
                throw new BackendServer.Failure("Please enter the contact details.");
            }
            it.contact = contact;
            double old = it.price;
            double now = 0;
            State st = state(call.backend);
            boolean international = it.international && it.legs.size() == 2;
            List<List<String>> groups = international ? List.of(it.legs) : new ArrayList<>();
            if (!international) {
                for (String leg : it.legs) {
                    groups.add(List.of(leg));
                }
            }
            for (List<String> g : groups) {
                @SuppressWarnings("unchecked")
                Map<String, Object> sol = (Map<String, Object>) solution(st, g, it.adults, it.children, it.infants);
                @SuppressWarnings("unchecked")
                Map<String, Object> summary = (Map<String, Object>) ((Map<String, Object>) ((List<Object>) sol.get("Fares")).get(0)).get("FareSummary");
                now += (Double) summary.get("TotalFare");
            }
            boolean departed = !LocalDate.parse(it.legs.get(0).split("\\|")[0]).isAfter(LocalDate.now().minusDays(1));
            boolean ready = it.travellers != null && !departed;
            if (ready) {
                it.price = now;
                Backend.Member m = call.backend.member(it.memberId);
                PaymentService.addBooking(call.backend, it.requestId, PaymentService.FLIGHT, it.memberId, now,
                        it.origin + " to " + it.destination + " flight for " + (m == null ? "" : m.firstName));
            }
            return map("IsBookingContinue", ready, "IsPriceChanged", Math.abs(now - old) > 0.005,
                    "OldPrice", old, "UpdatedPrice", now,
                    "ProviderMessage", ready ? "" : it.travellers == null ? "Please enter the traveller details." : "This flight has departed.");
        }
    }

    static Object cancellationRequest(BackendServer.Call call) {
        synchronized (call.backend) {
            Itinerary it = own(call, call.param("id"));
            boolean paid = paid(call.backend, it);
            List<Object> pax = new ArrayList<>();
            for (int i = 0; it.travellers != null && i < it.travellers.size(); i++) {
                JsonObject p = it.travellers.get(i).getAsJsonObject();
                String id = paxId(it, i);
                boolean[] c = it.cancelled.getOrDefault(id, new boolean[2]);
                List<Object> legs = new ArrayList<>();
                List<String> shown = it.international ? it.legs.subList(0, 1) : it.legs;
                for (int l = 0; l < shown.size(); l++) {
                    List<Sched> segs = segments(shown.get(l));
                    LocalDate day = LocalDate.parse(shown.get(l).split("\\|")[0]);
                    legs.add(map("From", city(segs.get(0).from), "To", city(segs.get(segs.size() - 1).to),
                            "DateOfJourney", day.atStartOfDay().plusMinutes(segs.get(0).depMinutes).format(ISO),
                            "IsCancelled", c[l], "IsCancellable", paid && !c[l] && day.isAfter(LocalDate.now())));
                }
                pax.add(map("PaxDetailId", id, "Prefix", text(p, "Prefix"), "PaxFirstName", text(p, "FirstName"),
                        "PaxLastName", text(p, "LastName"), "PaxType", text(p, "PaxType"), "FlightDetails", legs));
            }
            if (pax.isEmpty()) {
                throw new BackendServer.Failure("No travellers found for this booking.");
            }
            return map("IsInternational", it.international, "IsCancellable", paid, "PaxDetails", pax);
        }
    }

    static Object cancel(BackendServer.Call call) {
        synchronized (call.backend) {
            Itinerary it = own(call, call.str("RequestId"));
            if (!paid(call.backend, it)) {
                throw new BackendServer.Failure("Only a confirmed booking can be cancelled.");
            }
            JsonArray list = call.body.getAsJsonArray("CancellationInfoList");
            if (list == null || list.size() == 0) {
                throw new BackendServer.Failure("Select passenger to cancel booking.");
            }
            for (JsonElement e : list) {
                JsonObject c = e.getAsJsonObject();
                boolean[] done = it.cancelled.computeIfAbsent(text(c, "PaxDetailId"), k -> new boolean[2]);
                if (!isPax(it, text(c, "PaxDetailId"))) {
                    throw new BackendServer.Failure("No such traveller on this booking.");
                }
                done[0] |= c.has("IsOnwardJourneyCancell") && c.get("IsOnwardJourneyCancell").getAsBoolean();
                done[1] |= c.has("IsReturnJourneyCancell") && c.get("IsReturnJourneyCancell").getAsBoolean()
                        && it.legs.size() > 1;
            }
            String id = call.backend.nextId("FC");
            it.cancellations.add(id);
            return map("CancellationId", id, "Message", "Your cancellation request has been received.");
        }
    }

    // ---- search helpers ----

    /** Every non-stop flight and same-day one-connection pair (1 to 6 hours on the ground) from -> to on the day in the cabin. */
    static List<List<String>> legs(String from, String to, LocalDate day, String cabin, int maxStops) {
        List<List<String>> out = new ArrayList<>();
        String weekday = String.valueOf(day.getDayOfWeek().getValue());
        for (Sched a : SCHEDULE) {
            if (!a.from.equals(from) || !a.days.contains(weekday) || !a.cabins.contains(cabin == null ? "E" : cabin)) {
                continue;
            }
            if (a.to.equals(to)) {
                out.add(List.of(a.code()));
            } else if (maxStops > 0) {
                for (Sched b : SCHEDULE) {
                    int gap = b.depMinutes - (a.depMinutes + a.minutes);
                    if (b.from.equals(a.to) && b.to.equals(to) && b.days.contains(weekday) && b.cabins.contains(cabin == null ? "E" : cabin)
                            && gap >= 60 && gap <= 360) {
                        out.add(List.of(a.code(), b.code()));
                    }
                }
            }
        }
        return out;
    }

    static Object route(State st, String from, String to, LocalDate day, String cabin, List<List<String>> legs,
                        int adults, int children, int infants) {
        List<Object> solutions = new ArrayList<>();
        for (List<String> leg : legs) {
            solutions.add(solution(st, List.of(key(day, cabin, leg)), adults, children, infants));
        }
        solutions.sort(FlightService::byTotalFare);
        return map("Name", from + "-" + to, "Solutions", solutions);
    }

    /** Solutions go out cheapest first, as the app's filter screen reads its price range from the first and last. */
    @SuppressWarnings("unchecked")
    static int byTotalFare(Object a, Object b) {
        return Double.compare(total((Map<String, Object>) a), total((Map<String, Object>) b));
    }

    @SuppressWarnings("unchecked")
    static double total(Map<String, Object> solution) {
        Map<String, Object> fare = (Map<String, Object>) ((List<Object>) solution.get("Fares")).get(0);
        return (Double) ((Map<String, Object>) fare.get("FareSummary")).get("TotalFare");
    }

    static String key(LocalDate day, String cabin, List<String> codes) {
        return day + "|" + (cabin == null ? "E" : cabin) + "|" + String.join("+", codes);
    }

    /** The scheduled flights of a FareKey, or null when it names none or a day they don't fly. */
    static List<Sched> segments(String key) {
        String[] p = key.split("\\|");
        if (p.length != 3) {
            return null;
        }
        List<Sched> out = new ArrayList<>();
        LocalDate day;
        try {
            day = LocalDate.parse(p[0]);
        } catch (RuntimeException e) {
            return null;
        }
        for (String code : p[2].split("\\+")) {
            Sched found = null;
            for (Sched s : SCHEDULE) {
                if (s.code().equals(code) && s.cabins.contains(p[1]) && s.days.contains(String.valueOf(day.getDayOfWeek().getValue()))) {
                    found = s;
                }
            }
            if (found == null) {
                return null;
            }
            out.add(found);
        }
        return out;
    }

    static double cabinFactor(String cabin) {
        switch (cabin) {
            case "P":
                return 1.6;
            case "B":
                return 3;
            case "F":
                return 5;
            default:
                return 1;
        }
    }

    /** One Solution (Flights + one Fare) for one or two legs (the second the return of an international combination). */
    static Object solution(State st, List<String> keys, int adults, int children, int infants) {
        List<Object> flights = new ArrayList<>();
        double adultBase = 0;
        boolean refundable = true;
        List<String> numbers = new ArrayList<>();
        String cabin = "E";
        for (String key : keys) {
            String[] p = key.split("\\|");
            cabin = p[1];
            LocalDate day = LocalDate.parse(p[0]);
            List<Sched> segs = segments(key);
            List<Object> segments = new ArrayList<>();
            for (int i = 0; i < segs.size(); i++) {
                Sched s = segs.get(i);
                adultBase += st.fares.get(s.code()) * cabinFactor(cabin);
                refundable &= s.refundable;
                numbers.add(s.airline + " " + s.number);
                LocalDateTime dep = day.atStartOfDay().plusMinutes(s.depMinutes);
                segments.add(map("DepartureAirport", s.from, "DepartureAirportName", city(s.from), "DepartureTerminal", "1",
                        "DepartureDateTime", dep.format(ISO), "ArrivalAirport", s.to, "ArrivalAirportName", city(s.to),
                        "ArrivalTerminal", "2", "ArrivalDateTime", dep.plusMinutes(s.minutes).format(ISO),
                        "Airline", s.airline, "AirlineName", airlineName(s.airline), "OperatingAirline", s.airline,
                        "FlightNumber", s.number, "AvailClass", cabin, "Duration", s.minutes * 60, "Stops", 0,
                        "StopDetails", new ArrayList<>(), "BaggageAllowance", List.of(map("SegmentIndex", i,
                                "Segment", s.from + "-" + s.to, "CabinBaggage", "7 Kg", "CheckInBaggage", cabin.equals("E") ? "15 Kg" : "30 Kg"))));
            }
            flights.add(map("Name", segs.get(0).from + "-" + segs.get(segs.size() - 1).to, "FullName", airlineName(segs.get(0).airline),
                    "Segments", segments, "Stops", segs.size() - 1, "FareKey", key, "FlyingClass", cabin));
        }
        adultBase = Math.round(adultBase);
        double childBase = Math.round(adultBase * 0.75), infantBase = Math.round(adultBase * 0.1);
        double base = adults * adultBase + children * childBase + infants * infantBase;
        double taxes = Math.round(base * 0.12);
        List<Object> breakUp = new ArrayList<>();
        String[] types = {"ADT", "CHD", "INF"};
        int[] counts = {adults, children, infants};
        double[] bases = {adultBase, childBase, infantBase};
        for (int t = 0; t < 3; t++) {
            if (counts[t] > 0) {
                breakUp.add(map("PaxType", types[t], "PaxInfoIndex", t, "PricingInfoList", List.of(map("RouteIndex", 0,
                                "PaxInfoIndex", t, "PricingInfoIndex", 0, "FareBasisCode", cabin + "SAVER", "FareKey", keys.get(0),
                                "FareType", refundable ? "Refundable" : "Non Refundable", "PricingElements", List.of(
                                        map("Category", "BaseFare", "Code", "BF", "Amount", bases[t], "PaxInfoIndex", t,
                                                "PricingInfoIndex", 0, "RouteIndex", 0)))),
                        "BookingInfoList", List.of(map("BookingInfoIndex", 0, "RouteIndex", 0, "PaxInfoIndex", t,
                                "SegmentIndex", 0, "BookingClass", cabin, "BookingStatus", "Available"))));
            }
        }
        Map<String, Object> summary = map("BaseFare", base, "Discount", 0.0, "Taxes", taxes, "TotalFare", base + taxes,
                "Markup", 0.0, "TotalMiles", 0.0, "LoyltyConvenienceFee", 0.0);
        Map<String, Object> fare = map("FareCategory", refundable ? "R|Refundable" : "NR|Non Refundable",
                "ComboCode", String.join("/", keys), "ComboFlightNumbers", String.join(",", numbers),
                "FareSummary", summary, "FareBreakUp", breakUp);
        return map("Flights", flights, "Fares", List.of(fare));
    }

    static String fareRules(List<Sched> segs) {
        boolean refundable = segs.stream().allMatch(s -> s.refundable);
        return "<p>" + airlineName(segs.get(0).airline) + " " + segs.get(0).number + ": "
                + (refundable ? "Cancellation fee Rs. 3000 per traveller up to 2 hours before departure; the rest is refunded."
                : "This fare is non-refundable; only taxes are returned on cancellation.")
                + " Date change fee Rs. 2500 plus any difference in fare.</p>";
    }

    // ---- booking helpers ----

    static List<String> paxTypes(Itinerary it) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < it.adults; i++) out.add("ADT");
        for (int i = 0; i < it.children; i++) out.add("CHD");
        for (int i = 0; i < it.infants; i++) out.add("INF");
        return out;
    }

    static String paxId(Itinerary it, int index) {
        return it.requestId + "-P" + (index + 1);
    }

    static boolean isPax(Itinerary it, String id) {
        for (int i = 0; it.travellers != null && i < it.travellers.size(); i++) {
            if (paxId(it, i).equals(id)) return true;
        }
        return false;
    }

    static boolean paid(Backend b, Itinerary it) {
        for (PaymentService.Order o : PaymentService.state(b).orders.values()) {
            if (it.requestId.equals(o.requestId) && "Successful".equals(o.status)) return true;
        }
        return false;
    }

    static Itinerary own(BackendServer.Call call, String requestId) {
        String memberId = call.requireMember();
        Itinerary it = requestId == null ? null : state(call.backend).itineraries.get(requestId);
        if (it == null || !it.memberId.equals(memberId)) {
            throw new BackendServer.Failure("No booking found for this request.");
        }
        return it;
    }

    // ---- small helpers ----

    static String[] airport(String code) {
        for (String[] a : AIRPORTS) if (a[0].equalsIgnoreCase(code)) return a;
        return null;
    }

    static String city(String code) {
        return airport(code)[1];
    }

    static String country(String code) {
        for (String[] c : COUNTRIES) if (c[0].equals(code)) return c[1];
        return code;
    }

    static String airlineName(String code) {
        for (String[] a : AIRLINES) if (a[0].equals(code)) return a[1];
        return code;
    }

    /** "2026-12-20T00:00:00" (or just the day) -> the day; null or empty -> null. */
    static LocalDate date(String iso) {
        if (isBlank(iso)) return null;
        try {
            return LocalDate.parse(iso.substring(0, 10));
        } catch (RuntimeException e) {
            throw new BackendServer.Failure("Please choose valid travel dates.");
        }
    }

    static int integer(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static List<Object> list(String[][] rows, String k1, String k2) {
        List<Object> out = new ArrayList<>();
        for (String[] r : rows) out.add(map(k1, r[0], k2, r[1]));
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
