/*
 * Collects the details for registering a bank card as either a private (type 1) or corporate (type
 * 2) secondary merchant and posts them to the server in one request. initData loads the
 * merchant-type and account-type lists and picks the first row of each as the default. The ID card
 * screen reports back through LiveEventBus, and camera photos come back through onActivityResult
 * and are OCR-uploaded by uploadImg. These all fill shared fields that submit later validates and
 * sends. A successful reply with a merchant number leads on to BankVerifyActivity for SMS
 * verification.
 */
package com.valrotra.nc.setting.activity.vegroup;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityBankcardBinding;
import com.valrotra.nc.dialog.BankAccTypeDialog;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.UserNounDialog;
import com.valrotra.nc.dialog.bean.BankAccType;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.CompanyBean;
import com.valrotra.nc.model.PayCardBean;
import com.valrotra.nc.model.VegroupBank;
import com.valrotra.nc.setting.camera.CameraActivity;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.InterceptUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 银行卡添加页面
 */
public class AddBankCardActivity extends BaseVBActivity<ActivityBankcardBinding> implements View.OnClickListener {

    /**
     * Switch on sets this to 0, switch off sets it to 1, and it is sent as is_device, so the
     * switch state is the inverse of the value.
     */
    private int isPackge = 1;             //是否设备机 1不是 0是
    /**
     * Null until the merchant-type list loads with at least one row or the user picks a type;
     * submit refuses to continue while it is null, and any value other than 1 or 2 passes the
     * common checks but sends nothing.
     */
    private Integer bankSubmerTypeId;      //银行二级商户类型 1对私 2对公
    private String accountType;             //账户类型
    /**
     * Replaced wholesale on each successful list fetch; the picker dialog indexes into this same
     * list by position, so it must not be reordered after the dialog opens.
     */
    private List<DialogBean> listBankSubmerType = new ArrayList<>();
    private List<BankAccType> listBankAccType = new ArrayList<>();
    /**
     * Both agreement flags start true and mirror their checkboxes; submit stops with a toast if
     * either is false.
     */
    private boolean isCheckXy = true;
    private boolean isBankCk = true;
    /**
     * Records which upload button opened the camera (1 for bank card, 4 for business licence),
     * because the camera result carries only a path and onActivityResult needs this to pick the
     * OCR endpoint.
     */
    private int IMGFLAG = 0;

    private String img1 = null;   //上传的证件照A面
    private String img2 = null;   //上传的证件照B面
    /**
     * Set only by the ID card event, together with img1, img2 and idAddress, so once both images
     * are non-empty this is non-null too.
     */
    private String idCardTime = null;   //证件有效期（签发日期-到期日期）
    private String idAddress = null;//身份信息地址
    /**
     * Filename returned by the business-licence OCR upload; only the corporate branch of submit
     * requires it.
     */
    private String img3 = null;  //对公上传营业执照
    private Intent intent;
    /**
     * Overlay shown while the camera permission is being requested, holding the permission
     * explanation text.
     */
    private FrameLayout overlayLayout;
    private FrameLayout.LayoutParams layoutParams;
    private TextView permissionDescriptionTextView;

    /**
     * Wires every clicker to onClick and keeps the two agreement flags in sync with their
     * checkboxes. It also styles the permission text as white, padded and centred inside the
     * overlay.
     */
    @Override
    protected void initView() {


        ((ActivityBankcardBinding) viewBinding).switchPackage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked maps to 0 and unchecked to 1, matching the field comment on isPackge.
            if (isChecked) {
                isPackge = 0;
            } else {
                isPackge = 1;
            }
        });

        ((ActivityBankcardBinding) viewBinding).tevSubmertype.setOnClickListener(this);
        ((ActivityBankcardBinding) viewBinding).tevAccountType.setOnClickListener(this);
        ((ActivityBankcardBinding) viewBinding).tevXieyi.setOnClickListener(this);
        ((ActivityBankcardBinding) viewBinding).tevXieyi1.setOnClickListener(this);
        ((ActivityBankcardBinding) viewBinding).btnUpload.setOnClickListener(this);
        ((ActivityBankcardBinding) viewBinding).btnUpload1.setOnClickListener(this);
        ((ActivityBankcardBinding) viewBinding).btnUpload2.setOnClickListener(this);
        ((ActivityBankcardBinding) viewBinding).cheXy.setOnCheckedChangeListener((buttonView, isChecked) -> isCheckXy = isChecked);
        ((ActivityBankcardBinding) viewBinding).cheXy1.setOnCheckedChangeListener((buttonView, isChecked) -> isBankCk = isChecked);

        //默认显示
        ((ActivityBankcardBinding) viewBinding).lineL1.setVisibility(View.VISIBLE);
        ((ActivityBankcardBinding) viewBinding).lineL8.setVisibility(View.VISIBLE);
        ((ActivityBankcardBinding) viewBinding).lineL9.setVisibility(View.VISIBLE);
        ((ActivityBankcardBinding) viewBinding).lineXy.setVisibility(View.VISIBLE);
        ((ActivityBankcardBinding) viewBinding).lineXy1.setVisibility(View.VISIBLE);

        // These views are found by id rather than through the binding; the overlay stays hidden
        // until takePhoto needs a permission.
        overlayLayout=findViewById(R.id.overlayLayout);
        permissionDescriptionTextView = findViewById(R.id.permissionDescriptionTextView);
        permissionDescriptionTextView.setTextColor(Color.WHITE);
        permissionDescriptionTextView.setPadding(16, 16, 16, 16);
        layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        permissionDescriptionTextView.setLayoutParams(layoutParams);

    }

    /**
     * Starts two independent list requests and subscribes to the ID card result event; the
     * requests may finish in either order, and each only touches its own list and selection.
     */
    @Override
    protected void initData() {

        // RxLife.toMain ties the request to this activity's lifecycle and delivers the result on
        // the main thread, so the view updates below are done on the UI thread.
        RxHttp.postJson("/api2/list/listBankSubmerType")
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                            listBankSubmerType.clear();
                            listBankSubmerType.addAll(list.getRows());
                            // An empty list leaves bankSubmerTypeId null, so submit later shows
                            // the select-merchant-type toast instead of sending. The visibility
                            // set here is the same as the private (id 1) case in onClick.
                            if (listBankSubmerType.size() > 0) {
                                ((ActivityBankcardBinding) viewBinding).tevSubmertype.setText(listBankSubmerType.get(0).getName());
                                bankSubmerTypeId = listBankSubmerType.get(0).getId();
                                //默认显示
                                ((ActivityBankcardBinding) viewBinding).lineL2.setVisibility(View.GONE);
                                ((ActivityBankcardBinding) viewBinding).lineL3.setVisibility(View.VISIBLE);
                                ((ActivityBankcardBinding) viewBinding).lineL4.setVisibility(View.VISIBLE);
                                ((ActivityBankcardBinding) viewBinding).lineL5.setVisibility(View.GONE);
                                ((ActivityBankcardBinding) viewBinding).lineL6.setVisibility(View.GONE);
                                ((ActivityBankcardBinding) viewBinding).lineL7.setVisibility(View.GONE);
                                ((ActivityBankcardBinding) viewBinding).lineL10.setVisibility(View.GONE);

                            }
                        },
                        (OnError) info -> showToastFailure(info.getErrorMsg()));


        // Same pattern as above; an empty list leaves accountType null and submit blocks with the
        // select-card-type toast.
        RxHttp.postJson("/api2/list/listBankAccountType")
                .asResponsePageList(BankAccType.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                            listBankAccType.clear();
                            listBankAccType.addAll(list.getRows());
                            if (listBankAccType.size() > 0) {
                                ((ActivityBankcardBinding) viewBinding).tevAccountType.setText(listBankAccType.get(0).getName());
                                accountType = listBankAccType.get(0).getId();
                            }
                        },
                        (OnError) info -> showToastFailure(info.getErrorMsg()));

        // Receives the HashMap posted under this key; btn_upload1 opens IdCardUploadActivity. The
        // observer is bound to this activity, so updates arrive only while it is active.
        LiveEventBus.get("IdCardUploadActivity", HashMap.class).observe(this, new Observer<HashMap>() {
            @Override
            public void onChanged(HashMap map) {
                Logger.d("过来的数据"+map);
                ((ActivityBankcardBinding) viewBinding).edtName.setText((String)map.get("name"));
                ((ActivityBankcardBinding) viewBinding).edtCertificateNo.setText((String)map.get("idNum"));
                img1=(String) map.get("img1");
                img2=(String) map.get("img2");
                idAddress=(String) map.get("address");
                // Joins the formatted issue date and expiry date with a hyphen. For example, an
                // issue date A and an expiry date B give "A'-B'", where each part is whatever
                // DateUtil.formatDateToYMD1 returns.
                idCardTime= DateUtil.formatDateToYMD1((String)map.get("issuedat"))+"-"+DateUtil.formatDateToYMD1((String)map.get("expiredat"));

            }
        });

    }

    /**
     * The title bar's right button is the submit action.
     */
    @Override
    public void onRightClick(View view) {
        submit();
    }

    /**
     * Runs its checks in order and stops at the first failure with a toast. The checks shared by
     * both types come first: name, card number, merchant type and both agreements. Then the chosen
     * type's own field checks run, followed by the POST. Both branches send to the same endpoint
     * and handle the reply the same way.
     */
    private void submit() {

        if (StringUtils.isEmpty(((ActivityBankcardBinding) viewBinding).edtName.getText().toString())) {
            showToastFailure("开户名不能为空！");
            return;
        }

        if (StringUtils.isEmpty(((ActivityBankcardBinding) viewBinding).edtBanknum.getText().toString())) {
            showToastFailure("银行卡号不能为空");
            return;
        }

        // Guards the id comparisons below, which unbox the Integer and would fail on null.
        if (bankSubmerTypeId == null) {
            showToastFailure("请选择二级商户类型");
            return;
        }

        // Agreement checks come before the type-specific ones, so an unticked box is reported even
        // when other fields are also missing.
        if (!isCheckXy) {
            showToastFailure("请接受商户注册协议");
            return;
        }

        if (!isBankCk) {
            showToastFailure("请接受商户交易资金结算服务三方协议");
            return;
        }

        //1对私 2对公
        if (bankSubmerTypeId == 1) {

            // Private branch: ID number, both ID images, account type and reserved phone are
            // required, and nothing from the corporate fields or img3 is sent.
            if (StringUtils.isEmpty(((ActivityBankcardBinding) viewBinding).edtCertificateNo.getText().toString())) {
                showToastFailure("请输入证件编号");
                return;
            }

            // img1 and img2 arrive only from the ID card event, so this effectively requires the
            // user to have completed the ID card screen.
            if (StringUtils.isEmpty(img1) || StringUtils.isEmpty(img2)) {
                showToastFailure("请上传身份证");
                return;
            }

            if (StringUtils.isEmpty(accountType)) {
                showToastFailure("请选择银行卡类型");
                return;
            }

            // getText() is passed without toString here; StringUtils.isEmpty accepts a
            // CharSequence, so the check behaves the same as the others.
            if (StringUtils.isEmpty(((ActivityBankcardBinding) viewBinding).edtPhone.getText())) {
                showToastFailure("请输入预留手机号");
                return;
            }

            AddBankCardActivity activity = this;

            // Vid is read from MMKV on every submit. The loading dialog appears on subscribe, and
            // doFinally hides it after success, error or disposal alike.
            RxHttp.postJson("/api2/doUpdate/updateVeVegroupBank")
                    .add("vid",App.getInstance().mmkv.decodeInt("Vid"))
                    .add("name", ((ActivityBankcardBinding) viewBinding).edtName.getText().toString())
                    .add("bank_card", ((ActivityBankcardBinding) viewBinding).edtBanknum.getText().toString())
                    .add("bank", 2)
                    .add("is_device", isPackge)
                    .add("submertype", bankSubmerTypeId)
                    .add("certificate_type", "I")
                    .add("certificate_no", ((ActivityBankcardBinding) viewBinding).edtCertificateNo.getText().toString())
                    .add("account_type", accountType)
                    .add("remark", idCardTime)
                    .add("address", idAddress)
                    .add("phone", ((ActivityBankcardBinding) viewBinding).edtPhone.getText().toString())
                    .add("certificate_image1", img1)
                    .add("certificate_image2", img2)
                    .asResponse(VegroupBank.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((disposable) -> showLoading("正在提交！"))
                    .doFinally(() -> activity.hideLoading())
                    .to(RxLife.toMain(this))
                    .subscribe(
                            bean -> {
                                // A reply without a merchant number is treated as a failure even
                                // though the request succeeded; showDialogErr(null) falls back to
                                // its fixed message.
                                if (StringUtils.isEmpty(bean.getMerchantno())) {
                                    showDialogErr(null);
                                } else {
                                    showDialog(bean);
                                }
                            },
                            (OnError) info -> {
                                Logger.e(info.getErrorMsg());
                                showDialogErr(info.getErrorMsg());
                            });


        } else if (bankSubmerTypeId == 2) {

            // Corporate branch: adds the legal-person name, company name, licence image and
            // company certificate number to the private requirements, although the reserved phone
            // check still comes last.
            if (StringUtils.isEmpty(((ActivityBankcardBinding) viewBinding).edtContactName.getText().toString())) {
                showToastFailure("请输入法人");
                return;
            }

            // The ID images are still required because the legal person's ID card is uploaded
            // through the same ID card screen.
            if (StringUtils.isEmpty(img1) || StringUtils.isEmpty(img2)) {
                showToastFailure("请上传身份证");
                return;
            }

            if (StringUtils.isEmpty(((ActivityBankcardBinding) viewBinding).edtCertificateNo.getText().toString())) {
                showToastFailure("请输入法人证件编号");
                return;
            }

            if (StringUtils.isEmpty(((ActivityBankcardBinding) viewBinding).edtCompanyName.getText().toString())) {
                showToastFailure("请输入企业名称");
                return;
            }

            // img3 is set only after a successful business-licence OCR upload, so typing the
            // company fields by hand is not enough to pass this check.
            if (StringUtils.isEmpty(img3)) {
                showToastFailure("请上传企业证件");
                return;
            }

            if (StringUtils.isEmpty(((ActivityBankcardBinding) viewBinding).edtCompanyCertNo.getText().toString())) {
                showToastFailure("请输入企业证件编码");
                return;
            }

            if (StringUtils.isEmpty(accountType)) {
                showToastFailure("请选择银行卡类型");
                return;
            }

            if (StringUtils.isEmpty(((ActivityBankcardBinding) viewBinding).edtPhone.getText())) {
                showToastFailure("请输入预留手机号");
                return;
            }

            AddBankCardActivity activity = this;

            // Unlike the private request, remark here is idCardTime followed by a hyphen and the
            // licence start date that OCR fills into edtCertificateBegDate. For example, "A'-B'"
            // and start date S give "A'-B'-S".
            RxHttp.postJson("/api2/doUpdate/updateVeVegroupBank")
                    .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                    .add("name", ((ActivityBankcardBinding) viewBinding).edtName.getText().toString())
                    .add("bank_card", ((ActivityBankcardBinding) viewBinding).edtBanknum.getText().toString())
                    .add("bank", 2)
                    .add("is_device", isPackge)
                    .add("submertype", bankSubmerTypeId)
                    .add("contact_name", ((ActivityBankcardBinding) viewBinding).edtContactName.getText().toString())
                    .add("certificate_type", "I")
                    .add("certificate_no", ((ActivityBankcardBinding) viewBinding).edtCertificateNo.getText().toString())
                    .add("company_name", ((ActivityBankcardBinding) viewBinding).edtCompanyName.getText().toString())
                    .add("company_cert_type", "U")
                    .add("company_cert_no", ((ActivityBankcardBinding) viewBinding).edtCompanyCertNo.getText().toString())
                    .add("account_type", accountType)
                    .add("remark", idCardTime+"-"+((ActivityBankcardBinding) viewBinding).edtCertificateBegDate.getText().toString())
                    .add("address", idAddress)
                    .add("phone", ((ActivityBankcardBinding) viewBinding).edtPhone.getText().toString())
                    .add("certificate_image1", img1)
                    .add("certificate_image2", img2)
                    .add("company_image", img3)
                    .asResponse(VegroupBank.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((disposable) -> showLoading("正在提交！"))
                    .doFinally(() -> activity.hideLoading())
                    .to(RxLife.toMain(this))
                    .subscribe(
                            bean -> {
                                if (StringUtils.isEmpty(bean.getMerchantno())) {
                                    showDialogErr(null);
                                } else {
                                    showDialog(bean);
                                }
                            },
                            (OnError) info -> {
                                Logger.e(info.getErrorMsg());
                                showDialogErr( info.getErrorMsg());
                            });

        }


    }

    /**
     * The dialog cannot be cancelled, so the only way forward is OK. OK passes the phone, merchant
     * number, card and record id to BankVerifyActivity and then finishes this screen, so Back will
     * not return to the filled form.
     */
    private void showDialog(VegroupBank bean) {

        NAlertDialog.showDialogOk(this, "示例应用", "银行卡添加成功，下一步短信验证!", "确定", false, (dialog, which) -> {
            Intent intent = new Intent(this, BankVerifyActivity.class);
            intent.putExtra("phone", bean.getPhone());
            intent.putExtra("merchantno", bean.getMerchantno());
            intent.putExtra("bankcard", bean.getBank_card());
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            dialog.dismiss();
            finish();
        });
    }

    /**
     * An empty or null message is replaced by the fixed missing-merchant-number text; dismissing
     * the dialog keeps the form so the user can correct it and resubmit.
     */
    private void showDialogErr(String errMsg) {
        NAlertDialog.showDialogErr(this, "示例应用", StringUtils.isEmpty(errMsg)?"二级商户号为空!":errMsg, "确定", false, (dialog, which) -> {
            dialog.dismiss();

        });
    }

    /**
     * Routes all registered clicks by view id; each branch either opens a picker, shows an
     * agreement, or starts a photo flow.
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tev_submertype:
                SingleDialog submertypedialog = new SingleDialog(this, listBankSubmerType);
                submertypedialog.show();
                // The callback's id, not the position, becomes bankSubmerTypeId and decides which
                // rows show. Id 2 shows every row, id 1 hides the corporate-only rows, and any
                // other id changes the id but leaves the rows as they were.
                submertypedialog.setonClick((position, id) -> {
                    ((ActivityBankcardBinding) viewBinding).tevSubmertype.setText(InterceptUtil.StrSubString(listBankSubmerType.get(position).getName(), 9));
                    bankSubmerTypeId = id;
                    if (id == 1) {
                        //对私显示
                        ((ActivityBankcardBinding) viewBinding).lineL2.setVisibility(View.GONE);
                        ((ActivityBankcardBinding) viewBinding).lineL3.setVisibility(View.VISIBLE);
                        ((ActivityBankcardBinding) viewBinding).lineL4.setVisibility(View.VISIBLE);
                        ((ActivityBankcardBinding) viewBinding).lineL5.setVisibility(View.GONE);
                        ((ActivityBankcardBinding) viewBinding).lineL6.setVisibility(View.GONE);
                        ((ActivityBankcardBinding) viewBinding).lineL7.setVisibility(View.GONE);
                        ((ActivityBankcardBinding) viewBinding).lineL10.setVisibility(View.GONE);

                    } else if (id == 2) {
                        //对公显示
                        ((ActivityBankcardBinding) viewBinding).lineL2.setVisibility(View.VISIBLE);
                        ((ActivityBankcardBinding) viewBinding).lineL3.setVisibility(View.VISIBLE);
                        ((ActivityBankcardBinding) viewBinding).lineL4.setVisibility(View.VISIBLE);
                        ((ActivityBankcardBinding) viewBinding).lineL5.setVisibility(View.VISIBLE);
                        ((ActivityBankcardBinding) viewBinding).lineL6.setVisibility(View.VISIBLE);
                        ((ActivityBankcardBinding) viewBinding).lineL7.setVisibility(View.VISIBLE);
                        ((ActivityBankcardBinding) viewBinding).lineL10.setVisibility(View.VISIBLE);
                    }

                });
                break;

            case R.id.tev_account_type:
                // Same picker pattern; the chosen id replaces accountType, which is sent as
                // account_type.
                BankAccTypeDialog banktypedialog = new BankAccTypeDialog(this, listBankAccType);
                banktypedialog.show();
                banktypedialog.setonClick((position, id) -> {
                    ((ActivityBankcardBinding) viewBinding).tevAccountType.setText(InterceptUtil.StrSubString(listBankAccType.get(position).getName(), 9));
                    accountType = id;
                });
                break;

            case R.id.tev_xieyi:
                bankNoun();
                break;

            case R.id.tev_xieyi1:
                bankInfo();
                break;

            case R.id.btn_upload:
                // Setting IMGFLAG after takePhoto is still in time, because the camera result
                // comes back later through onActivityResult, not during this call.
                takePhoto(5);
                IMGFLAG = 1;
                break;

            case R.id.btn_upload1:
                // The ID card screen does not return a result here; its data comes back through
                // the LiveEventBus observer set up in initData.
                startActivity(intent=new Intent(this, IdCardUploadActivity.class));
                break;

            case R.id.btn_upload2:

                takePhoto(4);
                IMGFLAG = 4;
                break;

            default:
                break;
        }
    }

    /**
     * Only handles the camera's reply when the request code is 19 and the result code is 20; other
     * results and an empty path are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  //请求码，结果码，返回数据
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==19 && resultCode == 20){
            String picPath = CameraActivity.getResult(data);
            if (!TextUtils.isEmpty(picPath)){
                Logger.d("图片地址"+picPath);
                // IMGFLAG selects the OCR image type: 1 posts as a bank card and 4 as a business
                // licence, each to the same upload directory.
                switch (IMGFLAG) {
                    case 1:
                        uploadImg(picPath,
                                "/api2/upload/ocr?name=img&filedir=/subMerCertFile&imagetype=bank_card&filename=");
                        break;
                    case 4:
                        uploadImg(picPath,
                                "/api2/upload/ocr?name=img&filedir=/subMerCertFile&imagetype=businessLicense&filename=");
                        break;
                    default:
                        break;
                }

            }
        }

    }
    /**
     * Posts the photo as a multipart form field named img and handles the reply as a raw string,
     * because the JSON shape depends on which photo was sent.
     */
    private void uploadImg(String path, String url){
        final int flag = IMGFLAG;
        RxHttp.postForm(url)
                .addFile("img", path)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(response -> {

                    Logger.i("AAAAAA" + response);
                    // IMGFLAG is captured when the request is sent, so the reply is parsed as the
                    // kind of photo that was uploaded. 1 fills the card
                    // number, 4 fills the company fields and img3, and any other value drops the
                    // response.
                    if (flag == 1) {
                        // success equal to 1 is the only case that fills the card number; any
                        // other value leaves the field unchanged and shows nothing.
                        PayCardBean bean = new Gson().fromJson(response, PayCardBean.class);
                        if (bean.getSuccess() == 1) {
                            ((ActivityBankcardBinding) viewBinding).edtBanknum.setText(bean.getData().getBank_card_number());
                        }
                    } else if (flag == 4) {
                        CompanyBean bean = new Gson().fromJson(response, CompanyBean.class);
                        if (bean.getSuccess() == 1) {
                            // Storing the returned filename here is what later satisfies the
                            // licence check in submit, and the OCR text pre-fills the company
                            // fields the user may still edit.
                            img3 = bean.getData().getFilename();
                            ((ActivityBankcardBinding) viewBinding).edtCompanyName.setText(bean.getData().getCompany_name());
                            ((ActivityBankcardBinding) viewBinding).edtContactName.setText(bean.getData().getName());
                            ((ActivityBankcardBinding) viewBinding).edtCompanyCertNo.setText(bean.getData().getCompany_cert_no());
                            ((ActivityBankcardBinding) viewBinding).edtCertificateBegDate.setText(bean.getData().getCertificate_beg_date());
                        }
                    }

                }, e -> showToastFailure(e.getMessage()));
    }

    /**
     * Opens the certificate camera directly when CAMERA is already granted. Otherwise it shows the
     * explanation overlay and requests the permission with code 18, and the camera is not opened
     * in that call.
     */
    private void takePhoto(int flag) {
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){

            overlayLayout.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 18);
        }else{
            //如果已经拥有所需权限则进入camera
            CameraActivity.openCertificateCamera(this,flag);
        }
    }
    /**
     * Hides the overlay when the request with code 18 returns, whether or not permission was
     * granted; the user taps upload again to reach the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode==18) {
            overlayLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Reads the registration agreement from a raw resource through CommonUtil.protocolInfo and
     * shows the text in UserNounDialog with a fixed heading.
     */
    private void bankNoun() {
        InputStream inputStream = this.getResources().openRawResource(R.raw.banknoun);
        String title = CommonUtil.protocolInfo(inputStream);
        UserNounDialog dialog = new UserNounDialog(this, "示例应用商户注册协议", title);
        dialog.show();
    }

    /**
     * Same as bankNoun but for the fund-settlement three-party agreement resource, opened from
     * tev_xieyi1.
     */
    private void bankInfo() {
        InputStream inputStream = this.getResources().openRawResource(R.raw.bankinfo);
        String title = CommonUtil.protocolInfo(inputStream);
        UserNounDialog dialog = new UserNounDialog(this, "中国农业银行股份有限公司网络商户交易资金结算服务三方协议", title);
        dialog.show();
    }



}
