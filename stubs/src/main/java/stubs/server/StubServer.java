// Stand-in for the app's REST backend (which can't be had here): the endpoints the app calls, with real logic over
// an in-memory store, on 127.0.0.1 only. Billing answers unpaid unless a test's own call marks the order paid.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final int OK = 1000, SESSION_EXPIRED = 1006; // a refused refresh ends the session (one of the app's expiry codes)
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final long ACCESS_TTL = 2 * 3600_000L, REFRESH_TTL = 30 * 86_400_000L, SMS_TTL = 300_000L;
    private static final long BIND_TTL = 600_000L, REWARD_SESSION_TTL = 600_000L, UPLOAD_TTL = 3600_000L;
    private static final int START_ENERGY = 20, SWITCH_LIMIT = 2, REWARD_ENERGY = 5, REWARD_DAILY_LIMIT = 5;
    private static final String KEY_ID = "content-session-key-v2";
    private static final int DICT_PACKAGE_VERSION = 165561;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern MESSAGE = Pattern.compile("v1/user/messages/([^/]+)/(read|delete)");
    private static final Pattern LEADERBOARD = Pattern.compile("v1/leaderboards/([^/]+)(/my-rank)?");
    private static final Pattern BOOK_WORDS = Pattern.compile("v1/books/([^/]+)/words");
    private static final Pattern SHARD = Pattern.compile("v1/words/content/manifest/shard/(-?\\d+)");
    private static final Set<String> PERIODS = Set.of("daily", "weekly", "monthly", "total");
    private static final Set<String> FEEDBACK_TYPES = Set.of("feature_suggestion", "help_feedback");
    private static final List<Map<String, Object>> PACKAGES = List.of(
            pkg("first_month", "首月特惠", 30, 19, 9, "首次开通专享"),
            pkg("monthly", "月度会员", 30, 19, 19, "适合短期冲刺学习"),
            pkg("quarterly", "季度会员", 90, 57, 49, "三个月系统学习"),
            pkg("half_year", "半年会员", 180, 114, 88, "半年体系化背词"),
            pkg("yearly", "年度会员", 365, 228, 158, "全年持续进步"));
    private static final byte[] SILENT_MP3 = silentMp3();

    private final HttpServer http;
    private final ExecutorService executor;
    private final DictData dict = new DictData();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expireAt}
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, String[]> wechatBindTokens = new HashMap<>(); // token -> {openId, expireAt}
    private final Map<String, Order> orders = new HashMap<>();
    private final Set<String> paidOrders = new TreeSet<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private boolean maintenance, forceUpdate;
    private String maintenanceMessage = "";
    private int minVersionCode;
    private long nextUserId = 10001, nextMessageId = 1, nextSeq = 1;

    private record Token(String userId, String deviceId, long expireAt) {}

    private record Order(String orderId, String userId, String productId) {}

    private static final class Upload {
        String userId, key;
        long expireAt;
        boolean uploaded;
    }

    private static final class User {
        String id, phone, nickname, avatarUrl, currentBookId, examType, wechatOpenId, vipType = "";
        int energy = START_ENERGY, switchRemaining = SWITCH_LIMIT, dailyNew = 20, dailyReview = 50, perGroup = 5;
        Integer autoMastered;
        int validStudyDays, consecutiveDays, maxConsecutiveDays, lifetimeWords, level = 1;
        long vipExpire, generation, resetAt, lastSyncTime;
        byte[] contentKey = PayloadCrypto.newKey();
        final Map<String, Map<Long, JsonObject>> progress = new HashMap<>(); // book -> word -> record
        final TreeSet<LocalDate> studyDates = new TreeSet<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Set<String> pushTokens = new TreeSet<>();
        final Map<String, Long> badgeUnlockedAt = new HashMap<>();
        final Map<String, long[]> rewardSessions = new HashMap<>(); // id -> {expireAt, claimed}
        final Map<String, Map<String, Object>> rewardClaims = new HashMap<>();
        final Set<String> appliedOrders = new TreeSet<>();
        LocalDate rewardDay;
        int rewardWatched;
    }

    private static final class ApiError extends RuntimeException {
        final int http, code;

        ApiError(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }

        ApiError(int code, String message) {
            this(200, code, message);
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server at " + server.getBaseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the app joins "v1/..." paths onto. */
    public String getBaseUrl() {
        return root() + "api/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    public synchronized void setMaintenance(boolean on, String message) {
        maintenance = on;
        maintenanceMessage = message == null ? "" : message;
    }

    public synchronized void setForceUpdate(boolean on, int minVersionCode) {
        forceUpdate = on;
        this.minVersionCode = minVersionCode;
    }

    /** Marks an order paid (for a test's own call only); verify answers unpaid otherwise. */
    public synchronized void setOrderPaid(String orderId) {
        paidOrders.add(orderId);
    }

    /** Makes every access token expired, so the next authorized call gets a 401 and the app refreshes. */
    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((k, t) -> new Token(t.userId(), t.deviceId(), 0L));
    }

    /** Makes every refresh token expired too, so the app's next refresh is refused. */
    public synchronized void expireRefreshTokens() {
        refreshTokens.replaceAll((k, t) -> new Token(t.userId(), t.deviceId(), 0L));
    }

    /** Puts a message into the inbox of the user with this id or phone; returns the message id. */
    public synchronized String pushMessage(String userIdOrPhone, String title, String content) {
        User u = users.values().stream().filter(x -> x.id.equals(userIdOrPhone) || userIdOrPhone.equals(x.phone))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no user " + userIdOrPhone));
        return addMessage(u, title, content, "notification", "system");
    }

    private String root() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/static/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = staticFile(path.substring("/static/".length()));
                }
                send(ex, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes, "application/octet-stream");
                return;
            }
            if (path.equals("/upload")) {
                Map<String, Object> answer;
                int status;
                synchronized (this) {
                    answer = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                    status = answer.containsKey("error") ? 401 : 200;
                }
                sendJson(ex, status, answer);
                return;
            }
            if (!path.startsWith("/api/")) throw new ApiError(404, 404, "not found");
            Object data;
            synchronized (this) {
                data = route(ex.getRequestMethod(), path.substring(5), query, new String(body, StandardCharsets.UTF_8),
                        ex.getRequestHeaders().getFirst("Authorization"));
            }
            sendJson(ex, 200, envelope(OK, "success", data));
        } catch (ApiError e) {
            sendJson(ex, e.http, envelope(e.code, e.getMessage(), null));
        } catch (Exception e) {
            sendJson(ex, 500, envelope(5000, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static void sendJson(HttpExchange ex, int status, Object body) {
        String json = Json.GSON.newBuilder().serializeNulls().create().toJson(body);
        send(ex, status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (IOException ignored) {
            // The client went away.
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int intParam(Map<String, String> q, int fallback, String... keys) {
        for (String k : keys) {
            String v = q.get(k);
            if (v != null && !v.isBlank()) {
                try {
                    return (int) Long.parseLong(v.trim());
                } catch (NumberFormatException e) {
                    throw new ApiError(4000, "参数格式不正确: " + k);
                }
            }
        }
        return fallback;
    }

    private static String required(String value, String what) {
        if (value == null || value.isBlank()) throw new ApiError(4000, what + "不能为空");
        return value.trim();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private Object route(String method, String path, Map<String, String> q, String body, String authorization) {
        JsonObject in = method.equals("GET") ? new JsonObject() : Json.parse(body);
        switch (method + " " + path) {
            case "GET v1/config/app": return config();
            case "POST v1/auth/sms/send": return sendSms(Json.str(in, "phone"));
            case "POST v1/auth/login/phone": return loginPhone(in);
            case "POST v1/auth/login/wechat": return loginWechat(in);
            case "POST v1/auth/wechat/register": return registerWechat(in);
            case "POST v1/auth/token/refresh": return refresh(in);
            case "GET v1/payment/packages": return PACKAGES;
            case "GET v1/content/manifest": return manifest();
            default: break;
        }
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
        Token t = accessTokens.get(token);
        if (t == null || t.expireAt() <= System.currentTimeMillis()) throw new ApiError(401, 401, "登录已过期，请重新登录");
        User u = users.get(t.userId());
        switch (method + " " + path) {
            case "POST v1/auth/logout": return logout(u, token, in);
            case "GET v1/user/profile": return profile(u);
            case "PATCH v1/user/profile": return updateProfile(u, in);
            case "PUT v1/user/profile/book": return switchBook(u, Json.str(in, "current_book_id", "currentBookId"));
            case "POST v1/user/book/progress/reset": return resetBook(u, Json.str(in, "book_id", "bookId"));
            case "POST v1/push/device/register":
                u.pushTokens.add(required(Json.str(in, "device_token", "deviceToken"), "设备令牌"));
                return null;
            case "POST v1/push/device/unregister":
                u.pushTokens.remove(required(Json.str(in, "device_token", "deviceToken"), "设备令牌"));
                return null;
            case "POST v1/user/energy/consume": return consumeEnergy(u, (int) Json.num(in, 0, "amount"));
            case "POST v1/user/energy/reward/ad/session": return rewardSession(u);
            case "GET v1/user/energy/reward/ad/status": return rewardStatus(u);
            case "POST v1/user/energy/reward/ad/claim": return rewardClaim(u, in);
            case "POST v1/user/avatar/upload-token": return uploadToken(u, in);
            case "POST v1/user/avatar/confirm": return confirmAvatar(u, Json.str(in, "key"));
            case "GET v1/user/messages": return messages(u, intParam(q, 1, "page"));
            case "POST v1/user/feedback": return submitFeedback(u, in);
            case "GET v1/user/badges": return Json.obj("badges", badges(u));
            case "POST v1/payment/wechat/prepay": return prepay(u, in);
            case "POST v1/payment/verify": return verifyPayment(u, in);
            case "GET v1/content/session-key":
                return Json.obj("key_id", KEY_ID, "key", Base64.getEncoder().encodeToString(u.contentKey), "expires_in", 7200);
            case "GET v1/content/sync": return contentSync(u, q);
            case "POST v1/content/root-family/sync": return rootFamilySync(u, in, intParam(q, 50, "limit"));
            case "POST v1/words/content/sync": return wordContentSync(u, in);
            case "GET v1/sync/progress/meta": return progressMeta(u, required(q.get("book_id"), "词书"));
            case "GET v1/sync/progress/pull": return progressPull(u, q);
            case "POST v1/sync/progress/push": return progressPush(u, in);
            default: break;
        }
        Matcher m;
        if (method.equals("POST") && (m = MESSAGE.matcher(path)).matches()) return messageAction(u, m.group(1), m.group(2));
        if (method.equals("GET") && (m = LEADERBOARD.matcher(path)).matches()) return leaderboard(u, m.group(1), m.group(2) != null, q);
        if (method.equals("GET") && (m = BOOK_WORDS.matcher(path)).matches()) return bookWords(m.group(1), q);
        if (method.equals("GET") && (m = SHARD.matcher(path)).matches()) return shard(Integer.parseInt(m.group(1)), q);
        throw new ApiError(404, 404, "接口不存在: " + method + " " + path);
    }

    // ---- accounts ----

    private Object sendSms(String phone) {
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) throw new ApiError(4000, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone.trim(), new String[] {code, String.valueOf(System.currentTimeMillis() + SMS_TTL)});
        lastSms.put(phone.trim(), code);
        // No SMS is sent here: the code is only printed and kept for lastSmsCode, where an SMS
        // service would deliver it to the phone.
        System.out.println("SMS code for " + phone.trim() + ": " + code);
        return Json.obj("expire_seconds", SMS_TTL / 1000);
    }

    private void checkSms(String phone, String code) {
        String[] sent = phone == null ? null : smsCodes.get(phone.trim());
        if (sent == null || Long.parseLong(sent[1]) <= System.currentTimeMillis() || !sent[0].equals(code == null ? "" : code.trim())) {
            throw new ApiError(4001, "验证码错误或已过期");
        }
        smsCodes.remove(phone.trim());
    }

    private User userByPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.phone = phone;
        u.nickname = "用户" + (phone != null && phone.length() >= 4 ? phone.substring(phone.length() - 4) : u.id);
        users.put(u.id, u);
        addMessage(u, "欢迎加入", "欢迎开始背单词之旅！选择一本词书，每天进步一点点。", "notification", "system");
        return u;
    }

    private Map<String, Object> loginData(User u, boolean isNew, String deviceId) {
        long now = System.currentTimeMillis();
        String access = "at_" + randomHex(16), refresh = "rt_" + randomHex(16);
        accessTokens.put(access, new Token(u.id, deviceId, now + ACCESS_TTL));
        refreshTokens.put(refresh, new Token(u.id, deviceId, now + REFRESH_TTL));
        return Json.obj("access_token", access, "refresh_token", refresh, "access_token_expire_at", now + ACCESS_TTL,
                "refresh_token_expire_at", now + REFRESH_TTL, "is_new_user", isNew, "user_profile", profile(u));
    }

    private Object loginPhone(JsonObject in) {
        String phone = required(Json.str(in, "phone"), "手机号");
        checkSms(phone, Json.str(in, "code", "sms_code"));
        User u = userByPhone(phone);
        boolean isNew = u == null;
        if (isNew) u = newUser(phone);
        return loginData(u, isNew, Json.str(in, "device_id", "deviceId"));
    }

    private Object loginWechat(JsonObject in) {
        String code = required(Json.str(in, "wechat_code", "code"), "微信授权码");
        String deviceId = Json.str(in, "device_id", "deviceId");
        // The open id is derived from the code itself with no call to WeChat, so the same code
        // always gives the same user and can be used again; WeChat's own authorization codes are
        // single-use and short-lived.
        String openId = "wx_" + PayloadCrypto.sha256Hex(code.getBytes(StandardCharsets.UTF_8)).substring(0, 24);
        User u = users.values().stream().filter(x -> openId.equals(x.wechatOpenId)).findFirst().orElse(null);
        if (u == null) {
            String bindToken = "wb_" + randomHex(16);
            wechatBindTokens.put(bindToken, new String[] {openId, String.valueOf(System.currentTimeMillis() + BIND_TTL)});
            return Json.obj("need_bind_phone", true, "wechat_bind_token", bindToken, "expire_seconds", BIND_TTL / 1000,
                    "device_id", deviceId, "is_new_user", true);
        }
        Map<String, Object> data = loginData(u, false, deviceId);
        data.put("need_bind_phone", false);
        data.put("device_id", deviceId);
        return data;
    }

    private Object registerWechat(JsonObject in) {
        String[] bind = wechatBindTokens.get(required(Json.str(in, "wechat_bind_token"), "绑定凭证"));
        if (bind == null || Long.parseLong(bind[1]) <= System.currentTimeMillis()) throw new ApiError(4002, "微信绑定凭证无效或已过期");
        String phone = required(Json.str(in, "phone"), "手机号");
        checkSms(phone, Json.str(in, "sms_code", "code"));
        User u = userByPhone(phone);
        if (u != null && u.wechatOpenId != null && !u.wechatOpenId.equals(bind[0])) throw new ApiError(4009, "该手机号已绑定其他微信");
        boolean isNew = u == null;
        if (isNew) u = newUser(phone);
        u.wechatOpenId = bind[0];
        wechatBindTokens.remove(Json.str(in, "wechat_bind_token"));
        return loginData(u, isNew, Json.str(in, "device_id", "deviceId"));
    }

    private Object refresh(JsonObject in) {
        String refresh = Json.str(in, "refresh_token", "refreshToken");
        Token t = refresh == null ? null : refreshTokens.get(refresh);
        String deviceId = Json.str(in, "device_id", "deviceId");
        if (t == null || t.expireAt() <= System.currentTimeMillis()
                || (t.deviceId() != null && deviceId != null && !t.deviceId().equals(deviceId))) {
            throw new ApiError(401, SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        refreshTokens.remove(refresh);
        Map<String, Object> data = loginData(users.get(t.userId()), false, t.deviceId());
        data.remove("is_new_user");
        data.remove("user_profile");
        return data;
    }

    private Object logout(User u, String access, JsonObject in) {
        accessTokens.remove(access);
        String refresh = Json.str(in, "refresh_token", "refreshToken");
        Token t = refresh == null ? null : refreshTokens.get(refresh);
        if (t != null && t.userId().equals(u.id)) refreshTokens.remove(refresh);
        return null;
    }

    // ---- profile, books, energy ----

    private Map<String, Object> profile(User u) {
        boolean vip = u.vipExpire > System.currentTimeMillis();
        return Json.obj("user_id", u.id, "nickname", u.nickname, "current_book_id", u.currentBookId,
                "current_exam_type", u.examType, "avatar_url", u.avatarUrl, "phone", u.phone, "level", u.level,
                "is_vip", vip, "vip_type", vip ? u.vipType : "", "vip_expire_time", u.vipExpire == 0 ? null : u.vipExpire,
                "energy_count", u.energy, "valid_study_days", u.validStudyDays, "consecutive_days", u.consecutiveDays,
                "max_consecutive_days", u.maxConsecutiveDays, "lifetime_words", u.lifetimeWords,
                "book_switch_remaining", u.switchRemaining, "daily_new_words_goal", u.dailyNew,
                "daily_review_words_goal", u.dailyReview, "words_per_group", u.perGroup,
                "auto_mark_mastered_threshold", u.autoMastered, "progress_generation", u.generation,
                "progress_reset_at", u.resetAt);
    }

    private String bookId(String id) {
        String found = id == null ? null : dict.books.keySet().stream().filter(b -> b.equalsIgnoreCase(id.trim())).findFirst().orElse(null);
        if (found == null) throw new ApiError(4004, "词书不存在");
        return found;
    }

    private Object updateProfile(User u, JsonObject in) {
        if (in.has("nickname")) u.nickname = required(Json.str(in, "nickname"), "昵称");
        if (Json.get(in, "current_book_id") != null) u.currentBookId = bookId(Json.str(in, "current_book_id"));
        if (Json.get(in, "current_exam_type") != null) u.examType = Json.str(in, "current_exam_type");
        u.dailyNew = positive(in, "daily_new_words_goal", u.dailyNew);
        u.dailyReview = positive(in, "daily_review_words_goal", u.dailyReview);
        u.perGroup = positive(in, "words_per_group", u.perGroup);
        if (Json.get(in, "auto_mark_mastered_threshold") != null) u.autoMastered = (int) Json.num(in, 0, "auto_mark_mastered_threshold");
        u.validStudyDays = (int) Json.num(in, u.validStudyDays, "valid_study_days");
        u.consecutiveDays = (int) Json.num(in, u.consecutiveDays, "consecutive_days");
        u.maxConsecutiveDays = Math.max(u.consecutiveDays, (int) Json.num(in, u.maxConsecutiveDays, "max_consecutive_days"));
        u.lifetimeWords = (int) Json.num(in, u.lifetimeWords, "lifetime_words");
        u.lastSyncTime = Json.num(in, u.lastSyncTime, "last_sync_time");
        return profile(u);
    }

    private static int positive(JsonObject in, String key, int current) {
        if (Json.get(in, key) == null) return current;
        long v = Json.num(in, 0, key);
        if (v <= 0) throw new ApiError(4000, key + " 必须大于 0");
        return (int) v;
    }

    private Object switchBook(User u, String requested) {
        String book = bookId(requested);
        String previous = u.currentBookId;
        int clearedProgress = 0, clearedBoard = 0;
        if (previous != null && !previous.equals(book)) {
            if (u.switchRemaining <= 0) throw new ApiError(4003, "本期切换词书次数已用完");
            u.switchRemaining--;
            int[] cleared = clearBook(u, previous);
            clearedProgress = cleared[0];
            clearedBoard = cleared[1];
        }
        u.currentBookId = book;
        return Json.obj("current_book_id", book, "previous_book_id", previous, "book_switch_remaining", u.switchRemaining,
                "switch_limit", SWITCH_LIMIT, "cleared_progress_count", clearedProgress, "cleared_leaderboard_count", clearedBoard,
                "progress_generation", u.generation, "progress_reset_at", u.resetAt);
    }

    private Object resetBook(User u, String requested) {
        String book = bookId(requested);
        int[] cleared = clearBook(u, book);
        return Json.obj("book_id", book, "cleared_progress_count", cleared[0], "cleared_archive_count", 0,
                "cleared_leaderboard_count", cleared[1], "progress_generation", u.generation, "progress_reset_at", u.resetAt);
    }

    /** Drops a book's progress and starts a new progress generation; returns {records, leaderboard scores changed}. */
    private int[] clearBook(User u, String book) {
        List<Integer> before = boardScores(u);
        Map<Long, JsonObject> removed = u.progress.remove(book);
        List<Integer> after = boardScores(u);
        int changed = 0;
        for (int i = 0; i < before.size(); i++) if (!before.get(i).equals(after.get(i))) changed++;
        u.generation++;
        u.resetAt = System.currentTimeMillis();
        return new int[] {removed == null ? 0 : removed.size(), changed};
    }

    private Object consumeEnergy(User u, int amount) {
        if (amount <= 0) throw new ApiError(4000, "能量数量不正确");
        if (u.energy < amount) throw new ApiError(4005, "能量不足");
        u.energy -= amount;
        return Json.obj("current_energy", u.energy);
    }

    private void rollRewardDay(User u) {
        LocalDate today = LocalDate.now(ZONE);
        if (!today.equals(u.rewardDay)) {
            u.rewardDay = today;
            u.rewardWatched = 0;
        }
    }

    private Object rewardSession(User u) {
        rollRewardDay(u);
        if (u.rewardWatched >= REWARD_DAILY_LIMIT) throw new ApiError(4006, "今日观看次数已用完");
        String id = "rs_" + randomHex(12);
        long expireAt = System.currentTimeMillis() + REWARD_SESSION_TTL;
        u.rewardSessions.put(id, new long[] {expireAt, 0});
        return Json.obj("session_id", id, "reward_energy", REWARD_ENERGY, "expire_at", expireAt, "daily_limit", REWARD_DAILY_LIMIT,
                "watched_daily_count", u.rewardWatched, "remaining_daily_count", REWARD_DAILY_LIMIT - u.rewardWatched);
    }

    private Object rewardStatus(User u) {
        rollRewardDay(u);
        return Json.obj("reward_energy", REWARD_ENERGY, "can_watch", u.rewardWatched < REWARD_DAILY_LIMIT,
                "daily_limit", REWARD_DAILY_LIMIT, "watched_daily_count", u.rewardWatched,
                "remaining_daily_count", REWARD_DAILY_LIMIT - u.rewardWatched);
    }

    private Object rewardClaim(User u, JsonObject in) {
        String key = Json.str(in, "idempotency_key");
        if (key != null && u.rewardClaims.containsKey(key)) return u.rewardClaims.get(key);
        long[] session = u.rewardSessions.get(required(Json.str(in, "session_id"), "会话"));
        if (session == null || session[1] != 0 || session[0] <= System.currentTimeMillis()) {
            throw new ApiError(4007, "广告会话无效或已过期");
        }
        rollRewardDay(u);
        if (u.rewardWatched >= REWARD_DAILY_LIMIT) throw new ApiError(4006, "今日观看次数已用完");
        session[1] = 1;
        u.rewardWatched++;
        u.energy += REWARD_ENERGY;
        Map<String, Object> result = Json.obj("granted_energy", REWARD_ENERGY, "current_energy", u.energy,
                "remaining_daily_count", REWARD_DAILY_LIMIT - u.rewardWatched);
        if (key != null) u.rewardClaims.put(key, result);
        return result;
    }

    // ---- avatar ----

    private Object uploadToken(User u, JsonObject in) {
        String mime = required(Json.str(in, "mime_type", "mimeType"), "文件类型");
        if (!mime.startsWith("image/")) throw new ApiError(4000, "仅支持上传图片");
        String ext = switch (mime) {
            case "image/jpeg", "image/jpg" -> "jpg";
            case "image/png" -> "png";
            case "image/webp" -> "webp";
            default -> "img";
        };
        Upload up = new Upload();
        up.userId = u.id;
        up.key = "avatars/" + u.id + "/" + randomHex(8) + "." + ext;
        up.expireAt = System.currentTimeMillis() + UPLOAD_TTL;
        String token = "up_" + randomHex(16);
        uploads.put(token, up);
        return Json.obj("upload_token", token, "key", up.key, "upload_host", root() + "upload", "avatar_url", root() + "static/" + up.key);
    }

    /** The storage host's multipart upload: fields token, key, file. */
    private Map<String, Object> upload(String contentType, byte[] body) {
        Map<String, byte[]> parts = Multipart.parse(contentType, body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
        Upload up = uploads.get(token);
        if (up == null || !up.key.equals(key) || up.expireAt <= System.currentTimeMillis()) {
            return Json.obj("error", "invalid upload token", "error_code", "401");
        }
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) return Json.obj("error", "file is empty", "error_code", "400");
        files.put(key, file);
        up.uploaded = true;
        return Json.obj("key", key, "hash", PayloadCrypto.sha256Hex(file));
    }

    private Object confirmAvatar(User u, String key) {
        Upload up = uploads.values().stream().filter(x -> x.key.equals(key) && x.userId.equals(u.id) && x.uploaded)
                .findFirst().orElseThrow(() -> new ApiError(4000, "头像尚未上传"));
        u.avatarUrl = root() + "static/" + up.key;
        return Json.obj("avatar_url", u.avatarUrl);
    }

    private byte[] staticFile(String path) {
        if (files.containsKey(path)) return files.get(path);
        if (path.equals("packages/dict.db")) return dict.databaseBytes;
        if (path.startsWith("audio/") && path.endsWith(".mp3")) {
            String name = path.substring(6, path.length() - 4);
            return dict.words.values().stream().anyMatch(w -> w.name().equals(name)) ? SILENT_MP3 : null;
        }
        return null;
    }

    // ---- messages, feedback, badges ----

    private String addMessage(User u, String title, String content, String type, String source) {
        String id = String.valueOf(nextMessageId++);
        u.messages.add(Json.obj("id", id, "title", title, "content", content, "type", type, "source", source,
                "payload_json", "", "is_read", false, "received_at", System.currentTimeMillis(), "deleted", false));
        return id;
    }

    private Object messages(User u, int page) {
        List<Map<String, Object>> live = new ArrayList<>();
        for (int i = u.messages.size() - 1; i >= 0; i--) {
            if (!(Boolean) u.messages.get(i).get("deleted")) live.add(u.messages.get(i));
        }
        int size = 20, from = Math.max(page, 1) * size - size;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : live.subList(Math.min(from, live.size()), Math.min(from + size, live.size()))) {
            Map<String, Object> copy = new LinkedHashMap<>(m);
            copy.remove("deleted");
            items.add(copy);
        }
        return Json.obj("items", items, "next_cursor", from + size < live.size() ? Math.max(page, 1) + 1 : 0);
    }

    private Object messageAction(User u, String id, String action) {
        Map<String, Object> m = u.messages.stream().filter(x -> x.get("id").equals(id) && !(Boolean) x.get("deleted"))
                .findFirst().orElseThrow(() -> new ApiError(4040, "消息不存在"));
        m.put(action.equals("read") ? "is_read" : "deleted", true);
        return null;
    }

    private Object submitFeedback(User u, JsonObject in) {
        String type = Json.str(in, "type");
        if (!FEEDBACK_TYPES.contains(type)) throw new ApiError(4000, "反馈类型不正确");
        String content = required(Json.str(in, "content"), "反馈内容");
        String id = "fb" + (feedback.size() + 1);
        feedback.add(Json.obj("id", id, "user_id", u.id, "type", type, "content", content, "contact", Json.str(in, "contact")));
        return Json.obj("id", id, "message", "感谢您的反馈，我们会尽快处理");
    }

    private List<Object> badges(User u) {
        List<JsonObject> all = u.progress.values().stream().flatMap(m -> m.values().stream()).toList();
        long learned = all.stream().filter(r -> Json.get(r, "learned_at") != null).count();
        long reviews = all.stream().mapToLong(r -> Json.num(r, 0, "repetition_count")).sum();
        long collected = all.stream().filter(r -> Json.get(r, "is_collected") != null && r.get("is_collected").getAsBoolean()).count();
        Object[][] defs = {
                {"first_word", "初次学习", "学会第一个单词", "study", 1, learned >= 1},
                {"words_50", "积少成多", "累计学习 50 个单词", "study", 2, learned >= 50},
                {"review_20", "温故知新", "累计复习 20 次", "review", 2, reviews >= 20},
                {"collector_10", "收藏家", "收藏 10 个单词", "collect", 2, collected >= 10},
                {"streak_7", "坚持一周", "连续学习 7 天", "streak", 3, Math.max(u.consecutiveDays, u.maxConsecutiveDays) >= 7},
                {"vip", "尊贵会员", "开通会员", "vip", 3, u.vipExpire > System.currentTimeMillis()}};
        List<Object> out = new ArrayList<>();
        for (Object[] d : defs) {
            boolean unlocked = (Boolean) d[5];
            if (unlocked) u.badgeUnlockedAt.putIfAbsent((String) d[0], System.currentTimeMillis());
            out.add(Json.obj("badge_id", d[0], "badge_name", d[1], "badge_icon", "badges/" + d[0] + ".png", "description", d[2],
                    "category", d[3], "rarity", d[4], "is_displayed", unlocked, "is_unlocked", unlocked,
                    "unlocked_at", u.badgeUnlockedAt.getOrDefault((String) d[0], 0L)));
        }
        return out;
    }

    // ---- leaderboards ----

    private static long periodStart(String period) {
        LocalDate today = LocalDate.now(ZONE);
        LocalDate start = switch (period) {
            case "daily" -> today;
            case "monthly" -> today.withDayOfMonth(1);
            case "total" -> null;
            default -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        };
        return start == null ? 0 : start.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    private static int score(User u, String type, String period) {
        long since = periodStart(period);
        String field = type.equals("review") ? "last_review_time" : "learned_at";
        return (int) u.progress.values().stream().flatMap(m -> m.values().stream())
                .filter(r -> Json.num(r, 0, field) >= Math.max(since, 1))
                .filter(r -> !type.equals("review") || Json.num(r, 0, "repetition_count") > 0).count();
    }

    private static List<Integer> boardScores(User u) {
        return List.of(score(u, "study", "weekly"), score(u, "study", "monthly"), score(u, "review", "weekly"), score(u, "review", "monthly"));
    }

    private Object leaderboard(User me, String segment, boolean myRank, Map<String, String> q) {
        String type = "study", period = "weekly";
        for (String v : new String[] {q.get("period"), q.get("type"), segment}) {
            if (v == null) continue;
            if (PERIODS.contains(v)) period = v;
            else if (v.equals("study") || v.equals("review")) type = v;
        }
        String t = type, p = period;
        List<User> ranked = users.values().stream().filter(u -> u == me || score(u, t, p) > 0)
                .sorted(Comparator.comparingInt((User u) -> -score(u, t, p)).thenComparing(u -> u.id)).toList();
        int myIndex = ranked.indexOf(me);
        long now = System.currentTimeMillis();
        if (myRank) return Json.obj("type", t, "period", p, "generated_at", now, "current_user_rank", myIndex + 1, "score", score(me, t, p));
        int limit = Math.max(1, Math.min(intParam(q, 50, "limit"), 100));
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < Math.min(limit, ranked.size()); i++) {
            User u = ranked.get(i);
            int s = score(u, t, p);
            entries.add(Json.obj("user_id", u.id, "nickname", u.nickname, "avatar_url", u.avatarUrl == null ? "" : u.avatarUrl,
                    "rank", i + 1, "score", s, "subtitle", (t.equals("review") ? "复习 " : "学习 ") + s + " 词", "is_current_user", u == me));
        }
        return Json.obj("type", t, "period", p, "generated_at", now, "current_user_rank", myIndex + 1,
                "current_user_score", score(me, t, p), "entries", entries);
    }

    // ---- payments ----

    private static Map<String, Object> pkg(String id, String name, int days, double original, double price, String description) {
        return Json.obj("product_id", id, "productId", id, "name", name, "duration_days", days, "duration", days,
                "original_price", original, "originalPrice", original, "price", price, "description", description,
                "is_renewal_price", false, "isRenewalPrice", false);
    }

    private static Map<String, Object> product(String productId) {
        return PACKAGES.stream().filter(p -> p.get("product_id").equals(productId)).findFirst()
                .orElseThrow(() -> new ApiError(4004, "商品不存在"));
    }

    private Object prepay(User u, JsonObject in) {
        String productId = (String) product(Json.str(in, "product_id", "productId")).get("product_id");
        if (productId.equals("first_month") && !u.appliedOrders.isEmpty()) throw new ApiError(4000, "首月特惠仅限首次开通");
        String orderId = Json.str(in, "order_id", "orderId");
        if (orderId == null || orderId.isBlank()) orderId = "o" + System.currentTimeMillis() + randomHex(4);
        Order existing = orders.get(orderId);
        if (existing != null && !existing.userId().equals(u.id)) throw new ApiError(4000, "订单号已被使用");
        orders.put(orderId, new Order(orderId, u.id, productId));
        String prepayId = "wx" + randomHex(14), nonce = randomHex(16), timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = PayloadCrypto.sha256Hex(("appid=wxstubapp&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stubpartner&prepayid="
                + prepayId + "&timestamp=" + timestamp).getBytes(StandardCharsets.UTF_8)).toUpperCase();
        return Json.obj("order_id", orderId, "app_id", "wxstubapp", "partner_id", "stubpartner", "prepay_id", prepayId,
                "package_value", "Sign=WXPay", "nonce_str", nonce, "time_stamp", timestamp, "sign", sign);
    }

    private Object verifyPayment(User u, JsonObject in) {
        Order order = orders.get(Json.str(in, "order_id", "orderId"));
        if (order == null || !order.userId().equals(u.id)) throw new ApiError(4004, "订单不存在");
        String productId = Json.str(in, "product_id", "productId");
        if (productId != null && !productId.equals(order.productId())) throw new ApiError(4000, "订单商品不一致");
        if (!paidOrders.contains(order.orderId())) throw new ApiError(4020, "订单未支付");
        long now = System.currentTimeMillis();
        if (u.appliedOrders.add(order.orderId())) {
            int days = (Integer) product(order.productId()).get("duration_days");
            u.vipExpire = Math.max(now, u.vipExpire) + days * 86_400_000L;
            u.vipType = order.productId();
        }
        return Json.obj("is_vip", u.vipExpire > now, "vip_type", u.vipType, "vip_expire_time", u.vipExpire,
                "energy_count", u.energy, "updated_at", now, "user_profile", profile(u));
    }

    // ---- content ----

    private Object config() {
        String root = root();
        Map<String, Object> placement = Json.obj("enabled", true, "ad_unit_id", "", "skip_seconds", 3, "daily_limit", 5, "cooldown_seconds", 0);
        return Json.obj("maintenance", maintenance, "maintenance_message", maintenanceMessage, "min_version_code", minVersionCode,
                "force_update", forceUpdate, "latest_version_code", minVersionCode, "suggest_update", forceUpdate,
                "update_url", root + "static/app/latest.apk", "update_message", forceUpdate ? "请更新到最新版本" : "",
                "api_base_url", getBaseUrl(), "static_base_url", root + "static", "words_batch_limit", 100,
                "ad_enabled", true, "splash_ad_enabled", true, "cold_start_ad_enabled", true, "warm_start_ad_enabled", true,
                "rewarded_ad_enabled", true, "ad_skip_seconds", 3, "ad_provider_priority", "gromore", "allow_offline_use", true,
                "ads", Json.obj("enabled", true, "splash_enabled", true, "cold_start_enabled", true, "warm_start_enabled", true,
                        "rewarded_enabled", true, "vip_no_ads", true, "provider_priority", List.of("gromore"),
                        "placements", Json.obj("cold_start", placement, "warm_start", placement, "rewarded_energy",
                                Json.obj("enabled", true, "ad_unit_id", "", "reward_energy", REWARD_ENERGY,
                                        "daily_limit", REWARD_DAILY_LIMIT, "cooldown_seconds", 0))),
                "notice_config", Json.obj("enabled", false, "version", 0, "title", "", "content", "", "level", "info", "dismissible", true),
                "feature_flags", Json.obj("wordRingEnabled", true, "rootReviewEnabled", true, "dictionarySyncEnabled", true,
                        "paymentEnabled", true, "leaderboardEnabled", true),
                "content_sync", Json.obj("enabled", true, "wifiOnly", false, "maxPagesPerLaunch", 3, "maxItemsPerPage", 200));
    }

    private Object manifest() {
        long updated = dict.books.values().stream().mapToLong(DictData.Book::updatedAt).max().orElse(0);
        List<Object> resources = new ArrayList<>();
        if (dict.databaseBytes != null) {
            resources.add(Json.obj("type", "dict_database", "latest_version", DICT_PACKAGE_VERSION, "updated_at", updated,
                    "min_app_version", 0, "checksum", PayloadCrypto.sha256Hex(dict.databaseBytes), "update_mode", "full",
                    "download_url", root() + "static/packages/dict.db", "size_bytes", dict.databaseBytes.length));
        }
        resources.add(resource("word_affixes", dict.roots.size(), updated));
        resources.add(resource("book_word_relations", dict.relations.size(), updated));
        resources.add(resource("word_content", 1, updated));
        resources.add(resource("root_family_graph", 1, updated));
        return Json.obj("resources", resources);
    }

    private static Map<String, Object> resource(String type, int version, long updated) {
        return Json.obj("type", type, "latest_version", version, "updated_at", updated, "min_app_version", 0, "update_mode", "incremental", "size_bytes", 0);
    }

    private Object wordContentSync(User u, JsonObject in) {
        JsonArray items = in.has("items") && in.get("items").isJsonArray() ? in.getAsJsonArray("items") : new JsonArray();
        int limit = 100;
        List<Object> words = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        int requested = Math.min(items.size(), limit);
        for (int i = 0; i < requested; i++) {
            JsonElement e = items.get(i);
            long id = e.isJsonObject() ? Json.num(e.getAsJsonObject(), 0, "word_id", "wordId") : e.getAsLong();
            long local = e.isJsonObject() ? Json.num(e.getAsJsonObject(), 0, "local_version", "localVersion") : 0;
            DictData.Word w = dict.words.get(id);
            if (w == null) {
                missing.add(String.valueOf(id));
            } else if (w.version() > local) {
                PayloadCrypto.Sealed s = PayloadCrypto.seal(Json.GSON.toJson(dict.wordContent(w, root() + "static")), u.contentKey, KEY_ID);
                words.add(Json.obj("word_id", w.id(), "word_name", w.name(), "blob", s.blob(), "nonce", s.nonce(), "checksum", s.checksum(),
                        "content_version", w.version(), "is_deleted", false, "uncompressed_size", s.uncompressedSize(),
                        "compressed_size", s.compressedSize(), "crc32", s.crc32()));
            }
        }
        return Json.obj("format", "json", "compression", "gzip", "encryption", PayloadCrypto.ENCRYPTION, "key_id", KEY_ID,
                "version", 1, "latest_version", 1, "requested_count", requested, "returned_count", words.size(),
                "has_more", items.size() > limit, "missing_word_ids", missing, "words", words);
    }

    private Object shard(int shard, Map<String, String> q) {
        if (shard < 0 || shard > 255) throw new ApiError(4000, "分片编号不正确");
        int since = intParam(q, 0, "sinceVersion", "since_version"), page = Math.max(intParam(q, 1, "page"), 1), size = 500;
        List<DictData.Word> inShard = dict.words.values().stream().filter(w -> Math.floorMod(w.id(), 256) == shard).toList();
        List<Long> changed = inShard.stream().filter(w -> w.version() > since).map(DictData.Word::id).sorted().toList();
        int from = Math.min((page - 1) * size, changed.size());
        return Json.obj("shard_id", shard, "latest_version", inShard.stream().mapToInt(DictData.Word::version).max().orElse(0),
                "changed_word_ids", changed.subList(from, Math.min(from + size, changed.size())), "has_more", from + size < changed.size());
    }

    private Object bookWords(String requested, Map<String, String> q) {
        String book = bookId(requested);
        List<DictData.Relation> rel = dict.relations.stream().filter(r -> r.bookId().equals(book))
                .sorted(Comparator.comparingInt(DictData.Relation::sortOrder)).toList();
        int page = Math.max(intParam(q, 1, "page"), 1), size = Math.max(intParam(q, 500, "size", "page_size"), 1);
        int from = Math.min((page - 1) * size, rel.size());
        List<Object> items = rel.subList(from, Math.min(from + size, rel.size())).stream().map(r -> (Object) Json.obj("word_id", r.wordId(),
                "word_level", r.level(), "sort_order", r.sortOrder(), "primary_root", r.primaryRoot())).toList();
        return Json.obj("relations", items, "has_more", from + size < rel.size(), "book_id", book, "page", page, "page_size", size);
    }

    private Object contentSync(User u, Map<String, String> q) {
        String entity = required(q.get("entity"), "entity");
        int since = intParam(q, intParam(q, 0, "cursor"), "since_version");
        int limit = Math.max(1, Math.min(intParam(q, 200, "limit"), 1000));
        List<Map<String, Object>> rows = new ArrayList<>(); // each with its row version under "_v"
        String staticBase = root() + "static";
        switch (entity) {
            case "words" -> {
                int v = 0;
                for (DictData.Word w : dict.words.values()) {
                    rows.add(Json.obj("_v", ++v, "word_id", w.id(), "word_name", w.name(), "phonetic", w.phonetic(),
                            "definition", w.definition(), "audio_url", staticBase + "/" + w.audioPath(), "content_version", w.version(), "updated_at", 0L));
                }
            }
            case "word_roots", "word_affixes" -> {
                for (DictData.Root r : dict.roots.values()) {
                    String variants = Json.GSON.toJson(List.of(r.variants().split(",")));
                    rows.add(Json.obj("_v", r.seq(), "root_id", r.root(), "affix_id", r.root(), "root", r.root(), "affix", r.root(),
                            "meaning", r.meaning(), "explanation", r.explanation(), "variants", variants, "type", "root", "category", "root",
                            "meanings", Json.GSON.toJson(List.of(r.meaning())), "memory_tip", r.explanation(), "content_version", 1, "is_deleted", false));
                }
            }
            case "vocabulary_books" -> {
                for (DictData.Book b : dict.books.values()) {
                    rows.add(Json.obj("_v", b.seq(), "book_id", b.id(), "name", b.name(), "description", b.description(), "version", b.version(),
                            "total_words", b.total(), "basic_words_count", b.basic(), "core_words_count", b.core(),
                            "extension_words_count", b.extension(), "updated_at", b.updatedAt(), "is_deleted", false));
                }
            }
            case "book_word_relations" -> {
                for (DictData.Relation r : dict.relations) {
                    rows.add(Json.obj("_v", r.seq(), "book_id", r.bookId(), "word_id", r.wordId(), "sort_order", r.sortOrder(),
                            "word_level", r.level(), "primary_root", r.primaryRoot(), "is_deleted", false));
                }
            }
            case "root_family_graphs" -> {
                Set<String> wanted = new TreeSet<>();
                for (String r : q.getOrDefault("root_ids", "").split(",")) if (!r.isBlank()) wanted.add(r.trim().toLowerCase());
                for (DictData.Root r : dict.roots.values()) {
                    if (wanted.isEmpty() || wanted.contains(r.root().toLowerCase())) {
                        Map<String, Object> row = graphEnvelope(u, r);
                        row.put("_v", r.seq());
                        rows.add(row);
                    }
                }
            }
            default -> throw new ApiError(4000, "未知的同步类型: " + entity);
        }
        int max = rows.stream().mapToInt(r -> (Integer) r.get("_v")).max().orElse(0);
        List<Map<String, Object>> page = rows.stream().filter(r -> (Integer) r.get("_v") > since).limit(limit).toList();
        int latest = page.isEmpty() ? Math.max(since, max) : (Integer) page.get(page.size() - 1).get("_v");
        page.forEach(r -> r.remove("_v"));
        Map<String, Object> out = Json.obj("type", entity, "latest_version", latest, "items", page, "has_more", latest < max);
        if (entity.equals("root_family_graphs")) {
            out.put("encryption", PayloadCrypto.ENCRYPTION);
            out.put("key_id", KEY_ID);
        }
        return out;
    }

    private Map<String, Object> graphEnvelope(User u, DictData.Root r) {
        long updated = dict.books.values().stream().mapToLong(DictData.Book::updatedAt).max().orElse(0);
        PayloadCrypto.Sealed s = PayloadCrypto.seal(Json.GSON.toJson(dict.rootGraph(r, updated)), u.contentKey, KEY_ID);
        return Json.obj("root", r.root(), "blob", s.blob(), "nonce", s.nonce(), "checksum", s.checksum(), "content_version", 1,
                "last_updated", updated, "is_deleted", false, "compressed_size", s.compressedSize(), "uncompressed_size", s.uncompressedSize());
    }

    private Object rootFamilySync(User u, JsonObject in, int limit) {
        JsonArray items = in.has("items") && in.get("items").isJsonArray() ? in.getAsJsonArray("items") : new JsonArray();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < Math.min(items.size(), limit); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            String name = String.valueOf(Json.str(item, "root")).trim();
            long local = Json.num(item, 0, "local_version", "localVersion", "current_content_version", "currentContentVersion");
            dict.roots.values().stream().filter(r -> r.root().equalsIgnoreCase(name)).findFirst()
                    .filter(r -> local < 1).ifPresent(r -> out.add(graphEnvelope(u, r)));
        }
        return Json.obj("type", "root_family_graphs", "latest_version", 1, "encryption", PayloadCrypto.ENCRYPTION, "key_id", KEY_ID,
                "items", out, "has_more", items.size() > limit);
    }

    // ---- progress sync ----

    private Map<Long, JsonObject> book(User u, String bookId) {
        return u.progress.computeIfAbsent(bookId, k -> new HashMap<>());
    }

    private Object progressMeta(User u, String bookId) {
        long latest = book(u, bookId).values().stream().mapToLong(r -> Json.num(r, 0, "server_change_seq")).max().orElse(0);
        return Json.obj("book_id", bookId, "progress_generation", u.generation, "progress_reset_at", u.resetAt,
                "latest_cursor", latest, "server_time", System.currentTimeMillis());
    }

    private Object progressPull(User u, Map<String, String> q) {
        String bookId = required(q.get("book_id"), "词书");
        long cursor = intParam(q, 0, "cursor");
        int limit = Math.max(1, Math.min(intParam(q, 200, "limit"), 500));
        List<JsonObject> all = book(u, bookId).values().stream().filter(r -> Json.num(r, 0, "server_change_seq") > cursor)
                .sorted(Comparator.comparingLong(r -> Json.num(r, 0, "server_change_seq"))).toList();
        List<JsonObject> page = all.subList(0, Math.min(limit, all.size()));
        long next = page.isEmpty() ? cursor : Json.num(page.get(page.size() - 1), 0, "server_change_seq");
        return Json.obj("records", page, "has_more", all.size() > page.size(), "next_cursor", next,
                "progress_generation", u.generation, "progress_reset_at", u.resetAt, "full_snapshot", cursor == 0);
    }

    private Object progressPush(User u, JsonObject in) {
        String bookId = required(Json.str(in, "book_id", "bookId"), "词书");
        long now = System.currentTimeMillis();
        String queueId = "q" + nextSeq;
        if (Json.num(in, u.generation, "progress_generation") < u.generation) {
            return Json.obj("server_time", now, "queue_id", queueId, "progress_generation", u.generation, "status", "stale_generation");
        }
        JsonArray records = in.has("records") && in.get("records").isJsonArray() ? in.getAsJsonArray("records") : new JsonArray();
        Map<Long, JsonObject> book = book(u, bookId);
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            long wordId = Json.num(r, 0, "word_id", "wordId");
            if (wordId <= 0) throw new ApiError(4000, "word_id 不能为空");
            JsonObject old = book.get(wordId);
            r.addProperty("word_id", wordId);
            r.addProperty("book_id", bookId);
            r.addProperty("updated_at", now);
            r.addProperty("server_change_seq", nextSeq++);
            r.addProperty("created_at", old == null ? now : Json.num(old, now, "created_at"));
            r.remove("local_change_id");
            book.put(wordId, r);
            for (String f : new String[] {"learned_at", "last_review_time"}) {
                long at = Json.num(r, 0, f);
                if (at > 0) u.studyDates.add(Instant.ofEpochMilli(at).atZone(ZONE).toLocalDate());
            }
        }
        updateStudyStats(u);
        return Json.obj("server_time", now, "queue_id", queueId, "progress_generation", u.generation, "status", "accepted");
    }

    private static void updateStudyStats(User u) {
        long learned = u.progress.values().stream().flatMap(m -> m.values().stream()).filter(r -> Json.num(r, 0, "learned_at") > 0)
                .mapToLong(r -> Json.num(r, 0, "word_id")).distinct().count();
        u.lifetimeWords = Math.max(u.lifetimeWords, (int) learned);
        u.validStudyDays = Math.max(u.validStudyDays, u.studyDates.size());
        int run = 0, best = 0;
        LocalDate prev = null;
        for (LocalDate d : u.studyDates) {
            run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
            best = Math.max(best, run);
            prev = d;
        }
        LocalDate today = LocalDate.now(ZONE);
        boolean current = prev != null && !prev.isBefore(today.minusDays(1));
        if (current) u.consecutiveDays = Math.max(u.consecutiveDays, run);
        u.maxConsecutiveDays = Math.max(u.maxConsecutiveDays, Math.max(best, u.consecutiveDays));
    }

    /** One second of silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz), the audio served for every word. */
    private static byte[] silentMp3() {
        int frame = 417, frames = 38;
        byte[] out = new byte[frame * frames];
        for (int i = 0; i < frames; i++) {
            out[i * frame] = (byte) 0xFF;
            out[i * frame + 1] = (byte) 0xFB;
            out[i * frame + 2] = (byte) 0x90;
            out[i * frame + 3] = (byte) 0x64;
        }
        return out;
    }
}
