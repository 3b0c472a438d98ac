/*
 * Wraps HttpURLConnection for the forum's mobile site. login posts the credentials and stores the
 * session cookie in PrefsHelper. fetch, post and downloadBitmap send that cookie back, while
 * getAsGuest sends none. All reads go through download, which returns null on any non-200 reply or
 * IOException. Callers therefore get "", false or null instead of exceptions. Redirects are not
 * followed, so a 3xx reply counts as a failure everywhere.
 */
package com.dalvenex.ByrClient.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvenex.util.PrefsHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 论坛的HTTP访问：登录、带cookie或以游客身份读取页面、提交表单、下载图片。
 * 登录得到的cookie以"name=value;name=value"的形式存在PrefsHelper的"cookie"下，第一对是用户id。
 */
public final class NetClient {
    /**
     * login and post append site paths to this. fetch, getAsGuest and downloadBitmap take full
     * URLs instead.
     */
    private static final String HOST = "http://m.byr.cn";

    /**
     * 是否有可用的网络连接
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can yield null, so a missing manager is treated as offline rather than
        // dereferenced.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 登录，成功时把服务器设置的cookie按收到的顺序存下
     */
    public static boolean login(String username, String password, Context context) {
        try {
            HttpURLConnection conn = open(HOST + "/user/login", null);
            send(conn, "id=" + URLEncoder.encode(username, "utf-8") + "&passwd="
                    + URLEncoder.encode(password, "utf-8"));
            StringBuilder cookie = new StringBuilder();
            // Header index 0 is the status line and has a null key, so the scan starts at 1 and
            // stops at the first missing key. Only the name=value part before the first ';' of
            // each Set-Cookie is kept, so attributes such as path and expiry are dropped. For
            // example, headers "a=1; path=/" and "b=2" give "a=1;b=2".
            for (int i = 1; conn.getHeaderFieldKey(i) != null; i++) {
                if (conn.getHeaderFieldKey(i).equalsIgnoreCase("Set-Cookie")) {
                    if (cookie.length() > 0) {
                        cookie.append(';');
                    }
                    cookie.append(conn.getHeaderField(i).split(";")[0]);
                }
            }
            // Success needs both a 200 reply and at least one cookie. On failure the previously
            // stored cookie is left as it was.
            boolean ok = conn.getResponseCode() == HttpURLConnection.HTTP_OK && cookie.length() > 0;
            conn.disconnect();
            if (ok) {
                new PrefsHelper(context).put("cookie", cookie.toString());
            }
            return ok;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 带着保存的cookie读取页面，失败时返回""
     */
    public static String fetch(Context context, String url) {
        // A missing key reads as "", and open then sends no Cookie header, so without a login this
        // behaves like getAsGuest.
        return read(url, new PrefsHelper(context).get("cookie", ""));
    }

    /**
     * 以游客身份读取页面，不带cookie，失败时返回""
     */
    public static String getAsGuest(String url, Context context) {
        return read(url, "");
    }

    /**
     * 带cookie向href(站内路径)提交表单，服务器接受时返回true
     */
    public static boolean post(Context context, String content, String href) {
        try {
            // href is appended directly to HOST, e.g. "/article/Java/post", so it has to begin
            // with '/'.
            HttpURLConnection conn = open(HOST + href, new PrefsHelper(context).get("cookie", ""));
            send(conn, content);
            // Only the status code decides the result; the reply body is never read.
            boolean ok = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
            conn.disconnect();
            return ok;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 下载图片，失败时返回null
     */
    public static Bitmap downloadBitmap(Context context, String url) {
        byte[] data = download(url, new PrefsHelper(context).get("cookie", ""));
        // decodeByteArray returns null for bytes that are not a decodable image, so a non-image
        // reply also yields null.
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static String read(String url, String cookie) {
        byte[] data = download(url, cookie);
        try {
            // Pages are decoded as UTF-8. The catch covers the checked
            // UnsupportedEncodingException this constructor declares.
            return data == null ? "" : new String(data, "utf-8");
        } catch (IOException e) {
            return "";
        }
    }

    private static byte[] download(String url, String cookie) {
        try {
            HttpURLConnection conn = open(url, cookie);
            // Any status other than 200 gives null, including a redirect, since open turns
            // redirect following off.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, and the loop stops at any count that is not above
            // 0.
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            in.close();
            conn.disconnect();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static HttpURLConnection open(String url, String cookie) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and each read wait at most 10 seconds. A timeout surfaces as an IOException,
        // which every caller turns into failure.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        // With redirects off, login reads the Set-Cookie headers from the reply to its own POST,
        // not from a page it points to.
        conn.setInstanceFollowRedirects(false);
        // A null or empty cookie sends no Cookie header, which is how guest reads go out.
        if (cookie != null && cookie.length() > 0) {
            conn.setRequestProperty("Cookie", cookie);
        }
        return conn;
    }

    private static void send(HttpURLConnection conn, String form) throws IOException {
        // These settings must precede getOutputStream, which opens the connection. The body is
        // written as UTF-8, so callers must already have URL-encoded each value.
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        out.write(form.getBytes("utf-8"));
        out.close();
    }
}
