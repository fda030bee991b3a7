package com.talletor.stubs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stands in for the backend's member-history and order services used by home and account:
 * redemption history (POST /V2/Member/RedemptionDetails; a paid order's status and request come
 * from the payment service's order), earned points (POST
 * /V2/Member/AccrualDetails) and points due to expire (GET /V2/Member/{id}/ExpiryPoints), all read
 * from the shared points ledger; order tracking (GET /V2/Order/{orderId}/TrackOrder) and gift card
 * activation (POST /V2/merchandise/GiftCard/Validate) over the orders stored with {@link #addOrder}.
 */
public class HomeService {

    /** Earned points lapse at the end of the month this many months after they were earned. */
    static final int EXPIRY_MONTHS = 36;

    /** One product line of an order, in the shape TrackOrder answers. */
    public static class BookingDetail {
        public String Id;
        public String ProductId;
        public String Name;
        public String Quantity;
        public double TotalPrice;
        public List<Map<String, String>> images = new ArrayList<>();
        public Map<String, Object> TrackingDetails = new LinkedHashMap<>();
        /** The reference printed on a gift card, asked for on activation; not sent to the app. */
        public transient String giftCardReference;
    }

    public static class Order {
        public String id;
        public String memberId;
        public Map<String, String> shippingAddress = new LinkedHashMap<>();
        public final List<BookingDetail> details = new ArrayList<>();
    }

    public static class Orders {
        public final Map<String, Order> byId = new LinkedHashMap<>();
    }

    public static Orders orders(Backend backend) {
        return backend.state(Orders.class, Orders::new);
    }

    /** Stores an order (a paid merchandise checkout does this) so that it can be tracked. */
    public static Order addOrder(Backend backend, String memberId, String orderId, String fullName, String city) {
        Order order = new Order();
        order.id = orderId;
        order.memberId = memberId;
        order.shippingAddress.put("FullName", fullName);
        order.shippingAddress.put("City", city);
        synchronized (backend) {
            orders(backend).byId.put(orderId, order);
        }
        return order;
    }

    /** Adds a product line; a non-null giftCardReference makes it a gift card that needs activating. */
    public static BookingDetail addDetail(Backend backend, Order order, String productId, String name, int quantity,
                                          double totalPrice, String status, String giftCardReference) {
        BookingDetail d = new BookingDetail();
        d.Id = backend.nextId("BD");
        d.ProductId = productId;
        d.Name = name;
        d.Quantity = String.valueOf(quantity);
        d.TotalPrice = totalPrice;
        d.TrackingDetails.put("Status", status);
        d.TrackingDetails.put("isActivationRequired", giftCardReference != null);
        d.giftCardReference = giftCardReference;
        synchronized (backend) {
            order.details.add(d);
        }
        return d;
    }

    public static void register(BackendServer s) {
        s.route("POST", "/V2/Member/RedemptionDetails", call -> {
            List<Backend.LedgerEntry> ledger = ownLedger(call);
            double rate = call.backend.config.redemptionPointRate;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Backend.LedgerEntry e : ledger) {
                if (e.points < 0 && e.date <= endDate(call)) {
                    PaymentService.Order paid = e.reference == null ? null : PaymentService.order(call.backend, e.reference);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("OrderId", e.reference);
                    row.put("RequestId", paid != null ? paid.requestId : e.id);
                    row.put("ModuleId", e.moduleId);
                    row.put("TransactionDate", e.date);
                    row.put("Description", e.description);
                    row.put("Status", paid != null && !"Successful".equals(paid.status) ? paid.status
                            : refund(ledger, e) != null ? "PaymentRefunded" : "Successful");
                    row.put("Channel", "Mobile app");
                    row.put("Amount", -e.points * rate);
                    rows.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("redemptionDtos", page(call, rows));
            data.put("total", rows.size());
            return data;
        });
        s.route("POST", "/V2/Member/AccrualDetails", call -> {
            List<Backend.LedgerEntry> ledger = ownLedger(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Backend.LedgerEntry e : ledger) {
                if (e.points > 0 && e.date <= endDate(call) && !isRefund(ledger, e)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("lrTransactionId", e.id);
                    row.put("accrualDate", e.date);
                    row.put("transactiondetails", e.description);
                    row.put("channel", "Card");
                    row.put("denomination", String.valueOf((long) e.points));
                    rows.add(row);
                }
            }
            return page(call, rows);
        });
        s.route("GET", "/V2/Member/{id}/ExpiryPoints", call -> {
            String memberId = call.requireMember();
            if (!memberId.equals(call.param("id"))) {
                throw new BackendServer.Failure(403, "You can only see your own points.");
            }
            return expiring(call.backend, memberId, System.currentTimeMillis());
        });
        s.route("GET", "/V2/Order/{orderId}/TrackOrder", call -> {
            Order order = ownOrder(call, call.param("orderId"));
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (call.backend) {
                data.put("BookingDetail", new ArrayList<>(order.details));
            }
            data.put("ShippingAddress", order.shippingAddress);
            return data;
        });
        s.route("POST", "/V2/merchandise/GiftCard/Validate", call -> {
            String memberId = call.requireMember();
            String detailId = call.str("BookingDetailId");
            synchronized (call.backend) {
                for (Order order : orders(call.backend).byId.values()) {
                    for (BookingDetail d : order.details) {
                        if (d.Id.equals(detailId) && order.memberId.equals(memberId)) {
                            if (!Boolean.TRUE.equals(d.TrackingDetails.get("isActivationRequired"))) {
                                throw new BackendServer.Failure("This gift card needs no activation.");
                            }
                            if (!d.giftCardReference.equals(call.str("GiftCardReferenceNumber"))) {
                                throw new BackendServer.Failure("The reference number does not match this gift card.");
                            }
                            d.TrackingDetails.put("isActivationRequired", false);
                            Map<String, Object> data = new LinkedHashMap<>();
                            data.put("IsActivated", true);
                            data.put("Message", "Your gift card " + d.Name + " is now active.");
                            data.put("Status", "ACTIVATED");
                            return data;
                        }
                    }
                }
            }
            throw new BackendServer.Failure(404, "Order item not found.");
        });
    }

    /** The caller's ledger, newest first; the body's uniqueCustomerId must be the caller. */
    private static List<Backend.LedgerEntry> ownLedger(BackendServer.Call call) {
        String memberId = call.requireMember();
        if (!memberId.equals(call.str("uniqueCustomerId"))) {
            throw new BackendServer.Failure(403, "You can only see your own history.");
        }
        return call.backend.ledger(memberId);
    }

    private static long endDate(BackendServer.Call call) {
        String end = call.str("endDate");
        return end == null ? Long.MAX_VALUE : Long.parseLong(end);
    }

    /** Rows of the requested page (page from 1); all rows when paging is not asked for. */
    private static <T> List<T> page(BackendServer.Call call, List<T> rows) {
        if (call.str("page") == null || call.str("size") == null) {
            return rows;
        }
        int size = Integer.parseInt(call.str("size"));
        int from = Math.min(rows.size(), (Integer.parseInt(call.str("page")) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The credit that gave back the points of a debit (same module and reference), or null. */
    private static Backend.LedgerEntry refund(List<Backend.LedgerEntry> ledger, Backend.LedgerEntry debit) {
        for (Backend.LedgerEntry e : ledger) {
            if (e.points > 0 && debit.reference != null && debit.reference.equals(e.reference)
                    && String.valueOf(debit.moduleId).equals(String.valueOf(e.moduleId))) {
                return e;
            }
        }
        return null;
    }

    private static boolean isRefund(List<Backend.LedgerEntry> ledger, Backend.LedgerEntry credit) {
        for (Backend.LedgerEntry e : ledger) {
            if (e.points < 0 && refund(ledger, e) == credit) {
                return true;
            }
        }
        return false;
    }

    /**
     * Points still held that lapse after now, grouped by their expiry date (earliest first). What
     * was spent and not refunded comes first out of the balance held before the ledger began,
     * then out of the oldest earnings.
     */
    static List<Map<String, Object>> expiring(Backend backend, String memberId, long now) {
        List<Backend.LedgerEntry> ledger = backend.ledger(memberId);
        double booked = 0;
        double spent = 0;
        for (Backend.LedgerEntry e : ledger) {
            booked += e.points;
            if (e.points < 0) {
                spent -= e.points;
            } else if (isRefund(ledger, e)) {
                spent -= e.points;
            }
        }
        spent -= Math.max(0, backend.member(memberId).points - booked);
        TreeMap<Long, Double> byExpiry = new TreeMap<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            Backend.LedgerEntry e = ledger.get(i);
            if (e.points <= 0 || isRefund(ledger, e)) {
                continue;
            }
            double left = e.points - Math.max(0, Math.min(spent, e.points));
            spent -= e.points - left;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(e.date);
            c.add(Calendar.MONTH, EXPIRY_MONTHS);
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            if (left > 0 && c.getTimeInMillis() > now) {
                byExpiry.merge(c.getTimeInMillis(), left, Double::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Long, Double> e : byExpiry.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("points", Math.round(e.getValue()));
            row.put("month", new SimpleDateFormat("MMM yyyy", Locale.US).format(e.getKey()));
            row.put("expiryMonth", new SimpleDateFormat("MMM d, yyyy", Locale.US).format(e.getKey()));
            rows.add(row);
        }
        return rows;
    }

    private static Order ownOrder(BackendServer.Call call, String orderId) {
        String memberId = call.requireMember();
        synchronized (call.backend) {
            Order order = orders(call.backend).byId.get(orderId);
            if (order == null || !order.memberId.equals(memberId)) {
                throw new BackendServer.Failure(404, "Order not found.");
            }
            return order;
        }
    }
}
