package com.talletor.stubs;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's movie ticketing service. GET /V2/Search/Region (the cities),
 * GET /V2/Search/Region/{id}/Event (the films showing in a city), GET
 * /V2/Search/Region/{id}/Event/{event}/Show (each cinema of the city with that film's shows),
 * POST /V2/Booking/Request (a booking request for one show), POST .../{id}/SeatAvailability (the
 * ticket type and count, refused when too few seats of that type are free), POST .../{id}/SeatLayout
 * (the screen's seats with what is free now), POST .../{id}/SelectSeats (holds the seats for the
 * booking, so they are no longer free), POST .../{id}/ContinueTransaction (hands the booking to
 * payment) and GET /V2/Booking/Request/{id} (the stored booking's summary). The show-list, booking
 * and seat-availability paths are not in the app's code and are named after the module's others.
 * Seeded with a few cities, cinemas and films, and shows from today (one already closed) to two days ahead.
 */
public class MovieService {

    public static final String MODULE = "ac8469c0-d430-11e7-960e-00155dc90735";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String[] ROWS = {"A", "B", "C"};
    static final int SEATS_PER_ROW = 8;

    public static class Film {
        public String eventId, title, language, censorRating, starring, director, music, synopsis, trailer;
        public int duration;
    }

    public static class Cinema {
        public String cinemaId, regionId, name, address;
    }

    public static class Area {
        public String areaId, priceId, priceCode, description;
        public double price;
    }

    public static class Show {
        public String sessionId, eventId, cinemaId, screenName;
        public LocalDateTime showTime;
        public final List<Area> areas = new ArrayList<>();
        /** Seat id ("G_A1") to the request holding it, or "SOLD". A seat not in the map is free. */
        public final Map<String, String> taken = new LinkedHashMap<>();
    }

    public static class Booking {
        public String requestId, memberId, sessionId, priceId, status = "Created";
        public int quantity;
        public double amount;
        public final List<String> seatIds = new ArrayList<>();
    }

    static class State {
        final Map<String, String[]> regions = new LinkedHashMap<>();
        final Map<String, Film> films = new LinkedHashMap<>();
        final Map<String, Cinema> cinemas = new LinkedHashMap<>();
        final Map<String, Show> shows = new LinkedHashMap<>();
        final Map<String, Booking> bookings = new LinkedHashMap<>();

        State() {
            regions.put("1", new String[]{"MUM", "Mumbai"});
            regions.put("2", new String[]{"DEL", "Delhi"});
            regions.put("3", new String[]{"PUN", "Pune"});
            film("EV101", "The Monsoon Line", "Hindi", "UA", 135, "Kiran Desai, Arjun Mehta", "Nila Rao", "R. Sen",
                    "A signal engineer races the rain to keep the last train running.", "https://video.example/monsoon");
            film("EV102", "Paper Kites", "English", "U", 98, "Mira Joshi", "Tom Hale", "", "", "");
            film("EV103", "Night Market", "Tamil", "A", 121, "", "", "", "", "");
            cinema("C11", "1", "Harbour Screens", "Marine Drive, Mumbai");
            cinema("C12", "1", "Lotus Cinema", "Andheri West, Mumbai");
            cinema("C21", "2", "Capital Talkies", "Connaught Place, Delhi");
            LocalDate today = LocalDate.now();
            // today at 00:05 (closed: its cutoff has passed), then two days ahead
            show("S1", "EV101", "C11", today.atTime(0, 5));
            show("S2", "EV101", "C11", today.plusDays(1).atTime(10, 0));
            show("S3", "EV101", "C11", today.plusDays(1).atTime(19, 30));
            show("S4", "EV101", "C12", today.plusDays(1).atTime(14, 0));
            show("S5", "EV101", "C11", today.plusDays(2).atTime(18, 0));
            show("S6", "EV102", "C12", today.plusDays(1).atTime(16, 15));
            show("S7", "EV101", "C21", today.plusDays(1).atTime(21, 0));
            show("S8", "EV103", "C21", today.plusDays(2).atTime(11, 0));
        }

        void film(String id, String title, String language, String rating, int minutes, String starring,
                  String director, String music, String synopsis, String trailer) {
            Film f = new Film();
            f.eventId = id;
            f.title = title;
            f.language = language;
            f.censorRating = rating;
            f.duration = minutes;
            f.starring = starring;
            f.director = director;
            f.music = music;
            f.synopsis = synopsis;
            f.trailer = trailer;
            films.put(id, f);
        }

        void cinema(String id, String region, String name, String address) {
            Cinema c = new Cinema();
            c.cinemaId = id;
            c.regionId = region;
            c.name = name;
            c.address = address;
            cinemas.put(id, c);
        }

        void show(String id, String event, String cinema, LocalDateTime time) {
            Show s = new Show();
            s.sessionId = id;
            s.eventId = event;
            s.cinemaId = cinema;
            s.screenName = "Screen 1";
            s.showTime = time;
            s.areas.add(area(id, "G", "GOLD", "Gold", 250));
            s.areas.add(area(id, "S", "SILVER", "Silver", 150));
            // a sold seat in each area
            s.taken.put("G_A3", "SOLD");
            s.taken.put("S_A3", "SOLD");
            shows.put(id, s);
        }

        Area area(String session, String code, String priceCode, String description, double price) {
            Area a = new Area();
            a.areaId = code;
            a.priceId = session + "-" + priceCode;
            a.priceCode = priceCode;
            a.description = description;
            a.price = price;
            return a;
        }
    }

    static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    public static Booking booking(Backend b, String requestId) {
        synchronized (b) {
            return state(b).bookings.get(requestId);
        }
    }

    public static Show show(Backend b, String sessionId) {
        synchronized (b) {
            return state(b).shows.get(sessionId);
        }
    }

    /** The seat ids of an area ("G_A1" .. "G_C8"); column 5 of each row is the aisle, no seat. */
    static List<String> seatIds(Area a) {
        List<String> ids = new ArrayList<>();
        for (String row : ROWS) {
            for (int n = 1; n <= SEATS_PER_ROW; n++) {
                if (n != 5) {
                    ids.add(a.areaId + "_" + row + n);
                }
            }
        }
        return ids;
    }

    static int free(Show s, Area a, String requestId) {
        int free = 0;
        for (String id : seatIds(a)) {
            String holder = s.taken.get(id);
            if (holder == null || holder.equals(requestId)) {
                free++;
            }
        }
        return free;
    }

    static Booking own(BackendServer.Call call, State st) {
        String memberId = call.requireMember();
        Booking k = st.bookings.get(call.param("id"));
        if (k == null || !k.memberId.equals(memberId)) {
            throw new BackendServer.Failure("No booking found for this request.");
        }
        return k;
    }

    static Area area(Show s, String priceId) {
        for (Area a : s.areas) {
            if (a.priceId.equals(priceId)) {
                return a;
            }
        }
        return null;
    }

    public static void register(BackendServer s) {
        s.route("GET", "/V2/Search/Region", call -> {
            synchronized (call.backend) {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String[]> r : state(call.backend).regions.entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("RegionId", r.getKey());
                    m.put("RegionCode", r.getValue()[0]);
                    m.put("DisplayName", r.getValue()[1]);
                    list.add(m);
                }
                return list;
            }
        });

        s.route("GET", "/V2/Search/Region/{region}/Event", call -> {
            synchronized (call.backend) {
                State st = state(call.backend);
                List<Object> list = new ArrayList<>();
                for (Film f : st.films.values()) {
                    boolean showing = false;
                    for (Show show : st.shows.values()) {
                        showing |= show.eventId.equals(f.eventId)
                                && st.cinemas.get(show.cinemaId).regionId.equals(call.param("region"));
                    }
                    if (showing) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("EventId", f.eventId);
                        m.put("Title", f.title);
                        m.put("Language", f.language);
                        m.put("CensorRating", f.censorRating);
                        m.put("Starring", f.starring);
                        m.put("Director", f.director);
                        m.put("Music", f.music);
                        m.put("Synopsis", f.synopsis);
                        m.put("Duration", f.duration);
                        m.put("TrailerUrl", f.trailer);
                        m.put("PosterUrl", "https://images.partner-media.example/movies/" + f.eventId + ".png");
                        m.put("RBCNimageUrl", "https://images.partner-media.example/movies/" + f.eventId + "-wide.png");
                        list.add(m);
                    }
                }
                return list;
            }
        });

        s.route("GET", "/V2/Search/Region/{region}/Event/{event}/Show", call -> {
            synchronized (call.backend) {
                State st = state(call.backend);
                List<Object> list = new ArrayList<>();
                for (Cinema c : st.cinemas.values()) {
                    if (!c.regionId.equals(call.param("region"))) {
                        continue;
                    }
                    List<Object> shows = new ArrayList<>();
                    for (Show show : st.shows.values()) {
                        if (show.cinemaId.equals(c.cinemaId) && show.eventId.equals(call.param("event"))) {
                            shows.add(eventShow(show));
                        }
                    }
                    if (!shows.isEmpty()) {
                        Map<String, Object> cinema = new LinkedHashMap<>();
                        cinema.put("CinemaId", c.cinemaId);
                        cinema.put("RegionId", c.regionId);
                        cinema.put("Name", c.name);
                        cinema.put("Address", c.address);
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("Cinema", cinema);
                        m.put("EventShows", shows);
                        list.add(m);
                    }
                }
                return list;
            }
        });

        s.route("POST", "/V2/Booking/Request", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                State st = state(call.backend);
                Show show = st.shows.get(call.str("SessionId"));
                if (show == null || !show.eventId.equals(call.str("EventId")) || !show.cinemaId.equals(call.str("CinemaId"))) {
                    throw new BackendServer.Failure("This show is not available.");
                }
                if (show.showTime.minusMinutes(30).isBefore(LocalDateTime.now())) {
                    throw new BackendServer.Failure("Booking for this show has closed.");
                }
                Booking k = new Booking();
                k.requestId = call.backend.nextId("MOVREQ");
                k.memberId = memberId;
                k.sessionId = show.sessionId;
                st.bookings.put(k.requestId, k);
                return k.requestId;
            }
        });

        s.route("POST", "/V2/Booking/Request/{id}/SeatAvailability", call -> {
            synchronized (call.backend) {
                State st = state(call.backend);
                Booking k = own(call, st);
                Show show = st.shows.get(k.sessionId);
                Area a = area(show, call.str("PriceId"));
                int quantity = call.body.has("TicketQuantity") ? call.body.get("TicketQuantity").getAsInt() : 0;
                if (a == null || quantity < 1) {
                    throw new BackendServer.Failure("Please choose a ticket type and the number of tickets.");
                }
                int free = free(show, a, k.requestId);
                if (free < quantity) {
                    throw new BackendServer.Failure("Only " + free + " " + a.description + " seats are available.");
                }
                k.priceId = a.priceId;
                k.quantity = quantity;
                k.amount = a.price * quantity;
                return true;
            }
        });

        s.route("POST", "/V2/Booking/Request/{id}/SeatLayout", call -> {
            synchronized (call.backend) {
                State st = state(call.backend);
                Booking k = own(call, st);
                Show show = st.shows.get(k.sessionId);
                List<Object> areas = new ArrayList<>();
                int number = 1;
                for (Area a : show.areas) {
                    List<Object> rows = new ArrayList<>();
                    for (String row : ROWS) {
                        List<Object> seats = new ArrayList<>();
                        for (int n = 1; n <= SEATS_PER_ROW; n++) {
                            String id = a.areaId + "_" + row + n;
                            String holder = show.taken.get(id);
                            Map<String, Object> seat = new LinkedHashMap<>();
                            seat.put("Number", n);
                            seat.put("Code", row + n);
                            seat.put("Status", n == 5 ? "NoSeat"
                                    : holder == null || holder.equals(k.requestId) ? "Available" : "Booked");
                            seat.put("SeatId", id);
                            seats.add(seat);
                        }
                        Map<String, Object> r = new LinkedHashMap<>();
                        r.put("RowNo", row);
                        r.put("RowId", row);
                        r.put("Seats", seats);
                        rows.add(r);
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("AreaId", a.areaId);
                    m.put("PriceId", a.priceId);
                    m.put("CurrentPrice", (int) a.price);
                    m.put("AreaDescription", a.description);
                    m.put("AreaCode", a.areaId);
                    m.put("AreaNumber", number++);
                    m.put("HasCurrentOrder", a.priceId.equals(k.priceId));
                    m.put("SeatCount", free(show, a, k.requestId));
                    m.put("Rows", rows);
                    areas.add(m);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("SeatAreas", areas);
                return data;
            }
        });

        s.route("POST", "/V2/Booking/Request/{id}/SelectSeats", call -> {
            synchronized (call.backend) {
                State st = state(call.backend);
                Booking k = own(call, st);
                Show show = st.shows.get(k.sessionId);
                Area a = area(show, k.priceId);
                if (a == null || !a.areaId.equals(call.str("AreaId"))) {
                    throw new BackendServer.Failure("Please choose seats of the ticket type you asked for.");
                }
                List<String> ids = new ArrayList<>();
                if (call.body.has("SeatIds") && call.body.get("SeatIds").isJsonArray()) {
                    for (JsonElement e : call.body.getAsJsonArray("SeatIds")) {
                        ids.add(e.getAsString());
                    }
                }
                if (ids.size() != k.quantity) {
                    throw new BackendServer.Failure("Please choose " + k.quantity + " seats.");
                }
                for (String id : ids) {
                    String holder = show.taken.get(id);
                    if (!seatIds(a).contains(id) || (holder != null && !holder.equals(k.requestId))) {
                        throw new BackendServer.Failure("Seat " + id.substring(id.indexOf('_') + 1) + " is no longer available.");
                    }
                }
                show.taken.values().removeIf(k.requestId::equals);
                for (String id : ids) {
                    show.taken.put(id, k.requestId);
                }
                k.seatIds.clear();
                k.seatIds.addAll(ids);
                k.status = "SeatsHeld";
                return true;
            }
        });

        s.route("POST", "/V2/Booking/Request/{id}/ContinueTransaction", call -> {
            synchronized (call.backend) {
                State st = state(call.backend);
                Booking k = own(call, st);
                if (k.seatIds.isEmpty()) {
                    throw new BackendServer.Failure("Please choose your seats.");
                }
                k.status = "PaymentPending";
                Film f = st.films.get(st.shows.get(k.sessionId).eventId);
                PaymentService.addBooking(call.backend, k.requestId, MODULE, k.memberId, k.amount,
                        k.quantity + " Movie Tickets of " + f.title);
                return true;
            }
        });

        s.route("GET", "/V2/Booking/Request/{id}", call -> {
            synchronized (call.backend) {
                State st = state(call.backend);
                Booking k = own(call, st);
                Show show = st.shows.get(k.sessionId);
                Cinema c = st.cinemas.get(show.cinemaId);
                Area a = area(show, k.priceId);
                Map<String, Object> seatInfo = new LinkedHashMap<>();
                seatInfo.put("AreaId", a == null ? null : a.areaId);
                seatInfo.put("AreaDescription", a == null ? null : a.description);
                seatInfo.put("SeatIds", k.seatIds);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("RequestId", k.requestId);
                m.put("SessionId", k.sessionId);
                m.put("RegionName", st.regions.get(c.regionId)[1]);
                m.put("EventTitle", st.films.get(show.eventId).title);
                m.put("VenueName", c.name);
                m.put("ScreenName", show.screenName);
                m.put("ShowTime", ISO.format(show.showTime));
                m.put("TicketAmount", String.valueOf(a == null ? 0 : a.price));
                m.put("TicketQuantity", k.quantity);
                m.put("BookingFee", 0);
                m.put("Tax", 0);
                m.put("OtherCharges", 0);
                m.put("Amount", k.amount);
                m.put("TotalAmount", k.amount);
                m.put("SeatInfo", seatInfo);
                return m;
            }
        });
    }

    static Map<String, Object> eventShow(Show show) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("SessionId", show.sessionId);
        m.put("EventId", show.eventId);
        m.put("ShowTime", ISO.format(show.showTime));
        m.put("CutOff", ISO.format(show.showTime.minusMinutes(30)));
        m.put("ProviderMasterId", "PRV1");
        m.put("ProviderName", "Ticket Desk");
        m.put("ScreenName", show.screenName);
        List<Object> areas = new ArrayList<>();
        for (Area a : show.areas) {
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("PriceCode", a.priceCode);
            area.put("PriceId", a.priceId);
            area.put("Price", String.format(java.util.Locale.US, "%.2f", a.price));
            area.put("Description", a.description);
            areas.add(area);
        }
        m.put("Areas", areas);
        return m;
    }
}
