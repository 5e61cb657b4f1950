// Stands in for the app's HTTP backend (see BackendServer): its state and every endpoint that the
// app's API interfaces and presenters call, answered from that state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class Api {

    // ---- Error bodies and routes -------------------------------------------------------------

    /** E1 {"error":"text"}, E2 {"error":"{\"message\":\"text\"}"}, E3 like E2 with "errorMessage". */
    enum Style { E1, E2, E3 }

    /** NONE: no token read; OPTIONAL: a token may be sent, empty or unknown is fine; USER: required. */
    enum Auth { NONE, OPTIONAL, USER }

    interface Handler {
        Object handle(Req r);
    }

    record Route(Style style, Auth auth, Handler handler) {}

    record Reply(int status, String json) {}

    /** An answer other than 200, written in the route's error style (plus any extra fields). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Map<String, Object> extra = new LinkedHashMap<>();

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Req {
        String token, base;
        Map<String, String> query;
        JsonObject body;
        User user;

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String key) {
            String v = s(key);
            if (v == null || v.isBlank()) throw new Fail(400, "The field " + key + " is required");
            return v.trim();
        }

        int i(String key, int def) {
            try {
                String v = s(key);
                return v == null || v.isBlank() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "The field " + key + " must be a number");
            }
        }
    }

    // ---- Starting data (read with Gson from data.json) and state -------------------------------

    static final class Data {
        List<Country> countries;
        List<Num> freeNumbers, paidNumbers;
        List<SeedMsg> messages;
        JsonArray slides, social, faqs, bot;
        JsonObject coinsFaq, latestVersion, privacy, terms, vip;
        Coins coins;
        int soonToExpireDays, holdMinutes;
    }

    static final class Country {
        long id;
        String name, code, flag;
        boolean needsRegistration, trending;
    }

    static final class Num {
        long id;
        String country, number, city, type, capabilities, price, social, release;
        boolean renewable, usaSpecial;
        int validityDays;
        List<Pkg> packages;
        transient boolean free;
        transient User heldBy;
        transient Instant heldUntil;
        transient Purchase purchase;
    }

    static final class Pkg {
        int id, months;
        String product_id, price;
    }

    static final class SeedMsg {
        String to, from, body;
        long minutesAgo;
    }

    static final class Coins {
        int numberCost, numberDays, spinsPerDay, surpriseCost, shareReward, shareEveryDays, referralReward;
        int[] dailyRewards, spinSectors, surpriseRewards;
    }

    static final class User {
        int id, coins, earned, streak, spinsToday;
        String email, name, username, password, zip, city, address, country, referralCode, premiumProduct;
        boolean premium;
        Instant deletionScheduled, lastShare;
        LocalDate lastDaily, spinDay;
        final Set<String> favorites = new LinkedHashSet<>();
    }

    record Session(User user, String access, String refresh, Instant accessUntil, Instant refreshUntil) {}

    record Code(String code, String token, Instant until) {}

    record Msg(String to, String from, String body, Instant time) {}

    static final class Purchase {
        String order, product;
        User user;
        Num num;
        Instant bought, expires;
    }

    static final class Note {
        long id;
        User user;
        String title, message;
        boolean read;
        Instant created;
    }

    static final class Ticket {
        int id;
        User user;
        String title, description, status;
        Instant created, updated;
        final List<Map<String, Object>> messages = new ArrayList<>();
    }

    record Referral(int id, User referrer, User referred, int coins, Instant created) {}

    private static final Duration ACCESS_TTL = Duration.ofHours(24);
    private static final Duration REFRESH_TTL = Duration.ofDays(30);
    private static final Duration CODE_TTL = Duration.ofMinutes(15);
    private static final DateTimeFormatter ISO_MICROS =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter PLAIN =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Clock clock = Clock.systemUTC();
    private final Data data;
    private final Map<String, Route> routes = new HashMap<>();

    private final Map<String, Country> countries = new LinkedHashMap<>();
    private final Map<String, Num> numbers = new LinkedHashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, Code> signupCodes = new HashMap<>(), resetCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>(), lastLinks = new HashMap<>();
    private final Set<String> verifiedEmails = new HashSet<>();
    private final List<Purchase> purchases = new ArrayList<>();
    private final Map<String, User> purchaseTokens = new HashMap<>();
    /** The Play purchases known as paid: token to product. Empty at start; only a test's own call adds to it. */
    private final Map<String, String> paidPlayPurchases = new HashMap<>();
    private final List<Note> notes = new ArrayList<>();
    private final List<Ticket> tickets = new ArrayList<>();
    private final List<Referral> referrals = new ArrayList<>();
    private int nextUser = 1001, nextOrder = 100001, nextTicket = 1, nextTicketMsg = 1, nextReferral = 1;
    private long nextNote = 1;

    Api(String dataJson) {
        data = gson.fromJson(dataJson, Data.class);
        Instant now = clock.instant();
        for (Country c : data.countries) countries.put(key(c.name), c);
        for (Num n : data.freeNumbers) {
            n.free = true;
            numbers.put(n.number, n);
        }
        for (Num n : data.paidNumbers) numbers.put(n.number, n);
        for (SeedMsg m : data.messages) messages.add(new Msg(m.to, m.from, m.body, now.minus(Duration.ofMinutes(m.minutesAgo))));
        registerRoutes();
    }

    // ---- Dispatch ------------------------------------------------------------------------------

    synchronized Reply call(String method, String path, Map<String, String> query, String authorization, String body, String base) {
        String action = query.get("action");
        Route route = routes.get(method + " " + path + (action == null ? "" : "?action=" + action));
        if (route == null) route = routes.get(method + " " + path);
        if (route == null) return new Reply(404, gson.toJson(Map.of("error", "No such endpoint: " + method + " " + path)));
        Req r = new Req();
        r.base = base;
        r.query = query;
        r.token = authorization == null ? "" : authorization.trim();
        while (r.token.startsWith("Bearer ")) r.token = r.token.substring(7).trim();
        try {
            JsonElement json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
            if (!json.isJsonObject()) throw new JsonParseException("not an object");
            r.body = json.getAsJsonObject();
        } catch (JsonParseException e) {
            return new Reply(400, errorBody(route.style(), "The request body is not valid JSON", Map.of()));
        }
        try {
            if (route.auth() != Auth.NONE) {
                Session s = byAccess.get(r.token);
                r.user = s != null && s.accessUntil().isAfter(clock.instant()) ? s.user() : null;
                if (r.user == null && route.auth() == Auth.USER) throw new Fail(401, "Unauthenticated. Please sign in again.");
            }
            return new Reply(200, gson.toJson(route.handler().handle(r)).replace("{base}", base));
        } catch (Fail f) {
            return new Reply(f.status, errorBody(route.style(), f.getMessage(), f.extra));
        }
    }

    private String errorBody(Style style, String message, Map<String, Object> extra) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", switch (style) {
            case E1 -> message;
            case E2 -> gson.toJson(Map.of("message", message));
            case E3 -> gson.toJson(Map.of("errorMessage", message));
        });
        body.putAll(extra);
        return gson.toJson(body);
    }

    private void route(String method, String path, Style style, Auth auth, Handler handler) {
        routes.put(method + " " + path, new Route(style, auth, handler));
    }

    private void registerRoutes() {
        // Accounts
        route("GET", "/get/privacy_policy", Style.E1, Auth.NONE, r -> data.privacy);
        route("GET", "/get/terms_of_use", Style.E1, Auth.NONE, r -> data.terms);
        route("POST", "/api/validate", Style.E1, Auth.NONE, this::validate);
        route("POST", "/api/otp-verify", Style.E1, Auth.NONE, this::otpVerify);
        route("POST", "/api/register", Style.E1, Auth.NONE, this::register);
        route("POST", "/api/login", Style.E1, Auth.NONE, this::login);
        route("POST", "/api/auth/google-login", Style.E1, Auth.NONE, this::googleLogin);
        route("POST", "/api/refresh-token", Style.E1, Auth.NONE, this::refreshToken);
        route("POST", "/api/update-address", Style.E1, Auth.USER, this::updateAddress);
        route("POST", "/api/logout", Style.E1, Auth.USER, this::logout);
        route("POST", "/api/password/reset/request", Style.E1, Auth.NONE, this::resetRequest);
        route("POST", "/api/password/reset/verify", Style.E1, Auth.NONE, this::resetVerify);
        route("POST", "/api/password/reset", Style.E1, Auth.NONE, this::resetPassword);
        route("POST", "/api/account/schedule-deletion", Style.E1, Auth.USER, this::scheduleDeletion);
        route("GET", "/api/referral/data", Style.E2, Auth.USER, this::referralData);
        route("GET", "/api/referral/status", Style.E1, Auth.USER, this::referralStatus);
        route("GET", "/api/socialMedia", Style.E3, Auth.NONE, r -> data.social);
        route("GET", "/api/latestUpdate", Style.E2, Auth.NONE, r -> data.latestVersion);
        // Countries and numbers
        route("GET", "/api/slides", Style.E3, Auth.OPTIONAL, r -> obj("status", "success", "images", data.slides));
        route("GET", "/api/country", Style.E1, Auth.NONE, this::countryList);
        route("POST", "/api/numbers", Style.E1, Auth.NONE, this::freeNumbers);
        route("POST", "/api/available-numbers", Style.E1, Auth.USER, this::availableNumbers);
        route("POST", "/api/sms", Style.E1, Auth.NONE, this::freeSms);
        route("POST", "/api/premium-sms", Style.E1, Auth.USER, this::premiumSms);
        route("GET", "/api/purchased-numbers", Style.E1, Auth.USER, this::purchasedNumbers);
        route("POST", "/api/purchased-number", Style.E1, Auth.USER, this::deleteNumber);
        route("GET", "/get/p_num.php?action=getPrivateNumberStatus", Style.E2, Auth.NONE,
                r -> obj("PrivateNumbers_is_enabled", !data.paidNumbers.isEmpty()));
        // Purchases
        route("POST", "/api/phone/hold", Style.E1, Auth.USER, this::hold);
        route("POST", "/api/purchase-number-android", Style.E1, Auth.USER, this::purchaseNumber);
        route("POST", "/api/number/renew", Style.E1, Auth.USER, this::renew);
        route("POST", "/api/subscription/add", Style.E1, Auth.USER, this::subscriptionAdd);
        route("POST", "/post/subscriptions?action=unsubscribe", Style.E1, Auth.USER, this::unsubscribe);
        route("POST", "/post/subscriptions_status", Style.E1, Auth.USER,
                r -> obj("premium", r.user.premium, "price", data.vip.get("price").getAsString(),
                        "product_id", data.vip.get("product_id").getAsString()));
        // Coins
        route("GET", "/api/coins/getUserCoins", Style.E1, Auth.USER, r -> coinsBody(r.user, false, 0));
        route("POST", "/api/coins/Facebook_share", Style.E1, Auth.USER, this::facebookShare);
        route("GET", "/api/coins_faq", Style.E2, Auth.USER, r -> data.coinsFaq);
        route("POST", "/api/coins/spinWheel", Style.E1, Auth.USER, this::spinWheel);
        route("POST", "/api/coins/openSurpriseBox", Style.E1, Auth.USER, this::surpriseBox);
        route("POST", "/api/coins/performDailyCheck", Style.E1, Auth.USER, this::dailyCheck);
        route("GET", "/api/coins/displayDailyStatus", Style.E1, Auth.USER, r -> dailyBody(r.user, nextDailyReward(r.user)));
        // Favorites
        route("POST", "/api/favorite-numbers/add", Style.E1, Auth.USER, this::addFavorite);
        route("DELETE", "/api/favorite-numbers", Style.E3, Auth.USER, this::deleteFavorite);
        route("GET", "/api/favorite-numbers", Style.E1, Auth.USER, this::favorites);
        // Notifications
        route("GET", "/api/notifications", Style.E1, Auth.USER, this::notifications);
        route("POST", "/api/mark-notification-as-read", Style.E1, Auth.USER, this::markRead);
        route("PUT", "/api/notifications/mark-all-read", Style.E1, Auth.USER, r -> {
            notesOf(r.user).forEach(n -> n.read = true);
            return common("All notifications marked as read", r.user, null);
        });
        route("DELETE", "/api/notifications", Style.E1, Auth.USER, r -> {
            notes.removeIf(n -> n.user == r.user);
            return common("All notifications deleted", r.user, null);
        });
        // Support
        route("POST", "/api/ticket/create", Style.E1, Auth.USER, this::createTicket);
        route("POST", "/api/ticket/message", Style.E1, Auth.USER, this::ticketMessage);
        route("POST", "/api/ticket/close", Style.E1, Auth.USER, this::closeTicket);
        route("GET", "/api/ticket/messages", Style.E1, Auth.USER, this::ticketList);
        // Home's FAQ tile opens for guests too, who send an empty token.
        route("GET", "/api/faqs", Style.E1, Auth.OPTIONAL, r -> data.faqs);
        route("GET", "/get/faq", Style.E1, Auth.NONE, r -> data.faqs);
        route("POST", "/post?action=getFAQ", Style.E2, Auth.NONE, this::botQuestion);
        route("POST", "/post?action=replaceNumber", Style.E2, Auth.USER, this::replaceNumber);
        // The older version's three calls
        route("GET", "/admin/API/country_catagory.php", Style.E1, Auth.NONE, this::oldCountries);
        route("POST", "/admin/API/get_lsit.php", Style.E1, Auth.NONE, this::oldNumbers);
        route("POST", "/API/getAllMessages.php", Style.E1, Auth.NONE, this::oldMessages);
    }

    // ---- Test hooks ----------------------------------------------------------------------------

    synchronized String lastCode(String email) {
        return email == null ? null : lastCodes.get(key(email));
    }

    synchronized String lastLink(String email) {
        return email == null ? null : lastLinks.get(key(email));
    }

    synchronized void receiveSms(String to, String from, String body) {
        messages.add(new Msg(to, from, body, clock.instant()));
    }

    synchronized void addPlayPurchase(String purchaseToken, String productId) {
        paidPlayPurchases.put(purchaseToken, productId);
    }

    synchronized void addPurchase(String email, String number, Duration endsIn) {
        Num n = numbers.get(number);
        buy(users.get(key(email)), n, n.packages.get(0).product_id, clock.instant().plus(endsIn));
    }

    // ---- Accounts ------------------------------------------------------------------------------

    private Object validate(Req r) {
        String email = key(r.need("email"));
        if (users.containsKey(email)) return obj("success", false);
        signupCodes.put(email, sendCode(email, "OTP", r.base + "/otp-verify?otp={otp}"));
        return obj("success", true);
    }

    private Object otpVerify(Req r) {
        String email = key(r.need("email"));
        if (!matches(signupCodes.get(email), r.s("otp"), r.s("token"))) throw new Fail(400, "The code is wrong or has expired");
        signupCodes.remove(email);
        verifiedEmails.add(email);
        return obj("success", true);
    }

    private Object register(Req r) {
        String email = key(r.need("email"));
        String name = r.need("name"), password = r.need("password");
        if (users.containsKey(email)) throw new Fail(409, "This email is already registered");
        if (!verifiedEmails.remove(email)) throw new Fail(403, "Please verify your email first");
        User user = newUser(email, name, password, r.s("referrerCode"));
        Session s = newSession(user);
        return obj("access_token", s.access(), "refresh_token", s.refresh(), "name", user.name,
                "username", user.username, "userId", user.id);
    }

    private Object login(Req r) {
        String email = key(r.need("email"));
        String password = r.need("password");
        User user = users.get(email);
        if (user == null) throw new Fail(404, "No account found for this email");
        if (user.password == null) throw new Fail(401, "This account signs in with Google");
        if (!user.password.equals(password)) throw new Fail(401, "Incorrect password");
        return loginBody(user, newSession(user));
    }

    /** The ID token's payload (a JWT; its signature is not checked here) names the Google account. */
    private Object googleLogin(Req r) {
        JsonObject claims;
        try {
            String[] parts = r.need("id_token").split("\\.");
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(401, "Invalid Google ID token");
        }
        if (!claims.has("email")) throw new Fail(401, "The Google ID token carries no email");
        String email = key(claims.get("email").getAsString());
        User user = users.get(email);
        if (user == null) {
            String name = claims.has("name") ? claims.get("name").getAsString() : email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
            user = newUser(email, name, null, r.s("referrerCode"));
        }
        return loginBody(user, newSession(user));
    }

    private Object refreshToken(Req r) {
        Session old = byRefresh.get(r.token);
        if (old == null || !old.refreshUntil().isAfter(clock.instant())) throw new Fail(401, "Invalid or expired refresh token");
        endSession(old);
        Session s = newSession(old.user());
        return obj("access_token", s.access(), "refresh_token", s.refresh());
    }

    private Object updateAddress(Req r) {
        User u = r.user;
        u.country = r.need("country");
        u.address = r.s("address");
        u.city = r.s("city");
        u.zip = r.s("zip");
        return obj("zip", u.zip, "city", u.city, "address", u.address, "country", u.country);
    }

    private Object logout(Req r) {
        endSession(byAccess.get(r.token));
        return common("Logged out", r.user, null);
    }

    private Object resetRequest(Req r) {
        String email = key(r.need("email"));
        if (!users.containsKey(email)) throw new Fail(404, "No account found for this email");
        resetCodes.put(email, sendCode(email, "Password reset code", r.base + "/password/reset?token={token}"));
        return obj("success", true);
    }

    private Object resetVerify(Req r) {
        if (!matches(resetCodes.get(key(r.need("email"))), r.s("otp"), r.s("token"))) throw new Fail(400, "The code is wrong or has expired");
        return obj("success", true);
    }

    private Object resetPassword(Req r) {
        String email = key(r.need("email"));
        String password = r.need("password");
        if (!password.equals(r.s("password_confirmation"))) throw new Fail(422, "The password confirmation does not match");
        if (!matches(resetCodes.get(email), r.s("otp"), r.s("token"))) throw new Fail(400, "The code is wrong or has expired");
        resetCodes.remove(email);
        users.get(email).password = password;
        return obj("success", true);
    }

    private Object scheduleDeletion(Req r) {
        r.user.deletionScheduled = clock.instant();
        new ArrayList<>(byAccess.values()).stream().filter(s -> s.user() == r.user).forEach(this::endSession);
        return obj("status", "success", "message", "Your account is scheduled for deletion and will be removed within 30 days.");
    }

    private Object referralData(Req r) {
        return obj("status", "success", "userId", r.user.id, "referralCode", r.user.referralCode,
                "referralLink", "{base}/invite/" + r.user.referralCode);
    }

    private Object referralStatus(Req r) {
        List<Referral> mine = referrals.stream().filter(x -> x.referrer() == r.user).collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Referral x : mine) {
            list.add(obj("transaction_id", x.id(), "referred_id", x.referred().id, "referrer_name", x.referred().name,
                    "created_at", ISO_MICROS.format(x.created()), "time_ago", ago(x.created()), "status", "completed"));
        }
        int earnings = mine.stream().mapToInt(Referral::coins).sum();
        return obj("status", "success", "data", obj("total_referral_earnings", earnings, "total_people_referred", mine.size(),
                "total_coins_earned", r.user.earned, "referral_list", list));
    }

    private User newUser(String email, String name, String password, String referrerCode) {
        User u = new User();
        u.id = nextUser++;
        u.email = email;
        u.name = name;
        u.username = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        u.password = password;
        do u.referralCode = token().substring(0, 8).toUpperCase(Locale.ROOT).replace('-', 'X').replace('_', 'Y');
        while (users.values().stream().anyMatch(o -> o.referralCode.equals(u.referralCode)));
        users.put(email, u);
        notify(u, "Welcome!", "Hi " + name + ", your account is ready. Pick a free number or get a private one.");
        User referrer = referrerCode == null ? null
                : users.values().stream().filter(o -> o.referralCode.equalsIgnoreCase(referrerCode.trim()) && o != u).findFirst().orElse(null);
        if (referrer != null) {
            int reward = data.coins.referralReward;
            referrals.add(new Referral(nextReferral++, referrer, u, reward, clock.instant()));
            addCoins(referrer, reward);
            notify(referrer, "Referral reward", name + " joined with your link. You earned " + reward + " coins.");
        }
        return u;
    }

    private Session newSession(User user) {
        Instant now = clock.instant();
        Session s = new Session(user, token(), token(), now.plus(ACCESS_TTL), now.plus(REFRESH_TTL));
        byAccess.put(s.access(), s);
        byRefresh.put(s.refresh(), s);
        return s;
    }

    private void endSession(Session s) {
        if (s == null) return;
        byAccess.remove(s.access());
        byRefresh.remove(s.refresh());
    }

    private Object loginBody(User u, Session s) {
        return obj("access_token", s.access(), "refresh_token", s.refresh(), "name", u.name, "userId", u.id, "username", u.username,
                "zip", u.zip, "city", u.city, "address", u.address, "country", u.country);
    }

    /** Codes have six digits, which may start with 0. */
    private Code sendCode(String email, String what, String link) {
        Code c = new Code(String.format("%06d", random.nextInt(1000000)), token(), clock.instant().plus(CODE_TTL));
        lastCodes.put(email, c.code());
        // The mail's link, which the app opens (its manifest's VIEW filters): the code or the link token, and the address.
        String url = link.replace("{otp}", c.code()).replace("{token}", c.token()) + "&email=" + URLEncoder.encode(email, StandardCharsets.UTF_8);
        lastLinks.put(email, url);
        // No mail goes out here. The code and its link are only printed to standard output and
        // kept for lastCode and lastLink, whereas the app expects the backend to mail them to the
        // address.
        System.out.println("[backend] " + what + " for " + email + ": " + c.code() + " (link " + url + ")");
        return c;
    }

    private boolean matches(Code c, String otp, String linkToken) {
        if (c == null || !c.until().isAfter(clock.instant())) return false;
        return (otp != null && otp.trim().equals(c.code())) || (linkToken != null && linkToken.equals(c.token()));
    }

    // ---- Countries, numbers and messages -------------------------------------------------------

    private Object countryList(Req r) {
        List<Object> records = new ArrayList<>();
        for (Country c : data.countries) {
            records.add(obj("id", c.id, "Country_Name", c.name, "country_code", c.code, "images", c.flag,
                    "needs_registration", c.needsRegistration, "trending", c.trending));
        }
        return obj("records", records);
    }

    private Object freeNumbers(Req r) {
        List<Num> list = filter(true, r.s("countryName"), r.s("area_code"), null);
        int limit = Math.max(1, r.i("limit", 20)), page = Math.max(1, r.i("page", 1));
        return obj("page", page, "total_pages", pages(list.size(), limit), "available_numbers", numbersJson(list, page, limit));
    }

    /** Paged like api/numbers, but "limit" in the answer is the number of pages (NumbersActivity reads it so). */
    private Object availableNumbers(Req r) {
        // CountryActivity's "Social" card sends the marker "social_true" in place of a country name.
        boolean social = "social_true".equals(r.s("countryName"));
        List<Num> list = filter(false, social ? null : r.s("countryName"), r.s("areaCode"), r.user);
        if (social) list.removeIf(n -> n.social == null || n.social.isBlank());
        int limit = Math.max(1, r.i("limit", 20)), page = Math.max(1, r.i("page", 1));
        return obj("Available_numbers", numbersJson(list, page, limit), "page", page, "limit", pages(list.size(), limit));
    }

    private List<Num> filter(boolean free, String country, String areaCode, User viewer) {
        List<Num> list = new ArrayList<>();
        for (Num n : numbers.values()) {
            if (n.free != free || (country != null && !country.isBlank() && !key(n.country).equals(key(country)))) continue;
            if (!free && (n.purchase != null || heldByOther(n, viewer))) continue;
            if (areaCode != null && !areaCode.isBlank() && !localPart(n).startsWith(areaCode.replaceAll("\\D", ""))) continue;
            list.add(n);
        }
        return list;
    }

    private String localPart(Num n) {
        Country c = countries.get(key(n.country));
        String digits = n.number.replaceAll("\\D", "");
        String dial = c == null ? "" : c.code.replaceAll("\\D", "");
        return digits.startsWith(dial) ? digits.substring(dial.length()) : digits;
    }

    private List<Object> numbersJson(List<Num> list, int page, int limit) {
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) out.add(numberJson(list.get(i)));
        return out;
    }

    private Map<String, Object> numberJson(Num n) {
        Msg last = messagesTo(n.number).stream().findFirst().orElse(null);
        return obj("id", n.id, "number", n.number, "E164", n.number, "ToNumber", n.number,
                "country_name", n.country, "country_flag_url", flag(n.country), "country_code", dial(n.country),
                "City", n.city, "status", n.free ? "online" : "available", "type", n.free ? "free" : n.type,
                "price", n.free ? "0" : n.price, "capabilities", n.free ? "SMS" : n.capabilities,
                "Newly_relase", n.release, "release_time", n.release, "time", last == null ? "" : ago(last.time()),
                "renewable", n.renewable, "validity_days", String.valueOf(n.validityDays),
                "social_media_support", n.social == null ? "" : n.social,
                "social_available", n.social != null && !n.social.isBlank(), "usa_special", n.usaSpecial,
                "voip_packages", obj("android", n.packages == null ? List.of() : n.packages));
    }

    private Object freeSms(Req r) {
        Num n = numbers.get(r.need("no"));
        if (n == null || !n.free) throw new Fail(404, "This number is not a free number");
        int page = Math.max(1, r.i("page", 1)), size = 20;
        List<Msg> list = messagesTo(n.number);
        return obj("messages", list.stream().skip((long) (page - 1) * size).limit(size).map(this::msgJson).collect(Collectors.toList()),
                "page", page, "totalPages", pages(list.size(), size));
    }

    private Object premiumSms(Req r) {
        Purchase p = ownPurchase(r.user, r.need("number"));
        if (!p.expires.isAfter(clock.instant())) throw new Fail(403, "This number has expired");
        List<Msg> list = messagesTo(p.num.number);
        return obj("messages", list.stream().map(this::msgJson).collect(Collectors.toList()), "page", 1, "totalPages", 1);
    }

    private List<Msg> messagesTo(String number) {
        return messages.stream().filter(m -> m.to().equals(number))
                .sorted(Comparator.comparing(Msg::time).reversed()).collect(Collectors.toList());
    }

    private Object msgJson(Msg m) {
        return obj("message_time", PLAIN.format(m.time()), "FromNumber", m.from(), "ToNumber", m.to(), "Messagebody", m.body());
    }

    // ---- The user's numbers and purchases ------------------------------------------------------

    private Object purchasedNumbers(Req r) {
        Instant now = clock.instant(), soon = now.plus(Duration.ofDays(data.soonToExpireDays));
        List<Object> active = new ArrayList<>(), expiring = new ArrayList<>(), expired = new ArrayList<>();
        for (Purchase p : purchases) {
            if (p.user != r.user) continue;
            (!p.expires.isAfter(now) ? expired : p.expires.isBefore(soon) ? expiring : active).add(purchaseJson(p));
        }
        return obj("Purchase_phone_numbers", obj("active_numbers", active, "expired", expired, "soonToExpire", expiring));
    }

    private Map<String, Object> purchaseJson(Purchase p) {
        Num n = p.num;
        List<Object> packages = new ArrayList<>();
        if (n.packages != null) for (Pkg k : n.packages) packages.add(obj("months", k.months, "product_id", k.product_id, "price", k.price));
        boolean live = p.expires.isAfter(clock.instant());
        return obj("phone_number", n.number, "country_name", n.country, "country_Flag", flag(n.country), "country_flag", flag(n.country),
                "country_code", dial(n.country), "status", live ? "active" : "expired", "platform", "android",
                "expire_date", DAY.format(p.expires), "type", n.type, "price", n.price, "voip_packages", obj("android", packages),
                "order_number", p.order, "next_renew_date", n.renewable && live ? DAY.format(p.expires) : null);
    }

    private Purchase ownPurchase(User user, String number) {
        return purchases.stream().filter(p -> p.user == user && p.num.number.equals(number)).findFirst()
                .orElseThrow(() -> new Fail(404, "This number is not in your account"));
    }

    private Object deleteNumber(Req r) {
        Purchase p = ownPurchase(r.user, r.need("phoneNumber"));
        purchases.remove(p);
        p.num.purchase = null;
        return common("The number " + p.num.number + " was removed from your account", r.user, null);
    }

    private Object hold(Req r) {
        Num n = paidNumber(r.need("inventory_id"));
        if (n.purchase != null || heldByOther(n, r.user)) throw new Fail(409, "This number is no longer available");
        n.heldBy = r.user;
        n.heldUntil = clock.instant().plus(Duration.ofMinutes(data.holdMinutes));
        return obj("success", true);
    }

    private Object purchaseNumber(Req r) {
        String type = r.need("request_type");
        if (type.equals("Coin_Numbers")) {
            int cost = data.coins.numberCost;
            if (r.user.coins < cost) throw new Fail(400, "You need " + (cost - r.user.coins) + " more coins to get a number");
            String id = r.s("inventory_id");
            Num n = id == null || id.isBlank()
                    ? numbers.values().stream().filter(x -> !x.free && x.purchase == null && !heldByOther(x, r.user)).findFirst()
                            .orElseThrow(() -> new Fail(409, "No number is available right now. Please try again later."))
                    : paidNumber(id);
            if (n.purchase != null || heldByOther(n, r.user)) throw new Fail(409, "This number is no longer available");
            r.user.coins -= cost;
            Purchase p = buy(r.user, n, "coins", clock.instant().plus(Duration.ofDays(data.coins.numberDays)));
            return common("You got the number " + n.number + " for " + cost + " coins", r.user, p);
        }
        if (!type.equals("Regular")) throw new Fail(400, "Unknown request_type " + type);
        Num n = paidNumber(r.need("inventory_id"));
        Pkg pkg = pkg(n, r.need("product_id"));
        String purchaseToken = r.need("purchase_token");
        if (n.purchase != null || heldByOther(n, r.user)) throw new Fail(409, "This number is no longer available");
        usePurchaseToken(purchaseToken, pkg.product_id, r.user, false);
        Purchase p = buy(r.user, n, pkg.product_id, plusMonths(clock.instant(), pkg.months));
        return common("Your number " + n.number + " is ready", r.user, p);
    }

    private Object renew(Req r) {
        String order = r.need("order_number");
        Purchase p = purchases.stream().filter(x -> x.user == r.user && x.order.equals(order)).findFirst()
                .orElseThrow(() -> new Fail(404, "No order " + order + " in your account"));
        if (!p.expires.isAfter(clock.instant())) throw new Fail(400, "This number has expired and can no longer be renewed");
        Pkg pkg = pkg(p.num, r.need("productId"));
        usePurchaseToken(r.need("purchaseToken"), pkg.product_id, r.user, false);
        p.expires = plusMonths(p.expires, pkg.months);
        p.product = pkg.product_id;
        notify(r.user, "Number renewed", p.num.number + " now expires on " + DAY.format(p.expires) + ".");
        return common("Your number " + p.num.number + " was renewed", r.user, p);
    }

    private Object subscriptionAdd(Req r) {
        String product = r.need("subscriptionId");
        // The app sells several subscription plans (vip.products); any of them makes the user premium.
        if (!data.vip.getAsJsonArray("products").contains(new JsonPrimitive(product))) throw new Fail(400, "Unknown subscription " + product);
        usePurchaseToken(r.need("purchaseToken"), product, r.user, true);
        if (!r.user.premium) notify(r.user, "Premium active", "Thank you! Premium is now active on your account.");
        r.user.premium = true;
        r.user.premiumProduct = product;
        return common("Premium is active", r.user, null);
    }

    private Object unsubscribe(Req r) {
        r.user.premium = false;
        r.user.premiumProduct = null;
        return common("Premium was cancelled", r.user, null);
    }

    private Num paidNumber(String inventoryId) {
        return numbers.values().stream().filter(n -> !n.free && String.valueOf(n.id).equals(inventoryId.trim())).findFirst()
                .orElseThrow(() -> new Fail(404, "No number with inventory id " + inventoryId));
    }

    private Pkg pkg(Num n, String productId) {
        return (n.packages == null ? List.<Pkg>of() : n.packages).stream().filter(k -> k.product_id.equals(productId)).findFirst()
                .orElseThrow(() -> new Fail(400, "Unknown product " + productId + " for " + n.number));
    }

    private boolean heldByOther(Num n, User viewer) {
        return n.heldBy != null && n.heldBy != viewer && n.heldUntil.isAfter(clock.instant());
    }

    /**
     * A Play purchase token counts only when it is known as paid for this product, and once; a subscription
     * token may be sent again by its own user.
     */
    private void usePurchaseToken(String token, String product, User user, boolean sameUserAgain) {
        if (!product.equals(paidPlayPurchases.get(token))) throw new Fail(402, "Google Play has no payment for this purchase");
        User owner = purchaseTokens.get(token);
        if (owner != null && !(sameUserAgain && owner == user)) throw new Fail(409, "This purchase has already been used");
        purchaseTokens.put(token, user);
    }

    private Purchase buy(User user, Num n, String product, Instant expires) {
        Purchase p = new Purchase();
        p.order = "ORD" + nextOrder++;
        p.user = user;
        p.num = n;
        p.product = product;
        p.bought = clock.instant();
        p.expires = expires;
        purchases.add(p);
        n.purchase = p;
        n.heldBy = null;
        notify(user, "Number purchased", "Your number " + n.number + " is active until " + DAY.format(expires) + ".");
        return p;
    }

    private Map<String, Object> common(String message, User user, Purchase p) {
        return obj("code", 200, "message", message, "user_id", user == null ? null : String.valueOf(user.id),
                "expire_date", p == null ? null : DAY.format(p.expires), "order_number", p == null ? null : p.order,
                "purchased_phone_number", p == null ? null : p.num.number,
                "data", p == null ? null : obj("phone_number", p.num.number, "expire_date", DAY.format(p.expires), "order_number", p.order));
    }

    // ---- Coins ---------------------------------------------------------------------------------

    private Map<String, Object> coinsBody(User u, boolean rewarded, int amount) {
        Instant next = u.lastShare == null ? clock.instant() : u.lastShare.plus(Duration.ofDays(data.coins.shareEveryDays));
        return obj("next_reward_date", DAY.format(next), "user_id", String.valueOf(u.id),
                "coin_data", obj("id", u.id, "user_id", u.id, "coins", u.coins,
                        "last_reward_date", u.lastShare == null ? null : DAY.format(u.lastShare)),
                "request_user_coins", data.coins.numberCost, "rewarded", rewarded, "rewarded_amount", amount);
    }

    private Object facebookShare(Req r) {
        Instant now = clock.instant();
        if (r.user.lastShare != null && r.user.lastShare.plus(Duration.ofDays(data.coins.shareEveryDays)).isAfter(now)) {
            return coinsBody(r.user, false, 0);
        }
        r.user.lastShare = now;
        addCoins(r.user, data.coins.shareReward);
        return coinsBody(r.user, true, data.coins.shareReward);
    }

    private Object spinWheel(Req r) {
        User u = r.user;
        LocalDate today = LocalDate.now(clock);
        if (!today.equals(u.spinDay)) {
            u.spinDay = today;
            u.spinsToday = 0;
        }
        if (u.spinsToday >= data.coins.spinsPerDay) throw new Fail(429, "You have used all your spins for today. Come back tomorrow!");
        u.spinsToday++;
        int award = data.coins.spinSectors[random.nextInt(data.coins.spinSectors.length)];
        addCoins(u, award);
        return obj("success", true, "message", award == 0 ? "No coins this time" : "You won " + award + " coins", "awardedCoin", award);
    }

    private Object surpriseBox(Req r) {
        int cost = data.coins.surpriseCost;
        if (r.user.coins < cost) {
            Fail f = new Fail(400, "You need " + cost + " coins to open the surprise box");
            f.extra.put("required_coins_next_open", String.valueOf(cost - r.user.coins));
            throw f;
        }
        r.user.coins -= cost;
        int reward = data.coins.surpriseRewards[random.nextInt(data.coins.surpriseRewards.length)];
        addCoins(r.user, reward);
        return dailyBody(r.user, reward);
    }

    private Object dailyCheck(Req r) {
        User u = r.user;
        LocalDate today = LocalDate.now(clock);
        if (today.equals(u.lastDaily)) throw new Fail(400, "You have already checked in today. Come back tomorrow!");
        int reward = nextDailyReward(u);
        u.streak = streakAlive(u) && u.streak < 7 ? u.streak + 1 : 1;
        u.lastDaily = today;
        addCoins(u, reward);
        return dailyBody(u, reward);
    }

    private boolean streakAlive(User u) {
        return u.lastDaily != null && !u.lastDaily.isBefore(LocalDate.now(clock).minusDays(1));
    }

    private int nextDailyReward(User u) {
        int day = streakAlive(u) && u.streak < 7 ? u.streak + 1 : 1;
        return data.coins.dailyRewards[Math.min(day, data.coins.dailyRewards.length) - 1];
    }

    private Map<String, Object> dailyBody(User u, int reward) {
        Map<String, Object> status = new LinkedHashMap<>();
        for (int day = 1; day <= 7; day++) status.put("Day " + day, streakAlive(u) && day <= u.streak);
        return obj("user_id", String.valueOf(u.id), "daily_checked", LocalDate.now(clock).equals(u.lastDaily),
                "reward_coins", reward, "daily_status", status);
    }

    private void addCoins(User u, int amount) {
        u.coins += amount;
        u.earned += amount;
    }

    // ---- Favorites and notifications -----------------------------------------------------------

    private Object addFavorite(Req r) {
        String number = r.need("phone_number");
        if (!numbers.containsKey(number)) throw new Fail(404, "Number not found");
        if (!r.user.favorites.add(number)) throw new Fail(409, "This number is already in your favorites");
        return obj("success", true, "message", "Added to favorites");
    }

    private Object deleteFavorite(Req r) {
        if (!r.user.favorites.remove(r.need("phone_number"))) throw new Fail(404, "This number is not in your favorites");
        return obj("code", true, "message", "Removed from favorites");
    }

    private Object favorites(Req r) {
        List<Object> list = new ArrayList<>();
        for (String number : r.user.favorites) {
            Num n = numbers.get(number);
            list.add(obj("phone_number", n.number, "country_name", n.country, "country_Flag", flag(n.country),
                    "country_flag", flag(n.country), "country_code", dial(n.country), "status", n.free ? "online" : "available",
                    "type", n.free ? "free" : n.type, "price", n.free ? "0" : n.price));
        }
        return obj("code", true, "message", list.size() + " favorite number(s)", "data", list);
    }

    private void notify(User user, String title, String message) {
        Note n = new Note();
        n.id = nextNote++;
        n.user = user;
        n.title = title;
        n.message = message;
        n.created = clock.instant();
        notes.add(n);
    }

    private List<Note> notesOf(User user) {
        List<Note> list = notes.stream().filter(n -> n.user == user).collect(Collectors.toList());
        list.sort(Comparator.comparing((Note n) -> n.created).thenComparing(n -> n.id).reversed());
        return list;
    }

    private Object notifications(Req r) {
        List<Note> mine = notesOf(r.user);
        List<Object> list = new ArrayList<>();
        for (Note n : mine) {
            list.add(obj("id", n.id, "user_id", r.user.id, "title", n.title, "message", n.message, "is_read", n.read,
                    "created_at", ISO_MICROS.format(n.created), "time_ago", ago(n.created)));
        }
        return obj("status", "success", "hasNotifications", !mine.isEmpty(), "unreadCount", mine.stream().filter(n -> !n.read).count(),
                "notifications", list, "VIP_Product_id", data.vip.get("product_id").getAsString());
    }

    private Object markRead(Req r) {
        String id = r.need("notification_id");
        Note note = notesOf(r.user).stream().filter(n -> String.valueOf(n.id).equals(id)).findFirst()
                .orElseThrow(() -> new Fail(404, "Notification not found"));
        note.read = true;
        return common("Notification marked as read", r.user, null);
    }

    // ---- Support -------------------------------------------------------------------------------

    private Object createTicket(Req r) {
        String description = r.need("description");
        Ticket t = new Ticket();
        t.id = nextTicket++;
        t.user = r.user;
        String title = r.s("title");
        t.title = title == null || title.isBlank() ? "Support request" : title;
        t.description = description;
        t.status = "open";
        t.created = t.updated = clock.instant();
        addTicketMessage(t, description);
        tickets.add(t);
        return obj("success", "Ticket #" + t.id + " created");
    }

    private Object ticketMessage(Req r) {
        Ticket t = ownTicket(r);
        if (!t.status.equals("open")) throw new Fail(400, "This ticket is closed");
        addTicketMessage(t, r.need("content"));
        return obj("success", "Message sent");
    }

    private Object closeTicket(Req r) {
        Ticket t = ownTicket(r);
        t.status = "closed";
        t.updated = clock.instant();
        return obj("success", "Ticket #" + t.id + " closed");
    }

    private Ticket ownTicket(Req r) {
        String id = r.need("ticket_id");
        return tickets.stream().filter(t -> t.user == r.user && String.valueOf(t.id).equals(id)).findFirst()
                .orElseThrow(() -> new Fail(404, "Ticket not found"));
    }

    private void addTicketMessage(Ticket t, String content) {
        t.updated = clock.instant();
        t.messages.add(obj("id", nextTicketMsg++, "sender_type", "user", "content", content, "timestamp", PLAIN.format(t.updated)));
    }

    private Object ticketList(Req r) {
        List<Object> list = new ArrayList<>();
        for (int i = tickets.size() - 1; i >= 0; i--) {
            Ticket t = tickets.get(i);
            if (t.user != r.user) continue;
            list.add(obj("id", t.id, "title", t.title, "description", t.description, "status", t.status,
                    "created_at", ISO_MICROS.format(t.created), "updated_at", ISO_MICROS.format(t.updated), "messages", t.messages));
        }
        return obj("status", "success", "tickets", list);
    }

    private Object botQuestion(Req r) {
        String id = r.s("questionId") == null ? "0" : r.s("questionId").trim();
        for (JsonElement q : data.bot) if (q.getAsJsonObject().get("question_id").getAsString().equals(id)) return q;
        throw new Fail(404, "Unknown question " + id);
    }

    /** Gives the user's number a new one in the chosen country; the order keeps its expiry date. */
    private Object replaceNumber(Req r) {
        String old = r.need("old_number"), country = r.need("country");
        Purchase p = purchases.stream().filter(x -> x.user == r.user && x.num.number.equals(old)).findFirst().orElse(null);
        if (p == null || !p.expires.isAfter(clock.instant())) return obj("error", "The number " + old + " is not an active number of your account.");
        Num fresh = numbers.values().stream()
                .filter(n -> !n.free && n.purchase == null && !heldByOther(n, r.user) && key(n.country).equals(key(country)))
                .findFirst().orElse(null);
        if (fresh == null) return obj("error", "Sorry, no number is free in " + country + " right now. Please try again later.");
        p.num.purchase = null;
        p.num = fresh;
        fresh.purchase = p;
        fresh.heldBy = null;
        notify(r.user, "Number replaced", old + " was replaced with " + fresh.number + ".");
        return obj("chat_bot", "Done! Your number " + old + " was replaced with " + fresh.number
                + ". It keeps the expiry date " + DAY.format(p.expires) + ".");
    }

    // ---- The older version ---------------------------------------------------------------------

    private Object oldCountries(Req r) {
        List<Object> list = new ArrayList<>();
        for (Country c : data.countries) {
            long count = numbers.values().stream().filter(n -> n.free && n.country.equals(c.name)).count();
            list.add(obj("name", c.name, "filmsid", count + (count == 1 ? " free number" : " free numbers"), "image", c.flag));
        }
        return list;
    }

    private Object oldNumbers(Req r) {
        String country = r.query.getOrDefault("no", "");
        List<Object> list = new ArrayList<>();
        for (Num n : filter(true, country, null, null)) {
            Msg last = messagesTo(n.number).stream().findFirst().orElse(null);
            String time = last == null ? "" : ago(last.time());
            list.add(obj("film_name", n.number, "real_time", time, "number_time", "New".equals(n.release) ? "New" : time,
                    "film_image", flag(n.country)));
        }
        return list;
    }

    private Object oldMessages(Req r) {
        String number = r.query.getOrDefault("no", "");
        Num n = numbers.get(number);
        List<Object> list = new ArrayList<>();
        for (Msg m : messagesTo(number)) {
            list.add(obj("pukaid", m.from(), "descrp_film", m.body(), "time", ago(m.time()), "film_image", n == null ? "" : flag(n.country)));
        }
        return list;
    }

    // ---- Pages ---------------------------------------------------------------------------------

    /** The HTML pages: /privacy and /terms (PRIVACY_URL, TERMS_URL) and the link targets. */
    synchronized String page(String path) {
        if (path.equals("/privacy") || path.equals("/terms")) {
            JsonObject doc = path.equals("/privacy") ? data.privacy : data.terms;
            return html(doc.get("title").getAsString(), "<p><i>" + esc(doc.get("company").getAsString()) + ", last updated "
                    + esc(doc.get("lastUpdated").getAsString()) + "</i></p><p>" + esc(doc.get("policyText").getAsString()) + "</p>");
        }
        if (path.startsWith("/invite/")) {
            String code = path.substring(8);
            boolean known = users.values().stream().anyMatch(u -> u.referralCode.equalsIgnoreCase(code));
            return html("Invitation", known ? "<p>You were invited with the code <b>" + esc(code) + "</b>. Sign up in the app to accept.</p>"
                    : "<p>This invitation code is not known.</p>");
        }
        if (path.startsWith("/follow/")) return html("Follow us", "<p>Follow us on " + esc(path.substring(8)) + ".</p>");
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- Small helpers -------------------------------------------------------------------------

    /** A JSON object from key/value pairs; null values are left out, as Gson does for the app's models. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String key(String s) {
        return s.trim().toLowerCase(Locale.ROOT);
    }

    private String flag(String country) {
        Country c = countries.get(key(country));
        return c == null ? "" : c.flag;
    }

    private String dial(String country) {
        Country c = countries.get(key(country));
        return c == null ? "" : c.code;
    }

    private static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    private static Instant plusMonths(Instant from, int months) {
        return from.atZone(ZoneOffset.UTC).plusMonths(months).toInstant();
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String ago(Instant t) {
        long minutes = Duration.between(t, clock.instant()).toMinutes();
        if (minutes < 1) return "just now";
        if (minutes < 60) return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        long hours = minutes / 60;
        if (hours < 24) return hours + (hours == 1 ? " hour ago" : " hours ago");
        long days = hours / 24;
        return days + (days == 1 ? " day ago" : " days ago");
    }
}
