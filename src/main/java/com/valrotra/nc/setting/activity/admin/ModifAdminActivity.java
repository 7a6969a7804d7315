/*
 * Edits an existing administrator: it fills the form from the launching Intent's extras and offers
 * role choices that depend on the stored lessee_id. It then loads that user's permission tree for
 * the current role. Picking a role in the dialog refetches the tree for the same user ID,
 * replacing the adapter. The right toolbar action reads the checked state of every tree node and
 * posts it with the ID, edited phone and role, closing the screen once the server accepts it.
 */
package com.valrotra.nc.setting.activity.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityModifyadminBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.PrimyBean;
import com.valrotra.nc.model.RolePowerBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.SimpleTreeRecyclerAdapter;
import com.valrotra.nc.setting.treelist.Node;
import com.valrotra.nc.setting.treelist.TreeRecyclerAdapter;
import com.valrotra.nc.util.JsonToList;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ModifAdminActivity extends BaseVBActivity<ActivityModifyadminBinding> {
    /**
     * Created only when a permission fetch returns rows, so it stays null until then; toSubmit
     * treats null as "tree not loaded" and refuses to submit.
     */
    private TreeRecyclerAdapter mAdapter;
    /**
     * Role choices for SingleDialog, filled in initData from one of two fixed sets.
     */
    List<DialogBean> mlist = new ArrayList<>();
    /**
     * Role id sent as user_type, first taken from the "i_type" extra and later replaced by the
     * dialog's selection.
     */
    Integer mType;
    String name, phone, v_type;
    int ID;
    Intent intent;
    Bundle bundle;

    @Override
    protected void initView() {
        viewBinding.tevJse.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A new dialog is built on every click, so it always shows the current contents of
                // mlist.
                SingleDialog mDialog = new SingleDialog(ModifAdminActivity.this, mlist);
                mDialog.show();
                // which is the row index into mlist, used only for the label; id is the role id
                // itself, stored in mType and used to refetch the tree for the same user.
                mDialog.setonClick((which, id) -> {
                    viewBinding.tevJse.setText(mlist.get(which).getName());
                    mType = id;
                    getPrimyList(mType, ID);
                });
            }
        });
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // getExtras must return a bundle here; for a missing key Bundle.getInt gives 0, so ID and
        // mType fall back to 0.
        ID = bundle.getInt("ID");
        mType = bundle.getInt("i_type");
        name = bundle.getString("name");
        phone = bundle.getString("phone");
        v_type = bundle.getString("type");
        viewBinding.edtName.setText(name);
        viewBinding.edtPhone.setText(phone);
        viewBinding.tevJse.setText(v_type);
        // Two fixed choice sets: ids 0 and 1 when lessee_id is 0, ids 2 and 3 when it is positive;
        // a negative lessee_id leaves mlist empty and the dialog offers nothing.
        List<DialogBean> list = JsonToList.jsonToList2("[{\"id\":0,\"name\":\"老板\"},{\"id\":1,\"name\":\"员工\"}]", DialogBean.class);
        List<DialogBean> list1 = JsonToList.jsonToList2("[{\"id\":2,\"name\":\"老板\"},{\"id\":3,\"name\":\"员工\"}]", DialogBean.class);
        // Cleared first so running initData again does not duplicate the choices.
        mlist.clear();
        if (App.getInstance().mmkv.decodeInt("lessee_id") == 0) {
            for (DialogBean bean : list) {
                mlist.add(bean);
            }
        } else {
            if (App.getInstance().mmkv.decodeInt("lessee_id") > 0) {
                for (DialogBean bean : list1) {
                    mlist.add(bean);
                }
            }
        }
        getPrimyList(mType, ID);
    }

    /**
     * Posts user_type and userid, maps each returned row to a Node (power_id to id, pid to parent
     * id, power_state to checked) and hands the flat list to SimpleTreeRecyclerAdapter, which
     * nests it by parent ids. With zero rows nothing is replaced, so the previous tree, or none,
     * stays shown.
     */
    private void getPrimyList(Integer mType, int id) {
        List<Node> nodes = new ArrayList<>();
        RxHttp.postJson("/api2/list/listYzUserPower")
                .add("user_type", mType)
                .add("userid",id)
                .asResponsePageList(RolePowerBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    if (list.getRows().size() > 0) {
                        for (RolePowerBean bean : list.getRows()) {
                            Node mNode = new Node();
                            mNode.setId(bean.getPower_id());
                            mNode.setpId(bean.getPid());
                            mNode.setName(bean.getName());
                            mNode.setChecked(bean.isPower_state());
                            nodes.add(mNode);
                        }
                        mAdapter = new SimpleTreeRecyclerAdapter(viewBinding.recyclerview, this, nodes, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);
                        viewBinding.recyclerview.setAdapter(mAdapter);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }

    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    private void toSubmit() {
        // This local phone shadows the field, so the edited text is sent, not the value from the
        // extras.
        String phone = viewBinding.edtPhone.getText().toString();
        if (mType == null) {
            showToastFailure("请选择管理员角色");
            return;
        } else if (StringUtils.isEmpty(phone)) {
            showToastFailure("手机号不能为空");
            return;
        } else if (mAdapter == null) {
            showToastFailure("权限列表未加载");
            return;
        }
        List<PrimyBean> v_Power = new ArrayList<>();
        // Every node the adapter holds is sent, whether or not it was changed.
        List<Node> nodes = mAdapter.getAllNodes();
        for (int i = 0; i < nodes.size(); i++) {
            PrimyBean infoBean = new PrimyBean();
            infoBean.setPower_id((Integer) nodes.get(i).getId());
            // Checked nodes are sent with power_state 0 and unchecked ones with 1; for example a
            // checked node 5 and an unchecked node 6 become [{5, 0}, {6, 1}].
            if (nodes.get(i).isChecked()) {
                infoBean.setPower_state(0);
            } else {
                infoBean.setPower_state(1);
            }
            v_Power.add(infoBean);
        }
        RxHttp.postJson("/api2/doUpdate/updateVeVegroupManager")
                .add("id", ID)
                .add("phone", phone)
                .add("user_type", mType)
                .add("v_power", v_Power)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    // The screen closes only after the server confirms the update.
                    finish();
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                    }
                });

    }

}
