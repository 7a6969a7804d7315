/*
 * Tests two screens that are started straight from an intent: the weigh log list and the breakdown
 * of one weighing. The x4 test seeds a plan on the server, then a weighing and a log entry for
 * each of two farmers. It opens the log list, narrows it to one farmer through the tvAll control
 * and a search, and taps the one row left. It then checks that the transaction screen that opens
 * belongs to that farmer. The x5 test stores a single order and launches the breakdown with the
 * order's id under the "orid" extra. Both tests call Host.startLoggedIn before launching.
 */
package com.valrotra.nc.statistical.activity.Logging;

import static com.valrotra.nc.testing.Steps.farmer;
import static com.valrotra.nc.testing.Steps.row;
import static com.valrotra.nc.testing.Steps.search;
import static com.valrotra.nc.testing.Steps.weighing;
import static com.valrotra.nc.testing.TransactionSteps.log;
import static com.valrotra.nc.testing.TransactionSteps.plan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.valrotra.nc.databinding.ActivityWeighlogDetailBinding;
import com.valrotra.nc.databinding.ActivityWeightLogBinding;
import com.valrotra.nc.setting.activity.plans.JiaoYiActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;

import org.junit.Test;

import java.util.Map;

/** Jobs X4 and X5: weigh logs and one weighing's breakdown (screens nothing in the app opens: started by intent). */
public class WeighLogJobsTest extends AppTestCase {

    @Test
    public void x4WeighLogsOfTodayByFarmerLeadToTheTransaction() {
        Host.Login login = Host.station();
        Map<String, Object> plan = plan(login, "老王");
        // Each log text carries its gross weight, so the two farmers' entries can be told apart by
        // their text alone.
        log(login, weighing(login, farmer(login, "张三"), plan, "120", "20", "1.5"), 1, "过磅 毛重120");
        Map<String, Object> li = weighing(login, farmer(login, "李四"), plan, "60", "5", "1.5");
        log(login, li, 1, "过磅 毛重60");
        Host.startLoggedIn(login);
        WeighLogActivity screen = Host.launch(WeighLogActivity.class);
        ActivityWeightLogBinding b = Host.binding(screen);
        Host.pass(1000);
        Host.await("today's logs", () -> Host.texts(screen).contains("过磅 毛重120") && Host.texts(screen).contains("过磅 毛重60"));
        Host.click(b.tvAll);
        search("李四");
        // The wait is for 张三 to vanish. The next assertion then checks that 李四's entry is still
        // there, so an empty list would fail.
        Host.await("李四's log only", () -> !Host.texts(screen).contains("张三"));
        assertTrue(Host.texts(screen).contains("过磅 毛重60"));
        // After the search, the filter control shows the chosen farmer's name in place of its
        // default text.
        assertEquals("李四", b.tvAll.getText().toString());
        // Only 李四's entry is left after the filter, so row 0 is his weighing.
        Host.click(row(b.recyc.recyclerView, 0));
        JiaoYiActivity transaction = Host.next(JiaoYiActivity.class);
        Host.pass(1000);
        Host.await("the weighing's transaction", () -> Host.texts(transaction).contains("农户:李四"));
        // This shows that the transaction opened from the row is the tapped weighing's own, not
        // 张三's.
        assertFalse(Host.texts(transaction).contains("张三"));
    }

    @Test
    public void x5OneWeighingsBreakdown() {
        Host.Login login = Host.station();
        // Worked numbers for the assertions below: net is 120 − 20 − 10 = 90 斤, and the total is
        // (1.5 + 0.1) × 90 = 144. The screen formats the total as 144.00.
        Map<String, Object> order = Host.server().put("order", Host.map("vid", login.vid, "gfid",
                farmer(login, "张三").get("id"), "order_id", 0, "overweight_num", "120", "peeling_1", "20", "peeling_num", 1,
                "out_weight", "10", "price", "1.5", "variable_price", "0.1", "overweight_time", "2024-05-01 08:00:00"));
        Host.startLoggedIn(login);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeighLogDetailActivity.class);
        // The server map returns the id as an Object, so it is cast to int before it goes into the
        // "orid" extra.
        WeighLogDetailActivity screen = Host.launch(WeighLogDetailActivity.class, intent.putExtra("orid", (int) order.get("id")));
        ActivityWeighlogDetailBinding b = Host.binding(screen);
        // The farmer's name is used as the sign that the breakdown has loaded; only then are the
        // other fields checked.
        Host.await("the breakdown", () -> b.tevName.getText().toString().equals("张三"));
        // gross − tare − transferred = net; (price + adjustment) × net = total
        assertEquals("毛重:120斤-皮重:20斤-调货:10斤=净重:90斤", b.tevWeight.getText().toString());
        assertEquals("单价:1.5", b.tevPrice.getText().toString());
        assertEquals("调整:0.1元", b.tevPrice1.getText().toString());
        assertEquals("总价:144.00元", b.tevPrice2.getText().toString());
        // The seeded overweight_time appears unchanged in tevState.
        assertEquals("2024-05-01 08:00:00", b.tevState.getText().toString());
    }
}
