package com.talletor.stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's member service (sign-in, registration, recovery, passwords, point
 * balance) and for the bank's customer records that registration checks against. Members, points
 * and OTPs live in the shared {@link Backend}; the bank's customers, the OTP flows in progress and
 * the missing-queue tickets are this service's own state. OTPs go to the log (the SMS gateway's
 * part). FailureReasons: 4007 details do not match / already registered, 40051 customer not found,
 * 40041 customer inactive, 4010 wrong OTP.
 */
public class MemberService {

    /** At most this many resends per OTP flow, and this many wrong codes per OTP. */
    static final int MAX_RESENDS = 3;
    static final int MAX_ATTEMPTS = 3;

    /** A customer of the bank, as the bank's records hold it. */
    public static class Customer {
        public String id, firstName, lastName, designation, city, state, cardNumber, accountNumber;
        public List<String> mobiles, emails;
        public boolean active = true;

        Customer(String id, String firstName, String lastName, String card, String account, String mobiles, String emails) {
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.cardNumber = card;
            this.accountNumber = account;
            this.mobiles = Arrays.asList(mobiles.split(","));
            this.emails = Arrays.asList(emails.split(","));
        }
    }

    /** An OTP flow in progress: what it is for, whose it is, the OTP sent last. */
    static class Flow {
        String type, customerId, to, reference;
        int resends, attempts;
        boolean verified;
    }

    /** This service's state, dropped with every Backend reset. */
    public static class State {
        public final Map<String, Customer> customers = new LinkedHashMap<>();
        final List<Flow> flows = new ArrayList<>();
        /** Tickets raised through the missing-queue form, as the app sent them (fields decrypted). */
        public final List<Map<String, Object>> tickets = new ArrayList<>();

        State() {
            add(new Customer("100001", "Asha", "Rao", "4111111111111111", "501000100001", "9876543210", "asha.rao@example.com"));
            add(new Customer("200002", "Ravi", "Kumar", "4111111111112222", "501000200002", "9123456780", "ravi.kumar@example.com"));
            add(new Customer("300003", "Meena", "Iyer", "4111111111113333", "501000300003", "9000000003,9000000033",
                    "meena.iyer@example.com,meena@work.example"));
            Customer inactive = add(new Customer("400004", "Kiran", "Das", "4111111111114444", "501000400004", "9000000004", "kiran.das@example.com"));
            inactive.active = false;
        }

        Customer add(Customer c) {
            c.designation = "Officer";
            c.city = "Pune";
            c.state = "Maharashtra";
            customers.put(c.id, c);
            return c;
        }
    }

    public static State state(Backend backend) {
        return backend.state(State.class, State::new);
    }

    public static void register(BackendServer s) {
        s.route("POST", "/V2/Login", MemberService::login);
        s.route("GET", "/V2/Member/{id}/GetPointBalance", call -> {
            Backend.Member m = call.backend.member(call.requireMember());
            if (!m.id.equals(call.param("id"))) {
                throw new BackendServer.Failure(403, "You can only see your own balance.");
            }
            double rate = call.backend.config.redemptionPointRate;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("point", m.points);
            data.put("amount", m.points * rate);
            data.put("pointRate", rate);
            data.put("currency", "INR");
            return data;
        });
        s.route("POST", "/V2/Register", MemberService::registerCustomer);
        s.route("POST", "/V2/Register/CreateProfile", call -> {
            Customer c = unregistered(call, call.str("uniqueCustomerId"));
            String mobile = call.decrypted("mobile");
            String email = call.decrypted("email");
            String to = mobile != null && c.mobiles.contains(mobile) ? mobile
                    : email != null && c.emails.contains(email) ? email : null;
            if (to == null) {
                throw new BackendServer.Failure(400, "The mobile number or e-mail is not registered with us.", 4007);
            }
            return new BackendServer.Reply(otpData(startFlow(call, "REGISTRATION", c.id, to)), "OTP sent to " + to + ".");
        });
        s.route("POST", "/V2/ResendOtp", call -> {
            Flow flow = lastFlow(call, call.str("type"), call.str("uniqueCustomerId"));
            if (flow.resends >= MAX_RESENDS) {
                throw new BackendServer.Failure(400, "You have reached the limit of OTP resends.", 4011);
            }
            flow.resends++;
            sendOtp(call, flow);
            return new BackendServer.Reply(otpData(flow), "OTP sent again to " + flow.to + ".");
        });
        s.route("POST", "/V2/Register/VerifyOtp", call -> {
            Flow flow = verify(call, "REGISTRATION");
            return new BackendServer.Reply(profile(state(call.backend).customers.get(flow.customerId), flow.to), "OTP verified.");
        });
        s.route("POST", "/V2/Register/VerifyUserName", call -> {
            String userName = call.decrypted("username");
            if (userName == null || userName.trim().isEmpty() || call.backend.findMember(userName.trim()) != null) {
                throw new BackendServer.Failure("This user ID is not available.");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Flag", 1);
            data.put("Message", "This user ID is available.");
            data.put("LoginID", userName.trim());
            return new BackendServer.Reply(data, "This user ID is available.");
        });
        s.route("POST", "/V2/Register/ActivateMember", MemberService::activate);
        s.route("POST", "/V2/Register/CustomerByMobile", call -> {
            String mobile = call.decrypted("mobile");
            Customer c = null;
            for (Customer each : state(call.backend).customers.values()) {
                if (each.mobiles.contains(mobile)) {
                    c = each;
                }
            }
            if (c == null) {
                throw new BackendServer.Failure("No membership was found for this mobile number.");
            }
            Flow flow = startFlow(call, "MEMBERSHIP", c.id, mobile);
            Map<String, Object> data = otpData(flow);
            data.put("registered", call.backend.member(c.id) != null);
            return new BackendServer.Reply(data, "OTP sent to " + mobile + ".");
        });
        s.route("POST", "/V2/Register/VerifyCustomerByMobile", call -> {
            Flow flow = verify(call, "MEMBERSHIP");
            if (!flow.to.equals(call.decrypted("mobile"))) {
                throw new BackendServer.Failure("The mobile number does not match.");
            }
            return new BackendServer.Reply(profile(state(call.backend).customers.get(flow.customerId), flow.to), "OTP verified.");
        });
        s.route("POST", "/V2/ForgotUserName", call -> {
            Customer c = customer(call, call.str("customerIdentificationMethod"), call.decrypted("value"));
            Backend.Member m = c == null ? null : call.backend.member(c.id);
            if (m == null) {
                throw new BackendServer.Failure("No registered member was found with these details.");
            }
            String to = contact(call, m.mobile, m.email);
            return new BackendServer.Reply(otpData(startFlow(call, "FORGET_USERNAME", m.id, to)), "OTP sent to " + to + ".");
        });
        s.route("POST", "/V2/ForgotUserName/VerifyOtp", call -> {
            Backend.Member m = call.backend.member(verify(call, "FORGET_USERNAME").customerId);
            BackendServer.log("SMS to " + m.mobile + ": your user ID is " + m.userName);
            return new BackendServer.Reply(otpData(lastFlow(call, "FORGET_USERNAME", m.id)), "Your user ID is " + m.userName + ".");
        });
        s.route("POST", "/V2/ForgotPassword", call -> {
            Backend.Member m = "USERNAME".equals(call.str("customerIdentificationMethod"))
                    ? memberByUserName(call.backend, call.decrypted("value")) : null;
            if (m == null) {
                throw new BackendServer.Failure("No member was found with this user ID.");
            }
            String to = contact(call, m.mobile, m.email);
            return new BackendServer.Reply(otpData(startFlow(call, "FORGET_PASSWORD", m.id, to)), "OTP sent to " + to + ".");
        });
        s.route("POST", "/V2/ForgotPassword/VerifyOtp", call -> {
            verify(call, "FORGET_PASSWORD");
            return new BackendServer.Reply("OTP verified.", "OTP verified.");
        });
        s.route("POST", "/V2/ResetPassword", call -> {
            String id = call.str("uniqueCustomerId");
            Flow flow = lastFlow(call, "FORGET_PASSWORD", id);
            if (!flow.verified) {
                throw new BackendServer.Failure(400, "Please verify the OTP first.", 4010);
            }
            Backend.Member m = call.backend.member(id);
            setPassword(m, call.decrypted("newPassword"), call.decrypted("confirmPassword"));
            state(call.backend).flows.remove(flow);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uniqueCustomerId", m.id);
            data.put("username", m.userName);
            return new BackendServer.Reply(data, "Your password has been reset. Please sign in with the new password.");
        });
        s.route("POST", "/V2/ChangePassword", call -> {
            Backend.Member m = call.backend.member(call.requireMember());
            if (!m.password.equals(call.decrypted("OldPassword"))) {
                throw new BackendServer.Failure("Your current password is not correct.");
            }
            setPassword(m, call.decrypted("NewPassword"), call.decrypted("ConfirmPassword"));
            return new BackendServer.Reply("", "Your password has been changed.");
        });
        s.route("POST", "/V2/Register/MissingQueue/v2", call -> {
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("reference", call.backend.nextId("MQ"));
            ticket.put("ticketDetails", BackendServer.GSON.fromJson(call.body.get("ticketDetails"), Map.class));
            Map<String, Object> customer = BackendServer.GSON.fromJson(call.body.get("customerDetails"), Map.class);
            for (String field : new String[]{"customerId", "cardNumber", "accountNumber", "mobile", "email1"}) {
                if (customer.get(field) != null) {
                    customer.put(field, BackendServer.decryptField((String) customer.get(field)));
                }
            }
            ticket.put("customerDetails", customer);
            state(call.backend).tickets.add(ticket);
            return new BackendServer.Reply(ticket.get("reference"), "Your request has been raised.");
        });
    }

    private static Object login(BackendServer.Call call) {
        Backend.Member m = memberByUserName(call.backend, call.decrypted("value"));
        if (m == null || !m.password.equals(call.decrypted("Password"))) {
            throw new BackendServer.Failure("The user ID or password is not correct.");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uniqueCustomerId", m.id);
        data.put("UserName", m.userName);
        data.put("firstName", m.firstName);
        data.put("lastName", m.lastName);
        data.put("mobile", m.mobile);
        data.put("email", m.email);
        data.put("lastLoginDate", System.currentTimeMillis());
        data.put("token", Backend.tokenResponse(call.backend.issueToken(m.id)));
        return new BackendServer.Reply(data, "Welcome, " + m.firstName + ".");
    }

    /** Register: finds the bank's customer by the identifier and checks the mobile or e-mail given. */
    private static Object registerCustomer(BackendServer.Call call) {
        Customer c = customer(call, call.str("customerIdentificationMethod"), call.decrypted("value"));
        if (c == null) {
            throw new BackendServer.Failure(400, "We could not find your registration details.", 40051);
        }
        if (!c.active) {
            throw new BackendServer.Failure(400, "Your account is not active. Please contact customer care.", 40041);
        }
        if (call.backend.member(c.id) != null) {
            throw new BackendServer.Failure(400, "You are already registered. Please sign in.", 4007);
        }
        String mobile = call.decrypted("mobile");
        String email = call.decrypted("email");
        if ((mobile != null && !c.mobiles.contains(mobile)) || (email != null && !c.emails.contains(email.toLowerCase()))
                || (mobile == null && email == null && !"CARDNUMBER".equals(call.str("customerIdentificationMethod"))
                && !"ACCOUNTNUMBER".equals(call.str("customerIdentificationMethod")))) {
            throw new BackendServer.Failure(400, "The details you entered do not match our records.", 4007);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uniqueCustomerId", c.id);
        data.put("email", c.emails);
        data.put("mobile", c.mobiles);
        return data;
    }

    /** ActivateMember: after a verified registration OTP, stores the member with the chosen user ID and password. */
    private static Object activate(BackendServer.Call call) {
        String id = call.str("uniqueCustomerId");
        Customer c = unregistered(call, id);
        Flow flow = lastFlow(call, "REGISTRATION", id);
        if (!flow.verified) {
            throw new BackendServer.Failure(400, "Please verify the OTP first.", 4010);
        }
        String userName = call.decrypted("username");
        String password = call.decrypted("password");
        if (userName == null || userName.trim().isEmpty() || call.backend.findMember(userName) != null) {
            throw new BackendServer.Failure("This user ID is not available.");
        }
        if (password == null || password.isEmpty()) {
            throw new BackendServer.Failure("Please enter a password.");
        }
        String mobile = call.decrypted("mobile");
        String email = call.decrypted("email1");
        String firstName = call.str("firstName");
        String lastName = call.str("lastName");
        call.backend.addMember(c.id, userName.trim(), password,
                firstName == null || firstName.isEmpty() ? c.firstName : firstName,
                lastName == null || lastName.isEmpty() ? c.lastName : lastName,
                mobile == null || mobile.isEmpty() ? c.mobiles.get(0) : mobile,
                email == null || email.isEmpty() ? c.emails.get(0) : email, 0);
        state(call.backend).flows.remove(flow);
        return new BackendServer.Reply(true, "Your account is active. Please sign in with your user ID " + userName.trim() + ".");
    }

    private static Customer customer(BackendServer.Call call, String method, String value) {
        for (Customer c : state(call.backend).customers.values()) {
            if (("CUSTOMERID".equals(method) && c.id.equals(value))
                    || ("CARDNUMBER".equals(method) && c.cardNumber.equals(value))
                    || ("ACCOUNTNUMBER".equals(method) && c.accountNumber.equals(value))) {
                return c;
            }
        }
        return null;
    }

    private static Customer unregistered(BackendServer.Call call, String id) {
        Customer c = id == null ? null : state(call.backend).customers.get(id);
        if (c == null) {
            throw new BackendServer.Failure(400, "We could not find your registration details.", 40051);
        }
        if (call.backend.member(id) != null) {
            throw new BackendServer.Failure(400, "You are already registered. Please sign in.", 4007);
        }
        return c;
    }

    private static Backend.Member memberByUserName(Backend backend, String userName) {
        for (Backend.Member m : backend.members()) {
            if (m.userName.equalsIgnoreCase(userName)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Where a recovery OTP goes: the mobile or e-mail given, which must be the member's own; with
     * neither given (card and account tabs), the member's mobile.
     */
    private static String contact(BackendServer.Call call, String mobile, String email) {
        String givenMobile = call.decrypted("mobile");
        String givenEmail = call.decrypted("email");
        if (givenMobile == null && givenEmail == null) {
            return mobile;
        }
        if (givenMobile != null && givenMobile.equals(mobile)) {
            return mobile;
        }
        if (givenEmail != null && givenEmail.equalsIgnoreCase(email)) {
            return email;
        }
        throw new BackendServer.Failure("The mobile number or e-mail does not match our records.");
    }

    private static Flow startFlow(BackendServer.Call call, String type, String customerId, String to) {
        State st = state(call.backend);
        st.flows.removeIf(f -> f.type.equals(type) && f.customerId.equals(customerId));
        Flow flow = new Flow();
        flow.type = type;
        flow.customerId = customerId;
        flow.to = to;
        st.flows.add(flow);
        sendOtp(call, flow);
        return flow;
    }

    private static void sendOtp(BackendServer.Call call, Flow flow) {
        flow.reference = call.backend.issueOtp(flow.to).reference;
        flow.attempts = 0;
        flow.verified = false;
    }

    private static Flow lastFlow(BackendServer.Call call, String type, String customerId) {
        for (Flow f : state(call.backend).flows) {
            if (f.type.equals(type) && f.customerId.equals(customerId)) {
                return f;
            }
        }
        throw new BackendServer.Failure(400, "No OTP was requested. Please start again.", 4010);
    }

    /** Checks {uniqueCustomerId, otpReference, otp}; a wrong code counts, and the third voids the OTP. */
    private static Flow verify(BackendServer.Call call, String type) {
        Flow flow = lastFlow(call, type, call.str("uniqueCustomerId"));
        if (!flow.reference.equals(call.str("otpReference")) || flow.attempts >= MAX_ATTEMPTS) {
            throw new BackendServer.Failure(400, "This OTP has expired. Please request a new one.", 4010);
        }
        if (!call.backend.verifyOtp(flow.reference, call.decrypted("otp"))) {
            flow.attempts++;
            throw new BackendServer.Failure(400, "The OTP is not correct.", 4010);
        }
        flow.verified = true;
        return flow;
    }

    private static Map<String, Object> otpData(Flow flow) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uniqueCustomerId", flow.customerId);
        data.put("otpReference", flow.reference);
        data.put("oStatus", "PENDING");
        return data;
    }

    /** The customer's profile as the verify calls answer it (the full-profile sign-up form shows it). */
    private static Map<String, Object> profile(Customer c, String to) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uniqueCustomerId", c.id);
        data.put("firstName", c.firstName);
        data.put("lastName", c.lastName);
        data.put("designation", c.designation);
        data.put("mobile", c.mobiles.contains(to) ? to : c.mobiles.get(0));
        data.put("email", c.emails.contains(to) ? to : c.emails.get(0));
        data.put("country", "India");
        return data;
    }

    private static void setPassword(Backend.Member m, String password, String confirm) {
        if (password == null || password.length() < 8 || !password.equals(confirm)) {
            throw new BackendServer.Failure(400, "The new password is not valid or does not match.", 4007);
        }
        m.password = password;
    }
}
