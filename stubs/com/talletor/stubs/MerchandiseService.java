package com.talletor.stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Stands in for the backend's merchandise (shop) service: GET /V2/merchandise/Categories (the
 * category tree), GET /V2/merchandise/Products (by e.categoryId, e.IsPopular or e.key, paged by
 * e.pageIndex/e.pageSize with NextPageIndex 0 on the last page), GET /V2/merchandise/Products/{id},
 * the member's cart (GET, POST adds, PUT sets a quantity, DELETE /cart/{id} removes a line), the
 * member's addresses (GET, POST adds, DELETE /Address/{id}) and POST /V2/merchandise/Checkout, which
 * stores a request for the cart and hands it to payment as a booking of the shop's module; once paid
 * it becomes an order to track ({@link #placeOrder}). Seeded with a few categories and products.
 */
public class MerchandiseService {

    /** The module id the cart's checkout sends to payment; the programme configuration knows it. */
    public static final String CHECKOUT_MODULE = "YOUR_MODULE_ID";
    /** The shop's module as the backend books and lists its orders (history rows open their tracking). */
    public static final String MODULE = "825362de-db45-11e7-960e-00155dc90735";
    /** Products of this category are gift cards, activated with the reference printed on them. */
    public static final String GIFT_CARD_CATEGORY = "cat-giftcards";
    /** Products of this category are sold one at a time (the cart hides their quantity controls). */
    public static final String SINGLE_UNIT_CATEGORY = "78e9a098-25ac-465b-b85d-f976555ae93d";

    public static class Product {
        public String id, categoryId, name, brand, desc;
        public double mrp, price, shipping;
        public boolean popular;

        double discount() {
            return Math.round((mrp - price) / mrp * 10000) / 100.0;
        }
    }

    public static class Line {
        public String id, productId;
        public int quantity;
    }

    public static class Address {
        public String id, fullName, contactNo, address1, address2, landmark, city, state, pincode;
    }

    public static class CheckoutRequest {
        public String requestId, memberId;
        public Address address;
        public double amount;
        public List<Line> lines = new ArrayList<>();
    }

    static class State {
        /** The category tree (three levels): id to {parent id or null, name}. */
        final Map<String, String[]> categories = new LinkedHashMap<>();
        final Map<String, Product> products = new LinkedHashMap<>();
        final Map<String, List<Line>> carts = new LinkedHashMap<>();
        final Map<String, List<Address>> addresses = new LinkedHashMap<>();
        final Map<String, CheckoutRequest> checkouts = new LinkedHashMap<>();

        State() {
            category("cat-electronics", null, "Electronics");
            category("cat-av", "cat-electronics", "Audio & Video");
            category("cat-audio", "cat-av", "Headphones & Speakers");
            category("cat-gadgets", "cat-electronics", "Gadgets");
            category("cat-wearables", "cat-gadgets", "Wearables");
            category("cat-home", null, "Home & Kitchen");
            category("cat-kitchenware", "cat-home", "Kitchenware");
            category("cat-kitchen", "cat-kitchenware", "Cookware & Bottles");
            category("cat-furnishing", "cat-home", "Furnishing");
            category("cat-decor", "cat-furnishing", "Decor");
            category("cat-digital", null, "Digital");
            category("cat-subscriptions", "cat-digital", "Subscriptions");
            category(SINGLE_UNIT_CATEGORY, "cat-subscriptions", "Music");
            category(GIFT_CARD_CATEGORY, "cat-digital", "Gift Cards");
            add("mer-101", "cat-audio", "Wireless Earbuds", "SoundPeak", 2999, 1999, 0, true);
            add("mer-102", "cat-audio", "Bluetooth Speaker", "SoundPeak", 3499, 2799, 50, true);
            add("mer-103", "cat-audio", "Studio Headphones", "AudioLab", 4999, 4999, 0, false);
            add("mer-201", "cat-wearables", "Fitness Band", "FitTrack", 2499, 1499, 0, true);
            add("mer-301", "cat-kitchen", "Steel Water Bottle", "HomeCraft", 799, 599, 40, true);
            add("mer-302", "cat-kitchen", "Non-stick Fry Pan", "HomeCraft", 1299, 999, 60, false);
            add("mer-401", "cat-decor", "Table Lamp", "LiteHouse", 1599, 1199, 80, false);
            add("mer-501", SINGLE_UNIT_CATEGORY, "Music Streaming 3 Months", "TuneBox", 399, 299, 0, false);
            add("mer-601", GIFT_CARD_CATEGORY, "Shopping Gift Card", "Rewards", 500, 500, 0, false);
        }

        void category(String id, String parentId, String name) {
            categories.put(id, new String[]{parentId, name});
        }

        /** Whether the category is the given one or lies below it. */
        boolean within(String categoryId, String ancestorId) {
            for (String c = categoryId; c != null; c = categories.get(c)[0]) {
                if (c.equalsIgnoreCase(ancestorId)) {
                    return true;
                }
            }
            return false;
        }

        List<Object> tree(String parentId) {
            List<Object> list = new ArrayList<>();
            int order = 1;
            for (Map.Entry<String, String[]> e : categories.entrySet()) {
                if (Objects.equals(parentId, e.getValue()[0])) {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("Id", e.getKey());
                    g.put("ParentId", parentId);
                    g.put("Name", e.getValue()[1]);
                    g.put("DisplayOrder", order++);
                    g.put("SubCategories", tree(e.getKey()));
                    list.add(g);
                }
            }
            return list;
        }

        void add(String id, String category, String name, String brand, double mrp, double price, double shipping,
                 boolean popular) {
            Product p = new Product();
            p.id = id;
            p.categoryId = category;
            p.name = name;
            p.brand = brand;
            p.desc = "<p>" + name + " by " + brand + ".</p>";
            p.mrp = mrp;
            p.price = price;
            p.shipping = shipping;
            p.popular = popular;
            products.put(id, p);
        }
    }

    static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    /** Adds a product to the catalogue (test setup). */
    public static void addProduct(Backend b, String id, String category, String name, double mrp, double price,
                                  double shipping, boolean popular) {
        synchronized (b) {
            state(b).add(id, category, name, "Test Brand", mrp, price, shipping, popular);
        }
    }

    /** Takes a product off the catalogue, as when it sells out (test setup). */
    public static void removeProduct(Backend b, String id) {
        synchronized (b) {
            state(b).products.remove(id);
        }
    }

    /** Puts a product into the member's cart (test setup). */
    public static void putInCart(Backend b, String memberId, String productId, int quantity) {
        synchronized (b) {
            Line l = new Line();
            l.id = b.nextId("CART");
            l.productId = productId;
            l.quantity = quantity;
            state(b).carts.computeIfAbsent(memberId, k -> new ArrayList<>()).add(l);
        }
    }

    /** Stores an address for the member (test setup). */
    public static void putAddress(Backend b, String memberId, String fullName, String city) {
        synchronized (b) {
            Address a = new Address();
            a.id = b.nextId("ADR");
            a.fullName = fullName;
            a.contactNo = "9876543210";
            a.address1 = "12 Lake Road";
            a.city = city;
            a.state = "Karnataka";
            a.pincode = "560001";
            state(b).addresses.computeIfAbsent(memberId, k -> new ArrayList<>()).add(a);
        }
    }

    /** The member's cart lines. */
    public static List<Line> cart(Backend b, String memberId) {
        synchronized (b) {
            return new ArrayList<>(state(b).carts.getOrDefault(memberId, new ArrayList<>()));
        }
    }

    public static List<Address> addresses(Backend b, String memberId) {
        synchronized (b) {
            return new ArrayList<>(state(b).addresses.getOrDefault(memberId, new ArrayList<>()));
        }
    }

    public static CheckoutRequest checkout(Backend b, String requestId) {
        synchronized (b) {
            return state(b).checkouts.get(requestId);
        }
    }

    static Map<String, Object> product(Product p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", p.id);
        m.put("CategoryId", p.categoryId);
        m.put("Name", p.name);
        m.put("Sku", "MER_" + p.id);
        m.put("Brand", p.brand);
        m.put("Desc", p.desc);
        m.put("Price", p.price);
        m.put("OfferPrice", p.price);
        m.put("MaxRetailPrice", p.mrp);
        m.put("Discount", p.discount());
        m.put("DiscountType", "Percentage");
        m.put("ShippingPrice", p.shipping);
        m.put("NetShippingPrice", p.shipping);
        m.put("FinalPrice", p.price + p.shipping);
        Map<String, String> image = new LinkedHashMap<>();
        image.put("Path", "https://images.partner-media.example/shop/" + p.id + ".png");
        m.put("Images", Arrays.asList(Arrays.asList(image)));
        return m;
    }

    static Map<String, Object> cartModel(State st, String memberId) {
        List<Object> lines = new ArrayList<>();
        for (Line l : st.carts.getOrDefault(memberId, new ArrayList<>())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", l.id);
            m.put("Quantity", l.quantity);
            m.put("Product", product(st.products.get(l.productId)));
            lines.add(m);
        }
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("MemberUniqueId", memberId);
        cart.put("CartProducts", lines);
        return cart;
    }

    static List<Object> addressList(State st, String memberId) {
        List<Object> list = new ArrayList<>();
        for (Address a : st.addresses.getOrDefault(memberId, new ArrayList<>())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", a.id);
            m.put("Type", "Home");
            m.put("FullName", a.fullName);
            m.put("ContactNo", a.contactNo);
            m.put("Address1", a.address1);
            m.put("Address2", a.address2);
            m.put("Landmark", a.landmark);
            m.put("City", a.city);
            m.put("State", a.state);
            m.put("Pincode", a.pincode);
            list.add(m);
        }
        return list;
    }

    static Line line(List<Line> lines, String id) {
        for (Line l : lines) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        throw new BackendServer.Failure("This item is no longer in your cart.");
    }

    static int quantity(BackendServer.Call call) {
        int q = call.body.has("Quantity") ? call.body.get("Quantity").getAsInt() : 0;
        if (q < 1 || q > 9) {
            throw new BackendServer.Failure("Quantity must be from 1 to 9.");
        }
        return q;
    }

    /** A paid checkout becomes an order to track: its lines, fresh, each gift card with a new reference. */
    static void placeOrder(Backend b, PaymentService.Order paid) {
        State st = state(b);
        CheckoutRequest r = st.checkouts.get(paid.requestId);
        HomeService.Order order = HomeService.addOrder(b, r.memberId, paid.orderId, r.address.fullName, r.address.city);
        for (Line l : r.lines) {
            Product p = st.products.get(l.productId);
            HomeService.addDetail(b, order, p.id, p.name, l.quantity, (p.price + p.shipping) * l.quantity, "Fresh",
                    GIFT_CARD_CATEGORY.equals(p.categoryId) ? b.nextId("GC") : null);
        }
    }

    public static void register(BackendServer s) {
        s.route("GET", "/V2/merchandise/Categories", call -> {
            synchronized (call.backend) {
                return state(call.backend).tree(null);
            }
        });

        s.route("GET", "/V2/merchandise/Products", call -> {
            String categoryId = call.query("e.categoryId");
            String key = call.query("e.key");
            boolean popular = "true".equalsIgnoreCase(call.query("e.IsPopular"));
            int pageIndex = call.query("e.pageIndex") == null ? 1 : Integer.parseInt(call.query("e.pageIndex"));
            int pageSize = call.query("e.pageSize") == null ? 20 : Integer.parseInt(call.query("e.pageSize"));
            synchronized (call.backend) {
                State st = state(call.backend);
                List<Product> found = new ArrayList<>();
                for (Product p : st.products.values()) {
                    boolean ok = true;
                    if (categoryId != null && !categoryId.trim().isEmpty()) {
                        ok = st.within(p.categoryId, categoryId.trim());
                    }
                    if (popular) {
                        ok &= p.popular;
                    }
                    if (key != null && !key.trim().isEmpty()) {
                        String k = key.trim().toLowerCase(Locale.ROOT);
                        ok &= p.name.toLowerCase(Locale.ROOT).contains(k) || p.brand.toLowerCase(Locale.ROOT).contains(k);
                    }
                    if (ok) {
                        found.add(p);
                    }
                }
                List<Object> page = new ArrayList<>();
                int from = Math.max(0, (pageIndex - 1) * pageSize);
                for (int i = from; i < Math.min(found.size(), from + pageSize); i++) {
                    page.add(product(found.get(i)));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("PreviousPageIndex", pageIndex - 1);
                data.put("NextPageIndex", from + pageSize < found.size() ? pageIndex + 1 : 0);
                data.put("Products", page);
                return data;
            }
        });

        s.route("GET", "/V2/merchandise/Products/{id}", call -> {
            synchronized (call.backend) {
                Product p = state(call.backend).products.get(call.param("id"));
                if (p == null) {
                    throw new BackendServer.Failure(404, "Product not found.");
                }
                Map<String, Object> m = product(p);
                m.put("ShortDesc", p.name);
                m.put("FullDesc", p.desc);
                return m;
            }
        });

        s.route("GET", "/V2/merchandise/cart", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                return cartModel(state(call.backend), memberId);
            }
        });

        s.route("POST", "/V2/merchandise/cart", call -> {
            String memberId = call.requireMember();
            int q = quantity(call);
            synchronized (call.backend) {
                State st = state(call.backend);
                Product p = st.products.get(call.str("ProductId"));
                if (p == null) {
                    throw new BackendServer.Failure("Product not found.");
                }
                List<Line> lines = st.carts.computeIfAbsent(memberId, k -> new ArrayList<>());
                Line line = null;
                for (Line l : lines) {
                    if (l.productId.equals(p.id)) {
                        line = l;
                    }
                }
                if (line == null) {
                    line = new Line();
                    line.id = call.backend.nextId("CART");
                    line.productId = p.id;
                    lines.add(line);
                } else if (line.quantity + q > 9) {
                    throw new BackendServer.Failure("Cannot add more than 9 items.");
                }
                line.quantity += q;
                return cartModel(st, memberId);
            }
        });

        s.route("PUT", "/V2/merchandise/cart", call -> {
            String memberId = call.requireMember();
            int q = quantity(call);
            synchronized (call.backend) {
                State st = state(call.backend);
                line(st.carts.getOrDefault(memberId, new ArrayList<>()), call.str("Id")).quantity = q;
                return cartModel(st, memberId);
            }
        });

        s.route("DELETE", "/V2/merchandise/cart/{id}", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                State st = state(call.backend);
                List<Line> lines = st.carts.getOrDefault(memberId, new ArrayList<>());
                lines.remove(line(lines, call.param("id")));
                return cartModel(st, memberId);
            }
        });

        s.route("GET", "/V2/merchandise/Address", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                return addressList(state(call.backend), memberId);
            }
        });

        s.route("POST", "/V2/merchandise/Address", call -> {
            String memberId = call.requireMember();
            Address a = new Address();
            a.fullName = call.str("FullName");
            a.contactNo = call.str("ContactNo");
            a.address1 = call.str("Address1");
            a.address2 = call.str("Address2");
            a.landmark = call.str("Landmark");
            a.city = call.str("City");
            a.state = call.str("State");
            a.pincode = call.str("Pincode");
            for (String v : new String[]{a.fullName, a.contactNo, a.address1, a.city, a.state, a.pincode}) {
                if (v == null || v.trim().isEmpty()) {
                    throw new BackendServer.Failure("Please fill in every field of the address.");
                }
            }
            if (!a.pincode.matches("\\d{6}") || !a.contactNo.matches("\\d{10}")) {
                throw new BackendServer.Failure("Please give a valid mobile number and pincode.");
            }
            synchronized (call.backend) {
                State st = state(call.backend);
                a.id = call.backend.nextId("ADR");
                // The newest address comes first: the app selects the first one after saving.
                st.addresses.computeIfAbsent(memberId, k -> new ArrayList<>()).add(0, a);
                return addressList(st, memberId);
            }
        });

        s.route("DELETE", "/V2/merchandise/Address/{id}", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                State st = state(call.backend);
                List<Address> list = st.addresses.getOrDefault(memberId, new ArrayList<>());
                if (!list.removeIf(a -> a.id.equals(call.param("id")))) {
                    throw new BackendServer.Failure("Address not found.");
                }
                return addressList(st, memberId);
            }
        });

        s.route("POST", "/V2/merchandise/Checkout", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                State st = state(call.backend);
                String addressId = call.str("ShippingAddressId");
                CheckoutRequest r = new CheckoutRequest();
                for (Address a : st.addresses.getOrDefault(memberId, new ArrayList<>())) {
                    if (a.id.equals(addressId)) {
                        r.address = a;
                    }
                }
                if (r.address == null) {
                    throw new BackendServer.Failure("Please select a delivery address.");
                }
                List<Line> lines = st.carts.getOrDefault(memberId, new ArrayList<>());
                if (lines.isEmpty()) {
                    throw new BackendServer.Failure("Your cart is empty.");
                }
                r.requestId = call.backend.nextId("MERREQ");
                r.memberId = memberId;
                StringBuilder names = new StringBuilder();
                for (Line l : lines) {
                    Product p = st.products.get(l.productId);
                    r.amount += (p.price + p.shipping) * l.quantity;
                    r.lines.add(l);
                    names.append(p.name).append(",");
                }
                st.checkouts.put(r.requestId, r);
                PaymentService.addBooking(call.backend, r.requestId, MODULE, memberId, r.amount, names.toString());
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("RequestId", r.requestId);
                return data;
            }
        });

        s.backend.addSeed(b -> b.config.setModuleConfig(CHECKOUT_MODULE, "Merchandise", "PaymentType", "All"));
    }
}
