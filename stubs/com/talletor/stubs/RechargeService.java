/*
 * Keeps seeded circles, operators keyed by code, plans and stored requests in one State per
 * Backend, reached through state(b) and used only under the Backend's monitor. The dth flag splits
 * the operator list. It also chooses the account-number check, whether a circle is required and
 * which module id a request gets. A plan with no circle is listed for every circle of its
 * operator. An accepted request is stored here and also handed to PaymentService.addBooking under
 * the same request id, which lets the member create an order for it.
 */
package com.talletor.stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's recharge service. GET /V2/Recharge/Operators (the mobile operators,
 * or the DTH operators when the call carries the app's "Module: Recharge" header, as the DTH screen's
 * does), GET /V2/Recharge/Operators/{code}/Region (the operator's circles), GET
 * /V2/Recharge/Operator/{op}/Region/{region}/Plans (that operator's plans for that circle, by
 * category) and POST /V2/Recharge/Request, which refuses an unknown operator or circle, a number or
 * subscriber id the operator does not take and an amount outside the operator's range, and stores
 * the order and hands it to payment. Seeded with a few operators, circles and plans.
 */
public class RechargeService {

    public static final String MOBILE_MODULE = "99aff46f-bdfa-11e7-8376-00155d0a0867";
    public static final String DTH_MODULE = "f5bd690b-d9cd-11e7-960e-00155dc90735";

    public static class Operator {
        public String id, name, code, validation;
        public double minAmount, maxAmount;
        public boolean dth;
        public List<String> circles = new ArrayList<>();
    }

    public static class Plan {
        public String operator, circle, category, amount, validity, description;
    }

    public static class RechargeOrder {
        public String requestId, memberId, moduleId, operatorCode, regionCode, accountNo;
        public double amount;
    }

    static class State {
        final Map<String, Operator> operators = new LinkedHashMap<>();
        final Map<String, String> circles = new LinkedHashMap<>();
        final List<Plan> plans = new ArrayList<>();
        final Map<String, RechargeOrder> orders = new LinkedHashMap<>();

        State() {
            circles.put("MH", "Maharashtra");
            circles.put("DL", "Delhi NCR");
            circles.put("KA", "Karnataka");
            operator("OP1", "Skyline Mobile", "SKY", 10, 5000, "", false, "MH", "DL", "KA");
            operator("OP2", "Bharat Wave", "BWV", 20, 3000, "", false, "MH", "DL");
            operator("OP3", "Zing Telecom", "ZNG", 50, 2000, "", false, "KA");
            operator("OP4", "StarDish DTH", "SDT", 100, 10000, "^[0-9]{10}$", true);
            operator("OP5", "SunBeam TV", "SBT", 150, 8000, "^[A-Za-z]{2}[0-9]{6}$", true);
            plan("SKY", null, "Top up", "10.00", "NA", "Talktime of Rs 7.47");
            plan("SKY", null, "Data", "199.00", "28 days", "1.5 GB/day, unlimited calls");
            plan("SKY", null, "Data", "299.50", "28 days", "2 GB/day, unlimited calls");
            plan("SKY", "MH", "Roaming", "99.00", "7 days", "Incoming roaming free");
            plan("BWV", null, "Data", "149.00", "24 days", "1 GB/day");
        }

        void operator(String id, String name, String code, double min, double max, String validation, boolean dth,
                      String... circleCodes) {
            Operator o = new Operator();
            o.id = id;
            o.name = name;
            o.code = code;
            o.minAmount = min;
            o.maxAmount = max;
            o.validation = validation;
            o.dth = dth;
            o.circles.addAll(Arrays.asList(circleCodes));
            operators.put(code, o);
        }

        void plan(String operator, String circle, String category, String amount, String validity, String description) {
            Plan p = new Plan();
            p.operator = operator;
            p.circle = circle;
            p.category = category;
            p.amount = amount;
            p.validity = validity;
            p.description = description;
            plans.add(p);
        }
    }

    static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    public static RechargeOrder order(Backend b, String requestId) {
        synchronized (b) {
            return state(b).orders.get(requestId);
        }
    }

    public static void register(BackendServer s) {
        s.route("GET", "/V2/Recharge/Operators", call -> {
            boolean dth = "Recharge".equals(call.header("Module"));
            synchronized (call.backend) {
                List<Object> list = new ArrayList<>();
                for (Operator o : state(call.backend).operators.values()) {
                    if (o.dth == dth) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("OperatorId", o.id);
                        m.put("Name", o.name);
                        m.put("Code", o.code);
                        m.put("MinAmount", o.minAmount);
                        m.put("MaxAmount", o.maxAmount);
                        m.put("Validation", o.validation);
                        list.add(m);
                    }
                }
                return list;
            }
        });

        s.route("GET", "/V2/Recharge/Operators/{code}/Region", call -> {
            synchronized (call.backend) {
                State st = state(call.backend);
                Operator o = st.operators.get(call.param("code"));
                if (o == null) {
                    throw new BackendServer.Failure("Operator not found.");
                }
                List<Object> list = new ArrayList<>();
                for (String code : o.circles) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("RegionId", o.code + "-" + code);
                    m.put("Name", st.circles.get(code));
                    m.put("Code", code);
                    m.put("DisplayName", st.circles.get(code));
                    list.add(m);
                }
                return list;
            }
        });

        s.route("GET", "/V2/Recharge/Operator/{op}/Region/{region}/Plans", call -> {
            synchronized (call.backend) {
                Map<String, List<Object>> byCategory = new LinkedHashMap<>();
                for (Plan p : state(call.backend).plans) {
                    if (p.operator.equals(call.param("op")) && (p.circle == null || p.circle.equals(call.param("region")))) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("CategoryId", p.category);
                        m.put("Amount", p.amount);
                        m.put("Value", p.amount);
                        m.put("Validity", p.validity);
                        m.put("FullDescription", p.description);
                        byCategory.computeIfAbsent(p.category, k -> new ArrayList<>()).add(m);
                    }
                }
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("CategoryName", e.getKey());
                    m.put("Plans", e.getValue());
                    list.add(m);
                }
                return list;
            }
        });

        s.route("POST", "/V2/Recharge/Request", call -> {
            String memberId = call.requireMember();
            synchronized (call.backend) {
                State st = state(call.backend);
                Operator o = st.operators.get(call.str("OperatorCode"));
                if (o == null) {
                    throw new BackendServer.Failure("Please select your operator.");
                }
                String account = call.str("AccountNo") == null ? "" : call.str("AccountNo").trim();
                if (o.dth ? !o.validation.isEmpty() && !account.matches(o.validation) : !account.matches("[6-9]\\d{9}")) {
                    throw new BackendServer.Failure(o.dth ? "This subscriber ID is not valid for " + o.name + "."
                            : "Please enter a valid mobile number.");
                }
                if (!o.dth && !o.circles.contains(call.str("RegionCode"))) {
                    throw new BackendServer.Failure(o.name + " does not serve this circle.");
                }
                double amount;
                try {
                    amount = Double.parseDouble(call.str("Amount"));
                } catch (RuntimeException e) {
                    throw new BackendServer.Failure("Please enter the amount.");
                }
                if (amount < o.minAmount || amount > o.maxAmount) {
                    throw new BackendServer.Failure("The amount must be between Rs " + GiftCardService.plain(o.minAmount)
                            + " and Rs " + GiftCardService.plain(o.maxAmount) + " for " + o.name + ".");
                }
                RechargeOrder r = new RechargeOrder();
                r.requestId = call.backend.nextId("RCHREQ");
                r.memberId = memberId;
                r.moduleId = o.dth ? DTH_MODULE : MOBILE_MODULE;
                r.operatorCode = o.code;
                r.regionCode = o.dth ? null : call.str("RegionCode");
                r.accountNo = account;
                r.amount = amount;
                st.orders.put(r.requestId, r);
                PaymentService.addBooking(call.backend, r.requestId, r.moduleId, memberId, amount,
                        (o.dth ? "DTH" : "Mobile") + " recharge of Rs " + GiftCardService.plain(amount) + " for " + account);
                return r.requestId;
            }
        });
    }
}
