package com.talletor.stubs;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the backend's partner gateway and the stores' scan-and-pay service.
 * POST /V2/Wrap/G/ is the "Wrap" gateway: it answers by the request's ApiKey (GetAllPartners: the
 * programme's partners; GetPartnerStores: the stores of the partner whose programme id is in
 * ApiParameters.programid), with Data {HttpStatusCode, Content} where Content is the JSON text
 * {"payload": [...]}; other services add their ApiKeys to {@link #WRAP}. Scan and pay:
 * GET /V2/ScanNPay/Merchant/{mid}/Store/{sid} finds the store a QR code names;
 * POST /V2/ScanNPay/Initiate stores an order for an amount the member's points cover and sends an
 * OTP (printed to the log); POST /V2/ScanNPay/Order/{id}/SendOTP sends a new one;
 * POST /V2/ScanNPay/Order/{id}/Confirm refuses a wrong OTP, else takes the points and answers
 * with an authorisation code. Seeded with three partners, two of them with stores.
 */
public class PartnerService {

    /** Scan-and-pay's module id (its burn ratio key in the app). */
    public static final String MODULE = "fa69d163-ba2c-11e7-8376-00155d0a0867";

    /** The Wrap gateway's APIs by ApiKey. */
    public static final Map<String, BackendServer.Handler> WRAP = new ConcurrentHashMap<>();

    public static class Partner {
        public String name, description, offerValue, offerValueOn, programLogoURL, programId, merchantId;
        public Map<String, Object> contactInformation = new LinkedHashMap<>();
    }

    public static class Store {
        public String Id, name, programId, storeCode, storeType = "Retail", status = "Active";
        public Map<String, Object> address = new LinkedHashMap<>();
        public Map<String, Object> details = new LinkedHashMap<>();
    }

    public static class ScanOrder {
        public String orderId, memberId, merchantId, storeId, orderNumber, otpReference, authCode;
        public double amount, points;
        public String status = "Initiated";
    }

    static class State {
        final List<Partner> partners = new ArrayList<>();
        final List<Store> stores = new ArrayList<>();
        final Map<String, ScanOrder> orders = new LinkedHashMap<>();

        State() {
            partner("Cafe Mocha", "p-cafe", "M100", "2", "100",
                    "<p>Coffee, snacks and desserts.</p>\n<p>Earn points on every visit.</p>", "22 Park Street", "Kolkata", "700016", "033-40001234");
            partner("Fresh Basket", "p-fresh", "M200", "1", "200",
                    "Groceries and daily needs.", "5 MG Road", "Bengaluru", "560001", null);
            partner("City Fuel", "p-fuel", "M300", "0", "0",
                    "Fuel stations across the city.", "NH 48", "Gurugram", "122001", "0124-4000123");
            store("S1", "Cafe Mocha Park Street", "p-cafe", "22 Park Street", "Kolkata", "700016", "03340001234");
            store("S2", "Cafe Mocha Salt Lake", "p-cafe", "Sector V", "Kolkata", "700091", "03340005678");
            store("S3", "Fresh Basket MG Road", "p-fresh", "5 MG Road", "Bengaluru", "560001", "08040001111");
        }

        void partner(String name, String programId, String merchantId, String offerValue, String offerValueOn,
                     String description, String line1, String city, String code, String landLine) {
            Partner p = new Partner();
            p.name = name;
            p.programId = programId;
            p.merchantId = merchantId;
            p.offerValue = offerValue;
            p.offerValueOn = offerValueOn;
            p.description = description;
            p.programLogoURL = "logos/" + programId + ".png";
            p.contactInformation.put("address", address(line1, city, code));
            p.contactInformation.put("landLine", landLine);
            p.contactInformation.put("mobileNumber", "9800000000");
            partners.add(p);
        }

        void store(String id, String name, String programId, String line1, String city, String code, String phone) {
            Store s = new Store();
            s.Id = id;
            s.name = name;
            s.programId = programId;
            s.storeCode = id;
            s.address = address(line1, city, code);
            Map<String, Object> numbers = new LinkedHashMap<>();
            numbers.put("number1", phone);
            s.details.put("contactName", "Store manager");
            s.details.put("contactNumbers", numbers);
            stores.add(s);
        }

        Partner partnerByMerchant(String mid) {
            for (Partner p : partners) {
                if (p.merchantId.equalsIgnoreCase(mid)) {
                    return p;
                }
            }
            return null;
        }

        Store store(String programId, String storeId) {
            for (Store s : stores) {
                if (s.programId.equals(programId) && s.Id.equalsIgnoreCase(storeId)) {
                    return s;
                }
            }
            return null;
        }
    }

    static Map<String, Object> address(String line1, String city, String code) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("line1", line1);
        a.put("city", city);
        a.put("code", code);
        return a;
    }

    static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    public static ScanOrder order(Backend b, String orderId) {
        synchronized (b) {
            return state(b).orders.get(orderId);
        }
    }

    static Map<String, Object> wrapped(Object payload) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("payload", payload);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("HttpStatusCode", "200");
        data.put("Content", BackendServer.GSON.toJson(content));
        return data;
    }

    static String programIdParam(BackendServer.Call call) {
        JsonObject params = call.body.has("ApiParameters") && call.body.get("ApiParameters").isJsonObject()
                ? call.body.getAsJsonObject("ApiParameters") : new JsonObject();
        return params.has("programid") ? params.get("programid").getAsString() : null;
    }

    static ScanOrder ownOrder(BackendServer.Call call) {
        ScanOrder o = state(call.backend).orders.get(call.param("id"));
        if (o == null || !o.memberId.equals(call.memberId)) {
            throw new BackendServer.Failure(404, "Order not found.");
        }
        return o;
    }

    public static void register(BackendServer s) {
        WRAP.put("GetAllPartners", call -> {
            synchronized (call.backend) {
                return wrapped(state(call.backend).partners);
            }
        });
        WRAP.put("GetPartnerStores", call -> {
            String programId = programIdParam(call);
            synchronized (call.backend) {
                List<Store> found = new ArrayList<>();
                for (Store st : state(call.backend).stores) {
                    if (st.programId.equals(programId)) {
                        found.add(st);
                    }
                }
                return wrapped(found);
            }
        });
        s.route("POST", "/V2/Wrap/G", call -> {
            BackendServer.Handler api = WRAP.get(String.valueOf(call.str("ApiKey")));
            if (api == null) {
                throw new BackendServer.Failure(404, "Unknown ApiKey " + call.str("ApiKey") + ".");
            }
            return api.handle(call);
        });

        s.route("GET", "/V2/ScanNPay/Merchant/{mid}/Store/{sid}", call -> {
            synchronized (call.backend) {
                State st = state(call.backend);
                Partner p = st.partnerByMerchant(call.param("mid"));
                Store store = p == null ? null : st.store(p.programId, call.param("sid"));
                if (store == null) {
                    throw new BackendServer.Failure(404, "Store not found.");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("merchantName", p.name);
                data.put("storeName", store.name);
                data.put("address", store.address.get("line1") + ", " + store.address.get("city") + " - "
                        + store.address.get("code"));
                return data;
            }
        });

        s.route("POST", "/V2/ScanNPay/Initiate", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                State st = state(call.backend);
                Partner p = st.partnerByMerchant(String.valueOf(call.str("MID")));
                if (p == null || st.store(p.programId, String.valueOf(call.str("SID"))) == null) {
                    throw new BackendServer.Failure("Store not found.");
                }
                double amount;
                try {
                    amount = Double.parseDouble(call.str("amount"));
                } catch (NumberFormatException | NullPointerException e) {
                    throw new BackendServer.Failure("Enter a valid amount.");
                }
                ScanOrder o = new ScanOrder();
                o.amount = amount;
                o.points = PaymentService.points(call.backend, amount);
                if (amount <= 0 || o.points > call.backend.member(memberId).points) {
                    throw new BackendServer.Failure("Insufficient point balance.");
                }
                o.orderId = call.backend.nextId("SNP");
                o.memberId = memberId;
                o.merchantId = p.merchantId;
                o.storeId = call.str("SID");
                o.orderNumber = call.str("orderNumber");
                o.otpReference = call.backend.issueOtp(call.backend.member(memberId).mobile).reference;
                st.orders.put(o.orderId, o);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("orderId", o.orderId);
                return new BackendServer.Reply(data, "OTP sent to your registered mobile number.");
            }
        });

        s.route("POST", "/V2/ScanNPay/Order/{id}/SendOTP", call -> {
            call.requireMember();
            synchronized (call.backend) {
                ScanOrder o = ownOrder(call);
                o.otpReference = call.backend.issueOtp(call.backend.member(o.memberId).mobile).reference;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("success", true);
                return data;
            }
        });

        s.route("POST", "/V2/ScanNPay/Order/{id}/Confirm", call -> {
            call.requireMember();
            synchronized (call.backend) {
                ScanOrder o = ownOrder(call);
                if (!o.status.equals("Initiated")) {
                    throw new BackendServer.Failure("This order has already been paid.");
                }
                if (!call.backend.verifyOtp(o.otpReference, call.str("otp"))) {
                    throw new BackendServer.Failure("Invalid OTP. Please try again.");
                }
                Partner p = state(call.backend).partnerByMerchant(o.merchantId);
                call.backend.debit(o.memberId, o.points, "Scan and pay: " + p.name + " order " + o.orderNumber,
                        MODULE, o.orderId);
                o.status = "Paid";
                o.authCode = String.format("%06d", new SecureRandom().nextInt(1000000));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("authCode", o.authCode);
                return data;
            }
        });
    }
}
