package com.talletor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's hotel service (destinations, search, details, booking, contact,
 * cancellation). It ships a small seed of destinations and hotels, each with room types priced
 * per room and night for up to a number of guests. A search keeps the hotels of the asked
 * destination that have a room type holding the largest room asked, and prices each such room
 * type for the nights and rooms asked (taxes 12%); the search is stored under its HotelSearchId,
 * which the details and the booking read. Initiate stores a booking for one priced room type,
 * Contact completes it and hands it to payment; a booking whose order is paid and whose stay has
 * not begun can be cancelled.
 */
public class HotelService {

    static final String MODULE = "e1427d3b-db3f-11e7-960e-00155dc90735";
    static final String[][] DESTINATIONS = {
            {"BLR", "Bengaluru, Karnataka"}, {"GOI", "Goa, India"}, {"BOM", "Mumbai, Maharashtra"},
    };

    /** A room type: code, description, guests it holds, rate per room and night, inclusions. */
    static class RoomType {
        final String code, description;
        final int guests;
        final double rate;
        final List<String> inclusions;

        RoomType(String code, String description, int guests, double rate, String... inclusions) {
            this.code = code;
            this.description = description;
            this.guests = guests;
            this.rate = rate;
            this.inclusions = List.of(inclusions);
        }
    }

    static class Hotel {
        final String id, location, name, address;
        final double stars, lat, lng;
        final RoomType[] rooms;

        Hotel(String id, String location, String name, String address, double stars, double lat, double lng,
              RoomType... rooms) {
            this.id = id;
            this.location = location;
            this.name = name;
            this.address = address;
            this.stars = stars;
            this.lat = lat;
            this.lng = lng;
            this.rooms = rooms;
        }
    }

    static final Hotel[] HOTELS = {
            new Hotel("H100", "BLR", "Garden City Residency", "12 MG Road, Bengaluru", 4, 12.975, 77.606,
                    new RoomType("DLX", "Deluxe Room", 3, 4200, "Breakfast", "Free WiFi"),
                    new RoomType("STE", "Executive Suite", 6, 9800, "Breakfast", "Free WiFi", "Airport transfer")),
            new Hotel("H101", "BLR", "Lakeview Inn", "5 Ulsoor Lake Road, Bengaluru", 3, 12.981, 77.619,
                    new RoomType("STD", "Standard Room", 2, 2600, "Free WiFi")),
            new Hotel("H102", "BLR", "Silicon Suites", "88 Whitefield Main Road, Bengaluru", 5, 12.969, 77.750,
                    new RoomType("KNG", "King Room", 3, 7500, "Breakfast", "Free WiFi", "Gym"),
                    new RoomType("FAM", "Family Room", 8, 12500, "Breakfast", "Free WiFi")),
            new Hotel("H200", "GOI", "Palm Beach Resort", "Calangute Beach Road, Goa", 4, 15.544, 73.755,
                    new RoomType("COT", "Beach Cottage", 4, 6800, "Breakfast", "Pool access")),
    };

    static class Search {
        String id, location;
        LocalDate checkIn, checkOut;
        int rooms, nights;
        /** hotel id -> its priced room rates. */
        final Map<String, List<Map<String, Object>>> rates = new LinkedHashMap<>();
    }

    static class Booking {
        String id, memberId, searchId, hotelId, roomTypeCode, cancellationId;
        double amount;
        LocalDate checkIn;
        JsonObject contact;
    }

    static class State {
        final Map<String, Search> searches = new LinkedHashMap<>();
        final Map<String, Booking> bookings = new LinkedHashMap<>();
    }

    static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    /** A stored booking, for tests: hotel, room type, amount, contact, cancellation id. */
    public static Map<String, Object> booking(Backend b, String bookingId) {
        synchronized (b) {
            Booking k = state(b).bookings.get(bookingId);
            return k == null ? null : map("hotelId", k.hotelId, "roomTypeCode", k.roomTypeCode, "amount", k.amount,
                    "contact", k.contact == null ? null : k.contact.toString(), "cancellationId", k.cancellationId);
        }
    }

    /** The ids of the stored bookings, oldest first. */
    public static List<String> bookings(Backend b) {
        synchronized (b) {
            return new ArrayList<>(state(b).bookings.keySet());
        }
    }

    public static void register(BackendServer s) {
        s.route("GET", "/V2/Hotel/Locations", call -> {
            List<Object> out = new ArrayList<>();
            for (String[] d : DESTINATIONS) {
                out.add(map("Name", d[1], "Code", d[0]));
            }
            return out;
        });
        s.route("POST", "/V2/Hotel/Search", HotelService::search);
        s.route("GET", "/V2/Hotel/Details/{searchId}/{hotelId}", HotelService::details);
        s.route("POST", "/V2/Hotel/Initiate", HotelService::initiate);
        s.route("POST", "/V2/Hotel/Contact", HotelService::contact);
        s.route("GET", "/V2/Hotel/Cancellation/Request/{id}", call -> {
            synchronized (call.backend) {
                return map("IsCancellable", cancellable(call.backend, own(call, call.param("id"))));
            }
        });
        s.route("POST", "/V2/Hotel/Cancellation/Initiate", call -> {
            synchronized (call.backend) {
                Booking k = own(call, call.str("BookingId"));
                if (!cancellable(call.backend, k)) {
                    throw new BackendServer.Failure("This booking can no longer be cancelled.");
                }
                k.cancellationId = call.backend.nextId("HC");
                return map("CancellationId", k.cancellationId, "Message", "Your cancellation request is registered.");
            }
        });
    }

    static Object search(BackendServer.Call call) {
        String location = call.str("Location");
        LocalDate in = date(call.str("CheckIn")), out = date(call.str("CheckOut"));
        if (location == null || destination(location) == null) {
            throw new BackendServer.Failure("Please choose a destination.");
        }
        if (in == null || out == null || in.isBefore(LocalDate.now()) || !out.isAfter(in)) {
            throw new BackendServer.Failure("Please choose valid check-in and check-out dates.");
        }
        int rooms = call.body.get("Rooms").getAsInt();
        JsonArray adults = call.body.getAsJsonArray("AdultsPerRoom");
        JsonArray children = call.body.getAsJsonArray("ChildrenDetails");
        if (rooms < 1 || rooms > 4 || adults == null || adults.size() != rooms || children == null || children.size() != rooms) {
            throw new BackendServer.Failure("Please check the rooms.");
        }
        int largest = 0;
        for (int i = 0; i < rooms; i++) {
            int a = adults.get(i).getAsInt();
            JsonObject c = children.get(i).getAsJsonObject();
            int kids = c.get("ChildrenPerRoom").getAsInt();
            JsonArray ages = c.getAsJsonArray("ChildrenAgePerRoom");
            if (a < 1 || kids > 4 || a + kids > 8 || ages == null || ages.size() != kids) {
                throw new BackendServer.Failure("Please check the guests of room " + (i + 1) + ".");
            }
            for (JsonElement age : ages) {
                if (age.getAsInt() < 1 || age.getAsInt() > 12) {
                    throw new BackendServer.Failure("Please give the age of every child in room " + (i + 1) + ".");
                }
            }
            largest = Math.max(largest, a + kids);
        }
        Search sr = new Search();
        sr.location = location;
        sr.checkIn = in;
        sr.checkOut = out;
        sr.rooms = rooms;
        sr.nights = (int) ChronoUnit.DAYS.between(in, out);
        List<Object> hotels = new ArrayList<>();
        synchronized (call.backend) {
            sr.id = call.backend.nextId("HS");
            for (Hotel h : HOTELS) {
                if (!h.location.equals(location)) {
                    continue;
                }
                List<Map<String, Object>> rates = new ArrayList<>();
                for (RoomType r : h.rooms) {
                    if (r.guests >= largest) {
                        double base = r.rate * sr.nights * rooms;
                        double tax = Math.round(base * 0.12 * 100) / 100.0;
                        rates.add(map("Booking_Code", sr.id + "|" + h.id + "|" + r.code, "Rate_Type", "Refundable",
                                "Currency_Code", "INR", "CancelPolicy", "Free cancellation until check-in",
                                "TotalAmount", base + tax, "BaseFare", base, "Tax", tax, "Discount", 0, "OtherCharges", 0,
                                "Inclusions", r.inclusions,
                                "Room_Type", map("Room_Type_Code", r.code, "Room_Description", r.description)));
                    }
                }
                if (!rates.isEmpty()) {
                    rates.sort(Comparator.comparingDouble(m -> (Double) m.get("TotalAmount")));
                    sr.rates.put(h.id, rates);
                    hotels.add(map("hotel_id", h.id, "Basic_Info", basicInfo(h), "Room_Rates", rates));
                }
            }
            state(call.backend).searches.put(sr.id, sr);
        }
        return map("HotelSearchId", sr.id, "BaseURL", "", "Currency", "INR", "TotalHotels", hotels.size(), "Hotels", hotels);
    }

    static Object details(BackendServer.Call call) {
        synchronized (call.backend) {
            Search sr = state(call.backend).searches.get(call.param("searchId"));
            Hotel h = hotel(call.param("hotelId"));
            if (sr == null || h == null || !sr.rates.containsKey(h.id)) {
                throw new BackendServer.Failure("No details found for this hotel.");
            }
            List<Object> images = new ArrayList<>();
            for (String view : new String[]{"lobby", "room", "pool"}) {
                images.add(map("WideAngleImageURL", "https://img.example/" + h.id + "_" + view + "_w.jpg",
                        "ThumbnailImageURL", "https://img.example/" + h.id + "_" + view + "_tn.jpg", "Category", view));
            }
            return map("Basic_Info", basicInfo(h), "Room_Rates", sr.rates.get(h.id),
                    "Other_Info", map("Description", h.name + " is a " + (int) h.stars + "-star hotel at " + h.address
                                    + ".\nRooms are air-conditioned and non-smoking.", "Images", images,
                            "Number_Of_Rooms", 80, "Number_Of_Floors", 6, "Max_Adults", 8, "Max_Children", 4));
        }
    }

    static Object initiate(BackendServer.Call call) {
        String memberId = call.requireMember();
        synchronized (call.backend) {
            Search sr = state(call.backend).searches.get(call.str("SearchId"));
            Map<String, Object> rate = null;
            if (sr != null && sr.rates.containsKey(call.str("HotelId"))) {
                for (Map<String, Object> r : sr.rates.get(call.str("HotelId"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> type = (Map<String, Object>) r.get("Room_Type");
                    if (r.get("Booking_Code").equals(call.str("BookingCode")) && type.get("Room_Type_Code").equals(call.str("RoomTypeCode"))) {
                        rate = r;
                    }
                }
            }
            if (rate == null) {
                throw new BackendServer.Failure("This room is no longer available. Please search again.");
            }
            Booking k = new Booking();
            k.id = call.backend.nextId("HB");
            k.memberId = memberId;
            k.searchId = sr.id;
            k.hotelId = call.str("HotelId");
            k.roomTypeCode = call.str("RoomTypeCode");
            k.amount = (Double) rate.get("TotalAmount");
            k.checkIn = sr.checkIn;
            state(call.backend).bookings.put(k.id, k);
            return k.id;
        }
    }

    static Object contact(BackendServer.Call call) {
        synchronized (call.backend) {
            Booking k = own(call, call.str("BookingId"));
            String mobile = call.str("Mobile"), email = call.str("Email");
            if (isBlank(call.str("Title")) || isBlank(call.str("FirstName")) || isBlank(call.str("LastName"))
                    || email == null || !email.contains("@") || mobile == null || !mobile.matches("\\d{10}")) {
                throw new BackendServer.Failure("Please enter the guest's name, email and mobile number.");
            }
            k.contact = call.body;
            Hotel h = hotel(k.hotelId);
            PaymentService.addBooking(call.backend, k.id, MODULE, k.memberId, k.amount, h.name + " " + k.checkIn);
            return true;
        }
    }

    /** A booking can be cancelled while its order is paid and its stay has not begun. */
    static boolean cancellable(Backend b, Booking k) {
        if (k.cancellationId != null || !k.checkIn.isAfter(LocalDate.now())) {
            return false;
        }
        for (PaymentService.Order o : PaymentService.orders(b)) {
            if (o.requestId.equals(k.id) && o.status.equals("Successful")) {
                return true;
            }
        }
        return false;
    }

    static Booking own(BackendServer.Call call, String id) {
        String memberId = call.requireMember();
        Booking k = state(call.backend).bookings.get(id);
        if (k == null || !k.memberId.equals(memberId)) {
            throw new BackendServer.Failure("No booking found.");
        }
        return k;
    }

    static Map<String, Object> basicInfo(Hotel h) {
        return map("Hotel_Name", h.name, "Address", h.address, "City", h.address.substring(h.address.lastIndexOf(", ") + 2),
                "Country", "India", "Star_Rating", h.stars, "Locality_Latitude", h.lat, "Locality_Longitude", h.lng,
                "Thumb_Nail_Image", "http://img.example/" + h.id + "_tn.jpg",
                "Amenities", List.of(map("Category", "General", "Amenity", List.of("Free WiFi", "Lift", "Power backup")),
                        map("Category", "Food", "Amenity", List.of("Restaurant", "Room service"))));
    }

    static Hotel hotel(String id) {
        for (Hotel h : HOTELS) {
            if (h.id.equals(id)) {
                return h;
            }
        }
        return null;
    }

    static String[] destination(String code) {
        for (String[] d : DESTINATIONS) {
            if (d[0].equals(code)) {
                return d;
            }
        }
        return null;
    }

    static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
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
