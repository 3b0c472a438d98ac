/*
 * Stand-in for the forum's mobile site, which can't be reached from here: a small working forum
 * server on the JDK's com.sun.net.httpserver. It keeps users, boards, articles, posts, mail and
 * favourites in memory, seeded at start, renders every page the app fetches from that data in the
 * shape the app's parsers read, and changes the data on login, post, reply, delete and mail.
 * Runs and tests point Java's http.proxyHost / http.proxyPort at it (useAsProxy), so the app's
 * own addresses stay as written; it listens on a free loopback port only.
 */
package forum;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ForumServer {
    static final int BOARD_PAGE = 5, ARTICLE_PAGE = 4, MAIL_PAGE = 5;

    static final class User {
        String id, password, registered, lastLogin, info;
        String[] details;
        final List<String[]> favorites = new ArrayList<>(); // kind, id, title
        final List<Mail> inbox = new ArrayList<>(), outbox = new ArrayList<>();
    }

    static final class Post {
        int id;
        String author, date, content;
        boolean image;
    }

    static final class Article {
        int id;
        String board, title;
        final List<Post> posts = new ArrayList<>();
    }

    static final class Mail {
        int number;
        String from, title, date, body;
    }

    /** Ends a request with an error status. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code) {
            this.code = code;
        }
    }

    private final HttpServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<String> boards = new ArrayList<>();
    private final List<Article> articles = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private int nextId = 1;

    private ForumServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        seed();
    }

    /** Starts a seeded server on a free loopback port. */
    public static ForumServer start() throws IOException {
        ForumServer forum = new ForumServer();
        forum.server.start();
        return forum;
    }

    /** Points Java's standard HTTP proxy setting at this server. */
    public ForumServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void seed() {
        user("alice", "alice123", "2019-09-01", "性别:女", "星座:天秤座", "喜欢<b>Java</b><br />也喜欢Linux");
        user("bob", "bob456", "2020-03-15", "性别:男", "星座:白羊座", "摄影爱好者");
        user("carol", "carol789", "2021-10-20", "性别:女", "星座:双鱼座", "新人报到");
        boards.addAll(List.of("Java", "Linux", "test", "BUPT", "Picture"));
        Article big = article("Java", "Java入门", "alice", "有没有推荐的Java入门书？\n谢谢大家\n先看基础\n再做练习");
        String[] replies = {"bob", "carol", "bob", "alice", "carol"};
        for (int i = 0; i < replies.length; i++) {
            reply(big, replies[i], "第" + (i + 1) + "条回复");
        }
        for (int i = 1; i <= 6; i++) {
            article("Java", "Java问题" + i, i % 2 == 0 ? "bob" : "carol", "问题" + i + "的内容");
        }
        reply(article("Linux", "Linux发行版", "bob", "大家都用什么发行版？"), "alice", "Debian");
        reply(article("test", "测试", "carol", "测试一下"), "bob", "收到");
        article("BUPT", "校园生活", "alice", "食堂哪家好吃");
        article("Picture", "今天的照片", "bob", "拍了一张照片").posts.get(0).image = true;
        User alice = users.get("alice");
        alice.favorites.add(new String[] {"board", "Java", "Java技术"});
        alice.favorites.add(new String[] {"board", "Linux", "Linux操作系统"});
        alice.favorites.add(new String[] {"section", "2", "学术科技"});
        alice.favorites.add(new String[] {"section", "Blog", "Blog"});
        users.get("bob").favorites.add(new String[] {"board", "Picture", "贴图秀"});
        for (int i = 1; i <= 7; i++) {
            mail(alice, i % 2 == 0 ? "carol" : "bob", "来信" + i, "第" + i + "封信\n祝好");
        }
        mail(users.get("bob"), "alice", "你好", "周末一起去拍照吧");
        mail(users.get("carol"), "bob", "欢迎", "欢迎来到论坛");
    }

    private void user(String id, String password, String registered, String sex, String star,
            String info) {
        User u = new User();
        u.id = id;
        u.password = password;
        u.registered = registered;
        u.lastLogin = registered + " 08:00";
        u.details = new String[] {sex, star};
        u.info = info;
        users.put(id, u);
    }

    private Article article(String board, String title, String author, String content) {
        Article a = new Article();
        a.id = nextId;
        a.board = board;
        a.title = title;
        articles.add(a);
        reply(a, author, content);
        return a;
    }

    private Post reply(Article a, String author, String content) {
        Post p = new Post();
        p.id = nextId++;
        p.author = author;
        p.content = content;
        p.date = now();
        a.posts.add(p);
        return p;
    }

    private Mail mail(User to, String from, String title, String body) {
        Mail m = new Mail();
        m.number = nextId++;
        m.from = from;
        m.title = title;
        m.body = body;
        m.date = now();
        to.inbox.add(0, m);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] body;
        try {
            String type = "text/html; charset=utf-8";
            String[] seg = ex.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8));
            int page = query.containsKey("p") ? Integer.parseInt(query.get("p")) : 1;
            boolean post = ex.getRequestMethod().equals("POST");
            String result;
            synchronized (this) {
                User user = sessionUser(ex.getRequestHeaders().getFirst("Cookie"));
                if (seg[0].equals("att") && seg.length == 4) {
                    type = "image/png";
                    result = null;
                } else if (post && seg[0].equals("user") && seg.length == 2 && seg[1].equals("login")) {
                    result = login(ex, form);
                } else if (seg[0].equals("user") && seg.length == 3 && seg[1].equals("query")) {
                    result = profile(users.get(seg[2]));
                } else if (seg[0].equals("board") && seg.length == 2) {
                    result = boardPage(board(seg[1]), page);
                } else if (seg[0].equals("article") && seg.length == 3 && !post) {
                    result = articlePage(find(seg[1], seg[2]), page);
                } else if (seg[0].equals("article") && seg.length >= 3 && post) {
                    result = articleAction(user, board(seg[1]), seg, form);
                } else if (user == null) {
                    throw new Refused(403);
                } else if (seg[0].isEmpty()) {
                    result = mainPage(user);
                } else if (seg[0].equals("favor")) {
                    result = favorites(user);
                } else if (seg[0].equals("mail")) {
                    result = mailAction(user, seg, form, page, post);
                } else {
                    result = null;
                }
            }
            if (type.startsWith("image")) {
                // Every /att/B/ID/N address gets this same image file, whatever board, post or
                // index it names, so an image post always shows one picture here; the real forum
                // serves the attachment of the post named in the address. The path is relative, so
                // it is resolved against the working directory and only works when the run starts
                // from the project root.
                body = Files.readAllBytes(Paths.get("stubs", "forum", "photo.png"));
            } else if (result == null) {
                throw new Refused(404);
            } else {
                body = result.getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
        } catch (Refused e) {
            code = e.code;
            body = "<p>error</p>".getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 400;
            body = "<p>bad request</p>".getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1),
                            StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private User sessionUser(String cookie) {
        if (cookie == null) {
            return null;
        }
        String id = null, key = null;
        for (String pair : cookie.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("nforum[UTMPUSERID]")) {
                id = kv[1];
            } else if (kv.length == 2 && kv[0].equals("nforum[UTMPKEY]")) {
                key = kv[1];
            }
        }
        return id != null && id.equals(sessions.get(key)) ? users.get(id) : null;
    }

    private String login(HttpExchange ex, Map<String, String> form) {
        User u = users.get(form.getOrDefault("id", ""));
        if (u == null || !u.password.equals(form.get("passwd"))) {
            throw new Refused(403);
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, u.id);
        u.lastLogin = now();
        ex.getResponseHeaders().add("Set-Cookie", "nforum[UTMPUSERID]=" + u.id + "; path=/");
        ex.getResponseHeaders().add("Set-Cookie", "nforum[UTMPKEY]=" + key + "; path=/");
        return "<p>ok</p>";
    }

    private String board(String name) {
        for (String b : boards) {
            if (b.equalsIgnoreCase(name)) {
                return b;
            }
        }
        return null;
    }

    private Article find(String board, String id) {
        for (Article a : articles) {
            if (a.board.equalsIgnoreCase(board) && String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    private Article articleOfPost(String board, int postId) {
        for (Article a : articles) {
            for (Post p : a.posts) {
                if (a.board.equals(board) && p.id == postId) {
                    return a;
                }
            }
        }
        return null;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    private static String text(String s) {
        return esc(s).replace("\n", "<br />");
    }

    private static int pages(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    /** Paging links: only while there is a later page, so the last "p=" is the last page. */
    private static String pager(String base, int page, int pages) {
        if (page >= pages) {
            return "";
        }
        return "<div class=\"sec sp\"><a href=\"" + base + "?p=" + (page + 1) + "\">下一页</a>|<a href=\""
                + base + "?p=" + pages + "\">尾页</a></div>";
    }

    private String mainPage(User u) {
        StringBuilder s = new StringBuilder("<div class=\"sec nav\">个人信息</div>\n<ul class=\"sec list\">");
        s.append("<li class=\"f\">欢迎:").append(u.id).append("</li><li>").append(postCount(u.id))
                .append("</li><li>").append(u.registered).append("</li><li>").append(u.lastLogin)
                .append("</li></ul>\n<div class=\"sec nav\">十大热门话题</div>\n<ul class=\"sec list\"><li class=\"f\">十大</li>");
        List<Article> top = new ArrayList<>(articles);
        top.sort((a, b) -> a.posts.size() != b.posts.size() ? b.posts.size() - a.posts.size() : a.id - b.id);
        for (Article a : top.subList(0, Math.min(10, top.size()))) {
            s.append("<li><a href=\"/article/").append(a.board).append('/').append(a.id).append("\">")
                    .append(esc(a.title)).append(" <span class=\"plant\">").append(a.posts.get(0).author)
                    .append("</span></a></li>\n");
        }
        return s.append("</ul>").toString();
    }

    private int postCount(String id) {
        int n = 0;
        for (Article a : articles) {
            for (Post p : a.posts) {
                n += p.author.equals(id) ? 1 : 0;
            }
        }
        return n;
    }

    private String profile(User u) {
        if (u == null) {
            return null;
        }
        StringBuilder s = new StringBuilder("<ul class=\"sec list\"><li class=\"f\">").append(u.id).append("</li>");
        for (String d : u.details) {
            s.append("<li>").append(d).append("</li>");
        }
        s.append("<li>发文:").append(postCount(u.id)).append("</li><li>上次登录:").append(u.lastLogin)
                .append("</li>\n<li>").append(u.info).append("</li></ul>");
        return s.toString();
    }

    private String boardPage(String board, int page) {
        if (board == null) {
            return null;
        }
        List<Article> list = new ArrayList<>();
        for (Article a : articles) {
            if (a.board.equals(board)) {
                list.add(0, a);
            }
        }
        StringBuilder s = new StringBuilder("<div class=\"sec nav\">").append(board).append("</div>\n<ul class=\"list sec\">");
        for (int i = (page - 1) * BOARD_PAGE; i < Math.min(list.size(), page * BOARD_PAGE); i++) {
            Article a = list.get(i);
            Post first = a.posts.get(0), last = a.posts.get(a.posts.size() - 1);
            s.append("<li><a href=\"/article/").append(board).append('/').append(a.id).append("\">")
                    .append(esc(a.title)).append("</a> <br />").append(first.date.substring(0, 10))
                    .append(" <a href=\"/user/query/").append(first.author).append("\">").append(first.author)
                    .append("</a>|").append(last.date.substring(5)).append("<a class=\"plant\">")
                    .append(a.posts.size() - 1).append("</a></li>\n");
        }
        s.append("</ul>\n").append(pager("/board/" + board, page, pages(list.size(), BOARD_PAGE)));
        return s.toString();
    }

    private String articlePage(Article a, int page) {
        if (a == null) {
            return null;
        }
        StringBuilder s = new StringBuilder("<ul class=\"list sec\"><li class=\"f\">主题:").append(esc(a.title)).append("</li>\n");
        for (int i = (page - 1) * ARTICLE_PAGE; i < Math.min(a.posts.size(), page * ARTICLE_PAGE); i++) {
            Post p = a.posts.get(i);
            s.append("<li><div class=\"nav hl\"><a class=\"plant\">").append(p.author).append("</a>|<a href=\"/board/")
                    .append(a.board).append("\">").append(a.board).append("</a>|<a class=\"plant\">").append(p.date)
                    .append("</a>|<a href=\"/article/").append(a.board).append("/post/").append(p.id)
                    .append("\">回复</a></div><div class=\"sp\">").append(text(p.content));
            if (p.image) {
                String att = "/att/" + a.board + "/" + p.id + "/0";
                s.append("<br /><a href=\"").append(att).append("\"><img border=\"0\" src=\"").append(att).append("\" /></a>");
            }
            s.append("</div></li>\n");
        }
        s.append("</ul>\n").append(pager("/article/" + a.board + "/" + a.id, page, pages(a.posts.size(), ARTICLE_PAGE)));
        return s.toString();
    }

    /** POST /article/B/post (new), /article/B/post/ID (reply), /article/B/delete/ID. */
    private String articleAction(User user, String board, String[] seg, Map<String, String> form) {
        if (user == null) {
            throw new Refused(403);
        }
        if (board == null) {
            return null;
        }
        String subject = form.getOrDefault("subject", ""), content = form.getOrDefault("content", "");
        if (seg[2].equals("post") && seg.length == 3 && !subject.isEmpty() && !content.isEmpty()) {
            article(board, subject, user.id, content);
            return "<p>ok</p>";
        }
        Article a = seg.length == 4 ? articleOfPost(board, Integer.parseInt(seg[3])) : null;
        if (a == null) {
            if (seg.length == 4) {
                return null;
            }
            throw new Refused(400);
        }
        if (seg[2].equals("post")) {
            if (content.isEmpty()) {
                throw new Refused(400);
            }
            reply(a, user.id, content);
            return "<p>ok</p>";
        }
        if (!seg[2].equals("delete")) {
            return null;
        }
        for (Post p : a.posts) {
            if (p.id == Integer.parseInt(seg[3])) {
                if (!p.author.equals(user.id)) {
                    throw new Refused(403);
                }
                a.posts.remove(p);
                if (a.posts.isEmpty()) {
                    articles.remove(a);
                }
                return "<p>ok</p>";
            }
        }
        return null;
    }

    private String favorites(User u) {
        StringBuilder s = new StringBuilder("<div class=\"sec nav\">收藏</div>\n<ul class=\"list sec\">");
        for (String[] f : u.favorites) {
            s.append("<li><a href=\"/").append(f[0]).append('/').append(f[1]).append("\">").append(f[2]).append("</a></li>");
        }
        return s.append("</ul>\n<div class=\"sec sp\">共").append(u.favorites.size()).append("个</div>").toString();
    }

    /** GET /mail?p=N, GET /mail/NUM, POST /mail/send[/NUM], POST /mail/delete/NUM. */
    private String mailAction(User u, String[] seg, Map<String, String> form, int page, boolean post) {
        if (seg.length == 1) {
            StringBuilder s = new StringBuilder("<div class=\"sec nav\">收件箱</div>\n<ul class=\"list sec\">");
            for (int i = (page - 1) * MAIL_PAGE; i < Math.min(u.inbox.size(), page * MAIL_PAGE); i++) {
                Mail m = u.inbox.get(i);
                s.append("<li><a href=\"/mail/").append(m.number).append("\">").append(esc(m.title))
                        .append("</a>&nbsp;<a href=\"/user/query/").append(m.from).append("\">").append(m.from)
                        .append("</a> ").append(m.date).append("</li>\n");
            }
            return s.append("</ul>\n").append(pager("/mail", page, pages(u.inbox.size(), MAIL_PAGE))).toString();
        }
        if (post && seg[1].equals("send")) {
            User to = users.get(form.getOrDefault("id", ""));
            if (to == null) {
                return null;
            }
            Mail m = mail(to, u.id, form.getOrDefault("title", ""), form.getOrDefault("content", ""));
            if ("on".equals(form.get("backup"))) {
                u.outbox.add(0, m);
            }
            return "<p>ok</p>";
        }
        Mail found = null;
        for (Mail m : u.inbox) {
            if (String.valueOf(m.number).equals(seg[seg.length - 1])) {
                found = m;
            }
        }
        if (found == null) {
            return null;
        }
        if (post && seg[1].equals("delete")) {
            u.inbox.remove(found);
            return "<p>ok</p>";
        }
        return "<div class=\"sec nav\">" + esc(found.title) + "</div>\n<div class=\"sp\">" + text(found.body) + "</div>";
    }
}
