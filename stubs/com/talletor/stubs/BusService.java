/*
 * Seat state is keyed by bus id, the service code joined to the date as yyyyMMdd (GL101 on
 * 2024-05-01 is GL101-20240501), so each date of a service keeps its own taken seats. That state
 * lives in a State object held by the Backend and is read and changed inside blocks synchronized
 * on the Backend. A checkout checks every traveller before it marks any seat taken, so a refused
 * checkout leaves the chart as it was. It then passes the summed fare to
 * PaymentService.addBooking: two seats on GL101 come to 2 × (850 + 42.5) = 1785.
 */
package com.talletor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the backend's bus service (cities, search, seat chart, checkout, stored request).
 * It ships a small seed of cities and bus services, each running on given weekdays with a seat
 * chart (a 2+2 seater deck, or a lower and an upper sleeper deck). A search lists the services of
 * that route running on that date; the seat chart shows the seats of that bus and date, those a
 * checkout took as sold ("NA"); a checkout checks the travellers against the seats (free, ladies
 * seats for women only, at most 6 a deck), takes the seats and stores the booking for payment;
 * Bus/Request/{id} reads the stored booking. The seat chart path (Bus/Seats) is named after the
 * module's other paths, because the app's code does not give it.
 */
public class BusService {

    static final String MODULE = "df7691da-282f-11e8-931f-00155dc905b9";
    static final String[][] CITIES = {
            {"1", "Bengaluru", "Karnataka", "Majestic", "Silk Board"},
            {"2", "Chennai", "Tamil Nadu", "Koyambedu", "Guindy"},
            {"3", "Hyderabad", "Telangana", "Ameerpet", "Kukatpally"},
            {"4", "Mumbai", "Maharashtra", "Dadar", "Sion"},
            {"5", "Pune", "Maharashtra", "Swargate", "Wakad"},
    };

    /** A bus service: code, operator, from, to (city ids), departure, minutes, A/C, sleeper, fare, tax, m-ticket, weekdays (1 = Monday). */
    static class Service {
        final String code, operator, from, to, departure, days;
        final int minutes;
        final boolean ac, sleeper, mTicket;
        final double fare, tax;

        Service(String code, String operator, String from, String to, String departure, int minutes, boolean ac,
                boolean sleeper, double fare, double tax, boolean mTicket, String days) {
            this.code = code;
            this.operator = operator;
            this.from = from;
            this.to = to;
            this.departure = departure;
            this.minutes = minutes;
            this.ac = ac;
            this.sleeper = sleeper;
            this.fare = fare;
            this.tax = tax;
            this.mTicket = mTicket;
            this.days = days;
        }
    }

    static final String DAILY = "1234567";
    static final Service[] SERVICES = {
            new Service("GL101", "Green Line Travels", "1", "2", "22:00", 360, true, true, 850, 42.5, true, DAILY),
            new Service("CE202", "City Express", "1", "2", "07:30", 345, false, false, 499, 25, false, DAILY),
            new Service("RC303", "Royal Coaches", "1", "2", "14:15", 375, true, false, 650, 32.5, true, "135"),
            new Service("GL102", "Green Line Travels", "2", "1", "21:30", 360, true, true, 850, 42.5, true, DAILY),
            new Service("DT404", "Deccan Travels", "4", "5", "06:00", 210, true, false, 450, 22.5, true, DAILY),
            new Service("KR505", "Konkan Roadways", "4", "5", "17:45", 225, false, false, 300, 15, false, DAILY),
            new Service("DT405", "Deccan Travels", "5", "4", "09:00", 210, true, false, 450, 22.5, true, DAILY),
    };

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** A seat of a chart: deck "1" (lower) or "2" (upper), row, column, number, type, ladies-only. */
    static class Seat {
        final String deck, number, type;
        final int row, column;
        final boolean ladies;

        Seat(String deck, int row, int column, String number, String type, boolean ladies) {
            this.deck = deck;
            this.row = row;
            this.column = column;
            this.number = number;
            this.type = type;
            this.ladies = ladies;
        }
    }

    /**
     * A seater deck: 4 rows of 2+2 seats around the aisle (column 2) and a last row of 5; seats 3
     * and 4 are for ladies. A sleeper bus: on each deck 3 rows of a single berth (column 0) and a
     * double (columns 2 and 3).
     */
    static List<Seat> chart(Service s) {
        List<Seat> seats = new ArrayList<>();
        if (!s.sleeper) {
            int n = 0;
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 5; col++) {
                    if (col == 2 && row < 4) {
                        continue;
                    }
                    n++;
                    seats.add(new Seat("1", row, col, String.valueOf(n), "ST", n == 3 || n == 4));
                }
            }
        } else {
            for (String deck : new String[]{"1", "2"}) {
                int n = 0;
                for (int row = 0; row < 3; row++) {
                    for (int col : new int[]{0, 2, 3}) {
                        n++;
                        seats.add(new Seat(deck, row, col, (deck.equals("1") ? "L" : "U") + n, "SL", deck.equals("1") && n == 1));
                    }
                }
            }
        }
        return seats;
    }

    static class Booking {
        String requestId, memberId, busId;
        Service service;
        LocalDate date;
        final List<String> seats = new ArrayList<>();
        JsonArray passengers;
        JsonObject contact;
        String pickupCode, dropCode;
        double fare;
    }

    static class State {
        /** busId -> seat numbers a checkout took. */
        final Map<String, Set<String>> taken = new LinkedHashMap<>();
        final Map<String, Booking> bookings = new LinkedHashMap<>();
    }

    static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    /** A stored booking, for tests: bus id, seats, passengers, contact, points, fare. */
    public static Map<String, Object> booking(Backend b, String requestId) {
        synchronized (b) {
            Booking k = state(b).bookings.get(requestId);
            if (k == null) {
                return null;
            }
            return map("busId", k.busId, "seats", new ArrayList<>(k.seats), "passengers", k.passengers.toString(),
                    "contact", k.contact.toString(), "pickup", k.pickupCode, "drop", k.dropCode, "fare", k.fare);
        }
    }

    /** The request ids of the stored bookings, oldest first. */
    public static List<String> bookings(Backend b) {
        synchronized (b) {
            return new ArrayList<>(state(b).bookings.keySet());
        }
    }

    public static void register(BackendServer s) {
        s.route("GET", "/V2/Bus/City", call -> {
            List<Object> out = new ArrayList<>();
            for (String[] c : CITIES) {
                out.add(map("Id", c[0], "Name", c[1], "State", c[2]));
            }
            return out;
        });
        s.route("POST", "/V2/Bus/Search", BusService::search);
        s.route("POST", "/V2/Bus/Seats", BusService::seats);
        s.route("POST", "/V2/Bus/Checkout", BusService::checkout);
        s.route("GET", "/V2/Bus/Request/{id}", BusService::request);
    }

    static Object search(BackendServer.Call call) {
        String from = call.str("FromCityId"), to = call.str("ToCityId");
        if (city(from) == null || city(to) == null || from.equals(to)) {
            throw new BackendServer.Failure("Please choose two different cities.");
        }
        LocalDate date = date(call.str("DepartureDate"));
        if (date == null || date.isBefore(LocalDate.now())) {
            throw new BackendServer.Failure("Please choose a valid travel date.");
        }
        List<Object> buses = new ArrayList<>();
        synchronized (call.backend) {
            for (Service sv : SERVICES) {
                if (sv.from.equals(from) && sv.to.equals(to) && runs(sv, date)) {
                    buses.add(bus(call.backend, sv, date));
                }
            }
        }
        return map("Departure", map("FromCityId", from, "ToCityId", to, "JourneyDate", date + "T00:00:00",
                "Buses", buses));
    }

    static Object seats(BackendServer.Call call) {
        String busId = call.str("DepartureBusId");
        Service sv = service(busId);
        LocalDate date = date(call.str("DepartureDate"));
        if (sv == null || date == null || !busId.equals(busId(sv, date)) || !sv.from.equals(call.str("FromCityId"))
                || !sv.to.equals(call.str("ToCityId"))) {
            throw new BackendServer.Failure("This bus is no longer available. Please search again.");
        }
        synchronized (call.backend) {
            Set<String> taken = taken(call.backend, busId);
            List<Object> seats = new ArrayList<>();
            List<Object> decks = new ArrayList<>();
            List<Seat> chart = chart(sv);
            for (String deck : new String[]{"1", "2"}) {
                int rows = 0, cols = 0, free = 0;
                for (Seat seat : chart) {
                    if (seat.deck.equals(deck)) {
                        rows = Math.max(rows, seat.row + 1);
                        cols = Math.max(cols, seat.column + 1);
                        free += taken.contains(seat.number) ? 0 : 1;
                    }
                }
                if (rows > 0) {
                    decks.add(map("Id", deck, "MaxRows", rows, "MaxCols", cols, "AvailSeats", free));
                }
            }
            for (Seat seat : chart) {
                String status = taken.contains(seat.number) ? "NA" : seat.ladies ? "AF" : "AA";
                seats.add(map("SeatNo", seat.number, "Deck", seat.deck, "SeatType", seat.type, "SeatStatus", status,
                        "RowNo", seat.row, "ColumnNo", seat.column, "Width", 1, "Height", 1, "BaseFare", sv.fare,
                        "Tax", sv.tax, "SeatFare", sv.fare + sv.tax, "Concession", 0, "LSeat", seat.ladies));
            }
            return map("Departure", map("ChartInfo", map("TotalSeats", chart.size(), "TotalDecks", decks.size(),
                    "TotalSleeper", sv.sleeper ? chart.size() : 0, "TotalSeater", sv.sleeper ? 0 : chart.size(),
                    "TotalSemiSleeper", 0, "DeckInfo", decks), "Seats", seats));
        }
    }

    static Object checkout(BackendServer.Call call) {
        String memberId = call.requireMember();
        JsonObject dep = call.body.getAsJsonObject("Departure");
        JsonObject contact = call.body.getAsJsonObject("ContactInfo");
        if (dep == null || contact == null) {
            throw new BackendServer.Failure("Please enter the travellers and the contact details.");
        }
        String busId = text(dep, "BusId");
        Service sv = service(busId);
        LocalDate date = sv == null ? null : date(text(dep, "JourneyDate"));
        if (sv == null || date == null || !busId.equals(busId(sv, date))) {
            throw new BackendServer.Failure("This bus is no longer available. Please search again.");
        }
        if (!(sv.from + ":" + sv.to).equals(text(dep, "FromCityId") + ":" + text(dep, "ToCityId"))) {
            throw new BackendServer.Failure("The cities do not match this bus.");
        }
        if (!points(sv.from, sv.code).contains(text(dep, "PickUpCode")) || !points(sv.to, sv.code).contains(text(dep, "DropOffCode"))) {
            throw new BackendServer.Failure("Please choose the boarding and dropping points.");
        }
        if (isBlank(text(contact, "FirstName")) || isBlank(text(contact, "Email")) || isBlank(text(contact, "Mobile"))) {
            throw new BackendServer.Failure("Please enter the contact details.");
        }
        JsonArray pax = dep.getAsJsonArray("Passengers");
        if (pax == null || pax.size() == 0) {
            throw new BackendServer.Failure("Please enter the details of every traveller.");
        }
        synchronized (call.backend) {
            Set<String> taken = taken(call.backend, busId);
            Map<String, Integer> perDeck = new LinkedHashMap<>();
            Booking k = new Booking();
            for (JsonElement e : pax) {
                JsonObject p = e.getAsJsonObject();
                Seat seat = seat(sv, text(p, "SeatNo"));
                if (seat == null || taken.contains(seat.number) || k.seats.contains(seat.number)) {
                    throw new BackendServer.Failure("Seat " + text(p, "SeatNo") + " is not available. Please choose another seat.");
                }
                if (isBlank(text(p, "FirstName")) || isBlank(text(p, "LastName")) || p.get("Age").getAsInt() <= 0
                        || !("M".equals(text(p, "Gender")) || "F".equals(text(p, "Gender")))) {
                    throw new BackendServer.Failure("Please enter the name, age and gender of every traveller.");
                }
                if (seat.ladies && !"F".equals(text(p, "Gender"))) {
                    throw new BackendServer.Failure("Seat " + seat.number + " is reserved for ladies.");
                }
                if (perDeck.merge(seat.deck, 1, Integer::sum) > 6) {
                    throw new BackendServer.Failure("You can book up to 6 seats a deck.");
                }
                k.seats.add(seat.number);
                k.fare += sv.fare + sv.tax;
            }
            taken.addAll(k.seats);
            k.requestId = call.backend.nextId("BR");
            k.memberId = memberId;
            k.busId = busId;
            k.service = sv;
            k.date = date;
            k.passengers = pax;
            k.contact = contact;
            k.pickupCode = text(dep, "PickUpCode");
            k.dropCode = text(dep, "DropOffCode");
            state(call.backend).bookings.put(k.requestId, k);
            PaymentService.addBooking(call.backend, k.requestId, MODULE, memberId, k.fare,
                    sv.operator + " " + city(sv.from)[1] + "-" + city(sv.to)[1] + " " + date);
            return map("RequestId", k.requestId);
        }
    }

    static Object request(BackendServer.Call call) {
        String memberId = call.requireMember();
        synchronized (call.backend) {
            Booking k = state(call.backend).bookings.get(call.param("id"));
            if (k == null || !k.memberId.equals(memberId)) {
                throw new BackendServer.Failure("No booking found for this request.");
            }
            Service sv = k.service;
            LocalDateTime dep = departure(sv, k.date);
            String pickupName = null;
            for (Map<String, Object> p : points(sv.from, sv.code, dep, 0)) {
                if (p.get("Code").equals(k.pickupCode)) {
                    pickupName = (String) p.get("Name");
                }
            }
            List<Object> passengers = new ArrayList<>();
            for (JsonElement e : k.passengers) {
                JsonObject p = e.getAsJsonObject();
                passengers.add(map("Title", text(p, "Title"), "FirstName", text(p, "FirstName"), "LastName",
                        text(p, "LastName"), "Gender", text(p, "Gender"), "SeatNo", text(p, "SeatNo"), "Age",
                        p.get("Age").getAsInt()));
            }
            return map("DepBookingDetails", map("TotalFare", k.fare, "TotalSeats", k.seats.size(),
                    "Pickup", map("Name", pickupName), "Passengers", passengers,
                    "ContactInfo", map("FirstName", text(k.contact, "FirstName"), "LastName", text(k.contact, "LastName"),
                            "Email", text(k.contact, "Email"), "Mobile", text(k.contact, "Mobile")),
                    "Cancellation", new ArrayList<>(), "BusType", busType(sv),
                    "DepartureDate", dep.format(TIME), "ArrivalDate", dep.plusMinutes(sv.minutes).format(TIME),
                    "JourneyDate", dep.format(TIME), "FromCity", sv.from, "ToCity", sv.to, "CompanyName", sv.operator,
                    "FromCityName", city(sv.from)[1], "ToCityName", city(sv.to)[1]));
        }
    }

    // ---- the seed ----

    static Map<String, Object> bus(Backend b, Service sv, LocalDate date) {
        LocalDateTime dep = departure(sv, date);
        LocalDateTime arr = dep.plusMinutes(sv.minutes);
        int free = 0;
        Set<String> taken = taken(b, busId(sv, date));
        for (Seat seat : chart(sv)) {
            free += taken.contains(seat.number) ? 0 : 1;
        }
        return map("BusId", busId(sv, date), "CompanyName", sv.operator, "CompanySuffix", "", "BusLabel", sv.code,
                "FromCity", city(sv.from)[1], "ToCity", city(sv.to)[1],
                "DepartureTime", dep.format(TIME), "ArrivalTime", arr.format(TIME),
                "Duration", String.format("%02d:%02d", sv.minutes / 60, sv.minutes % 60), "IsMTicket", sv.mTicket,
                "BusType", map("IsAc", sv.ac, "Seating", sv.sleeper ? "Sleeper" : "Seater", "Make", sv.ac ? "Volvo" : "Ashok Leyland",
                        "Axel", sv.sleeper ? "Multi-axle" : "2-axle"),
                "BusStatus", map("Availability", free, "TotalTax", sv.tax, "BaseFares", List.of(sv.fare)),
                "Pickups", points(sv.from, sv.code, dep, 0), "Dropoffs", points(sv.to, sv.code, arr, -15),
                "Amenities", List.of("Water bottle", "Charging point"),
                "Cancellation", List.of(map("Minutes", 720, "Percentage", 10, "Amount", sv.fare * 0.1)));
    }

    /** The two boarding (or dropping) points of a city for a service, 15 minutes apart from the given time. */
    static List<Map<String, Object>> points(String cityId, String code, LocalDateTime time, int firstOffset) {
        String[] c = city(cityId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            out.add(map("Code", code + "-" + cityId + "-" + (i + 1), "Name", c[3 + i], "Area", c[3 + i],
                    "Address", c[3 + i] + ", " + c[1], "Landmark", c[3 + i] + " bus stand", "Contact", "1800 200 300",
                    "Time", time.plusMinutes(firstOffset + 15L * i).format(TIME)));
        }
        return out;
    }

    static List<String> points(String cityId, String code) {
        return List.of(code + "-" + cityId + "-1", code + "-" + cityId + "-2");
    }

    static String busType(Service sv) {
        return (sv.ac ? "A/C " : "Non A/C ") + (sv.sleeper ? "Sleeper" : "Seater");
    }

    static boolean runs(Service sv, LocalDate date) {
        return sv.days.indexOf((char) ('0' + date.getDayOfWeek().getValue())) >= 0;
    }

    static LocalDateTime departure(Service sv, LocalDate date) {
        return date.atTime(Integer.parseInt(sv.departure.substring(0, 2)), Integer.parseInt(sv.departure.substring(3)));
    }

    static String busId(Service sv, LocalDate date) {
        return sv.code + "-" + date.format(DAY);
    }

    static Service service(String busId) {
        for (Service sv : SERVICES) {
            if (busId != null && busId.startsWith(sv.code + "-")) {
                return sv;
            }
        }
        return null;
    }

    static Seat seat(Service sv, String number) {
        for (Seat seat : chart(sv)) {
            if (seat.number.equalsIgnoreCase(number)) {
                return seat;
            }
        }
        return null;
    }

    static Set<String> taken(Backend b, String busId) {
        return state(b).taken.computeIfAbsent(busId, k -> new LinkedHashSet<>());
    }

    static String[] city(String id) {
        for (String[] c : CITIES) {
            if (c[0].equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** "2024-05-01T00:00:00" or "2024-05-01 21:30" or "2024-05-01" gives the date; anything else null. */
    static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
