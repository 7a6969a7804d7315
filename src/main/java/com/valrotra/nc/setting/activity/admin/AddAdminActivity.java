/*
 * Builds a form for creating an administrator account. The user picks a role in a dialog, which
 * loads that role's permission tree from the server into a tree list. The user then fills in name,
 * phone and password and submits with the title bar's right button. initData must fill the role
 * options before the picker opens, and a role pick must build the tree adapter before submission,
 * because toSubmit reads each node's checked state from that adapter. RoleId and mAdapter are the
 * state shared by the picker callback, the tree load and the submit.
 */
package com.valrotra.nc.setting.activity.admin;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityAddadminBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.PrimyBean;
import com.valrotra.nc.model.RolePowerBean;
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

public class AddAdminActivity extends BaseVBActivity<ActivityAddadminBinding> implements View.OnClickListener {

    /**
     * Role id from the dialog callback; it stays null until a pick, and toSubmit refuses to send
     * while it is null.
     */
    Integer RoleId;
    /**
     * Null until the first non-empty permission load, then replaced by each later non-empty load.
     */
    private TreeRecyclerAdapter mAdapter;
    /**
     * Role options shown by the picker dialog, filled by initData.
     */
    List<DialogBean> mlist = new ArrayList<>();
    @Override
    protected void initView() {
        viewBinding.tevJse.setOnClickListener(this);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(AddAdminActivity.this));
    }

    @Override
    protected void initData() {

        String json = "[{\"id\":0,\"name\":\"老板\"},{\"id\":1,\"name\":\"员工\"}]";
        String json2 = "[{\"id\":2,\"name\":\"老板\"},{\"id\":3,\"name\":\"员工\"}]";
        List<DialogBean> list = JsonToList.jsonToList2(json,DialogBean.class);
        List<DialogBean> list2 = JsonToList.jsonToList2(json2,DialogBean.class);
        // Clearing first keeps a repeated initData from adding the same options twice.
        mlist.clear();
        // The stored lessee_id picks the option set: 0 gives roles with ids 0 and 1, any positive
        // value gives ids 2 and 3, and a negative value leaves the list empty so the picker has
        // nothing to show.
        if (App.getInstance().mmkv.decodeInt("lessee_id")==0){
            for (DialogBean item:list) {
                mlist.add(item);
            }
        }else if (App.getInstance().mmkv.decodeInt("lessee_id")>0){
            for (DialogBean item:list2) {
                mlist.add(item);
            }
        }

    }

    @Override
    public void onRightClick(View v) {
        toSubmit();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tev_jse){
            SingleDialog singleDialog  = new SingleDialog(this,mlist);
            singleDialog.show();
            singleDialog.setonClick(new SingleDialog.ICoallBack() {
                @Override
                public void onClickButton(int position, int roleId) {
                    viewBinding.tevJse.setText(mlist.get(position).getName());
                    RoleId = roleId;
                    getPrimyArr(roleId);
                }
            });
        }

    }
    /*
    * 获取权限树
    * */
    private void getPrimyArr(int id) {
        // This local list shadows the field mlist and only holds tree nodes for this request.
        List<Node> mlist = new ArrayList<>();
        RxHttp.postJson("/api2/list/listYzRolePower")
                .add("rid", id)
                .asResponsePageList(RolePowerBean.class)
                .to(RxLife.toMain(this))
                .subscribe(rolePowerBeans -> {
                    // With no rows the previous adapter, if any, stays attached, so an earlier
                    // role's tree stays on screen and is what toSubmit sends.
                    if (rolePowerBeans.getRows().size() > 0){
                        for (int i = 0; i < rolePowerBeans.getRows().size(); i++) {
                            // Each row becomes a node linked to its parent through pid, with the
                            // server's power_state as its starting checked state.
                            Node<Integer,String> node1 = new Node<>();
                            node1.setId(rolePowerBeans.getRows().get(i).getPower_id());
                            node1.setpId(rolePowerBeans.getRows().get(i).getPid());
                            node1.setName(rolePowerBeans.getRows().get(i).getName());
                            node1.setChecked(rolePowerBeans.getRows().get(i).isPower_state());
                            mlist.add(node1);
                        }
                        //setup
                        mAdapter = new SimpleTreeRecyclerAdapter(viewBinding.recyclerview, AddAdminActivity.this
                                ,mlist, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);

                        viewBinding.recyclerview.setAdapter(mAdapter);
                    }

                }, (OnError) onError -> {
                    showToastFailure(onError.getErrorMsg());
                });
    }
    private void toSubmit() {
        // The names don't match the fields: newpass holds the name field, message the phone and
        // trueName the password, and they are sent as name, phone and password in that order.
        String newpass = viewBinding.edtName.getText().toString();
        String message = viewBinding.edtPhone.getText().toString();
        String trueName = viewBinding.edtPass.getText().toString();
        // Checks run in a fixed order and stop at the first failure with a toast: role, name,
        // phone, password, then loaded permissions.
        if (RoleId==null){
            showToastFailure("请选择管理员角色");
            return;
        }
        if (StringUtils.isEmpty(newpass)) {
            showToastFailure("姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(message)) {
            showToastFailure("手机号不能为空");
            return;
        }
        if (StringUtils.isEmpty(trueName)) {
            showToastFailure("密码不能为空");
            return;
        }
        List<PrimyBean> vlist = new ArrayList<>();
        if (mAdapter == null) {
            showToastFailure("权限未加载，请重新选择角色");
            return;
        }
        // Every node from getAllNodes is sent, checked or not. A checked node gets power_state 0
        // and an unchecked one gets 1; for example, two nodes with only the first checked produce
        // states 0 and 1.
        List<Node> mNodeList = mAdapter.getAllNodes();
        for (int i = 0; i < mNodeList.size(); i++) {
            PrimyBean primyBean = new PrimyBean();
            primyBean.setPower_id((Integer) mNodeList.get(i).getId());
            if (mNodeList.get(i).isChecked()){
                primyBean.setPower_state(0);
            }else {
                primyBean.setPower_state(1);
            }
            vlist.add(primyBean);
        }
        // The request sends Vid and lessee_id from MMKV with the form fields. A loading indicator
        // shows on subscribe and is hidden in doFinally on success or failure. Only success closes
        // the screen.
        RxHttp.postJson("/api2/doUpdate/addVeVeGroupManagerFront")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .add("name", newpass)
                .add("phone", message)
                .add("password", trueName)
                .add("user_type", RoleId)
                .add("v_power", vlist)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(AddAdminActivity.this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    finish();
                }, (OnError) onError -> {
                    showToastFailure(onError.getErrorMsg());
                });
    }

}
