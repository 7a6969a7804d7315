package com.valrotra.nc.testing;

import java.util.Map;

/** What the transaction screens' tests (jobs X1 to X7) seed: today's plan of a shipper, a weighing's log. */
public final class TransactionSteps {
    private TransactionSteps() {
    }

    /** A plan for today: variety 白菜, quality 一级, from that shipper. */
    public static Map<String, Object> plan(Host.Login login, String shipper) {
        return Steps.plan(login, Steps.variety(login, "白菜", "一级"), Steps.shipper(login, shipper));
    }

    /** A line of a weighing's log, as the server writes it (style 1 过磅, 2 去皮, 3 修改), by the boss. */
    public static Map<String, Object> log(Host.Login login, Map<String, Object> order, int style, String comment) {
        Object boss = Host.server().rows("manager").stream().filter(m -> login.phone.equals(m.get("phone")))
                .findFirst().get().get("id");
        return Host.server().put("order_log", Host.map("vid", login.vid, "orid", order.get("id"), "gfid",
                order.get("gfid"), "style", style, "userid", boss, "comment", comment, "addtime", order.get("addtime")));
    }
}
