/*
 * Stand-in for the app's back end: the book server behind IdeaApiService (client/Type, client/My,
 * client/Find, client/Bookshelf and client/Book), which cannot be had. It answers every endpoint
 * the app calls, computed from the request, the data set in data/ and the accounts, shelves,
 * reading records and bookmarks it keeps in memory while it runs. It also serves the placeholder
 * images, uploaded avatars, web pages and the update APK at the relative paths it hands out.
 * Built on the JDK's HttpServer and Gson; each instance keeps its own state.
 */
package bookserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import bookserver.Catalog.BookData;
import bookserver.Catalog.ChapterData;

public class BookServer {

    private static final int PAGE_SIZE = 10;
    private static final int RECORD_PAGE_SIZE = 20;
    private static final String DEFAULT_AVATAR = "avatars/default.png";
    private static final Pattern IMAGE = Pattern.compile("(covers|banners|types)/(\\d+)\\.png");
    private static final Pattern PAGE = Pattern.compile("client/Indexs/(\\w+)\\.html");
    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private static final Comparator<BookData> BY_VIEW = new Comparator<BookData>() {
        @Override
        public int compare(BookData a, BookData b) {
            return a.view != b.view ? Integer.compare(b.view, a.view) : Integer.compare(a.book_id, b.book_id);
        }
    };
    private static final Comparator<BookData> BY_FANS = new Comparator<BookData>() {
        @Override
        public int compare(BookData a, BookData b) {
            return a.fans != b.fans ? Integer.compare(b.fans, a.fans) : Integer.compare(a.book_id, b.book_id);
        }
    };
    private static final Comparator<BookData> BY_LEVEL = new Comparator<BookData>() {
        @Override
        public int compare(BookData a, BookData b) {
            return a.level != b.level ? Integer.compare(b.level, a.level) : Integer.compare(a.book_id, b.book_id);
        }
    };

    private static class User {
        String userid;
        String account;
        String password;
        String nick_name;
        String avatar = DEFAULT_AVATAR;
        String mobile = "";
        String qqOpenid = "";
        String wechatId = "";
        int sex;
        int reg_type;
        List<Integer> favoriteTypes = new ArrayList<>();
        Map<Integer, Long> shelf = new HashMap<>();         // book id -> when it was added (a sequence number)
        Map<Integer, Record> records = new HashMap<>();     // book id -> the last chapter read in it
        List<Record> bookmarks = new ArrayList<>();
    }

    private static class Record {
        int bookId;
        int chapterId;
        String chapterName;
        long time;
        long seq;
    }

    private static class Feedback {
        String userid;
        String msg;
        String mobile;
    }

    private final Catalog catalog = new Catalog();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer server;
    private final ExecutorService executor;

    // State kept while the server runs; guarded by this object.
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> keywordCounts = new LinkedHashMap<>();
    private final Map<Integer, Integer> searchHits = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Map<String, byte[]> placeholders = new ConcurrentHashMap<>();
    private byte[] apk;
    private int nextUserId = 10001;
    private long seq;

    private BookServer(int port) throws IOException {
        for (Catalog.KeywordData keyword : catalog.app.hot_keywords) {
            keywordCounts.put(keyword.key_word, keyword.count);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "book-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port.
     */
    public static BookServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new BookServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BookServer bookServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(bookServer.getUrl());
    }

    ///////////////////////////////////////////////////////////////////////////
    // HTTP
    ///////////////////////////////////////////////////////////////////////////

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = exchange.getRequestBody().readAllBytes();
            Matcher page = PAGE.matcher(path);
            if (page.matches()) {
                byte[] html = catalog.page(page.group(1));
                if (html == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "text/html; charset=utf-8", html);
                }
            } else if (path.startsWith("client/")) {
                Map<String, String> params = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                if (contentType != null && contentType.startsWith("multipart/form-data")) {
                    parseMultipart(body, contentType, params, files);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
                Map<String, Object> answer;
                synchronized (this) {
                    try {
                        answer = api(path, params, files);
                    } catch (NumberFormatException e) {
                        answer = fail("参数错误");
                    }
                }
                int status = 200;
                if (answer == null) {
                    status = 404;
                    answer = fail("接口不存在");
                }
                send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(exchange, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8", gson.toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = null;
        String type = "image/png";
        if (path.equals(catalog.app.version.apk)) {
            bytes = apk();
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("avatars/") && !path.equals(DEFAULT_AVATAR)) {
            synchronized (this) {
                bytes = avatars.get(path);
            }
            type = "image/jpeg";
        } else {
            bytes = placeholder(path);
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static void parseForm(String body, Map<String, String> params) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Splits a multipart/form-data body: parts with a file name go to files, the others to params.
     */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no leading CRLF; look for it after a virtual one.
        int at = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
        while (at >= -2) {
            int start = at + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            int next = indexOf(body, delimiter, headersEnd + headerEnd.length);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next);
            Matcher name = PART_NAME.matcher(headers);
            if (name.find()) {
                if (PART_FILE.matcher(headers).find()) {
                    files.put(name.group(1), content);
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Routes
    ///////////////////////////////////////////////////////////////////////////

    private Map<String, Object> api(String path, Map<String, String> p, Map<String, byte[]> files) {
        switch (path) {
            // Guide and categories
            case "client/Type/getStartUpType":
                return getStartUpType();
            case "client/Type/getStartUpTypeNext":
                return getStartUpTypeNext(p);
            case "client/Type/getType":
                return getType();
            case "client/Type/getSubType":
                return getSubType(p);
            case "client/Type/getHotTypesBooks":
                return getHotTypesBooks(p);
            case "client/Type/getTypesBooks":
                return getTypesBooks(p);
            // Account
            case "client/My/registerBySystem":
                return registerBySystem();
            case "client/My/login":
                return login(p);
            case "client/My/sendSmsCode":
                return sendSmsCode(p);
            case "client/My/bindmobil":
                return bindmobil(p);
            case "client/My/bindqq":
                return bindqq(p);
            case "client/My/bindwechatnew":
                return bindwechatnew(p);
            case "client/My/UpdateSex":
                return updateSex(p);
            case "client/My/UpdateNickName":
                return updateNickName(p);
            case "client/My/UpdateLoadAvatar":
                return updateLoadAvatar(p, files);
            case "client/My/ChangeMyFavoriteType":
                return changeMyFavoriteType(p);
            case "client/My/feedback":
                return feedback(p);
            case "client/My/checkUpdate":
                return checkUpdate(p);
            // Reading records and bookmarks
            case "client/My/MyReadRecord":
                return myReadRecord(p);
            case "client/My/delMyReadRecord":
                return delMyReadRecord(p);
            case "client/My/delMyReadRecordALL":
                return delMyReadRecordAll(p);
            case "client/My/MyBookmarks":
                return myBookmarks(p);
            case "client/My/addMyBookmarks":
                return addMyBookmarks(p);
            case "client/My/delMyBookmarks":
                return delMyBookmarks(p);
            case "client/My/delMyBookmarksALL":
                return delMyBookmarksAll(p);
            // Find tab
            case "client/Find/choiceness":
                return choiceness(p);
            case "client/Find/boys":
                return findChannel(p, "boy");
            case "client/Find/girls":
                return findChannel(p, "girl");
            case "client/Find/getChangeChoicest":
                return list("Choicest", picks(batch(sorted(catalog.books, BY_LEVEL), num(p, "page", 0), 8)));
            case "client/Find/getChangeBoysChoicest":
                return list("BoysChoicest", cards(batch(sorted(channel("boy"), BY_LEVEL), num(p, "page", 0), 4)));
            case "client/Find/getChangeGirlsChoicest":
                return list("GirlsChoicest", cards(batch(sorted(channel("girl"), BY_LEVEL), num(p, "page", 0), 4)));
            case "client/Find/getChangeBoysComplete":
                return list("BoysComplete", cards(batch(finished(channel("boy"), true), num(p, "page", 0), 4)));
            case "client/Find/getChangeGirlsComplete":
                return list("GirlsComplete", cards(batch(finished(channel("girl"), true), num(p, "page", 0), 4)));
            case "client/Find/getMorePopularList":
                return list("Popular", cards(page(sorted(catalog.books, BY_VIEW), p)));
            case "client/Find/getMoreHotList":
                return list("Hot", cards(page(sorted(catalog.books, BY_FANS), p)));
            case "client/Find/getMoreCompleteList":
                return list("Complete", cards(page(finished(catalog.books, true), p)));
            case "client/Find/getMoreHotSearchList":
                return list("HotSearch", cards(page(mostSearched(), p)));
            case "client/Find/getBoysMorePopularList":
                return list("BoysPopular", cards(page(sorted(channel("boy"), BY_VIEW), p)));
            case "client/Find/getGirlsMorePopularList":
                return list("GirlsPopular", cards(page(sorted(channel("girl"), BY_VIEW), p)));
            case "client/Find/getUserLikeBooksMore":
                return list("UserLikeBooks", cards(page(guessLike(user(p), null), p)));
            case "client/Find/getBoysUserLikeBooksMore":
                return list("BoysUserLikeBooks", cards(page(guessLike(user(p), "boy"), p)));
            case "client/Find/getGirlsUserLikeBooksMore":
                return list("GirlsUserLikeBook", cards(page(guessLike(user(p), "girl"), p)));
            // Search and bookshelf
            case "client/Bookshelf/SearchIndex":
                return searchIndex(p);
            case "client/Bookshelf/GetSearchList":
                return getSearchList(p);
            case "client/Bookshelf/getMyBookshelf":
                return getMyBookshelf(p);
            case "client/Bookshelf/addMyBookshelf":
                return addMyBookshelf(p);
            case "client/Bookshelf/delMyBookshelf":
                return delMyBookshelf(p);
            // Book and reader
            case "client/Book/bookinfo":
                return bookinfo(p);
            case "client/Book/changeSimilarBooks":
                return changeSimilarBooks(p);
            case "client/Book/getCatalog":
                return getCatalog(p);
            case "client/Book/getChapterInfo":
                return getChapterInfo(p);
            case "client/Book/addMyReadRecord":
                return addMyReadRecord(p);
            default:
                return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Guide and categories
    ///////////////////////////////////////////////////////////////////////////

    private Map<String, Object> getStartUpType() {
        List<Map<String, Object>> types = new ArrayList<>();
        for (int id : catalog.app.startup_types) {
            Catalog.TypeData type = catalog.typeById.get(id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type_id", type.type_id);
            item.put("type_name", type.type_name);
            item.put("type_image", type.type_image);
            types.add(item);
        }
        return ok("获取成功", object("StartUpBookType", types));
    }

    /**
     * Books of the chosen types (any type for -1); the choice becomes the user's favourite types.
     */
    private Map<String, Object> getStartUpTypeNext(Map<String, String> p) {
        List<Integer> typeIds = ids(str(p, "typeid"));
        typeIds.remove(Integer.valueOf(-1));
        User user = user(p);
        if (user != null && !typeIds.isEmpty()) {
            user.favoriteTypes = typeIds;
        }
        List<BookData> books = new ArrayList<>();
        for (BookData book : sorted(catalog.books, BY_LEVEL)) {
            if (typeIds.isEmpty() || typeIds.contains(book.type_id)) {
                books.add(book);
            }
        }
        return ok("获取成功", object("GoodBooks", cards(top(books, 6))));
    }

    private Map<String, Object> getType() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("boy", typeInfos("boy"));
        data.put("girl", typeInfos("girl"));
        return ok("获取成功", data);
    }

    private List<Map<String, Object>> typeInfos(String channel) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalog.TypeData type : catalog.types) {
            if (type.channel.equals(channel)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type_id", type.type_id);
                item.put("type_name", type.type_name);
                item.put("type_image", type.type_image);
                item.put("num", ofType(type.type_id).size());
                list.add(item);
            }
        }
        return list;
    }

    private Map<String, Object> getSubType(Map<String, String> p) {
        Catalog.TypeData type = catalog.typeById.get(num(p, "typeid", 0));
        if (type == null) {
            return fail("分类不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalog.SubTypeData subtype : type.subtypes) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("subtype_id", subtype.subtype_id);
            item.put("subtype_name", subtype.subtype_name);
            list.add(item);
        }
        return ok("获取成功", object("SubBookType", list));
    }

    private Map<String, Object> getHotTypesBooks(Map<String, String> p) {
        int typeId = num(p, "typeid", 0);
        if (!catalog.typeById.containsKey(typeId)) {
            return fail("分类不存在");
        }
        return list("HotBooksRecomend", cards(top(sorted(ofType(typeId), BY_VIEW), 4)));
    }

    /**
     * The type's books, filtered by sub-type ("all" or an id) and by isEnd ("1" finished, "0"
     * ongoing, "all"), most viewed first, paged.
     */
    private Map<String, Object> getTypesBooks(Map<String, String> p) {
        int typeId = num(p, "typeid", 0);
        if (!catalog.typeById.containsKey(typeId)) {
            return fail("分类不存在");
        }
        String subType = str(p, "subTypeid");
        String isEnd = str(p, "isEnd");
        List<BookData> books = new ArrayList<>();
        for (BookData book : sorted(ofType(typeId), BY_VIEW)) {
            boolean subTypeOk = subType.isEmpty() || subType.equals("all") || Integer.parseInt(subType) == book.subtype_id;
            boolean endOk = !isEnd.equals("1") && !isEnd.equals("0") || book.isFinished() == isEnd.equals("1");
            if (subTypeOk && endOk) {
                books.add(book);
            }
        }
        return list("TypeBooksList", cards(page(books, p)));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Account
    ///////////////////////////////////////////////////////////////////////////

    private Map<String, Object> registerBySystem() {
        User user = new User();
        user.userid = String.valueOf(nextUserId++);
        do {
            user.account = "yk" + (10000000 + random.nextInt(90000000));
        } while (byAccount(user.account) != null);
        user.password = randomPassword();
        user.nick_name = "书友" + (100000 + random.nextInt(900000));
        user.reg_type = 0;
        users.put(user.userid, user);
        return ok("注册成功", object("UserInfo", userInfo(user, 0)));
    }

    private Map<String, Object> login(Map<String, String> p) {
        User user = byAccount(str(p, "account"));
        if (user == null || !user.password.equals(str(p, "password"))) {
            return fail("账号或密码错误");
        }
        return ok("登录成功", object("UserInfo", userInfo(user, 0)));
    }

    private Map<String, Object> sendSmsCode(Map<String, String> p) {
        String mobile = str(p, "mobile");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        // The SMS service is outside; the code goes to the log instead.
        System.out.println("SMS code for " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    /**
     * Binds the mobile to the user after checking its SMS code. A mobile that already belongs to
     * another account answers that account with is_exist 1, so the app can switch to it.
     */
    private Map<String, Object> bindmobil(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        String mobile = str(p, "mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(str(p, "code"))) {
            // The app reads data.UserInfo even from a refused bind, so data is an object here.
            Map<String, Object> answer = fail("验证码错误");
            answer.put("data", object("UserInfo", null));
            return answer;
        }
        smsCodes.remove(mobile);
        for (User other : users.values()) {
            if (other != user && other.mobile.equals(mobile)) {
                return ok("该手机号已绑定其他账号", object("UserInfo", userInfo(other, 1)));
            }
        }
        user.mobile = mobile;
        user.reg_type = 3;
        return ok("绑定成功", object("UserInfo", userInfo(user, 0)));
    }

    private Map<String, Object> bindqq(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        String openid = str(p, "openid");
        for (User other : users.values()) {
            if (other != user && other.qqOpenid.equals(openid)) {
                return ok("该QQ已绑定其他账号", object("UserInfo", userInfo(other, 1)));
            }
        }
        user.qqOpenid = openid;
        user.reg_type = 2;
        if (!str(p, "nickName").isEmpty()) {
            user.nick_name = str(p, "nickName");
        }
        if (!str(p, "avator").isEmpty()) {
            user.avatar = str(p, "avator");
        }
        user.sex = num(p, "sex", user.sex);
        return ok("绑定成功", object("UserInfo", userInfo(user, 0)));
    }

    /**
     * The WeChat code stands for the WeChat identity (the exchange with WeChat is outside).
     */
    private Map<String, Object> bindwechatnew(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        String wechatId = str(p, "code");
        for (User other : users.values()) {
            if (other != user && other.wechatId.equals(wechatId)) {
                return ok("该微信已绑定其他账号", object("UserInfo", userInfo(other, 1)));
            }
        }
        user.wechatId = wechatId;
        user.reg_type = 1;
        return ok("绑定成功", object("UserInfo", userInfo(user, 0)));
    }

    private Map<String, Object> updateSex(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        user.sex = num(p, "sex", user.sex);
        return ok("修改成功", null);
    }

    private Map<String, Object> updateNickName(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        String nickname = str(p, "nickname");
        if (nickname.isEmpty()) {
            return fail("昵称不能为空");
        }
        user.nick_name = nickname;
        return ok("修改成功", null);
    }

    private Map<String, Object> updateLoadAvatar(Map<String, String> p, Map<String, byte[]> files) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        byte[] image = files.get("attach");
        if (image == null) {
            return fail("请选择图片");
        }
        // A new path for each upload, so image caches keyed by URL show the new picture.
        String path = "avatars/" + user.userid + "-" + (++seq) + ".jpg";
        avatars.remove(user.avatar);
        avatars.put(path, image);
        user.avatar = path;
        return ok("头像修改成功", object("picUrl", path));
    }

    private Map<String, Object> changeMyFavoriteType(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        user.favoriteTypes = ids(str(p, "typeid"));
        return ok("修改成功", null);
    }

    private Map<String, Object> feedback(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        Feedback feedback = new Feedback();
        feedback.userid = user.userid;
        feedback.msg = str(p, "msg");
        feedback.mobile = str(p, "mobile");
        feedbacks.add(feedback);
        // Nobody reads feedback here; it goes to the log as the staff would see it.
        System.out.println("Feedback from " + feedback.userid + " (" + feedback.mobile + "): " + feedback.msg);
        return ok("感谢您的反馈", null);
    }

    private Map<String, Object> checkUpdate(Map<String, String> p) {
        Catalog.VersionData latest = catalog.app.version;
        boolean needUpdate = latest.version > num(p, "versionCode", 0);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("is_force_update", latest.is_force_update);
        info.put("version", latest.version);
        info.put("update_desc", latest.update_desc);
        info.put("url", getUrl() + latest.apk);
        info.put("is_need_update", needUpdate);
        return ok(needUpdate ? "发现新版本" : "已是最新版本", object("VersionInfo", info));
    }

    private User byAccount(String account) {
        for (User user : users.values()) {
            if (user.account.equals(account)) {
                return user;
            }
        }
        return null;
    }

    private String randomPassword() {
        String chars = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            password.append(chars.charAt(random.nextInt(chars.length())));
        }
        return password.toString();
    }

    private static Map<String, Object> userInfo(User user, int isExist) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userid", user.userid);
        info.put("account", user.account);
        info.put("password", user.password);
        info.put("nick_name", user.nick_name);
        info.put("avatar", user.avatar);
        info.put("sex", user.sex);
        info.put("reg_type", user.reg_type);
        info.put("mobile", user.mobile);
        info.put("is_exist", isExist);
        return info;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Reading records and bookmarks
    ///////////////////////////////////////////////////////////////////////////

    private Map<String, Object> myReadRecord(Map<String, String> p) {
        User user = user(p);
        List<Record> records = user == null ? new ArrayList<Record>() : newestFirst(user.records.values());
        return ok("获取成功", object("ReadRecordList", recordItems(page(records, num(p, "page", 1), RECORD_PAGE_SIZE))));
    }

    private Map<String, Object> delMyReadRecord(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        if (user.records.remove(num(p, "bookid", 0)) == null) {
            return fail("阅读记录不存在");
        }
        return ok("删除成功", null);
    }

    private Map<String, Object> delMyReadRecordAll(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        user.records.clear();
        return ok("阅读记录已清空", null);
    }

    private Map<String, Object> myBookmarks(Map<String, String> p) {
        User user = user(p);
        List<Record> bookmarks = user == null ? new ArrayList<Record>() : newestFirst(user.bookmarks);
        return ok("获取成功", object("BookmarksList", recordItems(page(bookmarks, num(p, "page", 1), RECORD_PAGE_SIZE))));
    }

    private Map<String, Object> addMyBookmarks(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        BookData book = catalog.bookById.get(num(p, "bookid", 0));
        if (book == null) {
            return fail("书籍不存在");
        }
        ChapterData chapter = catalog.chapterById.get(num(p, "chapterid", 0));
        if (chapter == null || chapter.bookId != book.book_id) {
            return fail("章节不存在");
        }
        for (Record bookmark : user.bookmarks) {
            if (bookmark.chapterId == chapter.id) {
                return fail("书签已存在");
            }
        }
        user.bookmarks.add(record(book.book_id, chapter.id, chapter.title));
        return ok("添加书签成功", null);
    }

    private Map<String, Object> delMyBookmarks(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        int bookId = num(p, "bookid", 0);
        int chapterId = num(p, "chapterid", 0);
        for (Iterator<Record> it = user.bookmarks.iterator(); it.hasNext(); ) {
            Record bookmark = it.next();
            if (bookmark.bookId == bookId && bookmark.chapterId == chapterId) {
                it.remove();
                return ok("删除成功", null);
            }
        }
        return fail("书签不存在");
    }

    private Map<String, Object> delMyBookmarksAll(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        user.bookmarks.clear();
        return ok("书签已清空", null);
    }

    private Record record(int bookId, int chapterId, String chapterName) {
        Record record = new Record();
        record.bookId = bookId;
        record.chapterId = chapterId;
        record.chapterName = chapterName;
        record.time = System.currentTimeMillis();
        record.seq = ++seq;
        return record;
    }

    private static List<Record> newestFirst(Iterable<Record> records) {
        List<Record> list = new ArrayList<>();
        for (Record record : records) {
            list.add(record);
        }
        Collections.sort(list, new Comparator<Record>() {
            @Override
            public int compare(Record a, Record b) {
                return Long.compare(b.seq, a.seq);
            }
        });
        return list;
    }

    private List<Map<String, Object>> recordItems(List<Record> records) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Record record : records) {
            BookData book = catalog.bookById.get(record.bookId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("book_id", book.book_id);
            item.put("chapter_id", record.chapterId);
            item.put("title", book.title);
            item.put("chapter_name", record.chapterName);
            item.put("read_time", format.format(new Date(record.time)));
            item.put("author", book.author);
            list.add(item);
        }
        return list;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Find tab
    ///////////////////////////////////////////////////////////////////////////

    private Map<String, Object> choiceness(Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("banner", banners("all"));
        data.put("jingpintuijian", picks(batch(sorted(catalog.books, BY_LEVEL), 0, 8)));
        data.put("remengxiaoshuo", cards(top(sorted(catalog.books, BY_FANS), 4)));
        data.put("cainixihuan", cards(top(guessLike(user(p), null), 4)));
        data.put("wanjiehaoshu", cards(top(finished(notShelved(user(p)), true), 5)));
        return ok("获取成功", data);
    }

    /**
     * The boy or girl tab. Every section key is sent on both tabs; the channel decides the banners,
     * the editor's picks and guess-you-like.
     */
    private Map<String, Object> findChannel(Map<String, String> p, String channel) {
        List<Map<String, Object>> editorPicks = cards(top(sorted(channel(channel), BY_LEVEL), 3));
        for (Map<String, Object> item : editorPicks) {
            item.put("level", catalog.bookById.get(item.get("book_id")).level);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("banner", banners(channel));
        data.put("zhubiantuijian", editorPicks);
        data.put("nanshengrenqi", cards(top(sorted(channel("boy"), BY_VIEW), 4)));
        data.put("nvshengrenqi", cards(top(sorted(channel("girl"), BY_VIEW), 4)));
        data.put("cainixihuan", cards(top(guessLike(user(p), channel), 4)));
        data.put("nanshengjingpin", cards(batch(sorted(channel("boy"), BY_LEVEL), 0, 4)));
        data.put("nvshengjingpin", cards(batch(sorted(channel("girl"), BY_LEVEL), 0, 4)));
        data.put("nanshengwanjie", cards(batch(finished(channel("boy"), true), 0, 4)));
        data.put("nvshengwanjie", cards(batch(finished(channel("girl"), true), 0, 4)));
        return ok("获取成功", data);
    }

    private List<Map<String, Object>> banners(String channel) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalog.BannerData banner : catalog.banners) {
            if (channel.equals("all") || banner.channel.equals("all") || banner.channel.equals(channel)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", banner.type);
                item.put("book_id", banner.book_id);
                item.put("url", banner.url.isEmpty() ? "" : getUrl() + banner.url);
                item.put("android_page", banner.android_page);
                item.put("image", banner.image);
                list.add(item);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> picks(List<BookData> books) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (BookData book : books) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("book_id", book.book_id);
            item.put("title", book.title);
            item.put("author", book.author);
            item.put("image", book.image);
            list.add(item);
        }
        return list;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Search and bookshelf
    ///////////////////////////////////////////////////////////////////////////

    private Map<String, Object> searchIndex(Map<String, String> p) {
        List<Map.Entry<String, Integer>> keywords = new ArrayList<>(keywordCounts.entrySet());
        Collections.sort(keywords, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                return Integer.compare(b.getValue(), a.getValue());
            }
        });
        List<Map<String, Object>> hot = new ArrayList<>();
        for (Map.Entry<String, Integer> keyword : top(keywords, 10)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("key_word", keyword.getKey());
            item.put("sort", String.valueOf(hot.size() + 1));
            hot.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("HotSearch", hot);
        data.put("UserLikes", cards(top(guessLike(user(p), null), 4)));
        return ok("获取成功", data);
    }

    /**
     * Books whose title or author holds the keyword. Each search counts for the keyword's hot
     * ranking and for the books it found.
     */
    private Map<String, Object> getSearchList(Map<String, String> p) {
        String keyword = str(p, "keyword");
        List<BookData> found = new ArrayList<>();
        for (BookData book : sorted(catalog.books, BY_VIEW)) {
            if (book.title.contains(keyword) || book.author.contains(keyword)) {
                found.add(book);
                Integer hits = searchHits.get(book.book_id);
                searchHits.put(book.book_id, hits == null ? 1 : hits + 1);
            }
        }
        Integer count = keywordCounts.get(keyword);
        keywordCounts.put(keyword, count == null ? 1 : count + 1);
        return ok(found.isEmpty() ? "没有找到相关书籍" : "搜索成功", object("SearchList", cards(found)));
    }

    private List<BookData> mostSearched() {
        List<BookData> books = sorted(catalog.books, BY_VIEW);
        Collections.sort(books, new Comparator<BookData>() {
            @Override
            public int compare(BookData a, BookData b) {
                return Integer.compare(hits(b), hits(a));
            }
        });
        return books;
    }

    private int hits(BookData book) {
        Integer hits = searchHits.get(book.book_id);
        return hits == null ? 0 : hits;
    }

    /**
     * The shelf (each book with the chapter last read in it, 0 if none), most recently added or
     * read first; the reading records of the shelf's books; and what to show on an empty shelf.
     */
    private Map<String, Object> getMyBookshelf(Map<String, String> p) {
        final User user = user(p);
        List<Map<String, Object>> shelf = new ArrayList<>();
        List<Map<String, Object>> lastRead = new ArrayList<>();
        if (user != null) {
            List<Integer> bookIds = new ArrayList<>(user.shelf.keySet());
            Collections.sort(bookIds, new Comparator<Integer>() {
                @Override
                public int compare(Integer a, Integer b) {
                    return Long.compare(touched(user, b), touched(user, a));
                }
            });
            List<Record> records = new ArrayList<>();
            for (int bookId : bookIds) {
                Record record = user.records.get(bookId);
                Map<String, Object> item = card(catalog.bookById.get(bookId));
                item.put("chapter_id", record == null ? 0 : record.chapterId);
                shelf.add(item);
                if (record != null) {
                    records.add(record);
                }
            }
            for (Record record : newestFirst(records)) {
                BookData book = catalog.bookById.get(record.bookId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("book_id", book.book_id);
                item.put("title", book.title);
                item.put("author", book.author);
                item.put("description", book.description);
                item.put("image", book.image);
                item.put("bookstatus", book.bookstatus);
                item.put("chapter_id", String.valueOf(record.chapterId));
                item.put("rate", rate(book, record.chapterId));
                lastRead.add(item);
            }
        }
        List<BookData> recommend = new ArrayList<>();
        for (BookData book : guessLike(user, null)) {
            if (user == null || !user.shelf.containsKey(book.book_id)) {
                recommend.add(book);
            }
        }
        recommend = top(recommend, 6);
        List<Map<String, Object>> emptyCover = new ArrayList<>();
        for (BookData book : top(recommend, 2)) {
            emptyCover.add(object("image", book.image));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("BookshelfList", shelf);
        data.put("LastReadRecord", lastRead);
        data.put("RecommendList", cards(recommend));
        data.put("EmptyCover", emptyCover);
        return ok("获取成功", data);
    }

    private static long touched(User user, int bookId) {
        Record record = user.records.get(bookId);
        return Math.max(user.shelf.get(bookId), record == null ? 0 : record.seq);
    }

    /**
     * How far into the book the chapter is, e.g. "50%".
     */
    private static String rate(BookData book, int chapterId) {
        for (int i = 0; i < book.chapters.size(); i++) {
            if (book.chapters.get(i).id == chapterId) {
                return Math.round((i + 1) * 100f / book.chapters.size()) + "%";
            }
        }
        return "0%";
    }

    private Map<String, Object> addMyBookshelf(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        BookData book = catalog.bookById.get(num(p, "bookid", 0));
        if (book == null) {
            return fail("书籍不存在");
        }
        if (user.shelf.containsKey(book.book_id)) {
            return fail("该书已在书架中");
        }
        user.shelf.put(book.book_id, ++seq);
        return ok("加入书架成功", null);
    }

    /**
     * bookid holds one or more comma-separated ids.
     */
    private Map<String, Object> delMyBookshelf(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        int removed = 0;
        for (int bookId : ids(str(p, "bookid"))) {
            if (user.shelf.remove(bookId) != null) {
                removed++;
            }
        }
        if (removed == 0) {
            return fail("书架中没有这些书");
        }
        return ok("已从书架移除" + removed + "本书", null);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Book and reader
    ///////////////////////////////////////////////////////////////////////////

    /**
     * An unknown book is answered with no data (the app shows its empty page).
     */
    private Map<String, Object> bookinfo(Map<String, String> p) {
        BookData book = catalog.bookById.get(num(p, "bookid", 0));
        if (book == null) {
            return ok("书籍不存在", null);
        }
        User user = user(p);
        Map<String, Object> info = card(book);
        info.put("container", book.container);
        info.put("isInBookshelf", user != null && user.shelf.containsKey(book.book_id) ? 1 : 0);
        List<BookData> likes = new ArrayList<>();
        for (BookData other : guessLike(user, null)) {
            if (other != book) {
                likes.add(other);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("BookInfo", info);
        data.put("ChapterCount", book.chapters.size());
        data.put("SimilarBooks", picks(batch(similar(book), 0, 4)));
        data.put("UserLikes", picks(top(likes, 4)));
        return ok("获取成功", data);
    }

    /**
     * The next batch of similar books; the detail page showed page 1.
     */
    private Map<String, Object> changeSimilarBooks(Map<String, String> p) {
        BookData book = catalog.bookById.get(num(p, "bookid", 0));
        if (book == null) {
            return fail("书籍不存在");
        }
        return ok("获取成功", object("SimilarBooks", picks(batch(similar(book), num(p, "page", 1) - 1, 4))));
    }

    /**
     * The other books of the channel, those of the same type first.
     */
    private List<BookData> similar(final BookData book) {
        List<BookData> books = new ArrayList<>();
        for (BookData other : sorted(channel(book.type.channel), BY_VIEW)) {
            if (other != book) {
                books.add(other);
            }
        }
        Collections.sort(books, new Comparator<BookData>() {
            @Override
            public int compare(BookData a, BookData b) {
                return Boolean.compare(b.type_id == book.type_id, a.type_id == book.type_id);
            }
        });
        return books;
    }

    private Map<String, Object> getCatalog(Map<String, String> p) {
        BookData book = catalog.bookById.get(num(p, "bookid", 0));
        if (book == null) {
            return fail("书籍不存在");
        }
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (ChapterData chapter : book.chapters) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", chapter.id);
            item.put("book_id", book.book_id);
            item.put("title", chapter.title);
            chapters.add(item);
        }
        return ok("获取成功", object("BookCatalog", chapters));
    }

    private Map<String, Object> getChapterInfo(Map<String, String> p) {
        ChapterData chapter = catalog.chapterById.get(num(p, "chapterid", 0));
        if (chapter == null) {
            return fail("章节不存在");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", chapter.id);
        info.put("book_id", chapter.bookId);
        info.put("title", chapter.title);
        info.put("content", chapter.content());
        return ok("获取成功", object("ChapterInfo", info));
    }

    /**
     * Keeps one record per book: the chapter last read and when.
     */
    private Map<String, Object> addMyReadRecord(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return fail("用户不存在");
        }
        BookData book = catalog.bookById.get(num(p, "bookid", 0));
        if (book == null) {
            return fail("书籍不存在");
        }
        ChapterData chapter = catalog.chapterById.get(num(p, "chapterid", 0));
        if (chapter == null || chapter.bookId != book.book_id) {
            return fail("章节不存在");
        }
        String chapterName = str(p, "chaptername");
        user.records.put(book.book_id, record(book.book_id, chapter.id, chapterName.isEmpty() ? chapter.title : chapterName));
        return ok("阅读记录已保存", null);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Book lists
    ///////////////////////////////////////////////////////////////////////////

    private List<BookData> channel(String channel) {
        List<BookData> books = new ArrayList<>();
        for (BookData book : catalog.books) {
            if (channel == null || book.type.channel.equals(channel)) {
                books.add(book);
            }
        }
        return books;
    }

    /**
     * The books not on the user's shelf (all of them without a user): what the boutique page
     * offers as finished books, as the empty shelf's recommendations leave out shelved books.
     */
    private List<BookData> notShelved(User user) {
        List<BookData> books = new ArrayList<>();
        for (BookData book : catalog.books) {
            if (user == null || !user.shelf.containsKey(book.book_id)) {
                books.add(book);
            }
        }
        return books;
    }

    private List<BookData> ofType(int typeId) {
        List<BookData> books = new ArrayList<>();
        for (BookData book : catalog.books) {
            if (book.type_id == typeId) {
                books.add(book);
            }
        }
        return books;
    }

    /**
     * Finished (or ongoing) books, most viewed first.
     */
    private static List<BookData> finished(List<BookData> books, boolean finished) {
        List<BookData> list = new ArrayList<>();
        for (BookData book : sorted(books, BY_VIEW)) {
            if (book.isFinished() == finished) {
                list.add(book);
            }
        }
        return list;
    }

    /**
     * Books of the user's favourite types first, then the rest, each by fans.
     */
    private List<BookData> guessLike(User user, String channel) {
        final List<Integer> favorites = user == null ? new ArrayList<Integer>() : user.favoriteTypes;
        List<BookData> books = sorted(channel(channel), BY_FANS);
        Collections.sort(books, new Comparator<BookData>() {
            @Override
            public int compare(BookData a, BookData b) {
                return Boolean.compare(favorites.contains(b.type_id), favorites.contains(a.type_id));
            }
        });
        return books;
    }

    private static List<BookData> sorted(List<BookData> books, Comparator<BookData> order) {
        List<BookData> list = new ArrayList<>(books);
        Collections.sort(list, order);
        return list;
    }

    private static <T> List<T> top(List<T> list, int count) {
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        return page(list, num(p, "page", 1), PAGE_SIZE);
    }

    /**
     * Page 1 is the first; past the end the page is empty.
     */
    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = (page - 1) * size;
        if (page < 1 || from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /**
     * Batch number index of a "换一批" list; the batches wrap around, and the last one is filled
     * up from the start of the list.
     */
    private static <T> List<T> batch(List<T> list, int index, int size) {
        List<T> out = new ArrayList<>();
        if (list.isEmpty()) {
            return out;
        }
        int batches = (list.size() + size - 1) / size;
        int start = Math.floorMod(index, batches) * size;
        for (int i = 0; i < Math.min(size, list.size()); i++) {
            out.add(list.get((start + i) % list.size()));
        }
        return out;
    }

    private static Map<String, Object> card(BookData book) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("book_id", book.book_id);
        item.put("title", book.title);
        item.put("author", book.author);
        item.put("description", book.description);
        item.put("image", book.image);
        item.put("bookstatus", book.bookstatus);
        item.put("type_name", book.type.type_name);
        item.put("tags", book.tags);
        item.put("words", book.words);
        item.put("view", book.view);
        item.put("fans", book.fans);
        return item;
    }

    private static List<Map<String, Object>> cards(List<BookData> books) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (BookData book : books) {
            list.add(card(book));
        }
        return list;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Images and the APK
    ///////////////////////////////////////////////////////////////////////////

    /**
     * A plain PNG for a cover, banner, category or the default avatar the server hands out, or
     * null for any other path.
     */
    private byte[] placeholder(String path) {
        byte[] bytes = placeholders.get(path);
        if (bytes != null) {
            return bytes;
        }
        if (path.equals(DEFAULT_AVATAR)) {
            bytes = png(200, 200, 0.95f, true);
        } else {
            Matcher matcher = IMAGE.matcher(path);
            if (!matcher.matches()) {
                return null;
            }
            int id = Integer.parseInt(matcher.group(2));
            float hue = id * 0.618034f;
            switch (matcher.group(1)) {
                case "covers":
                    if (!catalog.bookById.containsKey(id)) {
                        return null;
                    }
                    bytes = png(300, 400, hue, false);
                    break;
                case "banners":
                    if (!hasBanner(id)) {
                        return null;
                    }
                    bytes = png(750, 300, hue + 0.33f, true);
                    break;
                default:
                    if (!catalog.typeById.containsKey(id)) {
                        return null;
                    }
                    bytes = png(200, 200, hue + 0.66f, true);
                    break;
            }
        }
        placeholders.put(path, bytes);
        return bytes;
    }

    private boolean hasBanner(int id) {
        for (Catalog.BannerData banner : catalog.banners) {
            if (banner.id == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * A pale background with one solid shape (an oval, or a rounded block) in the hue's colour.
     */
    private static byte[] png(int width, int height, float hue, boolean oval) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor(hue, 0.12f, 0.98f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.getHSBColor(hue, 0.7f, 0.8f));
        if (oval) {
            g.fillOval(width / 6, height / 6, width * 2 / 3, height * 2 / 3);
        } else {
            g.fillRoundRect(width / 8, height / 8, width * 3 / 4, height * 3 / 4, width / 10, width / 10);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * The update package: a zip (as an APK is) with the release notes and some filler, large
     * enough for the download progress to move.
     */
    private synchronized byte[] apk() {
        if (apk == null) {
            Catalog.VersionData latest = catalog.app.version;
            byte[] filler = new byte[256 * 1024];
            new Random(latest.version).nextBytes(filler);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                ZipOutputStream zip = new ZipOutputStream(bytes);
                zip.putNextEntry(new ZipEntry("assets/update.txt"));
                zip.write(("version " + latest.version + "\n" + latest.update_desc + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("assets/filler.bin"));
                zip.write(filler);
                zip.closeEntry();
                zip.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            apk = bytes.toByteArray();
        }
        return apk;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helpers
    ///////////////////////////////////////////////////////////////////////////

    private User user(Map<String, String> p) {
        return users.get(str(p, "userid"));
    }

    private static String str(Map<String, String> p, String name) {
        String value = p.get(name);
        return value == null ? "" : value.trim();
    }

    private static int num(Map<String, String> p, String name, int fallback) {
        String value = str(p, name);
        return value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /**
     * Comma-separated ids.
     */
    private static List<Integer> ids(String value) {
        List<Integer> ids = new ArrayList<>();
        for (String id : value.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    private static Map<String, Object> object(String key, Object value) {
        Map<String, Object> object = new LinkedHashMap<>();
        object.put(key, value);
        return object;
    }

    private static Map<String, Object> list(String key, List<Map<String, Object>> list) {
        return ok("获取成功", object(key, list));
    }

    private static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", msg);
        answer.put("data", null);
        return answer;
    }
}
