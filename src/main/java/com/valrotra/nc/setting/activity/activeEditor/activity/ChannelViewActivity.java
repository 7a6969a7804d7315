/*
 * Shows a channel editor whose first plate holds the user's selected types and whose later plates
 * group the remaining types, and keeps the server in step with each edit. initData loads both
 * lists in sequence, then builds the editor, which reports clicks, additions and deletions back
 * through the listener methods. Additions and deletions each post the channel's object as veid
 * together with the stored Vid, and a failed post reloads both lists. Item clicks open a quality
 * screen only when the permission lookup returns 0.
 */
package com.valrotra.nc.setting.activity.activeEditor.activity;

import android.content.Intent;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityChannelViewBinding;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.QualitylcActivity;
import com.valrotra.nc.setting.activity.activeEditor.Channel;
import com.valrotra.nc.setting.activity.activeEditor.ChannelView;
import com.valrotra.nc.setting.activity.type.TypeTopPriceActivity;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Serves as its own ChannelView listener, registered at the end of initChannel, and as the click
 * listener for the top-price view.
 */
public class ChannelViewActivity extends BaseVBActivity<ActivityChannelViewBinding> implements View.OnClickListener,
        ChannelView.OnChannelListener{
    /**
     * Shared by channelItemClick and onClick for whichever screen is being started.
     */
    Intent intent;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getList();
    }

    private void getList() {
        // The selected list is requested only inside this success callback, so initChannel runs
        // only after both responses arrive; a failure at either step shows a toast and builds
        // nothing.
        RxHttp.postJson("/api2/list/listGroupUnselectType")
                .add("id", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(VarietiesBean.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    RxHttp.postJson("/api2/list/listGroupAndAllType")
                            .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                            .asResponsePageList(SelectedBean.class)
                            .to(RxLife.toMain(this))
                            .subscribe(selectedBean -> {
                                // The grouped list comes first and the selected list second,
                                // matching initChannel's parameter order.
                                initChannel(data.getRows(), selectedBean.getRows());
                            }, (OnError) error -> showToastFailure(error.getErrorMsg()));
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));

    }


    private void addChannel(int veId) {
        // Uses the same stored Vid as getList, so the change applies to the set that was loaded.
        RxHttp.postJson("/api2/doUpdate/updateMyVegroupType")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("veid", veId)
                .asResponse(String.class).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this)).subscribe(data -> {
                    showToastSuccess("操作成功！");
                }, (OnError) error -> {
                    // Reloads both lists so the editor is rebuilt from server state after a
                    // rejected change, then reports the error.
                    getList();
                    showToastFailure(error.getErrorMsg());
                });
    }

    private void delectChannel(int veId) {
        RxHttp.postJson("/api2/doUpdate/deleteMyVegroupType")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("veid", veId)
                .asResponse(String.class).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this)).subscribe(data -> {
                    showToastSuccess("操作成功！");
                }, (OnError) error -> {
                    // Same recovery as in addChannel: reload, then report.
                    getList();
                    showToastFailure(error.getErrorMsg());
                });


    }


    @Override
    public void channelEditStart() {

    }

    @Override
    public void channelItemClick(int index, Channel channel) {
        Logger.d(index + ".." + channel);
        // The permission value picks the outcome: 0 opens the quality screen with the channel's
        // object as the ID extra, 1 shows a no-permission tip, and any other value only logs.
        int type = CommonUtil.getPower("listQuality");
        switch (type) {
            case 0:
                intent = new Intent(this, QualitylcActivity.class);
                // The cast requires the channel's object to be an Integer, or it throws
                // ClassCastException.
                intent.putExtra("ID", (Integer) channel.getObj());
                startActivity(intent);
                break;
            case 1:
                Tip.show("用户暂无此权限！");
                break;
            default:
                Logger.d("默认！");
        }

    }

    @Override
    public void channelEditFinish(List<Channel> resultMyChannels) {
        // Only logs the final list and the view's current list, because each change was already
        // posted in channelAdd or channelDelect.
        Logger.d(resultMyChannels.toString());
        Logger.d(viewBinding.channelView.getMyChannel().toString());
    }

    @Override
    public void channelAdd(int position, Channel channel) {
        Logger.d(position + ".." + channel);
        // Each move into the selected plate is posted at once, identified by the channel object
        // cast to Integer.
        addChannel((Integer) channel.getObj());
    }

    @Override
    public void channelDelect(int position, Channel channel) {
        Logger.d(position + ".." + channel);
        // Each removal is posted at once and identified the same way.
        delectChannel((Integer) channel.getObj());
    }

    /**
     * A fixed count of 0 leaves every selected channel editable. The selected plate is added
     * first, then one plate per non-empty group, and inflateData must follow all the addPlate
     * calls.
     */
    private void initChannel(List<VarietiesBean> data, List<SelectedBean> selectedBeans) {
        // 我的选择频道组
        List<Channel> channels = new ArrayList<>();
        // 设置不可编辑频道数量
        viewBinding.channelView.setChannelFixedCount(0);

        for (SelectedBean selectedBean : selectedBeans) {
                // The id goes through Integer.valueOf as the third constructor argument, and the
                // click, add and delete handlers later cast the channel object to Integer.
                channels.add(new Channel(selectedBean.getName(), selectedBean.getPid(),Integer.valueOf(selectedBean.getId())));
        }

        // 设置频道组标题
        viewBinding.channelView.addPlate("我的选择", channels);

        for (VarietiesBean idsListBean : data) {
            // A group with an empty child list gets no plate, so groups with 2, 0 and 5 children
            // yield two plates after the selected one.
            if (idsListBean.getV_children().size()>0){
                List<Channel> channel1 = new ArrayList<>();
                for (VarietiesBean.V_children v_children : idsListBean.getV_children()) {
                    channel1.add(new Channel(v_children.getName(), v_children.getPid(),Integer.valueOf(v_children.getId())));
                }
                viewBinding.channelView.addPlate(idsListBean.getName(), channel1);
            }

        }

        // 构建频道组信息后，才能 inflate 对应布局
        viewBinding.channelView.inflateData();

        // 设置正常状态下频道item背景资源
        viewBinding.channelView.setChannelNormalBackground(R.drawable.bg_channel_normal);
        // 设置编辑状态下频道item背景资源
        viewBinding.channelView.setChannelEditBackground(R.drawable.bg_channel_edit);

        // 设置选中状态下频道item背景资源
        viewBinding.channelView.setChannelFocusedBackground(R.drawable.bg_channel_focused);

        // 设置正常状态下频道item文字颜色
        viewBinding.channelView.setChannelNormalTextColor(getResources().getColor(R.color.white));

        // 设置在选中状态下频道item文字颜色
        viewBinding.channelView.setChannelFocusedTextColor(getResources().getColor(R.color.white));

        //标题字体加粗
        viewBinding.channelView.setPlatesTitleBold(true);

        // 设置点击事件监听器
        viewBinding.channelView.setOnChannelItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the top-price view is handled, and clicks on any other id do nothing.
            case R.id.tv_top_price:
                intent = new Intent(this, TypeTopPriceActivity.class);
                startActivity(intent);
                break;
        }
    }
}
