/*
 * Checks through the app's screens that a staff login holding only the listGroupOrder and
 * listOrder powers can open the plan list and a plan's transactions but is refused each add, edit
 * and adjust action. The boss login seeds a variety, a plan, a farmer and an order of 100 on the
 * host server. The staff login then moves from the settings tab to the plan screen and on to the
 * transaction screen. After each refused tap the test checks the refusal toast, that no activity
 * was started, and that the stored rows are unchanged.
 */
package com.valrotra.nc.setting.activity.plantation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivitySamedayBinding;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.databinding.FragmentSetBinding;
import com.valrotra.nc.setting.SetFragment;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.PlanSteps;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Map;

/** The powers that gate the plan jobs: a staff member may see the plans but not change them. */
public class PlanRulesTest extends AppTestCase {

    @Test
    public void staffWithoutThePlanPowersMaySeeButNotChangePlansAndTransactions() {
        // opening_price_type 1 is passed as station data. The settings checks below expect the
        // open-price row hidden and the goods-plan row shown for the staff login.
        Host.Login boss = Host.station(Host.map("opening_price_type", 1));
        Map<String, Object> cabbage = Steps.variety(boss, "白菜", "一级");
        Map<String, Object> plan = Steps.plan(boss, cabbage, null);
        Map<String, Object> order = Steps.order(boss, Steps.farmer(boss, "张三"), plan, 100);
        // Only the two list powers are granted, so the screens open but no change power is held.
        Host.Login staff = Host.staff(boss, "listGroupOrder", "listOrder");
        AppActivity main = Host.startLoggedIn(staff);
        SetFragment set = Host.tab(main, 2, SetFragment.class);
        FragmentSetBinding settings = Host.binding(set);
        assertEquals(View.GONE, settings.openPrice.getVisibility());
        assertEquals(View.VISIBLE, settings.goodsPlan.getVisibility());

        SamedayActivity plans = PlanSteps.plansFromSettings(main);
        ActivitySamedayBinding b = Host.binding(plans);
        // Waits for the seeded plan, listed as variety/grade, before any tap, because row 0 must
        // exist for tapInRow.
        Host.await("the plan", () -> Steps.rows(b.listPeasant).contains("白菜/一级"));
        Application app = ApplicationProvider.getApplicationContext();
        Host.click(b.tvAdd);
        assertEquals("用户暂无此权限！", Host.toast());
        Steps.tapInRow(b.listPeasant, 0, R.id.re_reduce);
        assertEquals("用户暂无此权限！", Host.toast());
        Steps.tapInRow(b.listPeasant, 0, R.id.re_tz);
        assertEquals("用户暂无此权限！", Host.toast());
        // None of the three refused taps started a screen, and the server still holds the single
        // plan seeded above.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(1, Steps.stored(boss, "plan").size());

        // Tapping the row body itself is allowed and opens the plan's transactions.
        Steps.tapRow(b.listPeasant, 0);
        TransactionActivity list = Host.next(TransactionActivity.class);
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        Host.await("the transaction", () -> Steps.rows(lb.recyc.recyclerView).contains("农户:张三"));
        Steps.tapInRow(lb.recyc.recyclerView, 0, R.id.re_reduce);
        assertEquals("用户暂无此权限！", Host.toast());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        // The order's overweight_num still equals the 100 given when seeding, so the refused tap
        // changed nothing stored. The 0 is the allowed delta of the numeric comparison.
        assertEquals(100, Steps.num(Steps.record("order", order).get("overweight_num")), 0);
    }
}
