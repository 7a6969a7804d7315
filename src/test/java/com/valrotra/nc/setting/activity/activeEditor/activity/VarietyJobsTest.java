/*
 * Drives the station's variety editor (ChannelView), its quality list and its top-price screens,
 * checking each change against server rows read through Steps.stored. station seeds a group with
 * two child varieties, with names suffixed by the station's vid, and marks cabbage as chosen. Each
 * test calls it first because the other helpers read the fields it sets. channel waits for a
 * variety's TextView in the editor, and mine uses layout positions to decide whether that view
 * sits in the chosen section.
 */
package com.valrotra.nc.setting.activity.activeEditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityChannelViewBinding;
import com.valrotra.nc.databinding.ActivityModifyTypeTopPriceBinding;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.databinding.ActivityTypeTopPriceBinding;
import com.valrotra.nc.setting.activity.QualitylcActivity;
import com.valrotra.nc.setting.activity.activeEditor.ChannelView;
import com.valrotra.nc.setting.activity.type.ModifyTypeTopPriceActivity;
import com.valrotra.nc.setting.activity.type.TypeTopPriceActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/** Jobs S16 to S19: the station's varieties (通道), their qualities and top prices. */
public class VarietyJobsTest extends AppTestCase {
    private Host.Login login;
    private int cabbage;
    private int spinach;
    private String group;

    /** Varieties every station may choose (shared), this station having chosen the first. */
    private void station(String tag) {
        login = Host.station();
        group = "叶菜" + tag + login.vid;
        // The group is put with pid 0, and each variety is put with the group's id as its pid.
        int leafy = Steps.integer(Host.server().put("vetype", Host.map("name", group, "pid", 0)).get("id"));
        cabbage = Steps.integer(Host.server().put("vetype", Host.map("name", "白菜" + login.vid, "pid", leafy)).get("id"));
        spinach = Steps.integer(Host.server().put("vetype", Host.map("name", "菠菜" + login.vid, "pid", leafy)).get("id"));
        // This group_type row is what marks cabbage as chosen, and its top_price 0 is what the
        // price list shows later.
        Host.server().put("group_type", Host.map("vid", login.vid, "veid", cabbage, "top_price", 0));
    }

    private ChannelViewActivity openVarieties() {
        return Steps.open(login, 2, R.id.my_vepa_manage, ChannelViewActivity.class);
    }

    private static View channel(ChannelView view, String name) {
        // find returns null until the editor has that child, so it runs again after the wait to
        // return the view.
        Host.await("the channel " + name, () -> find(view, name) != null);
        return find(view, name);
    }

    private static View find(ChannelView view, String name) {
        // Only direct children are searched, by exact text; the first match wins.
        for (int k = 0; k < view.getChildCount(); k++) {
            View v = view.getChildAt(k);
            if (v instanceof TextView && name.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    /** Shown in 我的选择: above the title of the variety group's own plate. */
    private boolean mine(ChannelView view, String name) {
        View item = channel(view, name);
        // Positions are read only after a layout pass, so they reflect the current arrangement.
        Steps.layout(view.getRootView());
        // An item counts as chosen when it lies above the group's title; for example, cabbage's
        // top is less than the title's top.
        return item.getTop() < channel(view, group).getTop();
    }

    private List<Integer> chosen() {
        // The veid of each stored group_type row, in stored order.
        return Steps.stored(login, "group_type").stream().map(g -> Steps.integer(g.get("veid"))).toList();
    }

    @Test
    public void chooseTheStationsVarieties() {
        station("a");
        ActivityChannelViewBinding b = Host.binding(openVarieties());
        ChannelView editor = b.channelView;
        assertTrue(mine(editor, "白菜" + login.vid));
        assertTrue(!mine(editor, "菠菜" + login.vid));

        Host.click(channel(editor, "菠菜" + login.vid));
        Host.await("菠菜 chosen", () -> chosen().contains(spinach));
        assertTrue(mine(editor, "菠菜" + login.vid));

        // After tv_tip_edit, tapping a chosen variety drops it instead of adding it.
        Host.click(editor.findViewById(R.id.tv_tip_edit));
        Host.click(channel(editor, "白菜" + login.vid));
        Host.await("白菜 dropped", () -> !chosen().contains(cabbage));
        assertEquals(List.of(spinach), chosen());
        assertTrue(!mine(editor, "白菜" + login.vid));
    }

    @Test
    public void addAndDeleteQualitiesOfAVariety() {
        station("b");
        ActivityChannelViewBinding cb = Host.binding(openVarieties());
        Host.click(channel(cb.channelView, "白菜" + login.vid));
        QualitylcActivity qualities = Host.next(QualitylcActivity.class);
        ActivityToolbarRefreshBinding b = Host.binding(qualities);

        // S17: add two, the first as the default
        Steps.right(qualities);
        Dialog dialog = Host.dialog();
        // An empty quality is refused with a toast, and the same dialog is used for the next try.
        Host.click(dialog.findViewById(R.id.submit));
        assertEquals("输入的品质不能为空！", Host.toast());
        ((TextView) dialog.findViewById(R.id.content)).setText("一级");
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        Host.click(dialog.findViewById(R.id.submit));
        // Ticking the checkbox labels the new row 默认.
        assertTrue(Host.texts(Steps.row(b.recyc.recyclerView, "一级")).contains("默认"));
        Steps.right(qualities);
        ((TextView) Host.dialog().findViewById(R.id.content)).setText("二级");
        Host.click(Host.dialog().findViewById(R.id.submit));
        Steps.row(b.recyc.recyclerView, "二级");
        List<Map<String, Object>> stored = Steps.stored(login, "quality");
        assertEquals(2, stored.size());
        // Stored qualities carry the veid of the variety whose screen was opened.
        assertEquals(cabbage, Steps.integer(stored.get(0).get("veid")));

        // S18: delete one
        Steps.tapInRow(b.recyc.recyclerView, "二级", R.id.imgbtn_dele);
        // Both the success toast and the row's removal are waited for, since the list updates
        // after the server replies.
        Host.await("二级 deleted", () -> "操作成功！".equals(Host.toast())
                && !Steps.rows(b.recyc.recyclerView).contains("二级"));
        assertEquals(1, Steps.stored(login, "quality").size());
        assertEquals("一级", Steps.stored(login, "quality").get(0).get("name"));
    }

    @Test
    public void setAVarietysTopPrice() {
        station("c");
        ChannelViewActivity varieties = openVarieties();
        Host.click(varieties.findViewById(R.id.tv_top_price));
        TypeTopPriceActivity prices = Host.next(TypeTopPriceActivity.class);
        ActivityTypeTopPriceBinding b = Host.binding(prices);
        assertTrue(Host.texts(Steps.row(b.recyc.recyclerView, "白菜" + login.vid)).contains("价格上限：0"));
        Steps.tapInRow(b.recyc.recyclerView, "白菜" + login.vid, R.id.re_reduce);
        ModifyTypeTopPriceActivity edit = Host.next(ModifyTypeTopPriceActivity.class);
        ActivityModifyTypeTopPriceBinding eb = Host.binding(edit);
        assertEquals("0", eb.edtPrice.getText().toString());
        eb.edtPrice.setText("3.50");
        Steps.right(edit);
        Host.await("the price saved", edit::isFinishing);
        // compareTo ignores scale, so a stored 3.50 equals 3.5.
        assertEquals(0, new BigDecimal("3.5").compareTo(new BigDecimal(String.valueOf(
                Steps.stored(login, "group_type").get(0).get("top_price")))));
        // The list shows the new limit only after it reloads on return from the edit screen.
        Host.await("the list reloaded", () -> Steps.rows(b.recyc.recyclerView).contains("价格上限：3.5"));
    }
}
