/*
 * Starts one stub HTTP and websocket server for the whole class and talks to it as the app does:
 * JSON posts with an optional token header, plus a websocket session. Each test works in its own
 * station under its own phone number on that shared server, seeds rows directly with server.put,
 * then checks the replies. The helpers build on one another: post returns the raw reply, data
 * insists on code 0 and unwraps data, and rows unwraps the list held under rows.
 */
package server;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Server rules the app's job tests don't reach: refusals, filters, payment arithmetic, the websocket. */
public class StubServerTest {

    private static StubServer server;
    private static final OkHttpClient HTTP = new OkHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        // A port with no broker is what makes the websocket test's sendMe end in a sendError
        // frame.
        System.setProperty("nc.mqtt_url", "tcp://127.0.0.1:1"); // no broker there
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Serialises the body with the store's Gson and adds the token header only when one is given,
     * since login and registration pass null; the response is closed once its body is read.
     */
    private static Map<String, Object> post(String path, String token, Map<String, ?> body) throws Exception {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(Store.GSON.toJson(body), MediaType.get("application/json")));
        if (token != null) {
            b.header("token", token);
        }
        try (Response res = HTTP.newCall(b.build()).execute()) {
            return Store.map(Store.parse(res.body().string()));
        }
    }

    private static Map<String, Object> data(Map<String, Object> reply) {
        // The whole reply serves as the failure message, so a refused call shows the server's msg
        // rather than a bare code mismatch.
        assertEquals(reply.toString(), 0, Store.i(reply.get("code")));
        return Store.map(reply.get("data"));
    }

    private static List<Object> rows(Map<String, Object> reply) {
        return Store.list(data(reply).get("rows"));
    }

    @Test
    public void accountsCheckPasswordsAndTokens() throws Exception {
        Map<String, Object> reg = data(post("/api2/doAdd/registryVeGroupManager", null,
                Map.of("devicetoken", "d1", "phone", "13900000001", "name", "王", "password", "pw1")));
        String token = (String) reg.get("token");
        // A newly registered manager has no station yet, so vid stays 0 until addVeGroup creates
        // one and returns a positive vid.
        assertEquals(0, Store.i(reg.get("vid")));
        int vid = Store.i(data(post("/api2/doAdd/addVeGroup", token, Map.of("name", "东站", "address", "寿光",
                "grouptype", 0, "accounting_method", 0))).get("vid"));
        assertTrue(vid > 0);

        Map<String, Object> wrong = post("/api2/doUpdate/veLogin", null, Map.of("phone", "13900000001", "password", "x"));
        assertEquals(1, Store.i(wrong.get("code")));
        assertEquals("账号或密码错误", wrong.get("msg"));
        assertEquals(token, data(post("/api2/doUpdate/veLogin", null, Map.of("phone", "13900000001", "password", "pw1"))).get("token"));

        Map<String, Object> profile = data(post("/api2/detail/detailVegroupManagerLogin", token, Map.of()));
        assertEquals(0, Store.i(profile.get("state")));
        assertEquals("东站", profile.get("v_vid"));
        assertEquals(Api.POWER_CODES.length, Store.list(profile.get("user_power")).size());
        // An unknown token still gets code 0, and the refusal shows only as state 1.
        assertEquals(1, Store.i(data(post("/api2/detail/detailVegroupManagerLogin", "nobody", Map.of())).get("state")));

        // A wrong old password is refused by message; the right one changes it, and the login
        // below proves the new password works.
        assertEquals("原密码错误", post("/api2/doUpdate/updateVeGroupManagerPwd", token,
                Map.of("password", "bad", "v_newpassword", "n", "v_renewpassword", "n")).get("msg"));
        assertEquals(0, Store.i(post("/api2/doUpdate/updateVeGroupManagerPwd", token,
                Map.of("password", "pw1", "v_newpassword", "n", "v_renewpassword", "n")).get("code")));
        assertEquals(0, Store.i(post("/api2/doUpdate/veLogin", null, Map.of("phone", "13900000001", "password", "n")).get("code")));
    }

    @Test
    public void weighingsLinkPlansWarnOnRepeatsAndListByDate() throws Exception {
        StubServer.Station st = server.station("西站", "13900000002", "pw", Map.of());
        int type = Store.i(server.put("vetype", Map.of("name", "白菜", "pid", 0)).get("id"));
        int quality = Store.i(server.put("quality", Map.of("vid", st.vid(), "veid", type, "name", "一级")).get("id"));
        int plan = Store.i(server.put("plan", Map.of("vid", st.vid(), "ve_type", type, "quality", quality,
                "order_date", Store.today(), "in_price", 2, "status", 0)).get("id"));
        int farmer = Store.i(server.put("farmer", Map.of("vid", st.vid(), "name", "李四", "phone", "1")).get("id"));
        Map<String, Object> weigh = Map.of("gfid", farmer, "order_id", plan, "overweight_num", 100, "price", 2,
                "overweight_time", Store.today(), "v_request_num", 0);

        Map<String, Object> first = post("/api2/doAdd/addVeOrder2", st.token(), weigh);
        assertEquals("操作成功", first.get("msg"));
        // The first weighing is accepted with no data, while the same weighing sent again returns
        // data holding dsqty_msg.
        assertNull(first.get("data"));
        assertNotNull(data(post("/api2/doAdd/addVeOrder2", st.token(), weigh)).get("dsqty_msg"));
        // Map.of is immutable, so the variant is sent from a copy: v_request_num 1 with 50 kg,
        // accepted with code 0.
        Map<String, Object> again = new java.util.HashMap<>(weigh);
        again.put("v_request_num", 1);
        again.put("overweight_num", 50);
        data(post("/api2/doAdd/addVeOrder2", st.token(), again));
        // Put straight into the store with yesterday's date, so it falls outside v_day 0 and
        // today's list but inside the two-day range below.
        server.put("order", Map.of("vid", st.vid(), "gfid", farmer, "overweight_num", 70, "overweight_time", Store.day(-1)));

        // Row 1 is the 100 kg weighing: peeling 10 off it leaves a suttle of 90 and a total of 90
        // × 2 = 180.00, and its ve_type comes from the plan it was linked to.
        Map<String, Object> order = Store.map(rows(post("/api2/list/listVeOrder3", st.token(),
                Map.of("gfid", farmer, "v_day", 0))).get(1));
        assertEquals(type, Store.i(order.get("ve_type")));
        assertEquals("白菜", order.get("v_ve_type"));
        Map<String, Object> peeled = data(post("/api2/doUpdate/updateVeorder2", st.token(), Map.of("id", order.get("id"),
                "peeling", 10, "price", 2, "order_id", plan, "v_request_num", 0, "is_peeling_all", 1)));
        assertEquals(0, new BigDecimal("90").compareTo(Store.d(peeled.get("suttle"))));
        assertEquals("180.00", peeled.get("total"));

        Map<String, Object> today = data(post("/api2/list/listVeGroupOrders2", st.token(),
                Map.of("overweight_time", Store.today(), "page_num", 1, "page_size", 10)));
        assertEquals(2, Store.list(today.get("rows")).size());
        // These counts show the repeated weighing added no order: today holds 90 + 50 = 140 in two
        // rows, and yesterday's 70 makes three rows in the range.
        assertEquals(0, new BigDecimal("140").compareTo(Store.d(Store.map(today.get("sum")).get("suttle_sum"))));
        assertEquals(3, rows(post("/api2/list/listVeGroupOrders2", st.token(),
                Map.of("overweight_time", Store.day(-1) + "," + Store.today()))).size());
    }

    @Test
    public void paymentMarksOrdersPaidAndUsesTheAdvance() throws Exception {
        StubServer.Station st = server.station("南站", "13900000003", "pw", Map.of());
        int farmer = Store.i(server.put("farmer", Map.of("vid", st.vid(), "name", "赵六")).get("id"));
        // The 240 paid below equals (100 − 20) × 3.
        int order = Store.i(server.put("order", Map.of("vid", st.vid(), "gfid", farmer, "overweight_num", 100,
                "peeling_1", 20, "peeling_num", 1, "price", 3, "overweight_time", Store.today())).get("id"));
        data(post("/api2/doAdd/addVePaymentAdvance", st.token(), Map.of("gfid", farmer, "account", 50, "account_day", Store.today())));
        Map<String, Object> f = Store.map(rows(post("/api2/list/listVVeVegroupFarmer4", st.token(), Map.of("fid", farmer))).get(0));
        assertEquals(0, new BigDecimal("50").compareTo(Store.d(f.get("remaining_account"))));

        // Asking for 60 from an advance of 50 is refused before anything is paid.
        assertEquals("预支款余额不足", post("/api2/doAdd/addVePayment", st.token(), Map.of("gfid", farmer,
                "account", 240, "v_order_id", order + ",", "advance_account", 60)).get("msg"));
        // The 240 splits into 30 from the advance and 210 paid for real; v_order_id carries the
        // order id followed by a comma.
        Map<String, Object> pay = Map.of("gfid", farmer, "account", 240, "account_day", Store.today(),
                "v_order_id", order + ",", "advance_account", 30, "order_fee_account", 0, "v_real_account", 210);
        data(post("/api2/doAdd/addVePayment", st.token(), pay));

        Map<String, Object> paid = Store.map(rows(post("/api2/list/listVPaymentOrder", st.token(),
                Map.of("payment_id", server.rows("payment").get(0).get("id")))).get(0));
        // After payment the order has repay_status 2 and payment 240.00, the advance falls to 50 −
        // 30 = 20, and no order is left awaiting payment.
        assertEquals(2, Store.i(paid.get("repay_status")));
        assertEquals("240.00", paid.get("payment"));
        f = Store.map(rows(post("/api2/list/listVVeVegroupFarmer4", st.token(), Map.of("fid", farmer))).get(0));
        assertEquals(0, new BigDecimal("20").compareTo(Store.d(f.get("remaining_account"))));
        assertTrue(rows(post("/api2/list/listVeOrdersPayment", st.token(), Map.of("gfid", farmer))).isEmpty());
        // Paying the same order again is refused with a message naming its id.
        assertEquals("交易" + order + "已付款", post("/api2/doAdd/addVePayment", st.token(), Map.of("gfid", farmer,
                "account", 240, "v_order_id", order + ",", "advance_account", 0)).get("msg"));
    }

    @Test
    public void websocketLogsInAnswersPingsAndReportsAMissingBroker() throws Exception {
        // dev-4 is the token the socket logs in with and the one server.push addresses below.
        StubServer.Station st = server.station("北站", "13900000004", "pw", Map.of("devicetoken", "dev-4"));
        server.put("device", Map.of("vid", st.vid(), "name", "秤", "pr_topic1", "SCALE4", "iot_token", "s4"));
        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        WebSocket ws = HTTP.newWebSocket(new Request.Builder().url(server.wsUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                frames.add(text);
            }
        });
        ws.send("{\"token\":\"dev-4\",\"type\":\"login\"}");
        String login = frames.poll(5, TimeUnit.SECONDS);
        assertTrue(login, login.contains("login") && login.contains("\"success\":true"));
        ws.send("{\"token\":\"dev-4\",\"type\":\"ping\",\"value\":\"value\"}");
        assertTrue(frames.poll(5, TimeUnit.SECONDS).contains("pong"));
        ws.send("{\"token\":\"dev-4\",\"type\":\"sendMe\",\"value\":\"R\"}");
        // Because no broker listens at nc.mqtt_url, forwarding R can't succeed and the server
        // answers sendError, so this wait is longer than the others.
        String error = frames.poll(10, TimeUnit.SECONDS);
        assertTrue(error, error.contains("sendError"));
        // push returns true, and the pushed frame arrives on this same socket.
        assertTrue(server.push("dev-4", "{\"success\":true,\"type\":\"sendMe\",\"value\":\"123\"}"));
        assertTrue(frames.poll(5, TimeUnit.SECONDS).contains("123"));
        ws.close(1000, "done");
    }
}
