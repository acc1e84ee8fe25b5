/*
 * Stands in for the app's backend (<base>/web-api/..., every endpoint of ApiService), for the face
 * service (faceid/v3/sdk/get_biz_token and verify) and for the SMS gateway (the last code sent to each
 * phone is kept for tests and the start to read). A local HTTP server on a free loopback port: people,
 * tasks, points and uploads live in memory; what the operator would enter comes from a data file.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final HttpServer http;
    /** The data file's tables plus people, task, job (accepted tasks), hold (task packages), log, node, feedback, reply. */
    private final JSONObject db;
    private final Set<String> online = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>(), sms = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new SecureRandom();
    private int seq = 10000;

    private BackendServer(Path dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        db = JSON.parseObject(new String(Files.readAllBytes(dataFile), UTF_8).replace("{host}", faceUrl()));
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(Path dataFile) throws IOException {
        return new BackendServer(dataFile);
    }

    public String apiUrl() {
        return faceUrl() + "web-api/";
    }

    public String faceUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS gateway: the last code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return sms.get(phone);
    }

    /** Billing: only a test's own call marks a person paid; person/pay answers unpaid otherwise. */
    public synchronized void markPaid(String phone) {
        person(phone).put("pay", 1);
    }

    /** The live record of the person with this phone (cl points, cll coins, pay, real, hash, ...), or null. */
    public synchronized JSONObject person(String phone) {
        return find("people", "phone", phone);
    }

    /** The live state, for tests to read (read it while no request runs). */
    public JSONObject db() {
        return db;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int status = 200;
        Object reply;
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/web-api/")) {
                reply = api(ex.getRequestMethod(), path.substring(9).replaceAll("/$", ""),
                        form(ex.getRequestURI().getRawQuery()), in, ct, ex.getRequestHeaders().getFirst("uid"));
            } else if (path.startsWith("/faceid/v3/sdk/")) {
                reply = face(path.substring(15), in, ct);
            } else if (files.containsKey(path)) {
                reply = files.get(path);
                type = String.valueOf(URLConnection.guessContentTypeFromName(path));
            } else if (path.matches("/img/\\w+\\.png")) {
                reply = png(path);
                type = "image/png";
            } else throw new Refused(404, obj("code", 404, "msg", "无此接口"));
        } catch (Refused e) {
            status = e.status;
            reply = e.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = obj("code", 500, "msg", e.toString());
        }
        byte[] out = reply instanceof byte[] b ? b : JSON.toJSONString(reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object api(String m, String r, Map<String, String> q, byte[] in, String ct, String uid) {
        Object json = in.length == 0 || ct.startsWith("multipart") ? null : JSON.parse(new String(in, UTF_8));
        JSONObject b = json instanceof JSONObject o ? o : new JSONObject();
        JSONObject me = online.contains(uid) ? find("people", "id", uid) : null;
        int cut = r.lastIndexOf('/');
        String id = r.substring(cut + 1);
        switch (m + " " + r) {
            case "POST person/code": {
                String phone = b.getString("phone"), type = b.getString("type");
                boolean known = find("people", "phone", phone) != null;
                if ("1".equals(type) && known) throw no("该手机号已注册");
                if ("5".equals(type) && !known) throw no("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone + "/" + type, code);
                // Nothing reaches the phone: unlike a real SMS gateway, this stub only stores the
                // code for lastSmsCode to read.
                sms.put(phone, code);
                return ok(null);
            }
            case "POST person/register": {
                String phone = b.getString("phone");
                if (find("people", "phone", phone) != null) throw no("该手机号已注册");
                JSONObject inviter = find("people", "code", b.getString("invite"));
                if (inviter == null) throw no("邀请码不存在");
                checkCode(phone, "1", b.getString("code"));
                String code;
                do code = Long.toString(60466176L + random.nextInt(2000000000), 36).toUpperCase();
                while (find("people", "code", code) != null);
                JSONObject p = obj("id", next(), "phone", phone, "password", b.getString("password"),
                        "name", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "avatar", "", "code", code,
                        "invite", inviter.get("id"), "cl", BigDecimal.ZERO, "cll", BigDecimal.ZERO, "level", 1, "star", 0,
                        "hash", "", "real", 0, "pay", 0, "signs", 0, "province", b.get("province"), "city", b.get("city"),
                        "area", b.get("area"), "mac", b.get("mac"), "imei", b.get("imei"), "registAt", now());
                t("people").add(p);
                BigDecimal grant = new BigDecimal(db.getJSONObject("conf").getString("REGISTER_CL"));
                if (grant.signum() > 0) credit(p, "cl", grant, "注册奖励");
                return ok(null);
            }
            case "POST person/login": {
                JSONObject p = find("people", "phone", b.getString("phone"));
                if (p == null || b.getString("password") == null || !b.getString("password").equals(p.getString("password")))
                    throw no("手机号或密码错误");
                online.add(p.getString("id"));
                return ok(obj("id", p.get("id"), "code", p.get("code")));
            }
            case "PUT person/retrieve": {
                JSONObject p = find("people", "phone", b.getString("phone"));
                if (p == null) throw no("该手机号未注册");
                checkCode(p.getString("phone"), "5", b.getString("code"));
                p.put("password", b.getString("password"));
                return ok(null);
            }
            case "GET person/info":
                return ok(pub(must(me)));
            case "PUT person/edit":
                for (String k : List.of("name", "avatar")) if (b.containsKey(k)) must(me).put(k, b.get(k));
                return ok(pub(must(me)));
            case "PUT person/password":
                if (!must(me).getString("password").equals(b.getString("old"))) throw no("原密码错误");
                me.put("password", b.getString("recent"));
                return ok(null);
            case "PUT person/hash":
                must(me).put("hash", b.getString("hash"));
                return ok(null);
            case "POST person/pay":
                if (must(me).getIntValue("pay") != 1) throw no("未支付");
                return ok(obj("pay", 1));
            case "PUT person/real":
                if (must(me).getIntValue("pay") != 1) throw no("请先支付认证费用");
                if (me.getIntValue("real") == 1) throw no("已实名,无需重复操作");
                me.put("realInfo", b);
                me.put("real", 1);
                return ok(null);
            case "PUT node/apply":
                return add("node", b, must(me));
            case "POST feedback/submit":
                return add("feedback", b, me);
            case "POST project/reply":
                get("project", b.getString("projectId"));
                return add("reply", b, must(me));
            case "GET person/rank": {
                List<JSONObject> all = new ArrayList<>(t("people"));
                all.sort(Comparator.comparing((JSONObject p) -> p.getBigDecimal("cll")).reversed());
                return page(all.stream().map(this::team).toList(), q);
            }
            case "GET person/coin/page":
                return page(where("log", "personId", must(me).getString("id")), q);
            case "GET team/info": {
                JSONObject inviter = find("people", "id", must(me).get("invite"));
                return ok(obj("self", team(me), "target", inviter == null ? null : team(inviter)));
            }
            case "GET team/page": {
                String text = q.getOrDefault("text", "");
                List<JSONObject> rows = new ArrayList<>(where("people", "invite", must(me).getString("id")).stream()
                        .filter(p -> (p.getString("name") + p.getString("phone") + p.getString("id")).contains(text))
                        .map(this::team).toList());
                if (!"1".equals(q.get("order"))) Collections.reverse(rows);
                return page(rows, q);
            }
            case "POST conf/keys": {
                JSONObject v = new JSONObject();
                for (Object k : (JSONArray) json) v.put((String) k, db.getJSONObject("conf").get(k));
                return ok(v);
            }
            case "POST upload/file": {
                Object[] f = multipart(in, ct).get("file");
                if (f == null) throw no("请选择文件");
                return ok(obj("url", store((String) f[0], (byte[]) f[1])));
            }
            case "GET content/page":
                return page(where("content", "cat", q.get("type")).stream()
                        .filter(c -> (c.getString("title") + c.getString("brief")).contains(q.getOrDefault("text", ""))).toList(), q);
            case "GET message/page":
                return page(t("message"), q);
            case "GET banner":
                return ok(where("banner", "position", q.get("position")));
            case "GET app":
                return page(t("app"), q);
            case "GET app/option":
                return ok(get("app", q.get("id")).get("options"));
            case "GET company": {
                String line = q.getOrDefault("line", "");
                return page(t("company").stream().filter(c -> (c.getString("name") + c.getString("line")).contains(line)).toList(), q);
            }
            case "GET company/pro":
                return page(where("pro", "companyId", q.get("companyId")), q);
            case "GET project/page":
                return page(where("project", "type", q.get("type")), q);
            case "GET daily/data": {
                JSONObject d = copy(day(must(me)));
                d.put("total", me.get("signs"));
                return ok(d);
            }
            case "POST daily/share":
                day(must(me)).put("share", 1);
                return ok(null);
            case "POST daily/sign": {
                JSONObject d = day(must(me));
                if (d.getIntValue("sign") == 1) throw no("今日已签到");
                // As the screen states: the day's five videos and the share come first.
                for (String task : List.of("movie1", "movie2", "movie3", "movie4", "movie5", "share"))
                    if (d.getIntValue(task) != 1) throw no("请先完成今日视频和分享任务");
                d.put("sign", 1);
                me.put("signs", me.getIntValue("signs") + 1);
                // Each running task package of the signer makes one run: its share of the output.
                for (JSONObject h : holds(me, null, true)) {
                    h.put("over", h.getIntValue("over") + 1);
                    credit(me, "cll", h.getBigDecimal("produce").divide(h.getBigDecimal("num"), 2, RoundingMode.DOWN), h.getString("name") + "产出");
                    if (h.getIntValue("over") >= h.getIntValue("num")) h.put("status", 1);
                }
                return ok(null);
            }
            case "GET advert/data": {
                int csj = day(must(me)).getIntValue("csj");
                return ok(obj("score", new BigDecimal("0.2").multiply(BigDecimal.valueOf(csj)), "total", 1.0, "csj", csj));
            }
            case "POST advert/csj": {
                JSONObject d = day(must(me));
                if (d.getIntValue("csj") >= 5) throw no("今日视频任务已完成");
                d.put("csj", d.getIntValue("csj") + 1);
                credit(me, "cll", new BigDecimal("0.2"), "浏览视频广告");
                return ok(null);
            }
            case "GET pkg/page":
                return page(t("pkg").stream().map(k -> {
                    JSONObject v = copy(k);
                    v.put("receive", holds(must(me), k.getString("id"), true).size());
                    return v;
                }).toList(), q);
            case "GET pkg/center":
                return page(holds(must(me), null, "0".equals(q.get("type"))), q);
            case "POST pkg/receive": {
                JSONObject k = get("pkg", b.getString("id"));
                if (holds(must(me), k.getString("id"), true).size() >= k.getIntValue("hold")) throw no("已达到持有上限");
                if (k.getIntValue("novice") == 1) credit(me, "cl", BigDecimal.TEN.negate(), "兑换" + k.getString("name"));
                else credit(me, "cll", k.getBigDecimal("use").negate(), "兑换" + k.getString("name"));
                JSONObject h = copy(k);
                h.putAll(obj("id", next(), "pkgId", k.get("id"), "personId", me.get("id"), "over", 0, "status", 0,
                        "createdAt", now(), "day", LocalDate.now().toString()));
                t("hold").add(0, h);
                return ok(null);
            }
            case "POST task/publish": {
                int integral = positive(b, "integral"), num = positive(b, "num");
                credit(must(me), "cl", BigDecimal.valueOf(-(long) integral * num), "发布任务");
                JSONObject task = obj("id", next(), "personId", me.get("id"), "name", me.get("name"), "title", b.get("title"),
                        "content", b.get("content"), "integral", integral, "num", num, "accept", 0, "finish", 0, "status", 0,
                        "createdAt", now());
                t("task").add(0, task);
                return ok(obj("id", task.get("id")));
            }
            case "GET task/page":
                return page(t("task"), q);
            case "GET task/self":
                return page(where("task", "personId", must(me).getString("id")), q);
            case "GET task/accept":
                return page(where("job", "personId", must(me).getString("id")).stream().map(this::jobView).toList(), q);
            case "POST task/accept": {
                JSONObject task = get("task", b.getString("id"));
                if (task.getString("personId").equals(must(me).getString("id"))) throw no("不能领取自己发布的任务");
                if (myJob(task, me) != null) throw no("您已领取过该任务");
                if (task.getIntValue("accept") >= task.getIntValue("num")) throw no("任务已被领取完");
                task.put("accept", task.getIntValue("accept") + 1);
                JSONObject j = obj("id", next(), "taskId", task.get("id"), "personId", me.get("id"), "status", 1, "reply", "",
                        "images", new JSONArray(), "reason", "", "createdAt", now());
                t("job").add(0, j);
                return ok(obj("personTaskId", j.get("id")));
            }
            case "POST task/cancel": {
                JSONObject task = owned(get("task", b.getString("id")), me);
                if (task.getIntValue("accept") > 0) throw no("任务已被领取,无法取消");
                credit(me, "cl", BigDecimal.valueOf((long) task.getIntValue("integral") * task.getIntValue("num")), "取消任务退回");
                t("task").remove(task);
                return ok(null);
            }
            case "POST task/reply": {
                JSONObject j = mine(get("job", b.getString("id")), me);
                if (j.getIntValue("status") != 1 && j.getIntValue("status") != 10) throw no("当前状态不可提交");
                j.putAll(obj("reply", b.getString("content"), "images", b.containsKey("images") ? b.get("images") : new JSONArray(), "status", 5));
                return ok(null);
            }
            case "POST task/appeal": {
                JSONObject j = mine(get("job", b.getString("personTaskId")), me);
                if (j.getIntValue("status") != 10) throw no("当前状态不可申诉");
                j.putAll(obj("status", 20, "appeal", b.getString("content")));
                return ok(null);
            }
            case "GET task/examine": {
                JSONObject task = owned(get("task", q.get("taskId")), me);
                return page(where("job", "taskId", task.getString("id")).stream().filter(j -> j.getIntValue("status") >= 5)
                        .map(j -> obj("id", j.get("id"), "name", find("people", "id", j.get("personId")).get("name"),
                                "content", j.get("reply"), "status", j.get("status"), "images", j.get("images"))).toList(), q);
            }
            case "POST task/pass": {
                JSONObject j = get("job", b.getString("id")), task = owned(get("task", j.getString("taskId")), me);
                if (j.getIntValue("status") != 5 && j.getIntValue("status") != 20) throw no("当前状态不可审核");
                j.put("status", 15);
                task.put("finish", task.getIntValue("finish") + 1);
                if (task.getIntValue("finish") >= task.getIntValue("num")) task.put("status", 15);
                credit(find("people", "id", j.get("personId")), "cl", task.getBigDecimal("integral"), "完成任务");
                return ok(null);
            }
            case "POST task/refuse": {
                JSONObject j = get("job", b.getString("id"));
                owned(get("task", j.getString("taskId")), me);
                if (j.getIntValue("status") != 5 && j.getIntValue("status") != 20) throw no("当前状态不可审核");
                j.putAll(obj("status", j.getIntValue("status") == 5 ? 10 : 25, "reason", b.getString("reason")));
                return ok(null);
            }
        }
        switch (m + " " + r.substring(0, cut + 1)) {
            case "GET person/":
                return ok(pub(get("people", id)));
            case "GET content/":
                return ok(get("content", id));
            case "GET app/":
                return ok(get("app", id));
            case "GET company/":
                return ok(get("company", id));
            case "GET project/":
                return ok(get("project", id));
            case "GET task/": {
                JSONObject task = get("task", id), j = myJob(task, must(me));
                if (j != null) return ok(jobView(j));
                JSONObject v = copy(task);
                v.put("images", new JSONArray());
                return ok(v);
            }
            case "POST daily/movie/":
                if (!id.matches("[1-5]")) throw no("参数错误");
                day(must(me)).put("movie" + id, 1);
                return ok(null);
        }
        throw new Refused(404, obj("code", 404, "msg", "无此接口"));
    }

    /** The face service: a biz token remembers the fields it was asked with; verify answers once per token. */
    private Object face(String route, byte[] in, String ct) {
        long start = System.currentTimeMillis();
        JSONObject r = obj("request_id", UUID.randomUUID().toString());
        if (route.equals("get_biz_token")) {
            String token = UUID.randomUUID().toString().replace("-", "");
            // No key or signature is checked, so any caller gets a token; the real face service
            // refuses requests without valid credentials.
            tokens.put(token, new JSONObject(new HashMap<>(form(new String(in, UTF_8)))));
            r.put("biz_token", token);
        } else if (route.equals("verify")) {
            Map<String, Object[]> p = multipart(in, ct);
            JSONObject asked = p.containsKey("biz_token") ? tokens.remove(new String((byte[]) p.get("biz_token")[1], UTF_8)) : null;
            if (asked == null) throw new Refused(400, obj("request_id", r.get("request_id"), "error", "INVALID_BIZ_TOKEN"));
            byte[] image = p.containsKey("meglive_data") ? (byte[]) p.get("meglive_data")[1] : new byte[0];
            // Any non-empty meglive_data counts as a face and passes with confidence 90 and no
            // attack; the real service judges liveness and compares the face with the ID photo.
            boolean seen = image.length > 0;
            r.putAll(obj("biz_no", asked.get("biz_no"), "result_code", seen ? 1000 : 3000, "result_message", seen ? "SUCCESS" : "NO_FACE",
                    "verification", obj("idcard", obj("confidence", seen ? 90.0 : 0.0,
                            "thresholds", obj("1e-3", 60.0, "1e-4", 70.0, "1e-5", 75.0, "1e-6", 80.0))),
                    "attack_result", obj("result", false, "score", 0.0, "threshold", 0.5),
                    "images", obj("image_best", seen ? store("best.jpg", image) : "")));
        } else throw new Refused(404, obj("error", "API_NOT_FOUND"));
        r.put("time_used", (int) (System.currentTimeMillis() - start));
        return r;
    }

    private static class Refused extends RuntimeException {
        final int status;
        final Object reply;

        Refused(int status, Object reply) {
            this.status = status;
            this.reply = reply;
        }
    }

    private static Refused no(String msg) {
        return new Refused(200, obj("code", 1, "msg", msg));
    }

    private static JSONObject must(JSONObject me) {
        if (me == null) throw new Refused(200, obj("code", -2, "msg", "请先登录"));
        return me;
    }

    private static JSONObject owned(JSONObject task, JSONObject me) {
        if (!task.getString("personId").equals(must(me).getString("id"))) throw no("无权操作");
        return task;
    }

    private static JSONObject mine(JSONObject job, JSONObject me) {
        if (!job.getString("personId").equals(must(me).getString("id"))) throw no("无权操作");
        return job;
    }

    private void checkCode(String phone, String type, String code) {
        if (code == null || !code.equals(codes.get(phone + "/" + type))) throw no("验证码错误");
        codes.remove(phone + "/" + type);
    }

    private static int positive(JSONObject b, String key) {
        try {
            int v = Integer.parseInt(b.getString(key).trim());
            if (v > 0) return v;
        } catch (RuntimeException e) {
            // refused below
        }
        throw no("请填写正确的积分和数量");
    }

    /** Moves cl (points) or cll (coins) and logs it for person/coin/page; refuses when it would go below 0. */
    private void credit(JSONObject p, String key, BigDecimal amount, String name) {
        BigDecimal left = p.getBigDecimal(key).add(amount);
        if (left.signum() < 0) throw no(key.equals("cl") ? "积分不足" : "CLL不足");
        p.put(key, left);
        t("log").add(0, obj("personId", p.get("id"), "name", name + "(" + key.toUpperCase() + ")",
                "opera", amount.signum() < 0 ? "-" : "+", "coin", amount.abs(), "createdAt", now()));
    }

    /** Today's daily record of a person, new each day. */
    private static JSONObject day(JSONObject p) {
        JSONObject d = p.getJSONObject("day");
        String today = LocalDate.now().toString();
        if (d == null || !today.equals(d.getString("date")))
            p.put("day", d = obj("date", today, "movie1", 0, "movie2", 0, "movie3", 0, "movie4", 0, "movie5", 0,
                    "share", 0, "sign", 0, "csj", 0));
        return d;
    }

    /** A person's task packages (of one kind, or all): running ones (not finished, within their valid days) or the rest. */
    private List<JSONObject> holds(JSONObject p, String pkgId, boolean running) {
        return where("hold", "personId", p.getString("id")).stream()
                .filter(h -> pkgId == null || pkgId.equals(h.getString("pkgId")))
                .filter(h -> running == (h.getIntValue("status") == 0
                        && ChronoUnit.DAYS.between(LocalDate.parse(h.getString("day")), LocalDate.now()) < h.getIntValue("valid")))
                .toList();
    }

    private JSONObject myJob(JSONObject task, JSONObject me) {
        return where("job", "taskId", task.getString("id")).stream()
                .filter(j -> j.get("personId").equals(me.get("id"))).findFirst().orElse(null);
    }

    /** A task as seen by the person who accepted it. */
    private JSONObject jobView(JSONObject j) {
        JSONObject v = copy(get("task", j.getString("taskId")));
        v.putAll(obj("personTaskId", j.get("id"), "status", j.get("status"), "reply", j.get("reply"),
                "images", j.get("images"), "reason", j.get("reason")));
        return v;
    }

    /** A person with the counts of the team below: directNum invited by them, teamNum all below, validNum real-named. */
    private JSONObject team(JSONObject p) {
        List<JSONObject> below = new ArrayList<>(), next = List.of(p);
        while (!next.isEmpty()) {
            next = next.stream().flatMap(x -> where("people", "invite", x.getString("id")).stream()).toList();
            below.addAll(next);
        }
        return obj("id", p.get("id"), "name", p.get("name"), "avatar", p.get("avatar"), "level", p.get("level"),
                "star", p.get("star"), "directNum", "" + where("people", "invite", p.getString("id")).size(),
                "teamNum", "" + below.size(), "validNum", "" + below.stream().filter(x -> x.getIntValue("real") == 1).count());
    }

    private Object add(String table, JSONObject row, JSONObject me) {
        row.putAll(obj("id", next(), "personId", me == null ? null : me.get("id"), "createdAt", now()));
        t(table).add(row);
        return ok(null);
    }

    private static JSONObject pub(JSONObject p) {
        JSONObject v = copy(p);
        v.remove("password");
        return v;
    }

    private String store(String name, byte[] data) {
        String path = "/upload/" + next() + "/" + (name == null ? "file" : name.replaceAll("[^\\w.-]", "_"));
        files.put(path, data);
        return faceUrl() + path.substring(1);
    }

    /** A solid placeholder picture for the images the data file names, its colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[160 * 90];
        Arrays.fill(px, name.hashCode() & 0x7f7f7f | 0x404040);
        img.setRGB(0, 0, 160, 90, px, 0, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The parts of a multipart body by name: {file name or null, bytes}. */
    private static Map<String, Object[]> multipart(byte[] in, String ct) {
        Map<String, Object[]> parts = new HashMap<>();
        String body = new String(in, ISO_8859_1), boundary = ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String h = part.substring(0, head), data = part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            parts.put(attr(h, "name"), new Object[]{attr(h, "filename"), data.getBytes(ISO_8859_1)});
        }
        return parts;
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> q = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
        return q;
    }

    @SuppressWarnings("unchecked")
    private List<JSONObject> t(String table) {
        return (List<JSONObject>) (List<?>) db.computeIfAbsent(table, k -> new JSONArray());
    }

    private JSONObject find(String table, String key, Object value) {
        return t(table).stream().filter(r -> String.valueOf(value).equals(r.getString(key))).findFirst().orElse(null);
    }

    private JSONObject get(String table, String id) {
        JSONObject r = find(table, "id", id);
        if (r == null) throw no("内容不存在");
        return r;
    }

    /** Rows whose key equals the value; all rows when the value is absent or empty. */
    private List<JSONObject> where(String table, String key, String value) {
        return t(table).stream().filter(r -> value == null || value.isEmpty() || value.equals(r.getString(key))).toList();
    }

    private static JSONObject page(List<JSONObject> rows, Map<String, String> q) {
        int size = Integer.parseInt(q.getOrDefault("pageSize", "20"));
        int from = Math.min(rows.size(), Math.max(0, (Integer.parseInt(q.getOrDefault("pageNum", "1")) - 1) * size));
        return obj("code", 0, "msg", "success", "total", rows.size(), "items", rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static JSONObject ok(Object data) {
        return obj("code", 0, "msg", "success", "data", data);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject copy(JSONObject r) {
        return new JSONObject(new LinkedHashMap<>(r));
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
