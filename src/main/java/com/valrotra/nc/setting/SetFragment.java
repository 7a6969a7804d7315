/*
 * Builds the settings screen: it shows the cached user profile, hides menu rows whose permission
 * code reads 1, and routes each row tap to its activity. Permission codes come from
 * CommonUtil.getPower. initView reads them once to hide rows, and onClick reads them again on
 * every tap, so whether a row opens is decided by the value at tap time. The update check posts to
 * the server, compares the last part of the returned version and may offer an app-store dialog.
 * Logout stops the polling service, wipes MMKV and the farmer table, and starts LoginActivity in a
 * fresh task.
 */
package com.valrotra.nc.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBFragment;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.FragmentSetBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.login.AgreementActivity;
import com.valrotra.nc.login.LoginActivity;
import com.valrotra.nc.model.NewAppDetailBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.FeedBackActivity;
import com.valrotra.nc.setting.activity.ModifyPassActivity;
import com.valrotra.nc.setting.activity.activeEditor.activity.ChannelViewActivity;
import com.valrotra.nc.setting.activity.admin.AdminActivity;
import com.valrotra.nc.setting.activity.equipment.EquipmentActivity;
import com.valrotra.nc.setting.activity.farmer.NonghuInfoActivity;
import com.valrotra.nc.setting.activity.openprice.UncollectedPriceActivity;
import com.valrotra.nc.setting.activity.packing_specification.PackingSpecActivity;
import com.valrotra.nc.setting.activity.plans.JiaoYiActivity;
import com.valrotra.nc.setting.activity.plantation.SamedayActivity;
import com.valrotra.nc.setting.activity.temporary.HuozhuInfoActivity;
import com.valrotra.nc.setting.activity.tenantmanager.TenantManagerActivity;
import com.valrotra.nc.setting.activity.vegroup.BankCardManagerActivity;
import com.valrotra.nc.setting.activity.vegroup.VegroupDetailActivity;
import com.valrotra.nc.setting.activity.workers.ManagerWorkersActivity;
import com.valrotra.nc.util.AppStoreUtils;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import rxhttp.wrapper.param.RxHttp;

public class SetFragment extends BaseVBFragment<FragmentSetBinding> implements View.OnClickListener {
    /**
     * Shared by every navigation branch in onClick; each branch overwrites it just before
     * startActivity, so it carries nothing from one tap to the next.
     */
    private Intent intent;

    /**
     * Registers this fragment as the one listener for all eighteen rows, then applies permission
     * gating. Listeners are set even on rows that are later hidden; a GONE row simply receives no
     * taps.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        viewBinding.lineDetail.setOnClickListener(this);
        viewBinding.payCard.setOnClickListener(this);
        viewBinding.shipperInfo.setOnClickListener(this);
        viewBinding.farmerInfo.setOnClickListener(this);
        viewBinding.goodsPlan.setOnClickListener(this);
        viewBinding.trading.setOnClickListener(this);
        viewBinding.myVepaManage.setOnClickListener(this);
        viewBinding.equipment.setOnClickListener(this);
        viewBinding.tenantInfo.setOnClickListener(this);
        viewBinding.managLsg.setOnClickListener(this);
        viewBinding.packingSpac.setOnClickListener(this);
        viewBinding.adminInfo.setOnClickListener(this);
        viewBinding.openPrice.setOnClickListener(this);
        viewBinding.rePassword.setOnClickListener(this);
        viewBinding.checkUpdate.setOnClickListener(this);
        viewBinding.feedBack.setOnClickListener(this);
        viewBinding.quitlogin.setOnClickListener(this);
        viewBinding.tvYszc.setOnClickListener(this);

        //账户和密码无需权限控制
        if (CommonUtil.getPower("listVeVegroupBank") == 1) {
            viewBinding.payCard.setVisibility(View.GONE);
        }
        if (CommonUtil.getPower("listShipper") == 1) {
            viewBinding.shipperInfo.setVisibility(View.GONE);
        }
        if (CommonUtil.getPower("listFarmer") == 1) {
            viewBinding.farmerInfo.setVisibility(View.GONE);
        }
        if (CommonUtil.getPower("listGroupOrder") == 1) {
            viewBinding.goodsPlan.setVisibility(View.GONE);
        }
        if (CommonUtil.getPower("listOrder") == 1) {
            viewBinding.trading.setVisibility(View.GONE);
        }
        if (CommonUtil.getPower("listVeType") == 1) {
            viewBinding.myVepaManage.setVisibility(View.GONE);
        }
        if (CommonUtil.getPower("listVeDevice") == 1) {
            viewBinding.equipment.setVisibility(View.GONE);

        }
        if (CommonUtil.getPower("listLesseeVegroup") == 1) {
            viewBinding.tenantInfo.setVisibility(View.GONE);

        }
        if (CommonUtil.getPower("listVVeVegroupTemporaryWorker") == 1) {
            viewBinding.managLsg.setVisibility(View.GONE);

        }
        if (CommonUtil.getPower("listVePackingSpecification") == 1) {
            viewBinding.packingSpac.setVisibility(View.GONE);

        }
        if (CommonUtil.getPower("listGroupManager") == 1) {
            viewBinding.adminInfo.setVisibility(View.GONE);
        }


        // MMKV's decodeInt yields 0 for a missing key, so a user with no stored opening price type
        // is treated as type 0.
        int opening_price_type = App.getInstance().mmkv.decodeInt("opening_price_type");
        // Unlike the rows above, this row needs both conditions to show: the manual-update code is
        // not 1 and the stored type is nonzero. For example, code 0 with type 2 shows it, while
        // code 0 with type 0 hides it, and so does code 1 with any type.
        if (CommonUtil.getPower("updateVeVegroupOrderForManual") != 1 && opening_price_type != 0) {
            viewBinding.openPrice.setVisibility(View.VISIBLE);
        } else {
            viewBinding.openPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from values last stored in MMKV under these keys; nothing is fetched here,
     * so the text is only as current as that cache.
     */
    @Override
    protected void initData() {
        String name = App.getInstance().mmkv.decodeString("user_name");
        String phone = App.getInstance().mmkv.decodeString("user_phone");
        String address = App.getInstance().mmkv.decodeString("user_address");
        viewBinding.tevName.setText(name);
        viewBinding.tevPhone.setText(phone);
        viewBinding.tevLoction.setText(address);
        // Appends the installed version code to the update row's label so the user can see what
        // the check compares against.
        viewBinding.checkUpdate.setText("检查更新-" + CommonUtil.getVerCode(getActivity()));
    }

    /**
     * Dispatches on the tapped view's id. Rows tied to a permission code re-read it here: 0 opens
     * the target activity, 1 shows a no-permission toast, and any other value only writes a debug
     * log. Line detail, password and feedback have no code and always open.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_detail:
                //合作线路详情
                intent = new Intent(getActivity(), VegroupDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.pay_card:
                //支付银行卡管理
                int power = CommonUtil.getPower("listVeVegroupBank");
                // The code is read again at tap time rather than cached from initView, so a change
                // after the screen was built decides the outcome here.
                switch (power) {
                    case 0:
                        intent = new Intent(getActivity(), BankCardManagerActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        // Reached for any code other than 0 or 1; the user sees nothing, and only
                        // the log records the tap.
                        Logger.d("默认！");
                        break;
                }
                break;
            case R.id.shipper_info:
                //货主信息管理
                int shipper = CommonUtil.getPower("listShipper");
                switch (shipper) {
                    case 0:
                        intent = new Intent(getActivity(), HuozhuInfoActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }
                break;
            case R.id.farmer_info:
                //农户信息管理
                int farmer = CommonUtil.getPower("listFarmer");
                switch (farmer) {
                    case 0:
                        intent = new Intent(getActivity(), NonghuInfoActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }
                break;
            case R.id.goods_plan:
                //货物发布计划
                int goods = CommonUtil.getPower("listGroupOrder");
                switch (goods) {
                    case 0:
                        intent = new Intent(getActivity(), SamedayActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }
                break;
            case R.id.trading:
                //交易计划管理
                int trading = CommonUtil.getPower("listOrder");
                switch (trading) {
                    case 0:
                        intent = new Intent(getActivity(), JiaoYiActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }
                break;
            case R.id.my_vepa_manage:
                //我的通道管理

                int my_vepa_manage = CommonUtil.getPower("listVeType");
                switch (my_vepa_manage) {
                    case 0:
                        intent = new Intent(getActivity(), ChannelViewActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }
                break;
            case R.id.equipment:
                //设备管理
                int equipment = CommonUtil.getPower("listVeDevice");
                switch (equipment) {
                    case 0:
                        intent = new Intent(getActivity(), EquipmentActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }
                break;
            case R.id.tenant_info:
                //租户信息管理
                int tenant_info = CommonUtil.getPower("listLesseeVegroup");
                switch (tenant_info) {
                    case 0:
                        intent = new Intent(getActivity(), TenantManagerActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }
                break;
            case R.id.manag_lsg:
                //管理临时工
                int manag_lsg = CommonUtil.getPower("listVVeVegroupTemporaryWorker");
                switch (manag_lsg) {
                    case 0:
                        intent = new Intent(getActivity(), ManagerWorkersActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }
                break;
            case R.id.packing_spac:
                //包装规格管理
                int packing_spac = CommonUtil.getPower("listVePackingSpecification");
                switch (packing_spac) {
                    case 0:
                        intent = new Intent(getActivity(), PackingSpecActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }
                break;
            case R.id.admin_info:
                //管理员信息
                int manager = CommonUtil.getPower("listGroupManager");
                switch (manager) {
                    case 0:
                        intent = new Intent(getActivity(), AdminActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }

                break;
            case R.id.open_price:
                //无价承卖
                int upate_price = CommonUtil.getPower("updateVeVegroupOrderForManual");
                // Only the permission code matters on tap; opening_price_type, which initView also
                // required, is not checked again here.
                switch (upate_price) {
                    case 0:
                        intent = new Intent(getActivity(), UncollectedPriceActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }
                break;
            case R.id.re_password:
                //修改密码
                intent = new Intent(getActivity(), ModifyPassActivity.class);
                startActivity(intent);
                break;
            case R.id.check_update:
                checkUpdate();
                break;
            case R.id.feed_back:
                //意见反馈
                intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.quitlogin:
                //退出登录
                NAlertDialog.showDialog(getActivity(), "点水蜻蜓", "您是否要退出登陆？", "取消", "确定", false,
                        (dialog, which) -> {
                            // Cancel button: shows a toast and closes the dialog without touching
                            // any data.
                            showToastFailure("已取消");
                            dialog.dismiss();
                        }, (dialog, which) -> {
                            // Confirm button runs the whole logout. clearData starts LoginActivity
                            // and finishes the host before this dismiss call runs.
                            clearData();
                            dialog.dismiss();
                        });
                break;
            case R.id.tv_yszc:
                // Reads the privacy text from the raw resource and passes the full converted
                // String to the agreement screen, not a resource id.
                usrInfo("隐私协议", CommonUtil.protocolInfo(getResources().openRawResource(R.raw.privacy)));
                break;
            default:
                break;
        }
    }


    /**
     * 检查更新
     */
    private void checkUpdate() {
        // Posts states=1 to the version-detail endpoint and handles the reply on the main thread.
        // RxLife.toMain binds the subscription to the host activity's lifecycle, so a reply
        // arriving after it is gone is dropped.
        RxHttp.postJson("/api2/detail/detailNewAppVersion")
                .add("states", 1)
                .asResponse(NewAppDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(getActivity()))
                .subscribe(newAppDetailBean -> {
                    Logger.i("检查更新" + newAppDetailBean);
                    //判断是否需要更新
                    String[] split = newAppDetailBean.getVersion().split("\\.", 3);
                    boolean verCode = CommonUtil.comVerCode(split[split.length - 1], getActivity());
                    //如果可用则更新，反之提示没有更新
                    if (verCode) {
                        updateApp(newAppDetailBean);
                    } else {
                        Tip.showToastFailure("暂无可用更新!");
                    }
                }, (OnError) errorInfo -> {
                    // Request failures are only logged; the user gets no toast, so the tap appears
                    // to do nothing.
                    Logger.e(errorInfo.getErrorMsg());
                });
    }


    /**
     * 清理数据
     */
    private void clearData() {
        // 删除数据的代码
        //关闭轮询服务
        Intent intentService = new Intent(getContext(), ZyfService.class);
        // The polling service is stopped first, before MMKV and the database are cleared.
        getActivity().stopService(intentService);
        //清除本地缓存
        App.getInstance().mmkv.clearAll();
        // By this point clearAll has removed every MMKV key, including the profile strings and
        // opening_price_type that this fragment reads. The farmer delete then runs on the io
        // scheduler, while the code below navigates away at once. RxLife.toMain(this) ends the
        // subscription with this fragment's lifecycle, so the result toasts may not appear once
        // the fragment is torn down.
        App.getInstance().room.farmerDao().deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // The Integer passed to onSuccess is the value emitted by deleteAll; it is
                        // logged together with the message.
                        Logger.e("农户删除成功！", integer);
                        showToastFailure("数据删除成功！");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a log line and a toast are produced. Logout still goes
                        // ahead, because navigation below does not wait for this result.
                        Logger.e("农户删除失败！", e.getMessage());
                        showToastFailure("数据删除失败！");
                    }
                });
        // With NEW_TASK and CLEAR_TASK together, every activity in the task is removed before
        // LoginActivity starts, so Back from the login screen cannot return here.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        //清空任务栈后启动登录界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Ends the host activity right after the start call; getActivity() is expected to be
        // attached because this runs from a dialog button on the visible screen.
        getActivity().finish();
    }


    /**
     * 升级APP弹出提示框
     */
    private void updateApp(NewAppDetailBean newAppDetailBean) {
        // Shows the server-supplied instructions as the dialog message, so the update notes come
        // from the same reply that passed the version check.
        NAlertDialog.showDialog(getActivity(), "点水蜻蜓", newAppDetailBean.getInstructions(), "取消", "升级", false,
                (dialog, which) -> {
                    showToastFailure("已取消");
                    dialog.dismiss();
                }, (dialog, which) -> {
                    // The store intent is resolved here and logged. Only a non-null result leads
                    // to launching the store.
                    Intent AppStoreIntent = AppStoreUtils.getAppStoreIntent();
                    Logger.d("IntentAppStore" + AppStoreIntent);
                    // A null intent falls back to a toast asking the user to open an app store;
                    // both branches then dismiss the dialog.
                    if (AppStoreIntent != null) {
                        startActivity(AppStoreUtils.getAppStoreIntent());
                    } else {
                        Tip.showToastFailure("请打开应用商店进行更新!");
                    }
                    dialog.dismiss();
                });
    }

    /**
     * 打开协议详情页面
     */
    private void usrInfo(String title, String content) {
        // Opens AgreementActivity with the title and text as string extras under the keys "title"
        // and "content"; here it is used only for the privacy agreement.
        Intent intent = new Intent(getActivity(), AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        startActivity(intent);
    }
}
