package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * Stand-in for the company's backend (which can't be had), JDK only, bound to 127.0.0.1.
 * <p>
 * Routes: {@code stubs/server/routes/*.tsv}, one row per endpoint, tab-separated:
 * {@code path  action  collection  [options]} (routes/core.tsv's header tells each action and option).
 * The path is written as URL_M4 builds it after BASEURL or OMSURL; its key drops a leading "mobile/"
 * (old base), then "rest/" or "front/", and a trailing ".do", so both forms of an endpoint meet one row.
 * A path ending in "*" matches by prefix; a path defined twice fails the start; unknown paths answer 404.
 * Actions: publicKey, formLogin (loginType 2: by mobile, only where option code checks the code), oauthToken, userInfo, menu (login and rights); list, page, detail,
 * object, save, delete, update, upload, download, ok, exists (data: whether a record matches), password (change
 * or reset with the code last issued for the account). Options, ";"-separated: filter, map, shape, wrap, id, reply, auth, each,
 * set, copy (save/update/upload: fixed fields, a field stored under a second name; update sets them on the filtered records),
 * put (update: request fields written onto the filtered records), detailBy (list/page: a request carrying this field
 * gets the detail reply), value (detail: data is this field of the record), self (save: into the signed-in user's record),
 * orEmpty (detail: when none matches, success with an empty object), days (list/page: days=from:to answers to = the whole
 * days between the record's date from and today),
 * setOn=collection:field=value,... (any action: the records of that collection that the request names through
 * filter/map also get these fields; "@f" copies the record's own field f, an empty value removes the field,
 * "p?a>x|b>y" takes x or y by the request field p), totals=f1,f2,d=f1-f2 (list/page: data is one object of these
 * fields totalled over the filtered records, none when the request names none; d a difference of two totals;
 * with in=listField the records are the elements of that list in each record; on list/page, in each record found).
 * Save: each=param:field (one record per value of a comma list, each holding its own value under both names);
 * id=f1,f2,... (several fields name the record together; none assigned).
 * What the backend adds to a record it writes (save/update, and keyed below; before set and copy): nest=name (the record's
 * fields also kept as one object under this name), list=f,... (a field sent as text, JSON or comma list, kept as a list),
 * entries=map:list.key:field (each entry k:v of a sent map sets field=v on the list's element whose key is k),
 * look=key[=theirKey]:collection[.list]:to[=from],...|... (from the record of another collection, or the element of its
 * list, whose theirKey equals the record's key, its fields are copied; key may be list.key for each element of a list, or a+b for both fields joined by "/";
 * theirKey may be from~to, the record whose dates from and to hold the key's date), sum=to:list.field (total of a
 * list's field), flag=from:to,... (to is 1 when from is not empty, else 0), seq=field:format (a new record's number,
 * String.format of the collection's size, or the next count not yet used, and today's date), text=field:pattern,... (the pattern with each {f} replaced by the
 * record's f, {list.f} by its first line's f, {list.f*} by the distinct values of f in the list, comma-separated, {list#} by the count of lines),
 * date=f1,list.f2 (a date-time sent kept as its date, yyyy-MM-dd).
 * Any action: mark=param:field:to:value,...|... (the records whose field is one
 * of the param's values get the values), keyed=idField:f1,f2 (a request field named by a record's id gives that record
 * f1,f2 from its comma-separated value, then set/copy). List/page/detail: range=fromParam:toParam:field (records whose
 * field, compared as text on the common length, lies within the bounds sent; one without the field is left out),
 * onlyIf=field,... (a request field that is true keeps the records where it is true), join=name:collection:field:key
 * [:param,...] (each record gets name = a map, by key, of the other collection's records with the same field, narrowed
 * by the params sent), group=name[=field[/len]],... (one row per distinct key, len = the field's first characters) with
 * rows=name[:subkeys] (the members, or their own groups), count=name[:field=v1/v2],... and total=name:field,...
 * (counts and sums of the members; of the innermost groups). Save: fill, stamp and copy=list.from:to (lines filled
 * from the records they name, a new record's date, user and number; see fillStamp),
 * need (any action: a request without these fields matches nothing), issue (ok: a random code for the account in this
 * field, kept in the route's collection "codes"), code=field:codeField (any action: refused unless the code is the last
 * one issued for that account), decrypt (save: RSA-encrypted fields stored decrypted), put with self (only these
 * fields), each with update/delete (every element of the list, over the request's fields; each=list.inner: of the lists
 * inside its elements), nested (update: nested records), swap
 * (update: field from -> to), twin=collection (save: the record also written into that collection under the same id,
 * merged into the record of that id there or added), sumOf (detail: a
 * total or count over another collection's records), calendar
 * (list/page/detail: this month's days with count/total, and the days without records), newer (list/page/detail: records of a higher version than the request's),
 * search (list/page/detail: records with a value containing the request's text), also=path,... (the same request runs
 * these routes too, in turn). A delete that matches nothing is no success.
 * Figures computed from the records: default (any action: request fields the request lacks, "{day-N}" as in the seed,
 * "|"-separated), parts=name:path,... (object: data.name, dotted to nest, is the data of the route at path run with a copy
 * of the request; name# its list's count; a row keyed "route#part" is reached only through parts), pairs=key:value (list/page: data is
 * one object of each row's key to its value), totals also to=field, to&lt;field, to&gt;field (a sum under another
 * name, the least and greatest value) within range, total=name:field/n (group: the sum over n), everyDay, accumulate and
 * most (group: see dayRows), gather=list:collection:mine=theirs[:f=v,...] (save: a new record's list holds copies of the
 * collection's records whose theirs, a value or list, holds the record's mine or is empty, and whose f is v),
 * collect=to:list.field (save: to lists field over the list's elements); group may be chosen by a request field as setOn's
 * values ("p?a>x|b>y"), ratio=name:a/b (group: a over b in percent, one decimal).
 * <p>
 * A PUT (object storage) is an upload of its raw body, named by the path's last segment.
 * <p>
 * Seed: {@code stubs/server/seed/*.json}, {@code {"collection":[records...]}}; lists of the same
 * collection in several files are joined; "{base}" and "{port}" are replaced by this server's address, "{day}" and
 * "{day-N}" by the date of today or N days ago (yyyy-MM-dd).
 */
public final class StandInServer {
    private static final Set<String> PAGING = Set.of("pageNum", "pageSize", "current", "size", "page", "rows", "limit");
    private static final String WRONG_LOGIN = "用户名或密码错误";

    private final HttpServer http;
    private final Map<String, List<Map<String, Object>>> store = new ConcurrentHashMap<>();
    private final Map<String, String[]> routes = new LinkedHashMap<>();
    private final Map<String, String> lastBodies = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> lastParams = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    private final KeyPair rsa;

    private StandInServer(int port, Path dir) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        rsa = g.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Map<String, String> from = new HashMap<>();
        for (Path f : files(dir.resolve("routes"), ".tsv")) {
            for (String line : Files.readAllLines(f, StandardCharsets.UTF_8)) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] c = line.split("\t+");
                if (c.length < 3 || !ACTIONS.contains(c[1])) throw new IllegalStateException(f + ": bad row: " + line);
                String key = norm(c[0].trim());
                if (from.put(key, f.getFileName().toString()) != null) throw new IllegalStateException("route " + key + " in " + from.get(key) + " and " + f);
                routes.put(key, new String[]{c[1], c[2], c.length > 3 ? c[3] : ""});
            }
        }
        for (Path f : files(dir.resolve("seed"), ".json")) {
            String text = Files.readString(f).replace("{base}", base).replace("{port}", "" + http.getAddress().getPort());
            text = dated(text);
            for (Map.Entry<String, Object> e : map(Json.parse(text)).entrySet())
                for (Object r : (List<?>) e.getValue()) records(e.getKey()).add(map(r));
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; }));
        http.start();
    }

    /** "{day}" / "{day-N}" in a text become today's date / N days ago (yyyy-MM-dd). */
    private static String dated(String text) {
        return java.util.regex.Pattern.compile("\\{day(-\\d+)?}").matcher(text).replaceAll(m -> java.time.LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1))).toString());
    }

    private static final Set<String> ACTIONS = Set.of("publicKey", "formLogin", "oauthToken", "userInfo", "menu",
            "list", "page", "detail", "object", "save", "delete", "update", "upload", "download", "ok", "exists", "password");

    /** Starts on 127.0.0.1:port (0 = any free port) with routes and seed from stubs/server under the working directory. */
    public static StandInServer start(int port) { return start(port, Paths.get("stubs/server")); }

    public static StandInServer start(int port, Path dir) {
        try { return new StandInServer(port, dir); } catch (Exception e) { throw new IllegalStateException("stand-in server: " + e.getMessage(), e); }
    }

    public static void main(String[] a) {
        StandInServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 18080);
        System.out.println("stand-in backend on http://127.0.0.1:" + s.port() + "/ (" + s.routes.size() + " routes)");
    }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    public int port() { return http.getAddress().getPort(); }

    /** The live list of a collection's records (tests may read and change it while the server writes to it). */
    public List<Map<String, Object>> records(String collection) {
        return store.computeIfAbsent(collection, k -> new CopyOnWriteArrayList<>());
    }

    /** The last raw body received on a path (any form: full URL, rest/ or front/...do). */
    public String lastBody(String path) { return lastBodies.get(norm(path)); }

    /** The last request's fields (query, form, multipart fields, JSON object) on a path. */
    public Map<String, Object> lastParams(String path) { return lastParams.get(norm(path)); }

    static String norm(String p) {
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        int s = p.indexOf("://");
        if (s >= 0) { int k = p.indexOf('/', s + 3); p = k < 0 ? "" : p.substring(k); }
        while (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("mobile/")) p = p.substring(7);
        if (p.startsWith("rest/")) p = p.substring(5);
        else if (p.startsWith("front/")) p = p.substring(6);
        return p.endsWith(".do") ? p.substring(0, p.length() - 3) : p;
    }

    private static List<Path> files(Path dir, String ext) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(ext)).sorted().toList(); }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    private static String str(Object o) {
        if (o instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return o == null ? "" : o.toString();
    }

    // ---- request handling ----

    private record Reply(int status, String type, byte[] body) {}

    private static Reply json(int status, Object o) { return new Reply(status, "application/json;charset=UTF-8", Json.write(o).getBytes(StandardCharsets.UTF_8)); }

    private static Reply env(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        if (data != null) m.put("data", data);
        return json(200, m);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply rep;
        try {
            String key = norm(ex.getRequestURI().getPath());
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, Object> p = new LinkedHashMap<>();
            List<Object[]> uploads = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            String text = new String(body, StandardCharsets.UTF_8);
            if ("PUT".equals(ex.getRequestMethod())) uploads.add(new Object[]{key.substring(key.lastIndexOf('/') + 1), body});
            else if (type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, uploads);
            else if (text.trim().startsWith("{")) p.putAll(map(Json.parse(text)));
            else if (!text.isBlank()) form(text, p);
            lastBodies.put(key, text);
            lastParams.put(key, p);
            String[] rt = routes.get(key);
            if (rt == null) rt = routes.entrySet().stream().filter(e -> e.getKey().endsWith("*") && key.startsWith(e.getKey().substring(0, e.getKey().length() - 1)))
                    .map(e -> { p.put("_rest", key.substring(e.getKey().length() - 1)); return e.getValue(); }).findFirst().orElse(null);
            if (rt == null) {
                System.err.println("stand-in: no route for " + key);
                rep = json(404, Map.of("code", 404, "message", "stand-in: no route for " + key));
            }
            else {
                Map<String, String> o = opts(rt[2]);
                Map<String, Object> user = user(ex);
                rep = o.containsKey("auth") && user == null ? json(401, Map.of("code", 401, "message", "令牌已失效，请重新登录"))
                        : act(rt[0], rt[1], o, p, uploads, user);
                if (o.containsKey("setOn") && rep.status == 200) setOn(o, p);
                for (String a : o.getOrDefault("also", "").split(",")) {
                    String[] also = routes.get(norm(a));
                    if (also != null && rep.status == 200) act(also[0], also[1], opts(also[2]), p, uploads, user);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            rep = json(500, Map.of("code", 500, "message", "stand-in: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", rep.type);
        ex.sendResponseHeaders(rep.status, rep.body.length == 0 ? -1 : rep.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(rep.body); }
    }

    private static Map<String, String> opts(String s) {
        Map<String, String> o = new HashMap<>();
        for (String kv : s.split(";")) if (!kv.isBlank()) { int e = kv.indexOf('='); o.put(e < 0 ? kv.trim() : kv.substring(0, e).trim(), e < 0 ? "" : kv.substring(e + 1).trim()); }
        return o;
    }

    private static void form(String s, Map<String, Object> p) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            p.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, Object> p, List<Object[]> uploads) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) uploads.add(new Object[]{new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), val.getBytes(StandardCharsets.ISO_8859_1)});
            else if (name != null) {
                String text = new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                p.put(name, text);
                // a JSON part (the app's "params") also gives its fields, as a JSON body does
                if (head.toLowerCase().contains("application/json") && text.trim().startsWith("{")) map(Json.parse(text)).forEach(p::putIfAbsent);
            }
        }
    }

    private static String attr(String head, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private Map<String, Object> user(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("Blade-Auth");
        if (t == null) t = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null) return null;
        t = t.replaceFirst("(?i)^bearer ", "");
        Map<String, Object> tk = tokens.get(t);
        return tk != null && "access".equals(tk.get("kind")) ? map(tk.get("user")) : null;
    }

    // ---- actions ----

    private Reply act(String action, String coll, Map<String, String> o, Map<String, Object> p, List<Object[]> uploads, Map<String, Object> user) throws Exception {
        List<Map<String, Object>> recs = records(coll);
        for (String d : o.getOrDefault("default", "").split("\\|")) if (d.contains(":")) p.putIfAbsent(d.substring(0, d.indexOf(':')), dated(d.substring(d.indexOf(':') + 1)));
        String[] refuse = o.getOrDefault("refuse", "").split(":");
        if (refuse.length == 2 && !records(refuse[0]).isEmpty()) return env(Integer.parseInt(refuse[1]), "", records(refuse[0]));
        mark(o, p, recs);
        for (String f : o.getOrDefault("need", "").split(",")) if (!f.isEmpty() && values(p.get(f)).isEmpty()) return env(0, "数据不存在", null);
        if (o.containsKey("code") && !issued(o.get("code"), p)) return env(400, "验证码错误", null);
        switch (action) {
            case "publicKey": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", 1);
                m.put("message", "");
                m.put("key", UUID.randomUUID().toString().replace("-", ""));
                m.put("pubKey", Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()));
                return json(200, m);
            }
            case "formLogin": {
                Map<String, Object> u;
                if ("2".equals(str(p.get("loginType")))) { // by SMS code: only on a route whose option code checked it
                    u = o.containsKey("code") ? findUser(recs, str(p.get("mobile"))) : null;
                } else {
                    u = findUser(recs, str(p.get("username")));
                    if (u != null && !str(u.get("password")).equals(decrypt(str(p.get("password"))))) u = null;
                }
                return u == null ? env(400, WRONG_LOGIN, null) : env(1, "", Map.of("token", issue(u)));
            }
            case "oauthToken": {
                if ("refresh_token".equals(str(p.get("grant_type")))) {
                    Map<String, Object> t = tokens.remove(str(p.get("refresh_token")));
                    return t == null || !"refresh".equals(t.get("kind")) ? env(401, "令牌已失效，请重新登录", null) : env(1, "", issue(map(t.get("user"))));
                }
                Map<String, Object> u = findUser(recs, str(p.get("username")));
                if (u == null || !str(u.get("password")).equals(str(p.get("password"))))
                    return json(400, Map.of("error", "invalid_grant", "error_description", "Bad credentials"));
                return json(200, issue(u));
            }
            case "userInfo": {
                Map<String, Object> u = new LinkedHashMap<>(user != null ? user : recs.isEmpty() ? Map.of() : recs.get(0));
                u.keySet().removeAll(Set.of("account", "password"));
                return env(1, "", u);
            }
            case "menu": return env(1, "", Map.of("menuData", menu(recs)));
            case "object": {
                Map<String, Object> m = new LinkedHashMap<>();
                synchronized (recs) { recs.forEach(m::putAll); }
                if (o.containsKey("parts")) parts(o.get("parts"), m, p, user);
                return env(1, "", m);
            }
            case "ok":
                if (o.containsKey("issue")) recs.add(new LinkedHashMap<>(Map.of("account", str(p.get(o.get("issue"))), "code", String.valueOf(100000 + new Random().nextInt(900000)))));
                return env(1, "", null);
            case "exists": return env(1, "", !filter(recs, o, p).isEmpty());
            case "password": {
                // change (signed in: oldPassword/newPassword) or reset (account|phoneNum + code|phoneCode [+ password]);
                // passwords come RSA-encrypted with the public key, or plain on the old interface
                if (p.containsKey("oldPassword")) {
                    if (user == null) return json(401, Map.of("code", 401, "message", "令牌已失效，请重新登录"));
                    if (!str(user.get("password")).equals(decrypt(str(p.get("oldPassword"))))) return env(400, "原密码错误", null);
                    user.put("password", decrypt(str(p.get("newPassword"))));
                    return env(1, "", null);
                }
                String acc = str(p.get("account")).isEmpty() ? str(p.get("phoneNum")) : str(p.get("account"));
                String code = str(p.get("code")).isEmpty() ? str(p.get("phoneCode")) : str(p.get("code"));
                Map<String, Object> u = findUser(recs, acc);
                if (u == null || !issued("a:c", Map.of("a", acc, "c", code))) return env(400, "验证码错误", null);
                String pw = str(p.get("password"));
                if (!pw.isEmpty()) u.put("password", decrypt(pw) != null ? decrypt(pw) : pw);
                return env(1, "", null);
            }
            case "list":
            case "page":
                if (o.containsKey("detailBy") && !values(p.get(o.get("detailBy"))).isEmpty()) return act("detail", coll, o, p, uploads, user);
                if (o.containsKey("totals")) return totals(o, p, recs);
                if (o.containsKey("pairs")) { Map<String, Object> m = new LinkedHashMap<>(); String[] kv = o.get("pairs").split(":"); view(o, p, filter(recs, o, p)).forEach(r -> m.put(str(r.get(kv[0])), r.get(kv[1]))); return env(1, "", m); }
                return listReply(action, o, p, days(o, view(o, p, within(o, filter(recs, o, p)))));
            case "detail": {
                List<Map<String, Object>> f = view(o, p, filter(recs, o, p));
                if (f.isEmpty()) return o.containsKey("orEmpty") ? env(1, "", Map.of()) : env(0, "数据不存在", null);
                if (o.containsKey("sumOf")) f.set(0, sums(o.get("sumOf"), new LinkedHashMap<>(f.get(0))));
                return env(1, "", o.containsKey("value") ? f.get(0).get(o.get("value")) : f.get(0));
            }
            case "save": {
                String id = o.getOrDefault("id", "id");
                if (o.containsKey("self")) { // into the signed-in user's own record
                    if (user == null) return json(401, Map.of("code", 401, "message", "令牌已失效，请重新登录"));
                    if (o.containsKey("put")) { for (String f : o.get("put").split(",")) if (p.containsKey(f)) user.put(f, p.get(f)); } else user.putAll(p);
                    setCopy(o, user);
                    return saveReply(o, List.of(user), id);
                }
                List<Map<String, Object>> saved = new ArrayList<>();
                Object each = o.containsKey("each") ? p.get(o.get("each")) : null;
                if (each instanceof String js && js.trim().startsWith("[")) each = Json.parse(js);
                String[] split = o.getOrDefault("each", "").split(":"), key = id.split(",");
                if (split.length == 2) each = values(p.get(split[0])).stream().map(v -> { Map<String, Object> m = new LinkedHashMap<>(p); m.put(split[0], v); m.put(split[1], v); return (Object) m; }).toList();
                for (Object e : each instanceof List<?> l ? l : List.of(p)) {
                    Map<String, Object> r = new LinkedHashMap<>(map(e));
                    for (String f : o.getOrDefault("decrypt", "").split(",")) if (r.get(f) instanceof String s && decrypt(s) != null) r.put(f, decrypt(s));
                    Map<String, Object> old = str(r.get(key[0])).matches("|0") ? null : filter(recs, Map.of("filter", id), r).stream().findFirst().orElse(null);
                    if (old != null) old.putAll(r);
                    else if (str(r.get(key[0])).matches("|0")) r.put(id, nextId(recs, id));
                    derive(o, old != null ? old : r, recs);
                    fillStamp(o, old != null ? old : r, user, id);
                    setCopy(o, old != null ? old : r);
                    if (old == null) recs.add(r); // whole before it is seen
                    saved.add(old != null ? old : r);
                }
                // twin=collection: the record also written there under the same id (merged into its record of that id, or added)
                if (o.containsKey("twin")) for (Map<String, Object> s : saved) {
                    Map<String, Object> same = filter(records(o.get("twin")), Map.of("filter", id), s).stream().findFirst().orElse(null);
                    if (same != null) same.putAll(s); else records(o.get("twin")).add(new LinkedHashMap<>(s));
                }
                return saveReply(o, saved, id);
            }
            case "update": {
                for (Map<String, Object> q : each(o, p)) {
                    if (wanted(recs, o, q).isEmpty() && !o.containsKey("nested") && !o.containsKey("drop")) return env(0, "stand-in: update needs a field that names the record", null);
                    for (Map<String, Object> r : o.containsKey("nested") ? inner(filter(recs, o, q), o.get("nested"), q) : filter(recs, o, q)) {
                        if (o.containsKey("drop") && !dropped(o.get("drop"), r, q, recs)) continue;
                        for (String f : o.getOrDefault("put", "").split(",")) if (q.containsKey(f)) r.put(f, q.get(f));
                        String[] sw = o.getOrDefault("swap", "").split(":");
                        if (sw.length == 3 && str(r.get(sw[0])).equals(sw[1])) setCopy(Map.of("set", sw[0] + ":" + sw[2]), r);
                        derive(o, r, recs);
                        setCopy(o, r);
                    }
                }
                return env(1, "", null);
            }
            case "delete": {
                List<Map<String, Object>> f = new ArrayList<>();
                for (Map<String, Object> q : each(o, p)) {
                    if (wanted(recs, o, q).isEmpty()) return env(0, "stand-in: delete needs a field that names the record", null);
                    f.addAll(filter(recs, o, q));
                }
                recs.removeAll(f);
                return f.isEmpty() ? env(0, "数据不存在", null) : env(1, "", null);
            }
            case "upload": {
                String id = o.getOrDefault("id", "fileId");
                Map<String, Object> rest = new LinkedHashMap<>(p);
                String b64 = str(rest.remove("files")), names = str(rest.remove("fileNames"));
                if (!b64.isEmpty()) {
                    String[] b = b64.split(","), n = names.split(",");
                    for (int k = 0; k < b.length; k++) uploads.add(new Object[]{k < n.length && !n[k].isEmpty() ? n[k] : "file" + k + ".png", Base64.getMimeDecoder().decode(b[k])});
                }
                List<Map<String, Object>> out = new ArrayList<>();
                for (Object[] u : uploads) {
                    Map<String, Object> r = new LinkedHashMap<>(rest);
                    String name = (String) u[0];
                    Object fid = nextId(recs, id);
                    r.put(id, fid);
                    r.put("fileName", name);
                    r.put("fileExt", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
                    r.put("fileSize", ((byte[]) u[1]).length);
                    setCopy(o, r);
                    blobs.put(coll + "/" + fid, (byte[]) u[1]);
                    recs.add(r);
                    out.add(r);
                }
                return saveReply(o.containsKey("reply") ? o : Map.of("reply", "list"), out, id);
            }
            case "download": {
                String id = o.getOrDefault("id", "fileId");
                Map<String, Object> r = p.containsKey("_rest") ? recs.stream().filter(x -> p.get("_rest").equals(x.get("fileName"))).findFirst().orElse(null)
                        : filter(recs, o, p).stream().findFirst().orElse(null);
                if (r == null) return json(404, Map.of("code", 404, "message", "stand-in: no such file"));
                byte[] b = blobs.get(coll + "/" + str(r.get(id)));
                if (b == null) b = r.containsKey("content64") ? Base64.getDecoder().decode(str(r.get("content64"))) : str(r.get("content")).getBytes(StandardCharsets.UTF_8);
                return new Reply(200, "application/octet-stream", b);
            }
            default: throw new IllegalStateException(action);
        }
    }

    private static Map<String, Object> findUser(List<Map<String, Object>> users, String name) {
        if (name.isEmpty()) return null;
        for (Map<String, Object> u : users)
            for (String f : new String[]{"account", "userName", "phoneNum", "email"})
                if (name.equals(str(u.get(f)))) return u;
        return null;
    }

    private String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64.replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private Map<String, Object> issue(Map<String, Object> u) {
        String a = UUID.randomUUID().toString(), r = UUID.randomUUID().toString();
        tokens.put(a, Map.of("kind", "access", "user", u));
        tokens.put(r, Map.of("kind", "refresh", "user", u));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("access_token", a);
        t.put("refresh_token", r);
        t.put("token_type", "bearer");
        t.put("expires_in", 7200);
        t.put("global_user_id", str(u.get("globalUserId")));
        return t;
    }

    /** Rights records {treeKey, optName?} grouped as the app's menuData: module → menu (key up to its last dot) → operations. */
    private static List<Object> menu(List<Map<String, Object>> rights) {
        Map<String, Map<String, List<Object>>> mods = new LinkedHashMap<>();
        for (Map<String, Object> r : rights) {
            String k = str(r.get("treeKey"));
            if (!k.contains(".")) continue;
            String optName = str(r.get("optName")).isEmpty() ? k : str(r.get("optName"));
            mods.computeIfAbsent(k.substring(0, k.indexOf('.')), x -> new LinkedHashMap<>())
                    .computeIfAbsent(k.substring(0, k.lastIndexOf('.')), x -> new ArrayList<>())
                    .add(Map.of("treeKey", k, "optKey", k.substring(k.lastIndexOf('.') + 1), "optName", optName));
        }
        List<Object> out = new ArrayList<>();
        mods.forEach((m, menus) -> {
            List<Object> children = new ArrayList<>();
            menus.forEach((name, ops) -> children.add(Map.of("menuName", name, "optChildren", ops)));
            out.add(Map.of("moduleKey", m, "menuChildren", children));
        });
        return out;
    }

    /** The request fields that constrain a collection, each with the values it accepts. */
    private static Map<String, List<String>> wanted(List<Map<String, Object>> recs, Map<String, String> o, Map<String, Object> p) {
        Map<String, Object> q = new LinkedHashMap<>(p);
        q.remove("_rest");
        for (String m : o.getOrDefault("map", "").split(","))
            if (m.contains(":") && q.containsKey(m.substring(0, m.indexOf(':')))) q.put(m.substring(m.indexOf(':') + 1), q.remove(m.substring(0, m.indexOf(':'))));
        String only = o.get("filter");
        Map<String, List<String>> w = new LinkedHashMap<>();
        q.forEach((f, v) -> {
            boolean use = only != null ? Arrays.asList(only.split(",")).contains(f) : !PAGING.contains(f) && recs.stream().anyMatch(x -> x.containsKey(f));
            if (use && !values(v).isEmpty()) w.put(f, values(v));
        });
        return w;
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> recs, Map<String, String> o, Map<String, Object> p) {
        List<Map<String, Object>> snapshot;
        synchronized (recs) { snapshot = new ArrayList<>(recs); }
        Map<String, List<String>> w = wanted(snapshot, o, p);
        snapshot.removeIf(r -> w.entrySet().stream().anyMatch(e -> Collections.disjoint(e.getValue(), values(r.get(e.getKey())))));
        String[] nv = o.getOrDefault("newer", "").split(":");
        if (nv.length == 2) snapshot.removeIf(r -> versionCompare(str(r.get(nv[1])), str(p.get(nv[0]))) <= 0);
        String text = o.containsKey("search") ? str(p.get(o.get("search"))) : "";
        if (!text.isEmpty()) snapshot.removeIf(r -> r.values().stream().noneMatch(v -> str(v).contains(text)));
        return snapshot;
    }

    /** Option each=list (update/delete): every element of the request's list, over the request's other fields; else the request.
     *  each=list.inner: every element of the inner lists that the list's elements hold. */
    private static List<Map<String, Object>> each(Map<String, String> o, Map<String, Object> p) {
        Object each = o.containsKey("each") ? p.get(o.get("each").split("\\.")[0]) : null;
        if (each instanceof List<?> l && o.get("each").contains(".")) each = l.stream().flatMap(e -> e instanceof Map && map(e).get(last(o.get("each"))) instanceof List<?> n ? n.stream() : Stream.empty()).toList();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object e : each instanceof List<?> l ? l : List.of(p)) { Map<String, Object> q = new LinkedHashMap<>(p); q.putAll(map(e)); out.add(q); }
        return out;
    }

    /** Dotted versions compared by their numbers (a leading "V" or other non-digits ignored). */
    private static int versionCompare(String a, String b) {
        String[] x = a.replaceAll("^\\D+", "").split("\\D+"), y = b.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /** Option nested=list:id,... (update): the nested records reached through each list to the elements whose id the request
     *  names; a level whose id is 0 or absent ends the descent there. */
    private static List<Map<String, Object>> inner(List<Map<String, Object>> recs, String in, Map<String, Object> q) {
        for (String lv : in.split(",")) {
            String list = lv.substring(0, lv.indexOf(':')), id = lv.substring(lv.indexOf(':') + 1);
            if (str(q.get(id)).matches("|0")) break;
            List<Map<String, Object>> next = new ArrayList<>();
            for (Map<String, Object> r : recs)
                if (r.get(list) instanceof List<?> l) for (Object x : l) if (x instanceof Map && str(map(x).get(id)).equals(str(q.get(id)))) next.add(map(x));
            recs = next;
        }
        return recs;
    }

    /** Option drop=list.key:param (update): the elements of the record's list whose key is among the request's param values
     *  leave the list; false when none did (the record is not named). A record whose list is left empty leaves the collection. */
    private static boolean dropped(String spec, Map<String, Object> r, Map<String, Object> q, List<Map<String, Object>> recs) {
        String[] d = spec.split(":");
        List<String> v = values(q.get(d[1]));
        if (!(r.get(d[0].substring(0, d[0].indexOf('.'))) instanceof List<?> l) || !l.removeIf(e -> e instanceof Map && v.contains(str(map(e).get(last(d[0])))))) return false;
        if (l.isEmpty()) recs.removeIf(x -> x == r);
        return true;
    }

    /** Option code=field:codeField: the request's code is the last one issued (option issue, collection codes) for the account in field. */
    private boolean issued(String spec, Map<String, Object> p) {
        String acc = str(p.get(spec.substring(0, spec.indexOf(':')))), code = str(p.get(spec.substring(spec.indexOf(':') + 1)));
        Object last = null;
        for (Map<String, Object> c : records("codes")) if (acc.equals(c.get("account"))) last = c.get("code");
        return !code.isEmpty() && code.equals(last);
    }

    /** Option sumOf=target:collection:field:key,... (detail): target is the sum of field (its number) over the collection's
     *  records whose key equals this record's; key may be a+b (both) and f=v (records whose f holds v); a number as field
     *  is added for each record (1 counts them). */
    private Map<String, Object> sums(String spec, Map<String, Object> r) {
        for (String one : spec.split(",")) {
            String[] s = one.split(":");
            double t = 0;
            for (Map<String, Object> x : records(s[1]))
                if (Arrays.stream(s[3].split("\\+")).allMatch(k -> k.contains("=") ? values(x.get(k.split("=")[0])).contains(k.split("=")[1]) : str(x.get(k)).equals(str(r.get(k)))))
                    try { t += Double.parseDouble(s[2].matches("\\d+") ? s[2] : str(x.get(s[2])).replaceAll("[^0-9.]", "")); } catch (NumberFormatException ignored) {}
            r.put(s[0], t);
        }
        return r;
    }

    /** Option parts=name:path,... (object): data.name (a dotted name nests) is the data that the route at path answers the
     *  same request; name# is the count of its list. */
    private void parts(String spec, Map<String, Object> m, Map<String, Object> p, Map<String, Object> user) throws Exception {
        for (String one : spec.split(",")) {
            String[] a = one.split(":", 2), rt = routes.get(norm(a[1])), n = a[0].replace("#", "").split("\\.");
            Object d = map(Json.parse(new String(act(rt[0], rt[1], opts(rt[2]), new LinkedHashMap<>(p), new ArrayList<>(), user).body(), StandardCharsets.UTF_8))).get("data");
            Map<String, Object> at = m;
            for (int i = 0; i < n.length - 1; i++) at = map(at.computeIfAbsent(n[i], k -> new LinkedHashMap<String, Object>()));
            at.put(n[n.length - 1], a[0].endsWith("#") ? (Object) (d instanceof List<?> l ? l.size() : 0) : d);
        }
    }

    private static List<String> values(Object v) {
        List<String> out = new ArrayList<>();
        if (v instanceof Collection<?> c) for (Object x : c) out.addAll(values(x));
        else if (v != null && !(v instanceof Map)) for (String s : str(v).split(",")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** Options set=field:value,... (fixed values) and copy=from:to,... (a field also stored under another name, to as list.field in each line of the list). */
    private static void setCopy(Map<String, String> o, Map<String, Object> r) {
        for (String kv : o.getOrDefault("set", "").split(","))
            if (kv.contains(":")) { String v = kv.substring(kv.indexOf(':') + 1); r.put(kv.substring(0, kv.indexOf(':')), v.matches("-?\\d+") ? (Object) Long.valueOf(v) : v); }
        for (String kv : o.getOrDefault("copy", "").split(","))
            if (kv.contains(":") && r.containsKey(kv.substring(0, kv.indexOf(':')))) { String to = kv.substring(kv.indexOf(':') + 1); elements(r, to).forEach(x -> x.put(last(to), r.get(kv.substring(0, kv.indexOf(':'))))); }
    }

    /** Option days=from:to (list/page): each record answers, besides, to = the whole days between its date from and today. */
    private static List<Map<String, Object>> days(Map<String, String> o, List<Map<String, Object>> recs) {
        String[] d = o.getOrDefault("days", "").split(":");
        if (d.length < 2) return recs;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : recs) {
            Map<String, Object> c = new LinkedHashMap<>(r);
            if (str(r.get(d[0])).length() >= 10)
                c.put(d[1], Math.abs(java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(str(r.get(d[0])).substring(0, 10)))));
            out.add(c);
        }
        return out;
    }

    /** Option setOn (see the class comment): the state a request sets on the records of another collection. */
    private void setOn(Map<String, String> o, Map<String, Object> p) {
        String m = o.get("setOn");
        List<Map<String, Object>> recs = records(m.substring(0, m.indexOf(':')));
        if (wanted(recs, o, p).isEmpty()) return;
        for (Map<String, Object> r : filter(recs, o, p))
            for (String kv : m.substring(m.indexOf(':') + 1).split(",")) {
                String f = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
                if ((v = choose(v, p)) == null) continue;
                if (v.isEmpty()) r.remove(f);
                else r.put(f, v.startsWith("@") ? r.get(v.substring(1)) : v.matches("true|false") ? (Object) Boolean.valueOf(v) : v.matches("-?\\d+") ? (Object) Long.valueOf(v) : v);
            }
    }

    /** "p?a>x|b>y" (setOn, group): x or y by the request field p (null for neither); any other text as it is. */
    private static String choose(String v, Map<String, Object> p) {
        if (v == null || !v.contains("?")) return v;
        String k = str(p.get(v.substring(0, v.indexOf('?')))) + ">";
        return Arrays.stream(v.substring(v.indexOf('?') + 1).split("\\|")).filter(c -> c.startsWith(k)).map(c -> c.substring(k.length())).findFirst().orElse(null);
    }

    /** Option totals (see the class comment): totals of fields over the records the request names. */
    /** Option in=listField: the elements of that list in each of the records (the records themselves without it). */
    private static List<Map<String, Object>> within(Map<String, String> o, List<Map<String, Object>> recs) {
        if (!o.containsKey("in")) return recs;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : recs) if (r.get(o.get("in")) instanceof List<?> l) l.forEach(e -> out.add(map(e)));
        return out;
    }

    private static Reply totals(Map<String, String> o, Map<String, Object> p, List<Map<String, Object>> recs) {
        List<Map<String, Object>> all = within(o, recs);
        List<Map<String, Object>> f = wanted(all, o, p).isEmpty() ? List.of() : range(o, p, filter(all, o, p));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String s : o.get("totals").split(",")) {
            String[] d = s.split("[=<>-]");
            List<String> v = f.stream().map(r -> str(r.get(d[d.length - 1]))).filter(x -> !x.isEmpty()).sorted().toList();
            if (s.matches(".+[<>].+")) m.put(d[0], v.isEmpty() ? null : v.get(s.contains("<") ? 0 : v.size() - 1));
            else m.put(d[0], d.length == 3 ? (Double) m.get(d[1]) - (Double) m.get(d[2]) : v.stream().mapToDouble(x -> x.matches("-?[\\d.]+") ? Double.parseDouble(x) : 0).sum());
        }
        return env(1, "", m);
    }

    /** Options nest, list, entries, look, sum, flag, seq, text (save/update): what the backend adds to a record it writes (class comment). */
    private void derive(Map<String, String> o, Map<String, Object> r, List<Map<String, Object>> recs) {
        if (o.containsKey("nest")) { Map<String, Object> n = new LinkedHashMap<>(r); n.remove(o.get("nest")); r.put(o.get("nest"), n); }
        for (String f : o.getOrDefault("list", "").split(","))
            if (r.get(f) instanceof String s) r.put(f, s.trim().startsWith("[") ? Json.parse(s) : new ArrayList<>(values(s)));
        for (String f : o.getOrDefault("date", "").split(","))
            for (Map<String, Object> x : f.isEmpty() ? List.<Map<String, Object>>of() : elements(r, f)) if (str(x.get(last(f))).length() > 10) x.put(last(f), str(x.get(last(f))).substring(0, 10));
        String[] en = o.getOrDefault("entries", "").split(":");
        if (en.length == 3 && r.get(en[0]) instanceof Map<?, ?> m)
            for (Map<String, Object> x : elements(r, en[1])) if (m.containsKey(str(x.get(last(en[1]))))) x.put(en[2], m.get(str(x.get(last(en[1])))));
        for (String spec : o.getOrDefault("look", "").split("\\|")) {
            String[] a = spec.split(":");
            if (a.length < 3) continue;
            String path = a[0].split("=")[0], mine = last(path), theirs = a[0].contains("=") ? a[0].split("=")[1] : mine;
            for (Map<String, Object> x : elements(r, path)) {
                String v = String.join("/", Arrays.stream(mine.split("\\+")).map(f -> str(x.get(f))).toList());
                Map<String, Object> hit = records(a[1].split("\\.")[0]).stream().flatMap(y -> a[1].contains(".") ? elements(y, last(a[1]) + ".").stream() : Stream.of(y)).filter(y -> !v.replace("/", "").isEmpty() && (theirs.contains("~") ? holds(v, y, theirs.split("~")) : v.equals(str(y.get(theirs))))).findFirst().orElse(null);
                if (hit != null) for (String t : a[2].split(",")) x.put(t.split("=")[0], hit.get(t.substring(t.indexOf('=') + 1)));
            }
        }
        String[] g = o.getOrDefault("gather", "").split(":");
        if (g.length > 2 && !(r.get(g[0]) instanceof List)) {
            String[] k = g[2].split("=");
            r.put(g[0], records(g[1]).stream().filter(y -> (values(y.get(k[1])).isEmpty() || values(y.get(k[1])).contains(str(r.get(k[0]))))
                    && Arrays.stream(g).skip(3).allMatch(c -> str(y.get(c.split("=")[0])).equals(c.split("=")[1]))).map(y -> (Object) new LinkedHashMap<>(y)).toList());
        }
        for (String c : o.getOrDefault("collect", "").split(","))
            if (c.contains(":") && r.get(c.split(":")[1].split("\\.")[0]) instanceof List) r.put(c.split(":")[0], elements(r, c.split(":")[1]).stream().map(x -> x.get(last(c.split(":")[1]))).toList());
        for (String s : o.getOrDefault("sum", "").split(","))
            if (s.contains(":") && r.get(s.split(":")[1].split("\\.")[0]) instanceof List)
                r.put(s.split(":")[0], elements(r, s.split(":")[1]).stream().mapToDouble(x -> dbl(x.get(last(s.split(":")[1])))).sum());
        for (String f : o.getOrDefault("flag", "").split(",")) if (f.contains(":")) r.put(f.split(":")[1], str(r.get(f.split(":")[0])).isEmpty() ? 0 : 1);
        String[] seq = o.getOrDefault("seq", "").split(":", 2);
        if (seq.length == 2 && str(r.get(seq[0])).isEmpty()) {
            Set<String> used = new HashSet<>();
            for (Map<String, Object> x : recs) used.add(str(x.get(seq[0])));
            int n = recs.size() + (recs.contains(r) ? 0 : 1);
            while (used.contains(String.format(seq[1], n, new Date()))) n++;
            r.put(seq[0], String.format(seq[1], n, new Date()));
        }
        for (String t : o.getOrDefault("text", "").split(","))
            if (t.contains(":")) r.put(t.substring(0, t.indexOf(':')), java.util.regex.Pattern.compile("\\{([\\w.#*]+)}").matcher(t.substring(t.indexOf(':') + 1)).replaceAll(m -> java.util.regex.Matcher.quoteReplacement(str(part(r, m.group(1))))));
    }

    /** Look's theirKey from~to: the key's date (its first 10 characters, yyyy-MM-dd) lies within the record's dates from and to. */
    private static boolean holds(String v, Map<String, Object> y, String[] b) {
        String d = v.length() > 10 ? v.substring(0, 10) : v, from = str(y.get(b[0])), to = str(y.get(b[1]));
        return !from.isEmpty() && !to.isEmpty() && d.compareTo(from) >= 0 && d.compareTo(to) <= 0;
    }

    /** The maps a path names in a record: "list.field" its list's elements, "field" the record itself. */
    private static List<Map<String, Object>> elements(Map<String, Object> r, String path) {
        if (!path.contains(".")) return List.of(r);
        List<Map<String, Object>> out = new ArrayList<>();
        if (r.get(path.substring(0, path.indexOf('.'))) instanceof List<?> l) for (Object e : l) if (e instanceof Map) out.add(map(e));
        return out;
    }

    /** A text pattern's {f}: the record's field f, {list.f} the first line's f, {list.f*} the lines' values of f, {list#} the count of lines. */
    private static Object part(Map<String, Object> r, String f) {
        if (f.endsWith("#")) return r.get(f.substring(0, f.length() - 1)) instanceof List<?> l ? l.size() : 0;
        List<Map<String, Object>> e = elements(r, f.replace("*", ""));
        if (f.endsWith("*")) return String.join(",", e.stream().map(x -> str(x.get(last(f.replace("*", ""))))).filter(v -> !v.isEmpty()).distinct().toList());
        return e.isEmpty() ? null : e.get(0).get(last(f));
    }

    private static String last(String path) { return path.substring(path.indexOf('.') + 1); }

    private static double dbl(Object v) {
        try { return Double.parseDouble(str(v)); } catch (NumberFormatException e) { return 0; }
    }

    /** Options mark and keyed (any action): fixed values or the request's values set on the records it names (class comment). */
    private void mark(Map<String, String> o, Map<String, Object> p, List<Map<String, Object>> recs) {
        for (String m : o.getOrDefault("mark", "").split("\\|")) {
            String[] a = m.split(":", 3);
            if (a.length == 3) for (Map<String, Object> r : recs) if (values(p.get(a[0])).contains(str(r.get(a[1])))) setCopy(Map.of("set", a[2]), r);
        }
        String[] k = o.getOrDefault("keyed", "").split(":");
        if (k.length == 2) for (Map<String, Object> r : recs) if (!str(r.get(k[0])).isEmpty() && p.containsKey(str(r.get(k[0])))) {
            String[] v = str(p.get(str(r.get(k[0])))).split(","), f = k[1].split(",");
            for (int i = 0; i < Math.min(v.length, f.length); i++) r.put(f[i], v[i]);
            derive(o, r, recs);
            setCopy(o, r);
        }
    }

    /** Options range, onlyIf, join, group (list/page/detail): the records as the reply shows them (class comment). */
    private List<Map<String, Object>> view(Map<String, String> o, Map<String, Object> p, List<Map<String, Object>> recs) {
        range(o, p, recs);
        for (String f : o.getOrDefault("onlyIf", "").split(",")) if ("true".equals(str(p.get(f)))) recs.removeIf(r -> !"true".equals(str(r.get(f))));
        String[] j = o.getOrDefault("join", "").split(":");
        if (j.length >= 4) recs.replaceAll(r -> {
            Map<String, Object> row = new LinkedHashMap<>(r), joined = new LinkedHashMap<>();
            for (Map<String, Object> y : records(j[1]))
                if (str(y.get(j[2])).equals(str(r.get(j[2]))) && (j.length < 5 || Arrays.stream(j[4].split(",")).allMatch(f -> values(p.get(f)).isEmpty() || values(p.get(f)).contains(str(y.get(f))))))
                    joined.put(str(y.get(j[3])), y);
            row.put(j[0], joined);
            return row;
        });
        if (o.containsKey("calendar")) return new ArrayList<>(List.of(calendar(o, recs)));
        String g = choose(o.get("group"), p);
        return g != null ? dayRows(o, p, group(g, o.get("rows"), o, recs)) : recs;
    }

    /** Option range=fromParam:toParam:field: the records whose field lies within the bounds sent (class comment). */
    private static List<Map<String, Object>> range(Map<String, String> o, Map<String, Object> p, List<Map<String, Object>> recs) {
        String[] rg = o.getOrDefault("range", "").split(":");
        if (rg.length == 3) recs.removeIf(r -> {
            String v = str(r.get(rg[2])), lo = str(p.get(rg[0])), hi = str(p.get(rg[1]));
            int a = Math.min(v.length(), lo.length()), b = Math.min(v.length(), hi.length());
            return v.isEmpty() && !(lo + hi).isEmpty() || !lo.isEmpty() && v.substring(0, a).compareTo(lo.substring(0, a)) < 0 || !hi.isEmpty() && v.substring(0, b).compareTo(hi.substring(0, b)) > 0;
        });
        return recs;
    }

    /** Options everyDay=name (with group and range: a row of zeros for each day sent that has none, rows by day) and
     *  accumulate=to:field (with group: rows by field, largest first, each with to = the running total of field), or
     *  most=field (the same order, without a running total). */
    private static List<Map<String, Object>> dayRows(Map<String, String> o, Map<String, Object> p, List<Map<String, Object>> rows) {
        String[] rg = (o.getOrDefault("range", "") + "::").split(":", -1);
        String k = o.get("everyDay"), lo = str(p.get(rg[0])), hi = str(p.get(rg[1]));
        if (k != null && lo.length() >= 10 && hi.length() >= 10) {
            for (java.time.LocalDate d = java.time.LocalDate.parse(lo.substring(0, 10)); !d.isAfter(java.time.LocalDate.parse(hi.substring(0, 10))); d = d.plusDays(1)) {
                String day = d.toString();
                if (rows.stream().anyMatch(r -> day.equals(str(r.get(k))))) continue;
                Map<String, Object> z = new LinkedHashMap<>(Map.of(k, day));
                for (String c : (o.getOrDefault("count", "") + "," + o.getOrDefault("total", "")).split(",")) if (!c.isBlank()) z.put(c.split("[:=]")[0], 0);
                rows.add(z);
            }
            rows.sort(Comparator.comparing(r -> str(r.get(k))));
        }
        String[] ac = o.getOrDefault("accumulate", ":" + o.getOrDefault("most", "")).split(":");
        if (ac.length == 2) {
            rows.sort(Comparator.comparingDouble(r -> -dbl(r.get(ac[1]))));
            double run = 0;
            if (!ac[0].isEmpty()) for (Map<String, Object> r : rows) r.put(ac[0], run += dbl(r.get(ac[1])));
        }
        return rows;
    }

    /** Option group=name[=field[/len]],...: one row per distinct key, with rows (members), count and total (class comment). */
    private static List<Map<String, Object>> group(String keys, String rows, Map<String, String> o, List<Map<String, Object>> recs) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        Map<String, List<Map<String, Object>>> members = new HashMap<>();
        for (Map<String, Object> r : recs) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : keys.split(",")) {
                String[] f = k.substring(k.indexOf('=') + 1).split("/");
                String v = str(r.get(f[0]));
                row.put(k.split("=")[0], f.length > 1 ? v.substring(0, Math.min(v.length(), Integer.parseInt(f[1]))) : r.get(f[0]));
            }
            out.putIfAbsent(row.toString(), row);
            members.computeIfAbsent(row.toString(), x -> new ArrayList<>()).add(r);
        }
        out.forEach((id, row) -> {
            List<Map<String, Object>> m = members.get(id);
            String[] sub = rows == null ? new String[0] : rows.split(":", 2);
            if (sub.length > 0) row.put(sub[0], sub.length > 1 ? group(sub[1], null, o, m) : m);
            if (sub.length > 1) return;
            counts(o, row, m);
        });
        return new ArrayList<>(out.values());
    }

    /** Options count=name[:field=v1/v2],... and total=name:field,...: counts and sums over the members (group, calendar). */
    private static void counts(Map<String, String> o, Map<String, Object> row, List<Map<String, Object>> m) {
        for (String c : o.getOrDefault("count", "").split(",")) {
            String[] a = c.split("[:=]");
            if (!c.isBlank()) row.put(a[0], m.stream().filter(x -> a.length < 3 || Arrays.asList(a[2].split("/")).contains(str(x.get(a[1])))).count());
        }
        for (String t : o.getOrDefault("total", "").split(","))
            if (t.contains(":")) row.put(t.split(":")[0], m.stream().mapToDouble(x -> dbl(x.get(t.split("[:/]")[1]))).sum() / (t.contains("/") ? Double.parseDouble(t.split("/")[1]) : 1));
        for (String q : o.getOrDefault("ratio", "").split(",")) { // ratio=name:a/b, a over b in percent (one decimal)
            String[] a = q.split("[:/]");
            if (a.length == 3) row.put(a[0], dbl(row.get(a[2])) == 0 ? 0 : Math.round(dbl(row.get(a[1])) * 1000 / dbl(row.get(a[2]))) / 10.0);
        }
    }

    /**
     * Option calendar=dateField:list:day:today:month:run:year (list/page/detail): the reply is one object; list holds the
     * days of this month, each {day: n} with count/total over the records of that day; today is today's day of the month;
     * month and year count the days of this month and year up to today on which no record is dated; run the days since
     * the last record's (0 when one is dated today; the day of the year when none is).
     */
    private static Map<String, Object> calendar(Map<String, String> o, List<Map<String, Object>> recs) {
        String[] c = o.get("calendar").split(":");
        java.time.LocalDate today = java.time.LocalDate.now();
        TreeSet<String> dated = new TreeSet<>();
        for (Map<String, Object> r : recs) if (str(r.get(c[0])).length() >= 10 && str(r.get(c[0])).substring(0, 10).compareTo(today.toString()) <= 0) dated.add(str(r.get(c[0])).substring(0, 10));
        List<Map<String, Object>> days = new ArrayList<>();
        for (int d = 1; d <= today.lengthOfMonth(); d++) {
            String day = today.withDayOfMonth(d).toString();
            Map<String, Object> row = new LinkedHashMap<>(Map.of(c[2], d));
            counts(o, row, recs.stream().filter(r -> str(r.get(c[0])).startsWith(day)).toList());
            days.add(row);
        }
        Map<String, Object> m = new LinkedHashMap<>(Map.of(c[1], days, c[3], today.getDayOfMonth()));
        m.put(c[4], today.getDayOfMonth() - dated.tailSet(today.toString().substring(0, 8)).size());
        m.put(c[5], dated.isEmpty() ? today.getDayOfYear() : java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(dated.last()), today));
        m.put(c[6], today.getDayOfYear() - dated.tailSet(today.toString().substring(0, 5)).size());
        return m;
    }

    /**
     * Save options fill=list:collection:key[=key2],... (each line of the record's list, or the record itself for ".", takes the fields it lacks from the collection's record
     * whose key2 (default key) equals its key), copy=list.from:to (within each line of the list, after fill) and
     * stamp=dateField[:userField[:noField]] (a new record's date, now as yyyy-MM-dd HH:mm:ss, the signed-in user's realName,
     * its number: its id; userField may be to=from,... for other fields of the user).
     */
    private void fillStamp(Map<String, String> o, Map<String, Object> r, Map<String, Object> user, String id) {
        for (String j : o.getOrDefault("fill", "").split(",")) {
            String[] c = j.split(":"), k = c.length > 2 ? c[2].split("=") : null;
            Object lines = c[0].equals(".") ? List.of(r) : r.get(c[0]);
            if (k != null && lines instanceof List<?> l) for (Object x : l) {
                if (!(x instanceof Map) || str(map(x).get(k[0])).isEmpty()) continue;
                Map<String, Object> line = map(x);
                records(c[1]).stream().filter(q -> str(line.get(k[0])).equals(str(q.get(k[k.length - 1])))).findFirst().ifPresent(q -> q.forEach(line::putIfAbsent));
            }
        }
        for (String kv : o.getOrDefault("copy", "").split(",")) {
            int d = kv.indexOf('.'), e = kv.indexOf(':');
            if (d > 0 && e > d && r.get(kv.substring(0, d)) instanceof List<?> l)
                for (Object x : l) if (x instanceof Map && map(x).containsKey(kv.substring(d + 1, e))) map(x).put(kv.substring(e + 1), map(x).get(kv.substring(d + 1, e)));
        }
        String[] st = o.getOrDefault("stamp", "").split(":");
        if (!st[0].isEmpty()) r.putIfAbsent(st[0], new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if (st.length > 1 && user != null) for (String u : st[1].split(",")) r.putIfAbsent(u.split("=")[0], user.get(u.contains("=") ? u.split("=")[1] : "realName"));
        if (st.length > 2) r.putIfAbsent(st[2], str(r.get(id)));
    }

    private static Object nextId(List<Map<String, Object>> recs, String id) {
        long max = 0;
        synchronized (recs) { for (Map<String, Object> r : recs) try { max = Math.max(max, Long.parseLong(str(r.get(id)))); } catch (NumberFormatException ignored) {} }
        return Math.max(max + 1, 1000);
    }

    private static int num(Map<String, Object> p, int def, String... names) {
        for (String n : names) try { if (p.get(n) != null) return Integer.parseInt(str(p.get(n))); } catch (NumberFormatException ignored) {}
        return def;
    }

    private static Reply listReply(String action, Map<String, String> o, Map<String, Object> p, List<Map<String, Object>> all) {
        int total = all.size(), pageNum = Math.max(1, num(p, 1, "pageNum", "current", "page"));
        int size = "page".equals(action) ? Math.max(1, num(p, Math.max(total, 1), "pageSize", "size", "rows", "limit")) : Math.max(total, 1);
        List<Map<String, Object>> slice = all.subList(Math.min(total, (pageNum - 1) * size), Math.min(total, pageNum * size));
        String shape = o.getOrDefault("shape", action);
        Object data = slice;
        if (shape.equals("count")) data = Map.of("totalCount", total, "data", slice);
        else if (shape.equals("records")) data = Map.of("records", slice, "total", total, "size", size, "current", pageNum, "pages", (total + size - 1) / size);
        if (o.containsKey("wrap")) data = Map.of(o.get("wrap"), data);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("message", "");
        m.put("data", data);
        if (shape.equals("page")) {
            m.put("pageNum", pageNum);
            m.put("pageSize", size);
            m.put("totalRowCount", total);
            m.put("dataRowCount", slice.size());
        }
        return json(200, m);
    }

    private static Reply saveReply(Map<String, String> o, List<Map<String, Object>> saved, String id) {
        switch (o.getOrDefault("reply", "none")) {
            case "id": return env(1, "", saved.get(0).get(id));
            case "record": return env(1, "", saved.get(0));
            case "list": return env(1, "", saved);
            default: return env(1, "", null);
        }
    }
}
