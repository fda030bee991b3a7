/*
 * Keeps all bookings, orders, gateway payments and processing fees in one State per Backend,
 * reached through state(b) and read or changed only while holding the Backend's monitor. A module
 * must first call addBooking, because an order can only be created from a booking of the same
 * member. An order goes from Created to PaymentInitiated on /V2/Payment and to Successful on
 * Confirm. An unpaid gateway check, an unpaid submit or a Confirm that cannot complete sets it to
 * PaymentFailed, and /V2/Payment may then be tried again. Points are debited only at Confirm and
 * are kept in pointsDebited, so Cancel refunds exactly that amount.
 */
package com.talletor.stubs;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the backend's order and payment services, and for the card payment gateway.
 * Orders: POST /V2/Order creates an order for a booking a module service stored with
 * {@link #addBooking}; POST /V2/Payment records the points/card split (checking the OTP, the total
 * and the balance) and, with a card part, opens a gateway payment; POST /V2/Payment/CashConfirm
 * asks the gateway whether that payment was made; POST /V2/Order/{id}/Confirm takes the points from
 * the member's balance and marks the order paid, but only when the card part (if any) was paid;
 * GET /V2/Order/{id}/Receipt renders the stored order as HTML; POST /V2/Order/{id}/Cancel cancels a
 * paid flight or hotel order and refunds its points; POST /V2/OrderFeedback stores the rating;
 * POST /V2/SendOTP/PAYMENT/WEB/Anonymous sends a payment OTP (printed to the log).
 * The card gateway is billing: it answers unpaid, and only a test's own call to {@link #setPaid}
 * makes a gateway payment paid.
 */
public class PaymentService {

    /** Modules whose paid orders may be cancelled from the receipt: flight and hotel. */
    static final String FLIGHT = "ba28f740-da29-11e7-960e-00155dc90735";
    static final String HOTEL = "e1427d3b-db3f-11e7-960e-00155dc90735";
    /** The program's card gateway module, which holds CPGSuccessUrl / CPGFailureUrl. */
    public static final String CPG_MODULE = "94a6ff9c-bdfa-11e7-8376-00155d0a0867";

    /** A module's stored request (a booking, a voucher request, a cart checkout) that can be paid. */
    public static class Booking {
        public String requestId, moduleId, memberId, description;
        public double amount;
    }

    public static class Order {
        public String orderId, requestId, moduleId, memberId, description;
        public String contactName, email, mobile;
        public double amount, processingFee, pointAmount, cardAmount, pointsDebited;
        /** Created, PaymentInitiated, Successful, PaymentFailed, Cancelled. */
        public String status = "Created";
        public String gatewayToken;
        public long date = System.currentTimeMillis();
        public int rating;
        public String comments;
    }

    /** A card payment at the gateway. */
    public static class GatewayPayment {
        public String token, orderId;
        public double amount;
        public String cardNumber;
        public boolean paid;
    }

    static class State {
        final Map<String, Booking> bookings = new LinkedHashMap<>();
        final Map<String, Order> orders = new LinkedHashMap<>();
        final Map<String, GatewayPayment> gateway = new LinkedHashMap<>();
        final Map<String, Double> processingFees = new LinkedHashMap<>();
    }

    static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    /** Module services call this when they store a request the member will pay for. */
    public static Booking addBooking(Backend b, String requestId, String moduleId, String memberId, double amount,
                                     String description) {
        Booking k = new Booking();
        k.requestId = requestId;
        k.moduleId = moduleId;
        k.memberId = memberId;
        k.amount = amount;
        k.description = description;
        synchronized (b) {
            state(b).bookings.put(requestId, k);
        }
        return k;
    }

    /** The processing fee new orders of a module carry (0 unless set). */
    public static void setProcessingFee(Backend b, String moduleId, double fee) {
        synchronized (b) {
            state(b).processingFees.put(moduleId, fee);
        }
    }

    public static Order order(Backend b, String orderId) {
        synchronized (b) {
            return state(b).orders.get(orderId);
        }
    }

    public static List<Order> orders(Backend b) {
        synchronized (b) {
            return new ArrayList<>(state(b).orders.values());
        }
    }

    /** Points for a currency amount at the program's redemption rate. */
    static double points(Backend b, double amount) {
        return Math.round(amount / b.config.redemptionPointRate * 100) / 100.0;
    }

    // ---- the card gateway (billing stand-in) ----

    /** Only a test calls this: the gateway payment under this token has been paid. */
    public static void setPaid(Backend b, String token) {
        synchronized (b) {
            state(b).gateway.get(token).paid = true;
        }
    }

    /**
     * What the gateway does when its form is submitted: the page it sends the browser to, the
     * program's CPG success URL for a paid payment, else the failure URL (and the order is left
     * unpaid).
     */
    public static String gatewaySubmit(Backend b, String token) {
        synchronized (b) {
            GatewayPayment g = state(b).gateway.get(token);
            if (g != null && !g.paid) {
                state(b).orders.get(g.orderId).status = "PaymentFailed";
            }
            return cpgUrl(b, g != null && g.paid ? "CPGSuccessUrl" : "CPGFailureUrl") + "?token=" + token;
        }
    }

    static String cpgUrl(Backend b, String key) {
        for (Map<String, String> c : b.config.moduleConfigs) {
            if (c.get("ModuleId").equalsIgnoreCase(CPG_MODULE) && c.get("ConfigKey").equalsIgnoreCase(key)) {
                return c.get("ConfigValue");
            }
        }
        throw new IllegalStateException("No " + key + " in the program configuration");
    }

    // ---- routes ----

    public static void register(BackendServer s) {
        s.route("POST", "/V2/SendOTP/PAYMENT/WEB/Anonymous", call -> {
            Backend.Member m = call.backend.member(call.requireMember());
            Backend.Otp otp = call.backend.issueOtp(m.mobile);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uniqueCustomerId", m.id);
            data.put("otpReference", otp.reference);
            return new BackendServer.Reply(data, "OTP sent to your registered mobile number.");
        });

        s.route("POST", "/V2/Order", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                State st = state(call.backend);
                Booking k = st.bookings.get(call.str("RequestId"));
                if (k == null || !memberId.equals(k.memberId)) {
                    throw new BackendServer.Failure("No booking found for this request.");
                }
                Order o = new Order();
                o.orderId = call.backend.nextId("ORD");
                o.requestId = k.requestId;
                o.moduleId = k.moduleId;
                o.memberId = memberId;
                o.description = call.str("Description") != null ? call.str("Description") : k.description;
                o.amount = k.amount;
                o.processingFee = st.processingFees.getOrDefault(k.moduleId, 0.0);
                if (call.body.has("ContactDetails_2") && call.body.getAsJsonArray("ContactDetails_2").size() > 0) {
                    JsonObject c = call.body.getAsJsonArray("ContactDetails_2").get(0).getAsJsonObject();
                    o.contactName = text(c, "FirstName") + " " + text(c, "LastName");
                    o.email = text(c, "Email");
                    o.mobile = text(c, "Mobile");
                }
                st.orders.put(o.orderId, o);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("Status", o.status);
                data.put("OrderNo", o.orderId);
                data.put("OrderId", o.orderId);
                data.put("Amount", o.amount);
                data.put("ProcessingFee", o.processingFee);
                data.put("TotalAmount", o.amount + o.processingFee);
                return data;
            }
        });

        s.route("POST", "/V2/Payment", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                State st = state(call.backend);
                Order o = ownOrder(call, st, call.str("OrderId"));
                if (!o.status.equals("Created") && !o.status.equals("PaymentFailed")) {
                    throw new BackendServer.Failure("This order has already been paid for.");
                }
                String otpRef = call.str("OTPReferenceId");
                if (otpRef != null && !otpRef.isEmpty() && !call.backend.verifyOtp(otpRef, call.str("OTP"))) {
                    throw new BackendServer.Failure("Invalid OTP. Please try again.");
                }
                double points = call.body.get("PayByPointAmount").getAsDouble();
                double card = call.body.get("PayByCardAmount").getAsDouble();
                if (points < 0 || card < 0 || Math.abs(points + card - (o.amount + o.processingFee)) > 0.01) {
                    throw new BackendServer.Failure("The payment does not match the order total.");
                }
                if (points(call.backend, points) > call.backend.member(memberId).points) {
                    throw new BackendServer.Failure("Insufficient point balance.");
                }
                o.pointAmount = points;
                o.cardAmount = card;
                o.status = "PaymentInitiated";
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("PaymentReferenceNo", call.backend.nextId("PAY"));
                if (card > 0) {
                    JsonObject cardData = call.body.getAsJsonObject("CardData");
                    GatewayPayment g = new GatewayPayment();
                    g.token = UUID.randomUUID().toString();
                    g.orderId = o.orderId;
                    g.amount = card;
                    g.cardNumber = BackendServer.decryptField(text(cardData, "CardNumber"));
                    st.gateway.put(g.token, g);
                    o.gatewayToken = g.token;
                    String action = text(call.body, "OriginUrl");
                    data.put("PaymentGatewayResponseURL", action);
                    data.put("Token", g.token);
                    data.put("HtmlForm", "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\""
                            + action + "\"><input type=\"hidden\" name=\"Token\" value=\"" + g.token
                            + "\"/><input type=\"hidden\" name=\"Amount\" value=\"" + card + "\"/></form></body></html>");
                    data.put("IsPaymentSuccessful", "false");
                } else {
                    data.put("IsPaymentSuccessful", "true");
                }
                return data;
            }
        });

        s.route("POST", "/V2/Payment/CashConfirm", call -> {
            call.requireMember();
            synchronized (call.backend) {
                GatewayPayment g = state(call.backend).gateway.get(call.str("TokenNo"));
                if (g == null || !g.paid) {
                    if (g != null) {
                        state(call.backend).orders.get(g.orderId).status = "PaymentFailed";
                    }
                    throw new BackendServer.Failure("The card payment was not completed.");
                }
                return true;
            }
        });

        s.route("POST", "/V2/Order/{id}/Confirm", call -> {
            synchronized (call.backend) {
                State st = state(call.backend);
                Order o = ownOrder(call, st, call.param("id"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("OrderId", o.orderId);
                boolean cardPaid = o.cardAmount <= 0 || (o.gatewayToken != null && st.gateway.get(o.gatewayToken).paid);
                if (o.status.equals("PaymentInitiated") && cardPaid) {
                    double points = points(call.backend, o.pointAmount);
                    if (points > 0) {
                        call.backend.debit(o.memberId, points, o.description, o.moduleId, o.orderId);
                    }
                    o.pointsDebited = points;
                    o.status = "Successful";
                    if (o.moduleId.equals(MerchandiseService.MODULE)) {
                        MerchandiseService.placeOrder(call.backend, o);
                    }
                } else if (!o.status.equals("Successful")) {
                    o.status = "PaymentFailed";
                }
                data.put("Status", o.status);
                return data;
            }
        });

        s.route("GET", "/V2/Order/{id}/Receipt", call -> {
            synchronized (call.backend) {
                Order o = ownOrder(call, state(call.backend), call.param("id"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("email", receiptHtml(o));
                return data;
            }
        });

        s.route("POST", "/V2/Order/{id}/Cancel", call -> {
            synchronized (call.backend) {
                Order o = ownOrder(call, state(call.backend), call.param("id"));
                if (!o.moduleId.equals(FLIGHT) && !o.moduleId.equals(HOTEL)) {
                    throw new BackendServer.Failure("This order cannot be cancelled.");
                }
                if (!o.status.equals("Successful")) {
                    throw new BackendServer.Failure("Only a confirmed booking can be cancelled.");
                }
                if (o.pointsDebited > 0) {
                    call.backend.credit(o.memberId, o.pointsDebited, "Refund: " + o.description, o.moduleId, o.orderId);
                }
                o.status = "Cancelled";
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("StatusMasterName", o.status);
                return data;
            }
        });

        s.route("POST", "/V2/OrderFeedback", call -> {
            synchronized (call.backend) {
                Order o = ownOrder(call, state(call.backend), call.str("OrderId"));
                int rating = call.body.has("Rating") ? call.body.get("Rating").getAsInt() : 0;
                if (rating < 1 || rating > 5) {
                    throw new BackendServer.Failure("Please give a rating from 1 to 5.");
                }
                o.rating = rating;
                o.comments = call.str("Comments");
                return true;
            }
        });
    }

    static Order ownOrder(BackendServer.Call call, State st, String orderId) {
        String memberId = call.requireMember();
        Order o = st.orders.get(orderId);
        if (o == null || !o.memberId.equals(memberId)) {
            throw new BackendServer.Failure(404, "Order not found.");
        }
        return o;
    }

    static String text(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    static String receiptHtml(Order o) {
        return "<html><body><h3>Receipt</h3><table>"
                + row("Order", o.orderId) + row("Item", esc(o.description)) + row("Status", o.status)
                + row("Amount", String.format("%.2f", o.amount)) + row("Processing fee", String.format("%.2f", o.processingFee))
                + row("Paid in points", String.format("%.2f", o.pointAmount)) + row("Paid by card", String.format("%.2f", o.cardAmount))
                + row("Contact", esc(o.contactName) + ", " + esc(o.email) + ", " + esc(o.mobile))
                + "</table></body></html>";
    }

    static String row(String label, String value) {
        return "<tr><td>" + label + "</td><td>" + value + "</td></tr>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
