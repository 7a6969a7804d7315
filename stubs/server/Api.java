// Stand-in for the back end's business layer: one table of endpoint rows (path -> entity and
// operation), the generic list/detail/add/update/delete operations over Store, the computed
// display fields (v_* names, sums, weights and totals) and the few special handlers.
// Part of server.StubServer.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static server.Store.d;
import static server.Store.i;
import static server.Store.money;
import static server.Store.s;
import static server.Store.same;

final class Api {

    interface Handler {
        Object handle(Req r);
    }

    /** An error answered as code 1 with this message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** A reply with no data, only a message. */
    static final class Msg {
        final String text;

        Msg(String text) {
            this.text = text;
        }
    }

    static final Msg OK = new Msg("操作成功");

    private static final SecureRandom RANDOM = new SecureRandom();

    /** One request: its JSON parameters and the manager known from the token header. */
    static final class Req {
        final String path;
        final Map<String, Object> p;
        final Map<String, Object> mgr;
        final int vid;

        Req(String path, Map<String, Object> p, Map<String, Object> mgr) {
            this.path = path;
            this.p = p;
            this.mgr = mgr;
            this.vid = mgr != null ? Store.i(mgr.get("vid")) : Store.i(p.get("vid"));
        }

        Object get(String k) {
            return p.get(k);
        }

        boolean has(String k) {
            return p.get(k) != null && !s(p.get(k)).isEmpty();
        }

        String str(String k) {
            return p.get(k) == null ? "" : s(p.get(k));
        }

        int i(String k) {
            return Store.i(p.get(k));
        }

        BigDecimal d(String k) {
            return Store.d(p.get(k));
        }

        Map<String, Object> mgr() {
            if (mgr == null) {
                throw new Fail("登录已失效，请重新登录");
            }
            return mgr;
        }
    }

    /** Every power code the app checks with CommonUtil.getPower. */
    static final String[] POWER_CODES = ("addAccountingPaid addBillSales addFarmer addGroupManager addGroupOrder "
            + "addLesseeVegroup addOverweight addPayment addPeeling addQuality addReceivable addShipper "
            + "addVeBrokerageType addVeDevice addVePackingSpecification addVePaymentAdvance addVeTemporaryWorkerAccount "
            + "addVeTemporaryWorkerPayment addVeVegroupManager2 addVeVegroupTemporaryWorker deleteGroupManager "
            + "deleteGroupOrder deleteQuality deleteShipper deleteVeBrokerageType deleteVeDevice "
            + "deleteVePackingSpecification huozhu listAccountPaid listBillSales listFarmer listGroupManager "
            + "listGroupOrder listLesseeVegroup listOrder listPayment listQuality listReceivable listShipper "
            + "listVVeVegroupTemporaryWorker listVeBrokerageType listVeDevice listVePackingSpecification "
            + "listVePaymentAdvanceTotal listVeTemporaryWorkerAccount listVeTemporaryWorkerPayment listVeType "
            + "listVeVegroupBank listVeVegroupManager2 others updateFarmer updateGroupManager updateGroupOrder "
            + "updateOrder updateShipper updateVeBillSales updateVeDevice updateVeTemporaryWorkerAccountDetail "
            + "updateVeVegroupBank updateVeVegroupOrderForManual updateveVeVegroupTemporaryWorker").split(" ");

    /** A new station's settings (everything SplashActivity stores), overridable per station. */
    static final Map<String, Object> SETTINGS = m("ws_states", 0, "order_printer_num", 1, "out_num", 0,
            "is_get_package", 0, "other_config", 0, "is_use_bank", 0, "opening_price_type", 0, "opening_price_days", "",
            "weight_unit", 1, "order_fee", BigDecimal.ZERO, "is_order_fee", 0, "calculate_loss", BigDecimal.ZERO,
            "is_calculate_loss", 0, "account_precision", 0, "order_fee_type", 0, "transaction_mode", 0,
            "order_fee_precision", 0, "is_immediate_payment", 0, "wx_qrc_image", "", "order_select_type", 0,
            "printer_model", 0, "bill_order_type", 0, "bill_type", 0, "is_num_code", 0, "is_auto_record", 0,
            "grouptype", 0, "accounting_method", 0, "address", "", "phone", "", "customer_service_phone", "");

    /** Tables shared by all stations (not filtered by vid). */
    static final Set<String> GLOBAL = Set.of("vetype", "power", "app_version", "ad_type", "opening_price_type",
            "bank_submer_type", "bank_account_type", "station");

    /** Request keys stored under another name. */
    static final Map<String, String> RENAME = m("alias", "name", "v_phone", "phone", "v_num_code", "num_code");

    static final Set<String> TEXT_PARAMS = Set.of("name", "v_name", "v_tw_name", "v_ttw_id");
    static final Set<String> DATE_PARAMS = Set.of("order_date", "overweight_time", "billtime", "addtime", "account_day");
    static final Set<String> NOT_FILTERS = Set.of("vid", "page_num", "page_size", "token");

    /** field -> {table, field written}: names of linked records, "0" when there is none. */
    static final String[][] LINKS = {
            {"gfid", "farmer", "v_gfid"}, {"ve_type", "vetype", "v_ve_type"}, {"quality", "quality", "v_quality"},
            {"order_id", "plan", "v_order_id"}, {"shipper_id", "shipper", "v_shipper_id"}, {"sid", "shipper", "v_sid"},
            {"tw_id", "worker", "v_tw_id"}, {"vid", "station", "v_vid"}, {"ps_id", "packing", "v_ps_id"},
            {"ad_type", "ad_type", "v_ad_type"}, {"veid", "vetype", "v_veid"}, {"userid", "manager", "v_userid"},
            {"device_id", "device", "v_devicename"}};

    /** Code texts: field (or table.field) -> text by code. */
    static final Map<String, String[]> LABELS = m(
            "repay_status", new String[]{"未付款", "部分付款", "已付款"},
            "order.state", new String[]{"未定价", "已去皮", "已定价"},
            "plan.status", new String[]{"正常", "暂停", "停止"},
            "bill.status", new String[]{"未收款", "已收款"},
            "is_opening_price", new String[]{"未开价", "农户开价"},
            "defaults", new String[]{"否", "默认"},
            "real_time_states", new String[]{"关闭", "开启"},
            "historical_states", new String[]{"关闭", "开启"},
            "source", new String[]{"手动添加", "扫码添加", "通讯录导入"},
            "is_hide", new String[]{"显示", "隐藏"},
            "user_type", new String[]{"老板", "员工", "老板", "员工"},
            "payment_type", new String[]{"", "现金", "银行转账"},
            "advance_type", new String[]{"", "预支", "抵扣"},
            "payment.states", new String[]{"待支付", "已支付", "支付失败", "已退款"},
            "advance.states", new String[]{"待支付", "已支付", "支付失败", "已退款"},
            "account_precision", new String[]{"两位小数", "整数（舍去小数）"},
            "is_get_package", new String[]{"否", "是"},
            "is_auto_record", new String[]{"否", "是"},
            "order_log.style", new String[]{"", "过磅", "去皮", "修改", "付款"},
            "image_states", new String[]{"未上传", "已上传"},
            "bank", new String[]{"", "", "农业银行"});

    final Store db;
    private final StubServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    Api(Store db, StubServer server) {
        this.db = db;
        this.server = server;
        for (String code : POWER_CODES) {
            db.insert("power", m("power_id", db.table("power").size() + 1, "pid", 0, "name", code, "code", code));
        }
        table();
    }

    Handler route(String path) {
        return routes.get(path);
    }

    Set<String> paths() {
        return routes.keySet();
    }

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    // =============================================================================================
    // The endpoint table. list/detail/add/update/delete are the generic operations; the rest are
    // the special handlers further down.
    // =============================================================================================
    private void table() {
        String L = "/api2/list/", D = "/api2/detail/", A = "/api2/doAdd/", U = "/api2/doUpdate/";

        // accounts and station
        on(A + "registryVeGroupManager", this::register);
        on(A + "addVeGroup", this::addGroup);
        on(U + "veLogin", this::login);
        on(U + "updateVeGroupManagerPwd", this::changePassword);
        on(D + "detailVegroupManagerLogin", this::profile);
        on(D + "detailNewAppVersion", r -> newestVersion());
        on(D + "detailVegroup", r -> view(r, "station", need(db.get("station", r.get("id")))));
        on(U + "updateVegoup", r -> update(r, "station"));
        on(D + "detailOrderDay", r -> m("tomorrow", Store.today()));

        // farmers
        on(L + "listVVeVegroupFarmer2", r -> page(r, "farmer", null));
        on(L + "listVVeVegroupFarmer3", this::farmersToPeel);
        on(L + "listVVeVegroupFarmer4", r -> page(r, "farmer", null));
        on("/getCachCardCode", r -> page(r, "farmer", null));
        on(D + "detailVVeVegroupFarmer2", r -> detail(r, "farmer"));
        on(D + "detailVeVegroupFarmerByFid", r -> view(r, "farmer", farmerByFid(r.vid, r.get("fid"), true)));
        on(D + "detailVeVegroupFarmerByCode", this::farmerByCard);
        on(D + "detailVOrderFarmerPaymentStatus", r -> view(r, "farmer",
                need(farmerByFid(r.vid, need(db.get("order", r.get("id"))).get("gfid"), false))));
        on(U + "addManuallyFarmer", this::addFarmer);
        on(A + "addVeFarmerBatch", this::addFarmers);
        on(U + "updateVeVegroupFarmer", this::updateFarmer);
        on(U + "addFarmerOtherCard", this::addCard);
        on(D + "detailVeFarmerBank", r -> view(r, "farmer_bank", need(db.first("farmer_bank",
                b -> same(b.get("gfid"), r.get("gfid")) && same(b.get("bank"), r.get("bank"))), "该农户未绑定银行卡")));

        // receiving plans
        on(L + "listVeVegroupOrder", r -> withSum(page(r, "plan", null), "total_sum", "actual_weight"));
        on(L + "listVVeVegroupOrder", this::openPlans);
        on(L + "listVVeVegroupOrder2", r -> page(r, "plan", null));
        on(L + "listVVeVegroupOrder4", r -> page(r, "plan", null));
        on(L + "listVeVegroupOrderForNoPeningPrice", r -> page(r, "plan", p -> i(p.get("is_opening_price")) == 0));
        on(L + "listVegroupOrderForOutx", this::transferShippers);
        on(L + "listVegroupOrderForOutx2", r -> page(r, "plan", p -> same(p.get("order_date"), Store.today())
                && !same(p.get("id"), r.get("v_order_id"))));
        on(D + "detailVeVegroupOrder", r -> detail(r, "plan"));
        on(D + "detailVegroupOrderNew", this::findOrCreatePlan);
        on(U + "addVeVegroupOrder2", r -> add(r, "plan", "status", 0, "is_opening_price", 0));
        on(U + "updateVeVegroupOrder", r -> update(r, "plan"));
        on(U + "deleteVeVegroupOrder", r -> delete(r, "plan"));
        // the plan list sends the state its row shows; the server turns it over
        on(U + "updateVeVegroupOrderManual", r -> {
            need(db.get("plan", r.get("id"))).put("is_opening_price", r.i("is_opening_price") == 0 ? 1 : 0);
            return OK;
        });
        on(D + "updateVeVegroupOrderForManual", r -> {
            Store.ids(r.get("id")).forEach(id -> need(db.get("plan", id)).put("is_opening_price", 1));
            return OK;
        });
        on(U + "updateVeCreateTomorrowOrder", this::tomorrowPlans);
        on(D + "detailVeCreateTomorrowOrder", r -> {
            Map<String, Object> st = station(r.vid);
            boolean made = st != null && st.get("tomorrow_created") != null && !db.all("plan",
                    p -> same(p.get("vid"), r.vid) && same(p.get("order_date"), Store.day(1))).isEmpty();
            return m("status", made ? 1 : 0, "v_status", made ? "已生成" : "未生成",
                    "tomorrow", made ? st.get("tomorrow_created") : "");
        });
        on(L + "listVVePackingSpecification", r -> m("rows", planPackings(db.get("plan", r.get("order_id")))));

        // weighings / transactions
        on(A + "addVeOrder2", this::weigh);
        on(A + "addVeOrderFormanual", this::manualOrder);
        on(U + "updateVeorder2", this::peel);
        on(U + "updateVeOrderPrice", this::editOrder);
        on(U + "updateVeOrderByQrc", this::claimOrder);
        on(U + "updateVegroupOrderOut", this::transfer);
        on(U + "updateVeOrderForPrice", this::priceOrders);
        on(U + "orderJointEdit", this::priceOrders);
        on(A + "addVeVegroupFarmerPrice", this::quote);
        on(U + "updateGroupOrderForOrders", this::bindOrders);
        // FarmernopayActivity (unpaid goods) sends repay_status 2: the records not in that state
        on(L + "listVeGroupOrders2", r -> page(r, "order", o -> (!r.has("repay_status")
                || !same(o.get("repay_status"), r.get("repay_status"))) && jiage(r, o), "repay_status"));
        on(L + "listVeOrder3", this::ordersToPeel);
        on(L + "listVVeOrderForOpenPrice2", r -> page(r, "order", o -> d(o.get("price")).signum() == 0));
        on(L + "listVeOrdersNotPayment", r -> page(r, "order", o -> i(o.get("repay_status")) != 2));
        on(L + "listVeOrdersPayment", r -> page(r, "order", o -> i(o.get("repay_status")) != 2
                && d(o.get("price")).signum() > 0));
        on(L + "listVPaymentOrder", r -> page(r, "order", null));
        on(L + "listOrderForNoGroupOrder", r -> page(r, "order", o -> i(o.get("order_id")) == 0, "addtime"));
        on(L + "listVVeOrderPacking", r -> m("rows", orderPackings(need(db.get("order", r.get("order_id"))))));
        on(D + "detailVeOrder", r -> detail(r, "order"));
        on(D + "detailVeOrderByQrc", r -> view(r, "order", need(db.get("order", r.get("id")), "交易记录不存在")));
        on(D + "printerVeOrder", this::printOrder);
        on(L + "listVVeOrderLogs2", r -> page(r, "order_log", null));

        // payments and advances
        on(A + "addVePayment", r -> pay(r, false));
        on(A + "addVePayment3", r -> pay(r, true));
        on(U + "updateLinyiVegroupTransferRecord", this::bankResult);
        on(U + "updateVeVegroupTransferRecord", this::bankResult);
        on(U + "refundVeVegroupTransferRecord", r -> {
            need(db.get("payment", r.get("payment_id"))).put("states", 3);
            db.all("advance", a -> same(a.get("payment_id"), r.get("payment_id"))).forEach(a -> a.put("states", 3));
            return new Msg("退款成功");
        });
        on(L + "listVePaymentSet", r -> withCount(page(r, "payment", p -> i(p.get("states")) == 1)));
        on(A + "addVePaymentAdvance", r -> advance(r, false));
        on(A + "addVePaymentAdvance2", r -> advance(r, true));
        on(L + "listVePaymentAdvanceTotal2", this::advanceTotals);
        on(L + "listVePaymentAdvance", r -> page(r, "advance", a -> i(a.get("states")) == 1));
        on(A + "deleteVePaymentAdvance", r -> {
            db.delete("advance", a -> same(a.get("vid"), r.vid) && same(a.get("gfid"), r.get("gfid")));
            return OK;
        });
        on(U + "deleteVePaymentAdvance", r -> delete(r, "advance"));

        // shipment bills and receivables
        on(A + "addVeBillSalesTotal", r -> saveBill(r, null));
        on(U + "updateVeBillSalesTotal", r -> saveBill(r, need(db.get("bill", r.get("id")))));
        on(U + "updateVeBillSales", r -> {
            update(r, "bill_line");
            Map<String, Object> line = need(db.get("bill_line", r.get("id")));
            if (r.has("v_packageing_list")) {
                line.put("v_packaging_list", Store.list(r.get("v_packageing_list")));
            }
            // the line's amount as ShipmentModifyActivity shows it (it sends no total):
            // weight × (price + brokerage) + other fees + packing (cost × packs)
            BigDecimal packing = BigDecimal.ZERO, other = BigDecimal.ZERO;
            for (Object pk : Store.list(line.get("v_packaging_list"))) {
                packing = packing.add(d(Store.map(pk).get("total_expenses")).multiply(new BigDecimal(i(Store.map(pk).get("pack_num")))));
            }
            for (Object fee : Store.list(line.get("v_other_fee_list"))) {
                other = other.add(d(Store.map(fee).get("fee")));
            }
            line.putAll(m("packaging_fee", money(packing), "other_fee", money(other), "receivables", money(d(line.get("weight"))
                    .multiply(d(line.get("in_price")).add(d(line.get("brokerage")))).add(other).add(packing))));
            Map<String, Object> bill = db.get("bill", line.get("billid"));
            if (bill != null) {
                sumBill(bill);
            }
            return OK;
        });
        on(L + "listVeBillSalesTotal", r -> page(r, "bill", b -> !r.has("v_is_receivable")
                || same(b.get("status"), r.get("v_is_receivable"))));
        on(L + "listVeBillSalesSet", r -> page(r, "bill_line", null));
        on(L + "listVeBillSalesSet2", r -> page(r, "bill_line", null));
        on(D + "printerBillSalesHGZList", this::certificates);
        on(A + "addVeReceivable2", this::receive);
        on(L + "listVeReceivable", r -> page(r, "receivable", null));
        on(L + "listNotReceivableShipper2", r -> shipperTotals(r, false));
        on(L + "listReceivableShipper", r -> shipperTotals(r, true));
        on(L + "listVeOtherFeeModel", r -> page(r, "other_fee", null));

        // shippers, managers, tenants, admins and powers
        on(L + "listVeShipper", r -> page(r, "shipper", null));
        on(L + "listVeVegroupManager", r -> page(r, "shipper", null));
        on(A + "addVeShipper", r -> add(r, "shipper", "super_shipper_id", 0));
        on(U + "updateVeShipper", r -> update(r, "shipper"));
        on(U + "updateVeShipperForSS", r -> update(r, "shipper"));
        on(U + "deleteVeShipper", r -> delete(r, "shipper"));
        on(L + "listVeVegroupManagerShipper", r -> chips(r, "v_shipper", "shipper"));
        on(U + "updateVeVegroupManagerShipper", r -> setChips(r, "v_shipper"));
        on(L + "listVeVegroupManagerType", r -> chips(r, "v_type", "group_type"));
        on(U + "updateVeVegroupManagerType", r -> setChips(r, "v_type"));
        on(L + "listVeVegroupManagerForstaff", r -> page(r, "manager", null, "v_default"));
        on(L + "listVeVegroupManager2", r -> page(r, "manager", mg -> i(mg.get("lessee_id")) > 0));
        on(L + "listVeVegroupManager3", r -> page(r, "manager", null));
        on(A + "addVeVegroupManager2", r -> addManager(r, 2));
        on(U + "addVeVeGroupManagerFront", r -> addManager(r, r.i("user_type")));
        on(U + "updateVeVegroupManager", r -> {
            Map<String, Object> mg = need(db.get("manager", r.get("id")));
            if (r.has("phone") && db.first("manager", o -> o != mg && same(o.get("phone"), r.get("phone"))) != null) {
                throw new Fail("该手机号已注册");
            }
            return update(r, "manager");
        });
        on(U + "deleteVeVegroupManager", r -> delete(r, "manager"));
        on(L + "listLesseeVegroup", r -> page(r, "lessee", null));
        on(A + "addLesseeVegroup", r -> add(r, "lessee"));
        on(L + "listYzRolePower", r -> powerTree(r.i("rid") % 2 == 0, null));
        on(L + "listYzUserPower", r -> powerTree(false, need(db.get("manager", r.get("userid")))));

        // varieties, qualities, top prices
        on(L + "listGroupUnselectType", this::unselectedTypes);
        on(L + "listGroupAndAllType", r -> page(r, "group_type", null));
        on(U + "updateMyVegroupType", r -> {
            if (db.first("group_type", g -> same(g.get("vid"), r.vid) && same(g.get("veid"), r.get("veid"))) == null) {
                add(r, "group_type", "top_price", BigDecimal.ZERO);
            }
            return OK;
        });
        on(U + "deleteMyVegroupType", r -> {
            db.delete("group_type", g -> same(g.get("vid"), r.vid) && same(g.get("veid"), r.get("veid")));
            return OK;
        });
        on(L + "listVeType", r -> page(r, "group_type", null));
        on(L + "listVeTypeQuality", this::typesWithQualities);
        on(L + "listVeTypeQuality2", this::typesWithQualities);
        on(L + "listVeVegroupTypeTopPrice", r -> page(r, "group_type", null));
        on(U + "updateVeVegroupTypeTopPrice", r -> {
            need(db.first("group_type", g -> same(g.get("vid"), r.vid) && same(g.get("veid"), r.get("id"))))
                    .put("top_price", r.d("top_price"));
            return OK;
        });
        on(L + "listVeQuality", r -> page(r, "quality", null));
        on(L + "listVeQualityNoVeid", r -> page(r, "quality", null));
        on(A + "addVeQuality", r -> add(r, "quality"));
        on(U + "deleteVeQuality", r -> delete(r, "quality"));

        // devices
        on(L + "listVeDevice", r -> page(r, "device", null));
        on(A + "addVeDevice", r -> add(r, "device", "is_hide", 0, "is_android", 0));
        on(U + "updateVedevice", r -> update(r, "device"));
        on(U + "deleteVeDevice", r -> delete(r, "device"));
        on(U + "updateVeVegroupManagerDefDevice", r -> {
            need(db.get("device", r.get("def_device")), "设备不存在");
            r.mgr().put("def_device", r.i("def_device"));
            return page(r, "device", null);
        });

        // packing specs and materials
        on(L + "listVePackingSpecification", r -> page(r, "packing", null));
        on(L + "listVePackingSpecification2", r -> page(r, "packing", null));
        on(L + "listVegroupOrderPacking", r -> page(r, "packing",
                p -> !Store.ids(r.get("v_have_not_id")).contains(i(p.get("id"))), "v_default"));
        on(A + "addVePackingSpecification", r -> view(r, "packing", addRecord(r, "packing")));
        on(U + "updateVePackingSpecification", r -> update(r, "packing"));
        on(U + "deleteVePackingSpecification", r -> delete(r, "packing"));
        on(L + "listVeBrokerageType", r -> page(r, "material", null));
        on(L + "listVVeBrokerageType", r -> page(r, "material", null));
        // the picking screens' rows (HomeBroType) carry the count typed for each material, 0 at first
        on(L + "listVVeBrokerageType2", r -> {
            List<Map<String, Object>> rows = rows(r, "material", null);
            rows.forEach(x -> x.put("num", 0));
            return page(r, rows);
        });
        on(A + "addVeBrokerageType", r -> add(r, "material"));
        on(U + "updateVeBrokerageType", r -> update(r, "material"));
        on(U + "deleteVeBrokerageType", r -> delete(r, "material"));
        on(A + "addVeOrderPacking", r -> issue(r, 0, null));
        on(A + "addVeOrderPacking2", r -> issue(r, 1, null));
        on(U + "updateVeOrderPacking", r -> issue(r, 0, need(db.get("material_order", r.get("id")))));
        on(L + "listVVeBrokerageType3", this::issueLines);
        on(L + "listVFarmerBrokerageTypeList", this::issueList);

        // temporary workers
        on(L + "listVVeVegroupTemporaryWorker", r -> page(r, "worker", null));
        on(U + "addVeVegroupTemporaryWorker", r -> {
            Map<String, Object> w = addRecord(r, "worker");
            w.put("tw_id", w.get("id"));
            w.putIfAbsent("source", 0);
            return OK;
        });
        on(U + "updateveVeVegroupTemporaryWorker", r -> update(r, "worker"));
        on(U + "deleteVeVegroupTemporaryWorker", r -> delete(r, "worker"));
        on(A + "addVeTemporaryWorkerAccount", this::workAccount);
        on(L + "listVeTemporaryWorkerAccount", r -> page(r, "work_account", null));
        on(L + "listVeTemporaryWorkAccountDetail", r -> page(r, "work_detail", null));
        on(U + "updateVeTemporaryWorkerAccountDetail", r -> update(r, "work_detail"));
        on(A + "addVeTemporaryWorkerPayment", r -> {
            Map<String, Object> pay = addRecord(r, "worker_payment");
            pay.put("account_day", Store.today());
            for (int id : Store.ids(r.get("v_account_id"))) {
                need(db.get("work_account", id)).put("states", 1);
            }
            return OK;
        });
        on(L + "listVeTemporaryWorkerPayment", r -> withCount(page(r, "worker_payment", null)));

        // other expenses
        on(L + "listAccountingAdType", r -> page(r, "ad_type", null));
        on(A + "addAccountingPaid", r -> add(r, "expense"));
        on(L + "listAccountPaid2", r -> page(r, "expense", null));

        // bank cards
        on(L + "listBankSubmerType", r -> page(r, "bank_submer_type", null));
        on(L + "listBankAccountType", r -> page(r, "bank_account_type", null));
        on(L + "listOpeningPriceType", r -> page(r, "opening_price_type", null));
        on(L + "listVeVegroupBank", r -> page(r, "bank", null));
        // the bank opens a merchant account for the card at once: its number, then the SMS check (status 1)
        on(U + "updateVeVegroupBank", r -> {
            Map<String, Object> card = addRecord(r, "bank", "state", 0, "image_states", 0);
            card.put("merchantno", String.format("%d%08d", 800 + r.vid % 100, i(card.get("id"))));
            card.put("status", 1);
            return view(r, "bank", card);
        });
        on(U + "updateVegroupBankImage", r -> {
            update(r, "bank");
            need(db.get("bank", r.get("id"))).put("image_states", 1);
            return OK;
        });
        // the SMS stand-in: the code goes to the console instead of the card's phone
        on(U + "updateGroupBankSendMobileMsg", r -> {
            Map<String, Object> card = bankCard(r);
            if (!same(card.get("bank_card"), r.get("bank_card"))) {
                throw new Fail("银行卡不存在");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            card.put("sms_code", code);
            System.out.println("SMS to " + s(card.get("phone")) + ": " + code);
            return new Msg("验证码已发送");
        });
        on(U + "updateGroupBankVerify", r -> {
            Map<String, Object> card = bankCard(r);
            if (card.get("sms_code") == null || !s(card.get("sms_code")).equals(r.str("v_code"))) {
                throw new Fail("验证码错误");
            }
            card.remove("sms_code");
            card.put("status", 4);
            return OK;
        });
    }

    /** The station's card named by id and merchantno. */
    private Map<String, Object> bankCard(Req r) {
        Map<String, Object> card = db.get("bank", r.get("id"));
        if (card == null || !same(card.get("vid"), r.vid) || s(card.get("merchantno")).isEmpty()
                || !same(card.get("merchantno"), r.get("merchantno"))) {
            throw new Fail("银行卡不存在");
        }
        return card;
    }

    // =============================================================================================
    // Generic operations
    // =============================================================================================

    /** Views of the table's records for this station that match the request's parameters. */
    List<Map<String, Object>> rows(Req r, String e, Predicate<Map<String, Object>> extra, String... skip) {
        Set<String> skipped = new HashSet<>(Arrays.asList(skip));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : db.table(e)) {
            if (!GLOBAL.contains(e) && !same(rec.get("vid"), r.vid)) {
                continue;
            }
            Map<String, Object> v = view(r, e, rec);
            if (matches(r, v, skipped) && (extra == null || extra.test(v))) {
                out.add(v);
            }
        }
        Comparator<Map<String, Object>> byId = Comparator.comparingInt(x -> i(x.get("id")));
        out.sort(GLOBAL.contains(e) ? byId : byId.reversed());
        return out;
    }

    private boolean matches(Req r, Map<String, Object> v, Set<String> skip) {
        for (Map.Entry<String, Object> en : r.p.entrySet()) {
            String k = en.getKey();
            Object val = en.getValue();
            if (val == null || s(val).isEmpty() || skip.contains(k) || NOT_FILTERS.contains(k)) {
                continue;
            }
            if (k.equals("lessee_id")) {
                if (i(val) > 0 && v.containsKey("lessee_id") && !same(v.get("lessee_id"), val)) {
                    return false;
                }
            } else if (TEXT_PARAMS.contains(k)) {
                String t = s(val);
                if (!(s(v.get("name")) + "|" + s(v.get("v_name")) + "|" + s(v.get("v_gfid")) + "|" + s(v.get("v_tw_id"))
                        + "|" + s(v.get("phone")) + "|" + s(v.get("num_code"))).contains(t)) {
                    return false;
                }
            } else if (DATE_PARAMS.contains(k)) {
                if (!Store.dateIn(v.get(k), s(val))) {
                    return false;
                }
            } else if (k.equals("v_day") || k.equals("v_day_type")) {
                Object date = v.containsKey("overweight_time") ? v.get("overweight_time") : v.get("order_date");
                if (!Store.dateIn(date, Store.day(i(val)))) {
                    return false;
                }
            } else if (!k.startsWith("v_") && v.containsKey(k) && !(val instanceof Map)) {
                boolean several = val instanceof List || s(val).contains(",");
                if (several ? !Store.ids(val).contains(i(v.get(k))) : !same(v.get(k), val)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** PageList data: rows (one page when page_num/page_size are sent), sums, page count. */
    Map<String, Object> page(Req r, String e, Predicate<Map<String, Object>> extra, String... skip) {
        return page(r, rows(r, e, extra, skip));
    }

    Map<String, Object> page(Req r, List<Map<String, Object>> all) {
        BigDecimal suttle = BigDecimal.ZERO, total = BigDecimal.ZERO, account = BigDecimal.ZERO,
                receivables = BigDecimal.ZERO, proceeds = BigDecimal.ZERO;
        for (Map<String, Object> v : all) {
            suttle = suttle.add(d(v.get("suttle")));
            total = total.add(d(v.get("total")));
            account = account.add(d(v.get("account")));
            receivables = receivables.add(d(v.get("receivables")));
            proceeds = proceeds.add(d(v.get("proceeds")));
        }
        List<Map<String, Object>> rows = all;
        int pages = all.isEmpty() ? 0 : 1;
        int size = r.i("page_size");
        if (size > 0) {
            int from = Math.max(0, r.i("page_num") - 1) * size;
            rows = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
            pages = (all.size() + size - 1) / size;
        }
        return m("rows", new ArrayList<>(rows), "total", all.size(), "page_total", pages,
                "sum", m("suttle_sum", money(suttle), "total_sum", money(total), "account_sum", money(account),
                        "receivables_sum", money(receivables), "proceeds_sum", money(proceeds),
                        "brokerage_list", new ArrayList<>()));
    }

    /** sum.key = the sum of field over all rows (not only the page). */
    private Map<String, Object> withSum(Map<String, Object> page, String key, String field) {
        BigDecimal t = BigDecimal.ZERO;
        for (Object row : (List<?>) page.get("rows")) {
            t = t.add(d(Store.map(row).get(field)));
        }
        Store.map(page.get("sum")).put(key, money(t));
        return page;
    }

    /** sum.total_sum = how many records (the "支出笔数" of payment lists). */
    private Map<String, Object> withCount(Map<String, Object> page) {
        Store.map(page.get("sum")).put("total_sum", new BigDecimal((Integer) page.get("total")));
        return page;
    }

    Map<String, Object> detail(Req r, String e) {
        return view(r, e, need(db.get(e, r.get("id"))));
    }

    Object add(Req r, String e, Object... defaults) {
        addRecord(r, e, defaults);
        return OK;
    }

    /** Stores the request's parameters as a new record of this station. */
    Map<String, Object> addRecord(Req r, String e, Object... defaults) {
        Map<String, Object> rec = new LinkedHashMap<>();
        for (int k = 0; k < defaults.length; k += 2) {
            rec.put((String) defaults[k], defaults[k + 1]);
        }
        r.p.forEach((k, v) -> {
            if (!k.equals("id") && !k.equals("v_request_num")) {
                rec.put(RENAME.getOrDefault(k, k), v);
            }
        });
        if (!GLOBAL.contains(e)) {
            rec.put("vid", r.vid);
        }
        rec.putIfAbsent("lessee_id", r.mgr != null ? r.mgr.get("lessee_id") : 0);
        rec.putIfAbsent("addtime", Store.now());
        if (rec.get("addtime") == null) {
            rec.put("addtime", Store.now());
        }
        return db.insert(e, rec);
    }

    /** Copies the request's non-null parameters onto the record with the request's id. */
    Object update(Req r, String e) {
        Map<String, Object> rec = need(db.get(e, r.get("id")));
        r.p.forEach((k, v) -> {
            if (v != null && !k.equals("id") && !k.equals("vid") && !k.equals("v_request_num")) {
                rec.put(RENAME.getOrDefault(k, k), v);
            }
        });
        return OK;
    }

    Object delete(Req r, String e) {
        List<Integer> ids = Store.ids(r.get("id"));
        if (db.delete(e, rec -> ids.contains(i(rec.get("id")))) == 0) {
            throw new Fail("记录不存在");
        }
        return OK;
    }

    static <T> T need(T rec) {
        return need(rec, "记录不存在");
    }

    static <T> T need(T rec, String msg) {
        if (rec == null) {
            throw new Fail(msg);
        }
        return rec;
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            out.put((String) kv[k], kv[k + 1]);
        }
        return (Map<String, V>) out;
    }

    // =============================================================================================
    // Computed fields
    // =============================================================================================

    /** A copy of the record with the fields that come from other records or are computed. */
    Map<String, Object> view(Req r, String e, Map<String, Object> rec) {
        Map<String, Object> v = new LinkedHashMap<>(rec);
        for (String[] link : LINKS) {
            if (v.containsKey(link[0]) && !(e.equals("station") && link[0].equals("vid"))) {
                Map<String, Object> other = link[1].equals("plan")
                        ? db.get("plan", v.get(link[0])) : link[1].equals("farmer")
                        ? farmerByFid(i(v.get("vid")), v.get(link[0]), false) : db.get(link[1], v.get(link[0]));
                v.put(link[2], other == null ? "0" : link[1].equals("plan") ? planLabel(other) : s(other.get("name")));
            }
        }
        switch (e) {
            case "order" -> orderView(v);
            case "plan" -> planView(v);
            case "farmer" -> farmerView(v);
            case "device" -> deviceView(r, v);
            case "bill" -> billView(v);
            case "bill_line" -> lineView(v);
            case "station" -> {
                SETTINGS.forEach(v::putIfAbsent);
                v.put("v_vid", s(v.get("name")));
            }
            case "manager" -> {
                v.remove("password");
                v.remove("token");
                v.put("v_default", Store.ids(r.get("v_default")).contains(i(v.get("id"))));
            }
            case "packing" -> {
                v.putIfAbsent("v_brokerage_list", new ArrayList<>());
                v.put("v_default", Store.ids(r.get("v_default")).contains(i(v.get("id"))));
                v.putIfAbsent("pack_num", 0);
                v.putIfAbsent("suttle_weight", v.get("brokerage_weight"));
                // the two optional costs the add screen sends as null are 0 on the back end
                v.put("packing_expenses", money(d(v.get("packing_expenses"))));
                v.put("trucking_expenses", money(d(v.get("trucking_expenses"))));
            }
            case "payment" -> {
                v.put("name", v.get("v_gfid"));
                // sent as account: what was owed (应付); paid (实付) is v_real_account, shown as account
                v.put("order_account", v.get("account"));
                v.put("account", v.get("v_real_account") != null ? money(d(v.get("v_real_account"))) : v.get("account"));
                v.put("orids", s(v.get("orids")));
            }
            case "advance" -> v.put("account", money(d(v.get("account"))));
            case "group_type" -> {
                Map<String, Object> type = db.get("vetype", v.get("veid"));
                v.put("id", v.get("veid"));
                v.put("name", type == null ? "" : type.get("name"));
                v.put("pid", type == null ? 0 : type.get("pid"));
                v.putIfAbsent("top_price", BigDecimal.ZERO);
            }
            case "work_detail" -> v.put("account", money(d(v.get("packing_num")).multiply(d(v.get("packing_expenses")))
                    .add(d(v.get("trucking_num")).multiply(d(v.get("trucking_expenses"))))));
            case "work_account" -> {
                BigDecimal t = BigDecimal.ZERO;
                for (Map<String, Object> det : db.all("work_detail", x -> same(x.get("account_id"), v.get("id")))) {
                    t = t.add(d(view(r, "work_detail", det).get("account")));
                }
                v.put("account", money(t));
                v.putIfAbsent("states", 0);
            }
            case "material_order" -> {
                v.put("typename", i(v.get("types")) == 0 ? "领料" : "损耗");
                StringBuilder b = new StringBuilder();
                for (Object line : Store.list(v.get("lines"))) {
                    Map<String, Object> l = Store.map(line);
                    if (i(l.get("num")) != 0) {
                        b.append(b.length() == 0 ? "" : "，").append(s(l.get("name"))).append("×").append(i(l.get("num")));
                    }
                }
                v.put("brokerage", b.toString());
            }
            case "bank" -> {
                v.remove("sms_code");
                v.put("v_status", s(v.get("merchantno")).isEmpty() ? "未开通" : "已开通");
            }
            case "order_log" -> v.putIfAbsent("comment", "");
            default -> {
            }
        }
        for (Map.Entry<String, String[]> en : LABELS.entrySet()) {
            String key = en.getKey();
            String field = key.contains(".") ? key.substring(key.indexOf('.') + 1) : key;
            if ((!key.contains(".") || key.startsWith(e + ".")) && v.containsKey(field)) {
                String[] texts = en.getValue();
                int code = i(v.get(field));
                v.put("v_" + field, code >= 0 && code < texts.length ? texts[code] : s(v.get(field)));
            }
        }
        for (String dict : new String[]{"submertype:bank_submer_type", "account_type:bank_account_type",
                "opening_price_type:opening_price_type"}) {
            String[] fd = dict.split(":");
            if (v.containsKey(fd[0])) {
                Map<String, Object> entry = db.get(fd[1], v.get(fd[0]));
                v.put("v_" + fd[0], entry == null ? s(v.get(fd[0])) : s(entry.get("name")));
            }
        }
        return v;
    }

    Map<String, Object> station(int vid) {
        return db.get("station", vid);
    }

    private Object setting(int vid, String key) {
        Map<String, Object> st = station(vid);
        Object val = st == null ? null : st.get(key);
        return val == null ? SETTINGS.get(key) : val;
    }

    /** Net weight and total of a weighing, as the screens compute them. */
    BigDecimal[] weights(Map<String, Object> o) {
        BigDecimal tares = BigDecimal.ZERO;
        for (int k = 1; k <= 4; k++) {
            tares = tares.add(d(o.get("peeling_" + k)));
        }
        BigDecimal peeling = tares.add(d(o.get("out_weight")));
        BigDecimal net = money(d(o.get("overweight_num")).subtract(peeling));
        BigDecimal suttle = net;
        int vid = i(o.get("vid"));
        if (i(setting(vid, "is_calculate_loss")) == 1) {
            suttle = money(net.subtract(net.multiply(d(setting(vid, "calculate_loss")))
                    .divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP)));
        }
        BigDecimal price = d(o.get("price"));
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        if (price.signum() > 0) {
            BigDecimal raw = price.add(d(o.get("variable_price"))).multiply(suttle);
            total = i(setting(vid, "account_precision")) == 1
                    ? raw.setScale(0, RoundingMode.DOWN).setScale(2) : money(raw);
        }
        return new BigDecimal[]{suttle, total, money(peeling), money(net.subtract(suttle))};
    }

    private void orderView(Map<String, Object> v) {
        for (String k : new String[]{"overweight_num", "price", "variable_price", "out_weight", "peeling_1",
                "peeling_2", "peeling_3", "peeling_4"}) {
            v.put(k, d(v.get(k)));
        }
        for (String k : new String[]{"peeling_num", "basket_count", "repay_status", "is_peeling_all", "order_type",
                "specification_peeling_num", "payment_id", "order_id", "ve_type", "quality"}) {
            v.put(k, i(v.get(k)));
        }
        BigDecimal[] w = weights(v);
        BigDecimal paid = money(d(v.get("payment")));
        v.put("suttle", w[0]);
        v.put("total", w[1].toPlainString());
        v.put("peeling", w[2]);
        v.put("calculate", w[3]);
        v.put("payment", paid.toPlainString());
        v.put("unrepay", w[1].subtract(paid));
        v.put("v_no_payment", w[1].subtract(paid));
        v.put("account", money(d(v.get("account"))).toPlainString());
        v.put("state", d(v.get("price")).signum() > 0 ? 2 : i(v.get("peeling_num")) > 0 ? 1 : 0);
        v.put("v_name", v.get("v_gfid"));
        v.put("name", v.get("v_gfid"));
        v.put("fid", v.get("gfid"));
        v.put("order_code", s(v.get("id")));
        v.putIfAbsent("comment", "");
        Map<String, Object> plan = db.get("plan", v.get("order_id"));
        int shipper = plan == null ? 0 : i(plan.get("shipper_id"));
        Map<String, Object> sh = db.get("shipper", shipper);
        v.put("v_shipper", shipper);
        v.put("v_shipper_id", sh == null ? "0" : s(sh.get("name")));
        v.put("addtime", s(v.get("addtime")));
    }

    String planLabel(Map<String, Object> p) {
        Map<String, Object> type = db.get("vetype", p.get("ve_type"));
        Map<String, Object> q = db.get("quality", p.get("quality"));
        Map<String, Object> sh = db.get("shipper", p.get("shipper_id"));
        return (type == null ? "" : s(type.get("name"))) + "/" + (q == null ? "" : s(q.get("name")))
                + (sh == null ? "" : "-" + s(sh.get("name")));
    }

    private void planView(Map<String, Object> v) {
        BigDecimal gross = BigDecimal.ZERO, net = BigDecimal.ZERO;
        for (Map<String, Object> o : db.all("order", o -> same(o.get("order_id"), v.get("id")))) {
            gross = gross.add(d(o.get("overweight_num")));
            net = net.add(weights(o)[0]);
        }
        for (String k : new String[]{"order_weight", "in_price", "brokerage"}) {
            v.put(k, d(v.get(k)));
        }
        v.put("name", planLabel(v));
        v.put("v_id", v.get("name"));
        v.put("current_weight", money(gross));
        v.put("actual_weight", money(net));
        v.put("remaining_weight", money(d(v.get("order_weight")).subtract(net)));
        v.put("shipper", i(v.get("shipper_id")));
        v.putIfAbsent("dkey", 0);
        v.put("status", i(v.get("status")));
        v.put("is_opening_price", i(v.get("is_opening_price")));
        v.put("manager_id", s(v.get("manager_id")));
        v.put("packaging_id", s(v.get("packaging_id")));
    }

    private void farmerView(Map<String, Object> v) {
        v.putIfAbsent("fid", v.get("id"));
        for (String k : new String[]{"num_code", "num_code1", "num_code2", "num_code3", "num_code4", "num_code5",
                "phone", "name_pinyin"}) {
            v.put(k, s(v.get(k)));
        }
        v.put("source", i(v.get("source")));
        v.putIfAbsent("update_date", v.get("addtime"));
        v.put("remaining_account", remaining(i(v.get("vid")), v.get("fid")));
        v.put("bank_status", db.first("farmer_bank", b -> same(b.get("gfid"), v.get("fid"))) == null ? 1 : 0);
        v.put("gfid", v.get("fid"));
    }

    /** A farmer's advances not yet used up by payments. */
    BigDecimal remaining(int vid, Object fid) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map<String, Object> a : db.all("advance", a -> same(a.get("vid"), vid) && same(a.get("gfid"), fid)
                && i(a.get("states")) == 1)) {
            t = i(a.get("advance_type")) == 2 ? t.subtract(d(a.get("account"))) : t.add(d(a.get("account")));
        }
        return money(t);
    }

    Map<String, Object> defaultDevice(Map<String, Object> mgr, int vid) {
        List<Map<String, Object>> devices = db.all("device", x -> same(x.get("vid"), vid));
        for (Map<String, Object> x : devices) {
            if (mgr != null && same(x.get("id"), mgr.get("def_device"))) {
                return x;
            }
        }
        return devices.isEmpty() ? null : devices.get(0);
    }

    private void deviceView(Req r, Map<String, Object> v) {
        Map<String, Object> def = defaultDevice(r.mgr, i(v.get("vid")));
        v.put("iottoken", s(v.get("iot_token")));
        v.put("iottoken2", s(v.get("iot_token2")));
        v.put("pr_topic1", s(v.get("pr_topic1")));
        v.put("def_device", def != null && same(def.get("id"), v.get("id")) ? 1 : 0);
        v.putIfAbsent("weight_unit", setting(i(v.get("vid")), "weight_unit"));
        v.put("is_android", i(v.get("is_android")));
        v.put("is_hide", i(v.get("is_hide")));
    }

    private void billView(Map<String, Object> v) {
        BigDecimal goods = BigDecimal.ZERO;
        for (Map<String, Object> line : db.all("bill_line", x -> same(x.get("billid"), v.get("id")))) {
            goods = goods.add(i(setting(i(v.get("vid")), "bill_type")) == 0
                    ? d(line.get("weight")).multiply(d(line.get("in_price")))
                    : d(line.get("receivables")).subtract(d(line.get("packaging_fee"))));
        }
        v.put("v_bill_total", money(goods));
        v.put("status", i(v.get("status")));
        v.putIfAbsent("v_other_fee_list", new ArrayList<>());
        for (String k : new String[]{"receivables", "brokerage", "weight", "packaging_fee", "other_fee", "proceeds",
                "incur_expense", "brokerage_types", "trucking_expenses"}) {
            v.put(k, d(v.get(k)));
        }
        v.put("order_id", 0);
        v.put("v_order_id", "0");
    }

    private void lineView(Map<String, Object> v) {
        Map<String, Object> plan = db.get("plan", v.get("order_id"));
        Map<String, Object> pv = plan == null ? null : new LinkedHashMap<>(plan);
        if (pv != null) {
            Map<String, Object> type = db.get("vetype", pv.get("ve_type"));
            Map<String, Object> q = db.get("quality", pv.get("quality"));
            v.put("v_ve_type", type == null ? "0" : s(type.get("name")));
            v.put("v_quality", q == null ? "0" : s(q.get("name")));
        }
        v.putIfAbsent("v_ve_type", "0");
        v.putIfAbsent("v_quality", "0");
        v.putIfAbsent("v_packaging_list", new ArrayList<>());
        v.putIfAbsent("v_other_fee", Store.list(v.get("v_other_fee_list")));
        Map<String, Object> bill = db.get("bill", v.get("billid"));
        v.put("v_status", bill != null && i(bill.get("status")) == 1 ? "已收款" : "未收款");
        for (String k : new String[]{"weight", "receivables", "brokerage", "in_price", "packaging_fee", "other_fee"}) {
            v.put(k, d(v.get(k)));
        }
    }

    Map<String, Object> farmerByFid(int vid, Object fid, boolean anyStation) {
        Map<String, Object> f = db.first("farmer", x -> same(x.get("vid"), vid)
                && same(x.get("fid") == null ? x.get("id") : x.get("fid"), fid));
        if (f == null && anyStation) {
            f = db.first("farmer", x -> same(x.get("fid") == null ? x.get("id") : x.get("fid"), fid));
            if (f != null) {
                f = new LinkedHashMap<>(f);
                f.put("fid", fid);
                f.put("id", 0);
                f.put("vid", vid);
            }
        }
        if (f == null && anyStation) {
            throw new Fail("未找到该农户");
        }
        return f;
    }

    // =============================================================================================
    // Special handlers: accounts
    // =============================================================================================

    private Object register(Req r) {
        if (!r.has("phone") || !r.has("password")) {
            throw new Fail("手机号和密码不能为空");
        }
        if (db.first("manager", x -> same(x.get("phone"), r.get("phone"))) != null) {
            throw new Fail("该手机号已注册");
        }
        Map<String, Object> mg = db.insert("manager", m("vid", 0, "lessee_id", 0, "user_type", 0,
                "name", r.str("name"), "phone", r.str("phone"), "password", r.str("password"),
                "devicetoken", r.str("devicetoken"), "token", UUID.randomUUID().toString(), "addtime", Store.now()));
        return m("token", mg.get("token"), "vid", 0);
    }

    Map<String, Object> newStation(Map<String, Object> values) {
        Map<String, Object> st = new LinkedHashMap<>(SETTINGS);
        st.putAll(values);
        st.put("addtime", Store.now());
        return db.insert("station", st);
    }

    private Object addGroup(Req r) {
        Map<String, Object> mg = r.mgr();
        Map<String, Object> values = new LinkedHashMap<>(r.p);
        values.remove("id");
        Map<String, Object> st = newStation(values);
        mg.put("vid", st.get("id"));
        return m("token", mg.get("token"), "vid", st.get("id"));
    }

    private Object login(Req r) {
        Map<String, Object> mg = db.first("manager", x -> same(x.get("phone"), r.get("phone")));
        if (mg == null || !s(mg.get("password")).equals(r.str("password")) || r.str("password").isEmpty()) {
            throw new Fail("账号或密码错误");
        }
        if (r.has("devicetoken")) {
            mg.put("devicetoken", r.str("devicetoken"));
        }
        return m("token", mg.get("token"), "vid", i(mg.get("vid")));
    }

    private Object changePassword(Req r) {
        Map<String, Object> mg = r.mgr();
        if (!s(mg.get("password")).equals(r.str("password"))) {
            throw new Fail("原密码错误");
        }
        if (!r.str("v_newpassword").equals(r.str("v_renewpassword")) || !r.has("v_newpassword")) {
            throw new Fail("两次输入的新密码不一致");
        }
        mg.put("password", r.str("v_newpassword"));
        return new Msg("密码修改成功");
    }

    /** UpdateBean: the logged-in manager, the station's settings, devices, farmers and powers. */
    private Object profile(Req r) {
        Map<String, Object> mg = r.mgr;
        if (mg == null) {
            return m("state", 1, "v_statemsg", "登录已失效，请重新登录");
        }
        int vid = i(mg.get("vid"));
        Map<String, Object> st = station(vid);
        Map<String, Object> out = new LinkedHashMap<>(SETTINGS);
        if (st != null) {
            SETTINGS.keySet().forEach(k -> {
                if (st.get(k) != null) {
                    out.put(k, st.get(k));
                }
            });
        }
        Map<String, Object> def = defaultDevice(mg, vid);
        List<Object> powers = new ArrayList<>();
        for (String code : POWER_CODES) {
            powers.add(m("code", code, "power_state", powerState(mg, code)));
        }
        out.putAll(m("state", 0, "v_statemsg", "", "token", mg.get("token"), "usertoken", mg.get("token"),
                "vid", vid, "lessee_id", i(mg.get("lessee_id")), "user_type", i(mg.get("user_type")),
                "name", s(mg.get("name")), "phone", s(mg.get("phone")), "v_vid", st == null ? "" : s(st.get("name")),
                "pr_topic1", def == null ? "" : s(def.get("pr_topic1")),
                "iottoken", def == null ? "" : s(def.get("iot_token")),
                "user_power", powers, "devicelist", rows(r, "device", null), "v_farmers", rows(r, "farmer", null)));
        if (def != null && def.get("weight_unit") != null) {
            out.put("weight_unit", def.get("weight_unit"));
        }
        return out;
    }

    /** 0 = allowed: bosses have every power; others what their v_power says (1 when absent). */
    private int powerState(Map<String, Object> mg, String code) {
        if (i(mg.get("user_type")) % 2 == 0) {
            return 0;
        }
        Map<String, Object> power = db.first("power", x -> code.equals(x.get("code")));
        for (Object o : Store.list(mg.get("v_power"))) {
            Map<String, Object> pw = Store.map(o);
            if (power != null && same(pw.get("power_id"), power.get("power_id"))) {
                return i(pw.get("power_state"));
            }
        }
        return 1;
    }

    private Object powerTree(boolean boss, Map<String, Object> mg) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> pw : db.table("power")) {
            boolean on = mg == null ? boss : powerState(mg, s(pw.get("code"))) == 0;
            out.add(m("power_id", pw.get("power_id"), "pid", pw.get("pid"), "name", pw.get("name"), "power_state", on));
        }
        return m("rows", out, "total", out.size(), "page_total", 1, "sum", m());
    }

    private Object addManager(Req r, int userType) {
        if (db.first("manager", x -> same(x.get("phone"), r.get("phone"))) != null) {
            throw new Fail("该手机号已注册");
        }
        Map<String, Object> mg = addRecord(r, "manager");
        mg.put("user_type", userType);
        mg.put("token", UUID.randomUUID().toString());
        mg.put("lessee_id", r.i("lessee_id"));
        return OK;
    }

    private Object newestVersion() {
        Map<String, Object> best = null;
        for (Map<String, Object> v : db.table("app_version")) {
            if (best == null || i(v.get("id")) > i(best.get("id"))) {
                best = v;
            }
        }
        return need(best, "暂无版本信息");
    }

    private Object chips(Req r, String key, String table) {
        Object saved = r.mgr().get(key);
        if (saved != null) {
            return m("rows", Store.list(saved), "total", Store.list(saved).size(), "page_total", 1, "sum", m());
        }
        return page(r, table, null);
    }

    private Object setChips(Req r, String key) {
        r.mgr().put(key, Store.list(r.get(key)));
        return OK;
    }

    // =============================================================================================
    // Special handlers: farmers
    // =============================================================================================

    private boolean cardUsed(int vid, String card, Object exceptId) {
        return !card.isEmpty() && db.first("farmer", f -> same(f.get("vid"), vid) && !same(f.get("id"), exceptId)
                && (card.equals(s(f.get("num_code"))) || card.equals(s(f.get("num_code1"))) || card.equals(s(f.get("num_code2")))
                || card.equals(s(f.get("num_code3"))) || card.equals(s(f.get("num_code4"))) || card.equals(s(f.get("num_code5"))))) != null;
    }

    private Map<String, Object> farmerEntity(Req r, Map<String, Object> f) {
        return m("v_farmer", view(r, "farmer", f));
    }

    private Object addFarmer(Req r) {
        if (cardUsed(r.vid, r.str("v_num_code"), -1)) {
            throw new Fail("该卡号已被其他农户使用");
        }
        Map<String, Object> f = addRecord(r, "farmer", "source", 0);
        f.put("fid", f.get("id"));
        f.put("update_date", Store.now());
        return farmerEntity(r, f);
    }

    private Object addFarmers(Req r) {
        List<Object> made = new ArrayList<>();
        for (Object o : Store.list(r.get("v_userlist"))) {
            Map<String, Object> c = Store.map(o);
            String phone = s(c.get("telPhone")).replace(" ", "");
            if (db.first("farmer", f -> same(f.get("vid"), r.vid) && phone.equals(s(f.get("phone")))) != null) {
                continue;
            }
            Map<String, Object> f = db.insert("farmer", m("vid", r.vid, "name", s(c.get("name")), "phone", phone,
                    "source", 2, "num_code", "", "addtime", Store.now(), "update_date", Store.now()));
            f.put("fid", f.get("id"));
            made.add(view(r, "farmer", f));
        }
        return m("rows", made, "total", made.size(), "page_total", 1, "sum", m());
    }

    private Object updateFarmer(Req r) {
        Map<String, Object> f = db.get("farmer", r.get("id"));
        if (f == null || i(r.get("id")) == 0) {
            f = farmerByFid(r.vid, r.get("fid"), false);
        }
        if (cardUsed(r.vid, r.str("v_num_code"), f == null ? -1 : f.get("id"))) {
            throw new Fail("该卡号已被其他农户使用");
        }
        if (f == null) {
            if (!r.has("fid")) {
                throw new Fail("农户信息无法更新");
            }
            f = addRecord(r, "farmer", "source", 1);
        } else {
            update(new Req(r.path, withId(r.p, f.get("id")), r.mgr), "farmer");
        }
        f.put("update_date", Store.now());
        return farmerEntity(r, f);
    }

    private static Map<String, Object> withId(Map<String, Object> p, Object id) {
        Map<String, Object> c = new LinkedHashMap<>(p);
        c.put("id", id);
        return c;
    }

    private Object addCard(Req r) {
        Map<String, Object> f = need(farmerByFid(r.vid, r.get("id"), false), "未找到该农户");
        String card = r.str("v_other_card");
        if (cardUsed(r.vid, card, -1)) {
            throw new Fail("该卡号已被使用");
        }
        for (int k = 1; k <= 5; k++) {
            if (s(f.get("num_code" + k)).isEmpty()) {
                f.put("num_code" + k, card);
                return farmerEntity(r, f);
            }
        }
        throw new Fail("该农户的副卡已满");
    }

    private Object farmerByCard(Req r) {
        String card = r.has("num_code") ? r.str("num_code") : r.str("fid");
        Map<String, Object> f = db.first("farmer", x -> same(x.get("vid"), r.vid) && !card.isEmpty()
                && (card.equals(s(x.get("num_code"))) || card.equals(s(x.get("num_code1"))) || card.equals(s(x.get("num_code2")))
                || card.equals(s(x.get("num_code3"))) || card.equals(s(x.get("num_code4"))) || card.equals(s(x.get("num_code5")))));
        return view(r, "farmer", need(f, "未找到该卡号的农户"));
    }

    /** Farmers with weighings of that day still to be peeled once (fid 1) or twice (fid 2). */
    private Object farmersToPeel(Req r) {
        int stage = r.i("fid") - 1;
        String day = Store.day(r.i("v_day"));
        return page(r, "farmer", f -> db.first("order", o -> same(o.get("vid"), r.vid) && same(o.get("gfid"), f.get("fid"))
                && i(o.get("peeling_num")) == stage && Store.dateIn(o.get("overweight_time"), day)) != null, "fid", "v_day");
    }

    // =============================================================================================
    // Special handlers: plans
    // =============================================================================================

    /** The open plans of the business day (or of order_date); dkey 1 marks the farmer's last plan. */
    private Object openPlans(Req r) {
        String day = r.has("order_date") ? r.str("order_date") : Store.today();
        Map<String, Object> last = null;
        for (Map<String, Object> o : db.table("order")) {
            if (r.has("v_gfid") && same(o.get("gfid"), r.get("v_gfid")) && same(o.get("vid"), r.vid)
                    && (last == null || i(o.get("id")) > i(last.get("id")))) {
                last = o;
            }
        }
        Object lastPlan = last == null ? null : last.get("order_id");
        List<Map<String, Object>> plans = rows(r, "plan", p -> i(p.get("status")) == 0
                && Store.dateIn(p.get("order_date"), day), "order_date");
        plans.forEach(p -> p.put("dkey", same(p.get("id"), lastPlan) ? 1 : 0));
        return page(r, plans);
    }

    /** CargoActivity's first list: shippers of today's plans of that variety, other than the order's. */
    private Object transferShippers(Req r) {
        Map<Integer, Map<String, Object>> byShipper = new LinkedHashMap<>();
        for (Map<String, Object> p : rows(r, "plan", p -> Store.dateIn(p.get("order_date"), Store.today())
                && !same(p.get("id"), r.get("order_id")), "order_id")) {
            int sid = i(p.get("shipper_id"));
            byShipper.putIfAbsent(sid, m("id", sid, "name", sid == 0 ? "无货主" : p.get("v_shipper_id"),
                    "ve_type", p.get("ve_type"), "v_ve_type", p.get("v_ve_type")));
        }
        return page(r, new ArrayList<>(byShipper.values()));
    }

    private Object findOrCreatePlan(Req r) {
        String date = r.str("order_date");
        if (date.matches("-?\\d")) {
            date = Store.day(Integer.parseInt(date));
        }
        String day = date;
        Map<String, Object> p = db.first("plan", x -> same(x.get("vid"), r.vid) && same(x.get("ve_type"), r.get("ve_type"))
                && same(x.get("quality"), r.get("quality")) && i(x.get("shipper_id")) == r.i("shipper_id")
                && Store.dateIn(x.get("order_date"), day));
        if (p == null) {
            p = db.insert("plan", m("vid", r.vid, "lessee_id", r.mgr == null ? 0 : r.mgr.get("lessee_id"),
                    "shipper_id", r.i("shipper_id"), "ve_type", r.i("ve_type"), "quality", r.i("quality"),
                    "order_weight", BigDecimal.ZERO, "in_price", BigDecimal.ZERO, "brokerage", BigDecimal.ZERO,
                    "order_date", day, "status", 0, "is_opening_price", 0, "addtime", Store.now()));
        }
        return view(r, "plan", p);
    }

    private Object tomorrowPlans(Req r) {
        String today = Store.today(), tomorrow = Store.day(1);
        int made = 0;
        for (Map<String, Object> p : db.all("plan", x -> same(x.get("vid"), r.vid) && Store.dateIn(x.get("order_date"), today)
                && i(x.get("status")) == 0)) {
            boolean exists = db.first("plan", x -> same(x.get("vid"), r.vid) && Store.dateIn(x.get("order_date"), tomorrow)
                    && same(x.get("ve_type"), p.get("ve_type")) && same(x.get("quality"), p.get("quality"))
                    && i(x.get("shipper_id")) == i(p.get("shipper_id")) && same(x.get("lessee_id"), p.get("lessee_id"))) != null;
            if (!exists) {
                Map<String, Object> copy = new LinkedHashMap<>(p);
                copy.remove("id");
                copy.put("order_date", tomorrow);
                copy.put("addtime", Store.now());
                db.insert("plan", copy);
                made++;
            }
        }
        if (made == 0) {
            throw new Fail("没有可生成的明日计划");
        }
        Map<String, Object> st = station(r.vid);
        if (st != null) {
            st.put("tomorrow_created", Store.now());
        }
        return new Msg("已生成" + made + "条明日计划");
    }

    /** The plan's packing specs (packaging_id "a,b") with a count of 0, for the weighing screens. */
    private List<Object> planPackings(Map<String, Object> plan) {
        List<Object> out = new ArrayList<>();
        if (plan != null) {
            for (int id : Store.ids(plan.get("packaging_id"))) {
                Map<String, Object> spec = db.get("packing", id);
                if (spec != null) {
                    out.add(m("id", id, "name", spec.get("name"), "num", 0, "weight", d(spec.get("weight")),
                            "suttle_weight", d(spec.get("brokerage_weight"))));
                }
            }
        }
        return out;
    }

    private List<Object> orderPackings(Map<String, Object> order) {
        List<Object> saved = Store.list(order.get("v_specification_list"));
        return saved.isEmpty() ? planPackings(db.get("plan", order.get("order_id"))) : saved;
    }

    // =============================================================================================
    // Special handlers: weighings
    // =============================================================================================

    /** The warning a weighing gets when the farmer already has one on that plan that day. */
    private Map<String, Object> repeat(Req r, Object gfid, Object planId, String day, Object exceptId) {
        if (r.i("v_request_num") != 0 || i(planId) == 0) {
            return null;
        }
        List<Map<String, Object>> same = db.all("order", o -> same(o.get("vid"), r.vid) && same(o.get("gfid"), gfid)
                && same(o.get("order_id"), planId) && Store.dateIn(o.get("overweight_time"), day) && !same(o.get("id"), exceptId));
        if (same.isEmpty()) {
            return null;
        }
        Map<String, Object> plan = db.get("plan", planId);
        return m("dsqty_flag", 1, "dsqty_msg", "该农户今日已在计划【" + (plan == null ? "" : planLabel(plan)) + "】过磅"
                + same.size() + "次，是否继续提交？");
    }

    /** A weighing takes its variety and quality from its plan. */
    private void linkPlan(Map<String, Object> o) {
        Map<String, Object> plan = db.get("plan", o.get("order_id"));
        if (plan != null) {
            o.put("ve_type", plan.get("ve_type"));
            o.put("quality", plan.get("quality"));
        }
    }

    private void log(Req r, Map<String, Object> o, int style, String comment) {
        db.insert("order_log", m("vid", o.get("vid"), "orid", o.get("id"), "gfid", o.get("gfid"), "style", style,
                "userid", r.mgr == null ? 0 : r.mgr.get("id"), "comment", comment, "addtime", Store.now()));
    }

    private Map<String, Object> newOrder(Req r) {
        Map<String, Object> o = addRecord(r, "order", "repay_status", 0, "payment", BigDecimal.ZERO, "peeling_num", 0,
                "out_weight", BigDecimal.ZERO, "is_peeling_all", 0, "order_type", 0);
        Map<String, Object> device = defaultDevice(r.mgr, r.vid);
        o.put("device_id", device == null ? 0 : device.get("id"));
        if (o.get("overweight_time") == null || s(o.get("overweight_time")).isEmpty()) {
            o.put("overweight_time", Store.today());
        }
        linkPlan(o);
        return o;
    }

    private Object weigh(Req r) {
        String day = r.has("overweight_time") ? r.str("overweight_time") : Store.today();
        Map<String, Object> warn = repeat(r, r.get("gfid"), r.get("order_id"), day, -1);
        if (warn != null) {
            return warn;
        }
        Map<String, Object> o = newOrder(r);
        log(r, o, 1, "过磅 毛重" + s(o.get("overweight_num")));
        return OK;
    }

    private Object manualOrder(Req r) {
        Map<String, Object> o = newOrder(r);
        o.put("peeling_num", d(o.get("peeling_1")).signum() > 0 ? 1 : 0);
        log(r, o, 1, "手动录入 毛重" + s(o.get("overweight_num")));
        return new Msg("提交成功");
    }

    /** A tare (peeling) added to a weighing: the next of peeling_1..4. */
    private Object peel(Req r) {
        Map<String, Object> o = need(db.get("order", r.get("id")), "过磅记录不存在");
        if (r.has("order_id") && !same(r.get("order_id"), o.get("order_id"))) {
            Map<String, Object> warn = repeat(r, o.get("gfid"), r.get("order_id"), s(o.get("overweight_time")), o.get("id"));
            if (warn != null) {
                return warn;
            }
        }
        int n = i(o.get("peeling_num"));
        if (n >= 4) {
            throw new Fail("该记录已去皮4次，不能再去皮");
        }
        o.put("peeling_" + (n + 1), r.d("peeling"));
        o.put("peeling_num", n + 1);
        for (String k : new String[]{"price", "order_id", "variable_price", "basket_count", "is_peeling_all"}) {
            if (r.get(k) != null) {
                o.put(k, r.get(k));
            }
        }
        linkPlan(o);
        log(r, o, 2, "去皮" + r.str("peeling"));
        Map<String, Object> v = view(r, "order", o);
        Map<String, Object> st = station(i(o.get("vid")));
        return m("dsqty_flag", 0, "dsqty_msg", null, "order_code", v.get("order_code"), "ve_type",
                v.get("v_ve_type") + "/" + v.get("v_quality"), "total", v.get("total"), "peeling", v.get("peeling"),
                "overweight_num", v.get("overweight_num"), "price", v.get("price"), "overweight_time", v.get("overweight_time"),
                "gfid", v.get("v_gfid"), "vid", st == null ? "" : st.get("name"), "suttle", v.get("suttle"),
                "v_phone", st == null ? "" : st.get("phone"), "printer", printerName(r),
                "v_customer_service_phone", st == null ? "" : st.get("customer_service_phone"));
    }

    private Object editOrder(Req r) {
        Map<String, Object> o = need(db.get("order", r.get("id")));
        int highest = i(o.get("peeling_num"));
        r.p.forEach((k, v) -> {
            if (v != null && !k.equals("id") && !k.equals("suttle") && !k.equals("v_request_num")) {
                o.put(k, v);
            }
        });
        for (int k = 1; k <= 4; k++) {
            if (d(o.get("peeling_" + k)).signum() != 0) {
                highest = Math.max(highest, k);
            }
        }
        o.put("peeling_num", highest);
        linkPlan(o);
        log(r, o, 3, "修改交易");
        return m("v_detail", view(r, "order", o), "v_all_total", allTotal(r));
    }

    /** Totals of the station's unpaid weighings (the list those screens return to). */
    private Map<String, Object> allTotal(Req r) {
        Map<String, Object> sum = Store.map(page(r, "order", o -> i(o.get("repay_status")) != 2,
                r.p.keySet().toArray(new String[0])).get("sum"));
        return m("suttle_sum", sum.get("suttle_sum"), "total_sum", sum.get("total_sum"));
    }

    /** A transaction settled from its printed QR: only by the station that owns it. */
    private Object claimOrder(Req r) {
        Map<String, Object> o = need(db.get("order", r.get("id")), "交易记录不存在");
        if (i(o.get("vid")) != 0 && i(o.get("vid")) != r.vid) {
            Map<String, Object> st = station(i(o.get("vid")));
            throw new Fail("该笔交易已被" + (st == null ? "" : s(st.get("name"))) + "认领!");
        }
        if (i(o.get("repay_status")) == 2) {
            throw new Fail("该笔交易已付款，不能修改");
        }
        o.put("vid", r.vid);
        for (String k : new String[]{"price", "overweight_num", "peeling_1", "order_id"}) {
            if (r.get(k) != null) {
                o.put(k, r.get(k));
            }
        }
        if (d(o.get("peeling_1")).signum() > 0 && i(o.get("peeling_num")) == 0) {
            o.put("peeling_num", 1);
        }
        linkPlan(o);
        log(r, o, 3, "扫码结算");
        return OK;
    }

    /** Moves out_weight of a weighing onto another plan as a new weighing of the same farmer. */
    private Object transfer(Req r) {
        Map<String, Object> o = need(db.get("order", r.get("id")));
        Map<String, Object> target = need(db.get("plan", r.get("order_id")), "请选择调入的计划");
        BigDecimal w = r.d("out_weight");
        if (w.signum() <= 0 || w.compareTo(weights(o)[0]) > 0) {
            throw new Fail("调货重量不能超过净重");
        }
        if (same(target.get("id"), o.get("order_id"))) {
            throw new Fail("不能调入原计划");
        }
        o.put("out_weight", d(o.get("out_weight")).add(w));
        Map<String, Object> copy = new LinkedHashMap<>(o);
        copy.remove("id");
        for (int k = 1; k <= 4; k++) {
            copy.put("peeling_" + k, BigDecimal.ZERO);
        }
        copy.putAll(m("order_id", target.get("id"), "overweight_num", w, "out_weight", BigDecimal.ZERO, "peeling_num", 0,
                "order_type", 1, "payment", BigDecimal.ZERO, "repay_status", 0, "addtime", Store.now()));
        linkPlan(copy);
        Map<String, Object> moved = db.insert("order", copy);
        log(r, o, 3, "调货" + w.toPlainString());
        return m("v_detail", view(r, "order", o), "v_detail2", view(r, "order", moved), "v_all_total", allTotal(r));
    }

    /** Prices (and second tares) set on several weighings: updateVeOrderForPrice, orderJointEdit. */
    private Object priceOrders(Req r) {
        // updateVeOrderForPrice rows may come without ids: they are the farmer's unpaid rows in
        // the order listVeOrdersNotPayment gave them
        List<Map<String, Object>> unpaid = rows(new Req(r.path, m("vid", r.vid, "gfid", r.get("id")), r.mgr), "order",
                o -> i(o.get("repay_status")) != 2);
        List<Object> items = Store.list(r.get("v_order_list"));
        for (int k = 0; k < items.size(); k++) {
            Map<String, Object> in = Store.map(items.get(k));
            Object id = in.get("id") != null ? in.get("id") : k < unpaid.size() ? unpaid.get(k).get("id") : null;
            Map<String, Object> o = need(db.get("order", id));
            if (i(o.get("repay_status")) == 2) {
                throw new Fail("交易" + o.get("id") + "已付款，不能改价");
            }
            o.put("price", d(in.get("price")));
            if (in.containsKey("variable_price") && in.get("variable_price") != null) {
                o.put("variable_price", d(in.get("variable_price")));
            }
            if (d(in.get("peeling_2")).signum() > 0) {
                o.put("peeling_2", d(in.get("peeling_2")));
                o.put("peeling_num", Math.max(2, i(o.get("peeling_num"))));
            }
        }
        return OK;
    }

    private Object quote(Req r) {
        List<Integer> ids = Store.ids(r.get("v_orid"));
        if (ids.isEmpty()) {
            throw new Fail("请选择过磅记录");
        }
        for (int id : ids) {
            Map<String, Object> o = need(db.get("order", id));
            o.put("price", r.d("price"));
            if (r.i("order_id") > 0) {
                o.put("order_id", r.i("order_id"));
                linkPlan(o);
            }
        }
        return OK;
    }

    private Object bindOrders(Req r) {
        Map<String, Object> plan = need(db.get("plan", r.get("id")));
        for (int id : Store.ids(r.get("v_order_list"))) {
            Map<String, Object> o = need(db.get("order", id));
            o.put("order_id", plan.get("id"));
            linkPlan(o);
        }
        return OK;
    }

    private boolean jiage(Req r, Map<String, Object> o) {
        if (!r.has("v_jiageChose")) {
            return true;
        }
        return (d(o.get("price")).signum() > 0) == (r.i("v_jiageChose") == 1);
    }

    /** A farmer's weighings of that day (peeling_num as sent); the newest comes preselected. */
    private Object ordersToPeel(Req r) {
        List<Map<String, Object>> list = rows(r, "order", null);
        for (int k = 0; k < list.size(); k++) {
            list.get(k).put("v_isselect", k == 0);
        }
        return page(r, list);
    }

    private String printerName(Req r) {
        Map<String, Object> def = defaultDevice(r.mgr, r.vid);
        return def == null ? "" : s(def.get("name"));
    }

    private Object printOrder(Req r) {
        Map<String, Object> v = detail(r, "order");
        Map<String, Object> st = station(i(v.get("vid")));
        Map<String, Object> f = farmerByFid(i(v.get("vid")), v.get("gfid"), false);
        return m("id", v.get("id"), "v_printer", printerName(r), "v_printer2", printerName(r),
                "order_code", v.get("order_code"), "gfid", v.get("v_gfid"), "price", v.get("price"),
                "overweight_num", v.get("overweight_num"), "total", v.get("total"), "suttle", v.get("suttle"),
                "overweight_time", v.get("overweight_time"), "peeling", v.get("peeling"),
                "ve_type", v.get("v_ve_type") + "/" + v.get("v_quality"), "vid", st == null ? "" : st.get("name"),
                "v_phone", st == null ? "" : st.get("phone"), "v_farmer_phone", f == null ? "" : f.get("phone"),
                "v_customer_service_phone", st == null ? "" : st.get("customer_service_phone"));
    }

    // =============================================================================================
    // Special handlers: payments and advances
    // =============================================================================================

    /** Pays a farmer's weighings; cash marks them paid at once, bank waits for the bank's answer. */
    private Object pay(Req r, boolean bank) {
        List<Integer> ids = Store.ids(r.get(bank ? "orids" : "v_order_id"));
        if (ids.isEmpty()) {
            throw new Fail("请选择交易记录");
        }
        BigDecimal advance = money(r.d("advance_account"));
        if (advance.compareTo(remaining(r.vid, r.get("gfid"))) > 0) {
            throw new Fail("预支款余额不足");
        }
        for (int id : ids) {
            Map<String, Object> o = need(db.get("order", id));
            if (i(o.get("repay_status")) == 2) {
                throw new Fail("交易" + id + "已付款");
            }
        }
        Map<String, Object> pay = db.insert("payment", m("vid", r.vid, "gfid", r.get("gfid"), "account", money(r.d("account")),
                "account_day", r.has("account_day") ? r.str("account_day") : Store.today(),
                "orids", ids.toString().replaceAll("[\\[\\] ]", ""), "advance_account", advance,
                "order_fee", r.get("order_fee"), "order_fee_account", money(r.d("order_fee_account")),
                "v_real_account", r.get("v_real_account"), "payment_type", bank ? 2 : 1, "states", bank ? 0 : 1,
                "addtime", Store.now()));
        if (advance.signum() > 0) {
            db.insert("advance", m("vid", r.vid, "gfid", r.get("gfid"), "account", advance, "advance_type", 2,
                    "payment_type", pay.get("payment_type"), "payment_id", pay.get("id"), "states", pay.get("states"),
                    "account_day", pay.get("account_day"), "addtime", Store.now()));
        }
        if (!bank) {
            settle(r, pay);
            return OK;
        }
        return m("payment_id", pay.get("id"), "token", "");
    }

    /** Marks the payment's weighings paid. */
    private void settle(Req r, Map<String, Object> pay) {
        pay.put("states", 1);
        db.all("advance", a -> same(a.get("payment_id"), pay.get("id"))).forEach(a -> a.put("states", 1));
        for (int id : Store.ids(pay.get("orids"))) {
            Map<String, Object> o = db.get("order", id);
            if (o != null) {
                Map<String, Object> v = view(r, "order", o);
                o.put("account", d(v.get("v_no_payment")));
                o.put("payment", d(v.get("total")));
                o.put("repay_status", 2);
                o.put("payment_id", pay.get("id"));
                log(r, o, 4, "付款" + s(v.get("v_no_payment")));
            }
        }
    }

    /** The bank app's result for a bank payment or advance: "0000" is success. */
    private Object bankResult(Req r) {
        boolean payment = r.path.contains("Linyi");
        Map<String, Object> rec = need(db.get(payment ? "payment" : "advance", r.get("payment_id")));
        if (!r.str("error").equals("0000")) {
            rec.put("states", 2);
            throw new Fail(r.has("v_code") ? r.str("v_code") : "银行付款未完成");
        }
        if (payment) {
            settle(r, rec);
        } else {
            rec.put("states", 1);
        }
        return OK;
    }

    private Object advance(Req r, boolean bank) {
        if (r.d("account").signum() <= 0) {
            throw new Fail("预支金额必须大于0");
        }
        Map<String, Object> a = db.insert("advance", m("vid", r.vid, "gfid", r.get("gfid"), "account", money(r.d("account")),
                "advance_type", 1, "payment_type", bank ? 2 : 1, "states", bank ? 0 : 1, "payment_id", 0,
                "account_day", r.has("account_day") ? r.str("account_day") : Store.today(), "addtime", Store.now()));
        return bank ? m("payment_id", a.get("id"), "token", "") : OK;
    }

    private Object advanceTotals(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Map<String, Object> a : rows(r, "advance", x -> i(x.get("states")) == 1)) {
            if (seen.add(s(a.get("gfid")))) {
                out.add(m("gfid", a.get("gfid"), "v_gfid", a.get("v_gfid"),
                        "remaining_account", remaining(r.vid, a.get("gfid")).toPlainString()));
            }
        }
        return page(r, out);
    }

    // =============================================================================================
    // Special handlers: bills, receivables, materials, workers, types
    // =============================================================================================

    /** A shipment bill and its lines; the bill's totals are the sums of its lines. */
    private Object saveBill(Req r, Map<String, Object> bill) {
        if (bill == null) {
            bill = addRecord(r, "bill", "status", 0);
        } else {
            update(r, "bill");
        }
        Object billId = bill.get("id");
        db.delete("bill_line", l -> same(l.get("billid"), billId));
        for (Object o : Store.list(r.get("v_bill_sales_list"))) {
            Map<String, Object> line = new LinkedHashMap<>(Store.map(o));
            line.remove("id");
            line.putAll(m("billid", billId, "vid", r.vid, "sid", bill.get("sid"), "billtime", bill.get("billtime"),
                    "addtime", Store.now()));
            db.insert("bill_line", line);
        }
        bill.remove("v_bill_sales_list");
        sumBill(bill);
        return OK;
    }

    private void sumBill(Map<String, Object> bill) {
        BigDecimal weight = BigDecimal.ZERO, receivables = BigDecimal.ZERO, packaging = BigDecimal.ZERO, other = BigDecimal.ZERO;
        int num = 0;
        for (Map<String, Object> l : db.all("bill_line", x -> same(x.get("billid"), bill.get("id")))) {
            weight = weight.add(d(l.get("weight")));
            receivables = receivables.add(d(l.get("receivables")));
            packaging = packaging.add(d(l.get("packaging_fee")));
            num += i(l.get("num"));
        }
        for (Object fee : Store.list(bill.get("v_other_fee_list"))) {
            other = other.add(d(Store.map(fee).get("fee")));
        }
        BigDecimal total = money(receivables.add(weight.multiply(d(bill.get("brokerage")))).add(other));
        if (i(setting(i(bill.get("vid")), "bill_type")) == 1) {
            total = total.setScale(0, RoundingMode.DOWN);
        }
        bill.putAll(m("num", num, "weight", weight, "packaging_fee", packaging, "other_fee", other, "receivables", total));
    }

    private Object certificates(Req r) {
        Map<String, Object> bill = need(db.get("bill", r.get("id")));
        Map<String, Object> sh = db.get("shipper", bill.get("sid"));
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> l : rows(r, "bill_line", x -> same(x.get("billid"), bill.get("id")), "id")) {
            lines.add(m("ve_type", l.get("v_ve_type"), "weight", l.get("weight"), "manager", sh == null ? "" : sh.get("name"),
                    "phone", sh == null ? "" : sh.get("phone"), "printtime", Store.now()));
        }
        return m("v_printer", printerName(r), "v_bill_sales_list", lines);
    }

    /** Money received from a shipper: the chosen bills become received. */
    private Object receive(Req r) {
        List<Integer> ids = Store.ids(r.get("v_bill_sales"));
        if (ids.isEmpty()) {
            throw new Fail("请选择出货单");
        }
        for (int id : ids) {
            Map<String, Object> b = need(db.get("bill", id));
            if (i(b.get("status")) == 1) {
                throw new Fail("出货单" + id + "已收款");
            }
        }
        ids.forEach(id -> db.get("bill", id).put("status", 1));
        db.insert("receivable", m("vid", r.vid, "sid", r.get("sid"), "account", money(r.d("account")),
                "account_day", Store.today(), "billids", ids.toString().replaceAll("[\\[\\] ]", ""), "addtime", Store.now()));
        return OK;
    }

    private Object shipperTotals(Req r, boolean received) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        String table = received ? "receivable" : "bill";
        for (Map<String, Object> x : rows(r, table, b -> received || i(b.get("status")) == 0)) {
            Map<String, Object> row = out.computeIfAbsent(s(x.get("sid")), k -> m("sid", x.get("sid"), "v_sid", x.get("v_sid"),
                    "n", 0, "t", BigDecimal.ZERO));
            row.put("n", i(row.get("n")) + 1);
            row.put("t", d(row.get("t")).add(d(x.get(received ? "account" : "receivables"))));
        }
        String pre = received ? "v_receivable_" : "v_not_receivable_";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : out.values()) {
            rows.add(m("sid", row.get("sid"), "v_sid", row.get("v_sid"), pre + "num", s(row.get("n")),
                    pre + "total", money(d(row.get("t"))).toPlainString()));
        }
        return page(r, rows);
    }

    /** Materials issued to (types 0) or lost by (types 1) a farmer; update replaces the lines. */
    private Object issue(Req r, int types, Map<String, Object> rec) {
        List<Object> lines = new ArrayList<>();
        for (Object o : Store.list(r.get("v_brokerage_type_list"))) {
            Map<String, Object> in = Store.map(o);
            String name = in.containsKey("v_brokerage_type_id") ? s(in.get("v_brokerage_type_id")) : s(in.get("name"));
            Map<String, Object> mat = db.first("material", x -> same(x.get("vid"), r.vid)
                    && (name.equals(s(x.get("name"))) || same(x.get("id"), in.get("id"))));
            lines.add(m("id", mat == null ? 0 : mat.get("id"), "name", mat == null ? name : mat.get("name"), "num", i(in.get("num"))));
        }
        if (rec == null) {
            db.insert("material_order", m("vid", r.vid, "gfid", r.get("gfid"), "types", types, "lines", lines,
                    "addtime", Store.now()));
        } else {
            rec.put("lines", lines);
        }
        return OK;
    }

    private Object issueLines(Req r) {
        Map<String, Object> rec = need(db.get("material_order", r.get("order_packing_id")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> mat : db.all("material", x -> same(x.get("vid"), r.vid))) {
            int num = 0;
            for (Object l : Store.list(rec.get("lines"))) {
                if (same(Store.map(l).get("id"), mat.get("id"))) {
                    num = i(Store.map(l).get("num"));
                }
            }
            out.add(m("id", mat.get("id"), "name", mat.get("name"), "v_brokerage_type_id", mat.get("name"), "num", num));
        }
        return m("rows", out, "total", out.size(), "page_total", 1, "sum", m());
    }

    private Object issueList(Req r) {
        Map<String, Object> page = page(r, "material_order", null);
        Map<String, Map<String, Object>> per = new LinkedHashMap<>();
        for (Object o : (List<?>) page.get("rows")) {
            Map<String, Object> rec = Store.map(o);
            for (Object l : Store.list(rec.get("lines"))) {
                Map<String, Object> line = Store.map(l);
                Map<String, Object> t = per.computeIfAbsent(s(line.get("name")), k -> m("name", k, "num1", 0, "num2", 0, "num3", 0));
                String key = i(rec.get("types")) == 0 ? "num1" : "num2";
                t.put(key, i(t.get(key)) + i(line.get("num")));
                t.put("num3", i(t.get("num1")) - i(t.get("num2")));
            }
        }
        Store.map(page.get("sum")).put("brokerage_list", new ArrayList<>(per.values()));
        return page;
    }

    private Object workAccount(Req r) {
        if (!r.has("tw_id")) {
            throw new Fail("请选择临时工");
        }
        Map<String, Object> acc = db.insert("work_account", m("vid", r.vid, "tw_id", r.get("tw_id"), "states", 0,
                "account_day", Store.today(), "addtime", Store.now()));
        for (Object o : Store.list(r.get("v_detail_list"))) {
            Map<String, Object> in = Store.map(o);
            Map<String, Object> spec = db.get("packing", in.get("ps_id"));
            db.insert("work_detail", m("vid", r.vid, "account_id", acc.get("id"), "tw_id", r.get("tw_id"),
                    "ps_id", i(in.get("ps_id")), "packing_num", i(in.get("packing_num")), "trucking_num", i(in.get("trucking_num")),
                    "packing_expenses", spec == null ? BigDecimal.ZERO : d(spec.get("packing_expenses")),
                    "trucking_expenses", spec == null ? BigDecimal.ZERO : d(spec.get("trucking_expenses")),
                    "addtime", Store.now()));
        }
        return OK;
    }

    /** Variety categories, each with the varieties the station has not chosen yet. */
    private Object unselectedTypes(Req r) {
        int vid = r.i("id") > 0 ? r.i("id") : r.vid;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> cat : db.all("vetype", t -> i(t.get("pid")) == 0)) {
            List<Object> kids = new ArrayList<>();
            for (Map<String, Object> t : db.all("vetype", t -> same(t.get("pid"), cat.get("id")))) {
                if (db.first("group_type", g -> same(g.get("vid"), vid) && same(g.get("veid"), t.get("id"))) == null) {
                    kids.add(m("id", s(t.get("id")), "name", t.get("name"), "pid", t.get("pid")));
                }
            }
            out.add(m("id", s(cat.get("id")), "name", cat.get("name"), "v_children", kids));
        }
        return m("rows", out, "total", out.size(), "page_total", 1, "sum", m());
    }

    /** The station's varieties, each with its qualities. */
    private Object typesWithQualities(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : rows(r, "group_type", null)) {
            List<Object> kids = new ArrayList<>();
            for (Map<String, Object> q : db.all("quality", q -> same(q.get("vid"), r.vid) && same(q.get("veid"), g.get("veid")))) {
                kids.add(m("id", q.get("id"), "name", q.get("name")));
            }
            out.add(m("id", g.get("veid"), "name", g.get("name"), "state", 0, "v_children", kids));
        }
        return page(r, out);
    }
}
