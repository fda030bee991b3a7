package com.talletor.stubs;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The backend stand-in's in-memory state shared by its modules: members, their points ledger,
 * OTPs (the stand-in for the SMS gateway: each is printed to the log and kept for tests), access
 * tokens, the program configuration, and one state object per module ({@link #state}).
 * {@link #reset()} brings it back to the seed.
 */
public class Backend {

    public static class Member {
        public String id;
        public String userName;
        public String password;
        public String firstName;
        public String lastName;
        public String mobile;
        public String email;
        public double points;
    }

    public static class LedgerEntry {
        public String id;
        public String memberId;
        public long date;
        /** Positive for a credit, negative for a debit. */
        public double points;
        public String description;
        public String moduleId;
        public String reference;
    }

    public static class Otp {
        public String reference;
        public String to;
        public String code;
    }

    public static class Token {
        public String accessToken;
        public String refreshToken;
        /** Null for a guest token. */
        public String memberId;
        public long expiresAt;
    }

    /** The stored program configuration that POST .../ProgramConfiguration serves. */
    public static class ProgramConfig {
        public String programName = "Rewards";
        public double redemptionPointRate = 0.25;
        /** Versions at or above this run; below it the app must update. */
        public String forceUpdateVersion = "2.0";
        public String currentVersion = "2.9";
        public String updateMessage = "A new version of the app is available.";
        public boolean downTime;
        public String downTimeMessage = "We are down for scheduled maintenance. Please try again later.";
        /** {ModuleId, ModuleName, ConfigKey, ConfigValue} entries. */
        public final List<Map<String, String>> moduleConfigs = new ArrayList<>();
        /** {BannerCategoryCode, BannerURL, BannerAction{Code, Value}} entries. */
        public final List<Map<String, Object>> banners = new ArrayList<>();

        /** Sets (or adds) the value of a module's config key. */
        public synchronized void setModuleConfig(String moduleId, String moduleName, String key, String value) {
            for (Map<String, String> c : moduleConfigs) {
                if (c.get("ModuleId").equalsIgnoreCase(moduleId) && c.get("ConfigKey").equalsIgnoreCase(key)) {
                    c.put("ConfigValue", value);
                    return;
                }
            }
            Map<String, String> c = new LinkedHashMap<>();
            c.put("ModuleId", moduleId);
            c.put("ModuleName", moduleName);
            c.put("ConfigKey", key);
            c.put("ConfigValue", value);
            moduleConfigs.add(c);
        }

        public synchronized void addBanner(String categoryCode, String url, String actionCode, String actionValue) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("BannerCategoryCode", categoryCode);
            banner.put("BannerURL", url);
            Map<String, String> action = new LinkedHashMap<>();
            action.put("Code", actionCode);
            action.put("Value", actionValue);
            banner.put("BannerAction", action);
            banners.add(banner);
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /** How long an access token lives. */
    public long tokenTtlMillis = 30 * 60 * 1000L;
    public ProgramConfig config;

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final List<LedgerEntry> ledger = new ArrayList<>();
    private final List<Otp> otps = new ArrayList<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<Class<?>, Object> states = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    private final List<Consumer<Backend>> seeds = new ArrayList<>();
    private long nextId = 1000;

    public Backend() {
        reset();
    }

    /** Drops everything stored and puts the seed back. */
    public synchronized void reset() {
        members.clear();
        ledger.clear();
        otps.clear();
        tokens.clear();
        states.clear();
        calls.clear();
        nextId = 1000;
        config = new ProgramConfig();
        seed();
        for (Consumer<Backend> moduleSeed : seeds) {
            moduleSeed.accept(this);
        }
    }

    /** Adds a module's seed (members, module configs ...): applied now and after every reset. */
    public synchronized void addSeed(Consumer<Backend> seed) {
        seeds.add(seed);
        seed.accept(this);
    }

    /** The seed: one member and the program's module configs and banners. */
    private void seed() {
        addMember("100001", "asha.rao", "Asha@1234", "Asha", "Rao", "9876543210", "asha.rao@example.com", 25000);
        String[] modules = {"99aff46f-bdfa-11e7-8376-00155d0a0867", "f5bd690b-d9cd-11e7-960e-00155dc90735",
                "825362de-db45-11e7-960e-00155dc90735", "3a0d3ee2-e422-11e8-9b38-00155dc9974a",
                "ba28f740-da29-11e7-960e-00155dc90735", "ac8469c0-d430-11e7-960e-00155dc90735",
                "df7691da-282f-11e8-931f-00155dc905b9", "e1427d3b-db3f-11e7-960e-00155dc90735",
                "53d0ad6e-2f5c-11e9-9b37-00155d360e1e", "211b1a96-17e3-11e9-ba4d-00155dc955da"};
        for (String module : modules) {
            config.setModuleConfig(module, null, "PaymentType",
                    module.startsWith("53d0ad6e") ? "Point" : "All");
        }
        // The card gateway's answer pages (PaymentService's gateway stand-in sends the browser there).
        config.setModuleConfig("94a6ff9c-bdfa-11e7-8376-00155d0a0867", "CPG", "CPGSuccessUrl", "https://gateway.example/V2/Response/Success");
        config.setModuleConfig("94a6ff9c-bdfa-11e7-8376-00155d0a0867", "CPG", "CPGFailureUrl", "https://gateway.example/V2/Response/Failure");
        config.addBanner("PRELOGIN", "https://images.partner-media.example/banners/welcome.png", "POPUP",
                "Sign in to redeem your points.");
        config.addBanner("LOGIN", "https://images.partner-media.example/banners/redeem.png", "POPUP",
                "Redeem your points on flights, hotels and more.");
    }

    /** A module's own state, created by fresh on first use after each reset. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(Class<T> type, Supplier<T> fresh) {
        return (T) states.computeIfAbsent(type, k -> fresh.get());
    }

    /** A new id: prefix + a number unique since the last reset. */
    public synchronized String nextId(String prefix) {
        return prefix + (++nextId);
    }

    synchronized void recordCall(String call) {
        calls.add(call);
    }

    /** The calls answered since the last reset, as "METHOD /path STATUS", oldest first. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    // ---- members ----

    public synchronized Member addMember(String id, String userName, String password, String firstName,
                                         String lastName, String mobile, String email, double points) {
        Member m = new Member();
        m.id = id;
        m.userName = userName;
        m.password = password;
        m.firstName = firstName;
        m.lastName = lastName;
        m.mobile = mobile;
        m.email = email;
        m.points = points;
        members.put(id, m);
        return m;
    }

    public synchronized Member member(String id) {
        return id == null ? null : members.get(id);
    }

    /** By user name (any case), member id, mobile or email. */
    public synchronized Member findMember(String value) {
        for (Member m : members.values()) {
            if (value != null && (value.equalsIgnoreCase(m.userName) || value.equals(m.id)
                    || value.equals(m.mobile) || value.equalsIgnoreCase(m.email))) {
                return m;
            }
        }
        return null;
    }

    public synchronized List<Member> members() {
        return new ArrayList<>(members.values());
    }

    // ---- points ledger ----

    /** Takes points from the member's balance; refused when the balance is short. */
    public synchronized LedgerEntry debit(String memberId, double points, String description, String moduleId,
                                          String reference) {
        Member m = member(memberId);
        if (m == null) {
            throw new BackendServer.Failure(404, "Member not found.");
        }
        if (m.points < points) {
            throw new BackendServer.Failure("Insufficient point balance.");
        }
        return book(m, -points, description, moduleId, reference);
    }

    public synchronized LedgerEntry credit(String memberId, double points, String description, String moduleId,
                                           String reference) {
        Member m = member(memberId);
        if (m == null) {
            throw new BackendServer.Failure(404, "Member not found.");
        }
        return book(m, points, description, moduleId, reference);
    }

    private LedgerEntry book(Member m, double points, String description, String moduleId, String reference) {
        m.points += points;
        LedgerEntry e = new LedgerEntry();
        e.id = nextId("TXN");
        e.memberId = m.id;
        e.date = System.currentTimeMillis();
        e.points = points;
        e.description = description;
        e.moduleId = moduleId;
        e.reference = reference;
        ledger.add(e);
        return e;
    }

    /** The member's ledger, newest first. */
    public synchronized List<LedgerEntry> ledger(String memberId) {
        List<LedgerEntry> out = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            if (ledger.get(i).memberId.equals(memberId)) {
                out.add(ledger.get(i));
            }
        }
        return out;
    }

    // ---- OTPs ----

    /** A new six-digit OTP sent to a mobile number or email (printed to the log). */
    public synchronized Otp issueOtp(String to) {
        Otp otp = new Otp();
        otp.reference = UUID.randomUUID().toString();
        otp.to = to;
        otp.code = String.format("%06d", RANDOM.nextInt(1000000));
        otps.add(otp);
        BackendServer.log("OTP for " + to + ": " + otp.code + " (reference " + otp.reference + ")");
        return otp;
    }

    /** True when the code is the OTP issued under this reference. */
    public synchronized boolean verifyOtp(String reference, String code) {
        for (Otp otp : otps) {
            if (otp.reference.equals(reference)) {
                return otp.code.equals(code);
            }
        }
        return false;
    }

    /** The code of the OTP sent last (to anyone); null if none. */
    public synchronized String lastOtp() {
        return otps.isEmpty() ? null : otps.get(otps.size() - 1).code;
    }

    /** The code of the OTP sent last to this mobile number or email; null if none. */
    public synchronized String lastOtp(String to) {
        for (int i = otps.size() - 1; i >= 0; i--) {
            if (otps.get(i).to.equals(to)) {
                return otps.get(i).code;
            }
        }
        return null;
    }

    // ---- tokens ----

    /** Issues an access token: a guest's (memberId null) or a member's, which comes with a refresh token. */
    public synchronized Token issueToken(String memberId) {
        Token t = new Token();
        t.accessToken = UUID.randomUUID().toString();
        t.refreshToken = memberId == null ? null : UUID.randomUUID().toString();
        t.memberId = memberId;
        t.expiresAt = System.currentTimeMillis() + tokenTtlMillis;
        tokens.put(t.accessToken, t);
        return t;
    }

    /** The TokenResponse shape the app reads (from the token endpoints and Login's Data.token). */
    public static Map<String, Object> tokenResponse(Token t) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("access_token", t.accessToken);
        json.put("token_type", "bearer");
        json.put("expires_in", Math.max(0, (t.expiresAt - System.currentTimeMillis()) / 1000));
        if (t.refreshToken != null) {
            json.put("refresh_token", t.refreshToken);
        }
        return json;
    }

    /** A live access token; null when unknown or expired. */
    public synchronized Token token(String accessToken) {
        Token t = tokens.get(accessToken);
        return t != null && t.expiresAt > System.currentTimeMillis() ? t : null;
    }

    /** Exchanges a refresh token for a new member token (the old one is dropped); null if unknown. */
    public synchronized Token refresh(String refreshToken) {
        for (Token t : new ArrayList<>(tokens.values())) {
            if (refreshToken != null && refreshToken.equals(t.refreshToken)) {
                tokens.remove(t.accessToken);
                return issueToken(t.memberId);
            }
        }
        return null;
    }

    /** Lets every access token expire now (refresh tokens stay usable). */
    public synchronized void expireTokens() {
        for (Token t : tokens.values()) {
            t.expiresAt = 0;
        }
    }
}
