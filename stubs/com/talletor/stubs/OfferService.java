package com.talletor.stubs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the backend's offers service (base .../V4/): GET eliteoffers/offers (filtered by
 * request.type or by request.key on name and brand, sorted by display order, paged by
 * request.pageIndex / request.pageSize), GET eliteoffers/offers/id/{id} (an offer's details),
 * POST eliteoffers/track (an affiliate offer's tracking request, stored, answered with its
 * tracking id and the brand's redirect link) and POST eliteoffers/initiate (a booking of a
 * sellable offer, stored and handed to payment). Seeded with a few brands and their discount,
 * affiliate and deal offers, with start and end dates around today.
 */
public class OfferService {

    public static final String MODULE = "a3a6b4c5-b031-11e8-8b08-00155dc9974a";

    public static class Offer {
        public String id, name, brand, type, sku, onlineUrl, code, startDate, endDate;
        public boolean sellable, trending;
        public double retailPrice;
        public int displayOrder;
    }

    public static class Tracking {
        public String trackingId, offerId, cardFirstSix, cardLastFour, mobile, memberId;
    }

    public static class Booking {
        public String bookingId, offerId, memberId;
        public int quantity;
        public double amount;
    }

    static class State {
        final Map<String, Offer> offers = new LinkedHashMap<>();
        final List<Tracking> trackings = new ArrayList<>();
        final Map<String, Booking> bookings = new LinkedHashMap<>();

        State() {
            String[] brands = {"Book Nook", "Fresh Basket", "Style Street", "Cafe Mocha"};
            // 22 discount offers, so that a type fills more than one page of 20.
            for (int i = 1; i <= 22; i++) {
                Offer o = add("off-" + i, (i * 5) + "% off at " + brands[i % 4], brands[i % 4], "Discount",
                        "DIS_" + i, i == 1 ? -2 : -30, i == 2 ? 3 : 60);
                o.trending = i == 3;
                o.sellable = i <= 2;
                o.retailPrice = i <= 2 ? 100 * i : 0;
                o.code = "SAVE" + (i * 5);
            }
            add("aff-1", "Extra 10% cashback on shoes", "Style Street", "Affiliate", "AFF_1", -10, 30)
                    .onlineUrl = "www.stylestreet.example/shoes";
            add("aff-2", "Flat 200 off on groceries", "Fresh Basket", "Affiliate", "AFF_2", -10, 30)
                    .onlineUrl = "https://freshbasket.example/deals";
            // A shop deal's link is the shop's product search key, the same one its SKU ends with.
            add("deal-1", "Headphones at half price", "Sound Hub", "Deal", "MER_DEAL_headphones", -5, 20)
                    .onlineUrl = "headphones";
            add("deal-2", "Book Nook gift card deal", "Book Nook", "Deal", "EGV_DEAL", -5, 20)
                    .onlineUrl = "https://giftcards.example/product/egv-1001";
            add("deal-3", "Fly for less", "Sky Air", "Deal", "FLT_DEAL", -5, 20);
            add("deal-4", "Recharge cashback", "Talk Tel", "Deal", "REC_DEAL", -5, 20);
            add("deal-5", "Bus trips from 99", "Road Runner", "Deal", "BUS_DEAL", -5, 20);
        }

        Offer add(String id, String name, String brand, String type, String sku, int startDays, int endDays) {
            Offer o = new Offer();
            o.id = id;
            o.name = name;
            o.brand = brand;
            o.type = type;
            o.sku = sku;
            o.onlineUrl = "https://" + brand.toLowerCase(Locale.ROOT).replace(" ", "") + ".example/" + id;
            o.startDate = date(startDays);
            o.endDate = date(endDays);
            o.displayOrder = offers.size() + 1;
            offers.put(id, o);
            return o;
        }
    }

    /** Today plus days, at the current time of day, in the app's date format. */
    static String date(int days) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    public static List<Tracking> trackings(Backend b) {
        synchronized (b) {
            return new ArrayList<>(state(b).trackings);
        }
    }

    public static Booking booking(Backend b, String bookingId) {
        synchronized (b) {
            return state(b).bookings.get(bookingId);
        }
    }

    static Map<String, Object> card(Offer o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", o.id);
        m.put("Name", o.name);
        m.put("SKU", o.sku);
        m.put("Type", o.type);
        m.put("ShortDescription", o.name);
        m.put("StartDate", o.startDate);
        m.put("EndDate", o.endDate);
        m.put("IsSellable", o.sellable);
        m.put("IsTrending", o.trending);
        m.put("RetailPrice", o.retailPrice);
        m.put("OnlineUrl", o.onlineUrl);
        m.put("DisplayOrder", o.displayOrder);
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("Path", "https://images.partner-media.example/offers/" + o.id + ".png");
        image.put("Width", 800);
        m.put("Images", Arrays.asList(image));
        Map<String, Object> brand = new LinkedHashMap<>();
        brand.put("Name", o.brand);
        brand.put("Images", Arrays.asList(image));
        m.put("BrandDetails", brand);
        return m;
    }

    static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    public static void register(BackendServer s) {
        s.route("GET", "/V4/eliteoffers/offers", call -> {
            String type = call.query("request.type");
            String key = call.query("request.key");
            int size = number(call.query("request.pageSize"), 20);
            int index = number(call.query("request.pageIndex"), 1);
            synchronized (call.backend) {
                List<Offer> found = new ArrayList<>();
                for (Offer o : state(call.backend).offers.values()) {
                    boolean typeOk = type == null || o.type.equalsIgnoreCase(type);
                    boolean keyOk = key == null || (o.name + " " + o.brand).toLowerCase(Locale.ROOT)
                            .contains(key.trim().toLowerCase(Locale.ROOT));
                    if (typeOk && keyOk) {
                        found.add(o);
                    }
                }
                found.sort((a, b) -> Integer.compare(a.displayOrder, b.displayOrder));
                List<Object> page = new ArrayList<>();
                for (int i = (index - 1) * size; i >= 0 && i < found.size() && i < index * size; i++) {
                    page.add(card(found.get(i)));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("TotalRecords", found.size());
                data.put("PreviousIndex", index - 1);
                data.put("NextIndex", index * size < found.size() ? index + 1 : 0);
                data.put("PageData", page);
                return data;
            }
        });

        s.route("GET", "/V4/eliteoffers/offers/id/{id}", call -> {
            synchronized (call.backend) {
                Offer o = state(call.backend).offers.get(call.param("id"));
                if (o == null) {
                    throw new BackendServer.Failure(404, "Offer not found.");
                }
                Map<String, Object> d = card(o);
                d.put("BrandName", o.brand);
                d.put("FullDescription", "<p>" + o.name + " at any " + o.brand + " outlet or online.</p>");
                d.put("TnC", "<ul><li>Valid till the end date.</li><li>One use per member.</li></ul>");
                d.put("Code", o.code);
                return d;
            }
        });

        s.route("POST", "/V4/eliteoffers/track", call -> {
            synchronized (call.backend) {
                Offer o = state(call.backend).offers.get(call.str("OfferId"));
                if (o == null || !o.type.equalsIgnoreCase("Affiliate")) {
                    throw new BackendServer.Failure("This offer cannot be tracked.");
                }
                Tracking t = new Tracking();
                t.offerId = o.id;
                t.cardFirstSix = call.str("CardFirstSix");
                t.cardLastFour = call.str("CardLastFour");
                t.mobile = call.str("MobileNo");
                if (t.cardFirstSix == null || !t.cardFirstSix.matches("\\d{6}") || t.cardLastFour == null
                        || !t.cardLastFour.matches("\\d{4}") || t.mobile == null || !t.mobile.matches("\\d{10}")) {
                    throw new BackendServer.Failure("Enter the card's first six and last four digits and a 10-digit mobile number.");
                }
                t.memberId = call.memberId;
                t.trackingId = call.backend.nextId("TRK");
                state(call.backend).trackings.add(t);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("TrackingId", t.trackingId);
                data.put("RedirectUrl", o.onlineUrl + "?tracking=" + t.trackingId);
                return data;
            }
        });

        s.route("POST", "/V4/eliteoffers/initiate", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                Offer o = state(call.backend).offers.get(call.str("OfferId"));
                if (o == null || !o.sellable) {
                    throw new BackendServer.Failure("This offer cannot be bought.");
                }
                int quantity = number(call.str("Quantity"), 0);
                if (quantity < 1) {
                    throw new BackendServer.Failure("Choose a quantity of at least 1.");
                }
                Booking k = new Booking();
                k.bookingId = call.backend.nextId("OFB");
                k.offerId = o.id;
                k.memberId = memberId;
                k.quantity = quantity;
                k.amount = o.retailPrice * quantity;
                state(call.backend).bookings.put(k.bookingId, k);
                PaymentService.addBooking(call.backend, k.bookingId, MODULE, memberId, k.amount, o.name);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("BookingId", k.bookingId);
                return data;
            }
        });
    }
}
