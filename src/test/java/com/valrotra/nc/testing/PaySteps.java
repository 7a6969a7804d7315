package com.valrotra.nc.testing;

import android.view.View;

import java.util.Map;

/** Steps of the payment and advance screens (bills tab): choosing a farmer, the pay popup, what a station has to pay. */
public final class PaySteps {
    private PaySteps() {
    }

    /** The view of that id in the pay popup (or any view tree), which must be there. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V in(View root, int id) {
        V v = (V) root.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        return v;
    }

    /** Taps the farmer field until its search dialog opens (the farmers load first), and picks the farmer. */
    public static void chooseFarmer(View field, String name) {
        Host.await("the farmers to choose from", () -> {
            Host.click(field);
            return Host.dialog() instanceof ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat && Host.dialog().isShowing();
        });
        Steps.pick(name);
    }

    /** A farmer's bank card of the Agricultural Bank (bank 2), so the farmer can be paid by bank. */
    public static void bankCard(Host.Login login, Map<String, Object> farmer) {
        Host.server().put("farmer_bank", Host.map("vid", login.vid, "gfid", farmer.get("id"), "bank", 2,
                "name", farmer.get("name"), "bank_card", "6228480000000000001", "farmer_merchantno", "M001"));
    }

    public static void payment(Host.Login login, Map<String, Object> farmer, String owed, String paid, String day) {
        Host.server().put("payment", Host.map("vid", login.vid, "gfid", farmer.get("id"), "account", owed,
                "v_real_account", paid, "account_day", day, "advance_account", "0", "order_fee_account", "0",
                "payment_type", 1, "states", 1));
    }

    /** A priced (or, with price "0", unpriced) weighing of today on no plan, not yet paid: gross and tare in 斤. */
    public static Map<String, Object> unpaidOrder(Host.Login login, Map<String, Object> farmer, int gross, int tare, String price) {
        return Steps.weighing(login, farmer, null, gross, tare, price);
    }

    /** A weighing of today paid by the payment pay. */
    public static void paidOrder(Host.Login login, Map<String, Object> farmer, Map<String, Object> pay,
                                 int gross, int tare, String price) {
        Steps.weighing(login, farmer, null, gross, tare, price, "repay_status", 2, "payment_id", pay.get("id"));
    }

    /** An advance paid out in cash. */
    public static void advance(Host.Login login, Map<String, Object> farmer, String account) {
        Host.server().put("advance", Host.map("vid", login.vid, "gfid", farmer.get("id"), "account", account,
                "advance_type", 1, "payment_type", 1, "states", 1, "payment_id", 0, "account_day", Steps.today()));
    }
}
