// Stand-in for the self-update server (query service and APK host); in-process, 127.0.0.1 only.
package com.tallalix.updateself.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import crypto.ByteCipher;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /query takes the module's encrypted packet {"head", "body": "{\"tInfo\":{...}}"} and answers
 * with an update when the published version is newer than the sent "apkVer", else policy 3.
 * GET/HEAD /app.apk serves the published file, honouring a "Range: bytes=a-b" header.
 */
public class UpdateServer implements AutoCloseable {
    /** The same placeholder key the module's HttpManager encrypts with. */
    private static final byte[] KEY = "ENCRYPT_KEY_PLACEHOLDER".getBytes();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final HttpServer server;
    private volatile byte[] apk = new byte[0];
    private volatile int versionCode;
    private volatile int policy = 1;

    public UpdateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/query", this::query);
        server.createContext("/app.apk", this::file);
        server.start();
    }

    /** Publishes a version: the file served from now on and the policy the answer carries. */
    public void publish(int versionCode, int policy, byte[] apk) {
        this.versionCode = versionCode;
        this.policy = policy;
        this.apk = apk;
    }

    /** Replaces the served file without announcing it (a changed file behind a reported MD5). */
    public void replaceFile(byte[] apk) {
        this.apk = apk;
    }

    public String queryUrl() {
        return base() + "/query";
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void query(HttpExchange exchange) throws IOException {
        try {
            String packet = new String(ByteCipher.decrypt(readAll(exchange.getRequestBody()), KEY), StandardCharsets.UTF_8);
            JSONObject tInfo = new JSONObject(new JSONObject(packet).getString("body")).getJSONObject("tInfo");
            JSONObject body = new JSONObject().put("errorCode", 0);
            byte[] file = apk;
            if (versionCode > tInfo.getInt("apkVer")) {
                body.put("policy", policy)
                        .put("title", "发现新版本 " + versionCode)
                        .put("content", "新版本已发布，建议立即更新")
                        .put("ver", versionCode)
                        .put("fileUrl", base() + "/app.apk")
                        .put("md5", md5(file))
                        .put("totalSize", file.length)
                        .put("timeInterval", 24);
            } else {
                body.put("policy", 3);
            }
            JSONObject response = new JSONObject().put("head", tInfo.optString("pName")).put("body", body.toString());
            send(exchange, 200, ByteCipher.encrypt(response.toString().getBytes(StandardCharsets.UTF_8), KEY));
        } catch (Exception e) {
            send(exchange, 400, new byte[0]);
        }
    }

    private void file(HttpExchange exchange) throws IOException {
        byte[] file = apk;
        int from = 0;
        int to = file.length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        if (m != null && m.matches()) {
            if (!m.group(1).isEmpty()) {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Integer.parseInt(m.group(2)));
                }
            } else if (!m.group(2).isEmpty()) {
                from = Math.max(0, file.length - Integer.parseInt(m.group(2)));
            }
            if (from >= file.length || from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
                send(exchange, 416, new byte[0]);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        byte[] part = new byte[to - from + 1];
        System.arraycopy(file, from, part, 0, part.length);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(part.length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        } else {
            send(exchange, status, part);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
