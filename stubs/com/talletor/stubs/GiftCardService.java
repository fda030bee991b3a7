package com.talletor.stubs;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's e-gift voucher service: GET /V2/GiftCard/Products (every voucher),
 * GET /V2/GiftCard/Categories/{id} (one category's vouchers), GET /V2/GiftCard/Products/{id} (a
 * voucher's details) and POST /V2/GiftCard/Request, which refuses an amount outside the voucher's
 * denominations or range, stores the request and hands it to payment as a booking. Seeded with a
 * few vouchers, some with fixed denominations ("slab") and some with a free amount in a range.
 */
public class GiftCardService {

    public static final String MODULE = "3a0d3ee2-e422-11e8-9b38-00155dc9974a";

    public static class Voucher {
        public String id, sku, name, categoryId, priceType, tnc;
        public double minPrice, maxPrice;
        public List<String> denominations = new ArrayList<>();
    }

    public static class VoucherRequest {
        public String requestId, memberId, productId, message;
        public double amount;
        public int quantity;
        public JsonObject billingAddress, shippingAddress;
    }

    static class State {
        final Map<String, Voucher> vouchers = new LinkedHashMap<>();
        final Map<String, VoucherRequest> requests = new LinkedHashMap<>();

        State() {
            add("egv-1001", "Book Nook Gift Card", "cat-books", "slab", 0, 0, "500", "1000", "2000");
            add("egv-1002", "Fresh Basket Grocery Voucher", "cat-food", "range", 100, 5000);
            add("egv-1003", "Cinema Star Voucher", "cat-fun", "slab", 0, 0, "250", "500");
            add("egv-1004", "Style Street Fashion Card", "cat-fashion", "range", 500, 10000);
        }

        void add(String id, String name, String category, String priceType, double min, double max, String... denominations) {
            Voucher v = new Voucher();
            v.id = id;
            v.sku = "EGV_" + id;
            v.name = name;
            v.categoryId = category;
            v.priceType = priceType;
            v.denominations.addAll(Arrays.asList(denominations));
            v.minPrice = denominations.length > 0 ? Double.parseDouble(denominations[0]) : min;
            v.maxPrice = denominations.length > 0 ? Double.parseDouble(denominations[denominations.length - 1]) : max;
            v.tnc = "<p>Valid for 12 months from purchase. Not exchangeable for cash.</p>";
            vouchers.put(id, v);
        }
    }

    static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    public static VoucherRequest request(Backend b, String requestId) {
        synchronized (b) {
            return state(b).requests.get(requestId);
        }
    }

    static Map<String, Object> product(Voucher v) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("Id", v.id);
        p.put("Sku", v.sku);
        p.put("Name", v.name);
        p.put("PriceType", v.priceType);
        p.put("MinPrice", v.minPrice);
        p.put("MaxPrice", v.maxPrice);
        Map<String, String> image = new LinkedHashMap<>();
        image.put("Url", "https://images.partner-media.example/egv/" + v.id + ".png");
        image.put("Type", "SL");
        p.put("Images", new ArrayList<>(Arrays.asList(image)));
        return p;
    }

    public static void register(BackendServer s) {
        s.route("GET", "/V2/GiftCard/Products", call -> {
            synchronized (call.backend) {
                List<Object> list = new ArrayList<>();
                for (Voucher v : state(call.backend).vouchers.values()) {
                    list.add(product(v));
                }
                return list;
            }
        });

        s.route("GET", "/V2/GiftCard/Categories/{id}", call -> {
            synchronized (call.backend) {
                List<Object> list = new ArrayList<>();
                for (Voucher v : state(call.backend).vouchers.values()) {
                    if (v.categoryId.equalsIgnoreCase(call.param("id"))) {
                        list.add(product(v));
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("Products", list);
                return data;
            }
        });

        s.route("GET", "/V2/GiftCard/Products/{id}", call -> {
            synchronized (call.backend) {
                Voucher v = state(call.backend).vouchers.get(call.param("id"));
                if (v == null) {
                    throw new BackendServer.Failure(404, "Voucher not found.");
                }
                Map<String, Object> p = product(v);
                p.put("MinPrice", plain(v.minPrice));
                p.put("MaxPrice", plain(v.maxPrice));
                p.put("TncMobile", v.tnc);
                p.put("Denominations", v.denominations);
                return p;
            }
        });

        s.route("POST", "/V2/GiftCard/Request", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                State st = state(call.backend);
                Voucher v = st.vouchers.get(call.str("ProductId"));
                if (v == null) {
                    throw new BackendServer.Failure("Voucher not found.");
                }
                double amount = call.body.get("Amount").getAsDouble();
                boolean ok = v.priceType.equalsIgnoreCase("slab")
                        ? v.denominations.contains(plain(amount))
                        : amount >= v.minPrice && amount <= v.maxPrice;
                if (!ok) {
                    throw new BackendServer.Failure("This amount is not available for " + v.name + ".");
                }
                JsonObject shipping = call.body.getAsJsonObject("ShippingAddress");
                if (shipping == null || PaymentService.text(shipping, "Email").isEmpty()
                        || PaymentService.text(shipping, "ContactNo").isEmpty()) {
                    throw new BackendServer.Failure("Please give the recipient's email and mobile number.");
                }
                VoucherRequest r = new VoucherRequest();
                r.requestId = call.backend.nextId("EGVREQ");
                r.memberId = memberId;
                r.productId = v.id;
                r.amount = amount;
                r.quantity = call.body.has("Quantity") ? call.body.get("Quantity").getAsInt() : 1;
                r.message = call.str("Message");
                r.billingAddress = call.body.getAsJsonObject("BillingAddress");
                r.shippingAddress = shipping;
                st.requests.put(r.requestId, r);
                PaymentService.addBooking(call.backend, r.requestId, MODULE, memberId, amount * r.quantity, v.name);
                return r.requestId;
            }
        });
    }

    /** 500.0 as "500", 99.5 as "99.5". */
    static String plain(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
