// Stand-in for the app's back-end server (the /api2/... endpoints, /getCachCardCode, the uploads
// and the websocket at /ws), on one local port. Answers are computed from records kept in memory
// (see Api and Store); tests and the start command seed what a person would have set up there.
package server;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public final class StubServer {

    /** A seeded station: its vid and the token of its logged-in boss. */
    public record Station(int vid, String token) {
    }

    final Store db = new Store();
    final Api api = new Api(db, this);
    final DeviceLink devices = new DeviceLink(this);
    private final Path uploads;
    private final EventLoopGroup boss = new NioEventLoopGroup(1);
    private final EventLoopGroup workers = new NioEventLoopGroup(2);
    private int port;

    private StubServer() throws IOException {
        uploads = Files.createTempDirectory("nc-uploads");
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        try {
            Channel ch = new ServerBootstrap().group(s.boss, s.workers).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel c) {
                            c.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(32 * 1024 * 1024),
                                    new WebSocketServerProtocolHandler("/ws", null, true), s.devices.frames(), s.new Http());
                        }
                    }).bind("127.0.0.1", port).sync().channel();
            s.port = ((InetSocketAddress) ch.localAddress()).getPort();
        } catch (InterruptedException | RuntimeException e) {
            s.stop();
            throw new IOException("server could not start on port " + port, e);
        }
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + port + "/ws";
    }

    public void stop() {
        devices.close();
        boss.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
        workers.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
        System.out.println(s.wsUrl());
        new CountDownLatch(1).await();
    }

    // ---- seeding: what a person would have set up on the real back end -------------------------

    /** A station with its boss (created, or found by phone) logged in; settings override SETTINGS. */
    public synchronized Station station(String name, String bossPhone, String password, Map<String, Object> settings) {
        Map<String, Object> values = new LinkedHashMap<>(settings == null ? Map.of() : settings);
        Object devicetoken = values.remove("devicetoken");
        values.put("name", name);
        values.putIfAbsent("phone", bossPhone);
        Map<String, Object> st = api.newStation(values);
        Map<String, Object> boss = db.first("manager", m -> Store.same(m.get("phone"), bossPhone));
        if (boss == null) {
            boss = db.insert("manager", Api.m("name", name, "phone", bossPhone, "user_type", 0, "lessee_id", 0,
                    "token", UUID.randomUUID().toString(), "addtime", Store.now()));
        }
        boss.put("vid", st.get("id"));
        boss.put("password", password);
        if (devicetoken != null) {
            boss.put("devicetoken", devicetoken);
        }
        return new Station(Store.i(st.get("id")), Store.s(boss.get("token")));
    }

    /** Stores a record in a table (farmer, plan, order, device, vetype, ad_type, ...); returns it with its id. */
    public synchronized Map<String, Object> put(String entity, Map<String, ?> record) {
        Map<String, Object> plain = Store.map(Store.parse(Store.GSON.toJson(record)));
        return new LinkedHashMap<>(db.insert(entity, plain));
    }

    /** The stored records of a table, as stored (without computed fields). */
    public synchronized List<Map<String, Object>> rows(String entity) {
        List<Map<String, Object>> out = new ArrayList<>();
        db.table(entity).forEach(r -> out.add(new LinkedHashMap<>(r)));
        return out;
    }

    /** A published app version (detailNewAppVersion answers the newest). */
    public Map<String, Object> appVersion(String version, String instructions) {
        return put("app_version", Api.m("version", version, "instructions", instructions, "appfile", "",
                "md5", "", "v_appname", "", "states", 1));
    }

    /** Withdraws every published app version (the table is shared by all stations). */
    public synchronized void withdrawAppVersions() {
        db.table("app_version").clear();
    }

    /** Sends a frame to the websocket clients logged in with this Devicetoken; false if none. */
    public boolean push(String devicetoken, String frame) {
        return devices.push(devicetoken, frame);
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private final class Http extends SimpleChannelInboundHandler<FullHttpRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest req) {
            QueryStringDecoder uri = new QueryStringDecoder(req.uri());
            String path = uri.path();
            FullHttpResponse res;
            if (path.startsWith("/uploads/")) {
                byte[] bytes;
                try {
                    bytes = Files.readAllBytes(uploads.resolve(Path.of(path.substring(9)).getFileName()));
                } catch (IOException e) {
                    bytes = null;
                }
                res = bytes == null ? new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.NOT_FOUND)
                        : new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK, Unpooled.wrappedBuffer(bytes));
            } else {
                String body = path.startsWith("/api2/upload/") ? upload(req, uri, path)
                        : answer(path, req.headers().get("token"), req.content().toString(StandardCharsets.UTF_8));
                res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK,
                        Unpooled.copiedBuffer(body, StandardCharsets.UTF_8));
                res.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8");
            }
            res.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, res.content().readableBytes());
            if (HttpUtil.isKeepAlive(req)) {
                res.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
                ctx.writeAndFlush(res);
            } else {
                ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
            }
        }
    }

    /** One JSON request: the envelope {code, msg, data} with what the endpoint computed. */
    String answer(String path, String token, String json) {
        Map<String, Object> reply;
        synchronized (this) {
            try {
                Map<String, Object> params = Store.map(Store.parse(json));
                Map<String, Object> mgr = token == null || token.isEmpty() ? null
                        : db.first("manager", m -> token.equals(m.get("token")));
                Api.Handler h = api.route(path);
                if (h == null) {
                    reply = envelope(1, "接口不存在:" + path, null);
                } else {
                    Object data = h.handle(new Api.Req(path, params, mgr));
                    reply = data instanceof Api.Msg ? envelope(0, ((Api.Msg) data).text, null) : envelope(0, "操作成功", data);
                }
            } catch (Api.Fail f) {
                reply = envelope(1, f.getMessage(), null);
            } catch (RuntimeException e) {
                reply = envelope(1, "服务器错误：" + e, null);
            }
            return Store.GSON.toJson(reply);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return Api.m("code", code, "msg", msg, "data", data);
    }

    /** Multipart uploads: the file is kept; img answers UploadBean, ocr the fields its callers read. */
    private String upload(FullHttpRequest req, QueryStringDecoder uri, String path) {
        Map<String, String> fields = new LinkedHashMap<>();
        String fileUrl = null;
        String picture = null;
        HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), req);
        try {
            for (InterfaceHttpData part : decoder.getBodyHttpDatas()) {
                if (part instanceof FileUpload) {
                    FileUpload file = (FileUpload) part;
                    String stored = UUID.randomUUID() + "-" + Path.of(file.getFilename()).getFileName();
                    Files.write(uploads.resolve(stored), file.get());
                    fileUrl = baseUrl() + "/uploads/" + stored;
                    picture = digest(file.get());
                } else if (part instanceof Attribute) {
                    fields.put(part.getName(), ((Attribute) part).getValue());
                }
            }
        } catch (IOException | RuntimeException e) {
            return Store.GSON.toJson(Api.m("state", "error", "success", 0, "msg", "上传失败：" + e.getMessage()));
        } finally {
            decoder.destroy();
        }
        if (fileUrl == null) {
            return Store.GSON.toJson(Api.m("state", "error", "success", 0, "msg", "没有收到图片"));
        }
        if (path.startsWith("/api2/upload/img")) {
            return Store.GSON.toJson(Api.m("state", "ok", "fileName", fileUrl));
        }
        // OCR: no engine here. The fields are taken from the form when it sends them, else from what
        // the host set up as the reading of that picture (table "ocr": sha1 of its bytes, fields).
        List<String> type = uri.parameters().get("imagetype");
        String[] keys = switch (type == null ? "" : type.get(0)) {
            case "idcard_front" -> new String[]{"idnumber", "address", "name"};
            case "idcard_back" -> new String[]{"expiredat", "issuedat", "issuedorganization"};
            case "bank_card" -> new String[]{"bank_card_number"};
            default -> new String[]{"company_name", "name", "company_cert_no", "certificate_beg_date"};
        };
        Map<String, Object> data = Api.m("filename", fileUrl);
        String sha1 = picture;
        Map<String, Object> read;
        synchronized (this) {
            read = db.first("ocr", o -> sha1.equals(o.get("sha1")));
        }
        boolean all = true;
        for (String k : keys) {
            Object v = fields.containsKey(k) || read == null ? fields.get(k) : read.get(k);
            all &= v != null;
            data.put(k, v);
        }
        return Store.GSON.toJson(all ? Api.m("success", 1, "msg", "识别成功", "data", data)
                : Api.m("success", 0, "msg", "此处无法识别图片，请手动填写", "data", data));
    }

    /** Hex SHA-1 of a picture's bytes: what names it for the OCR readings the host set up. */
    public static String digest(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
