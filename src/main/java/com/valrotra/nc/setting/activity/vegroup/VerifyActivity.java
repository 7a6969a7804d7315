/*
 * Lets the user pick one, two or three certificate photos, compress and upload each one, and then
 * submit the uploaded file names for a record. Tapping an image opens the photo picker with that
 * slot's request code. onActivityResult shows the picked picture, marks the slot not ready and
 * passes it to luban1. luban1 compresses the file into takePhotoDir, uploads it, and on an "ok"
 * reply stores the server file name and sets the slot's flag. submit checks the flags that
 * submertype requires and posts the names, closing the screen on success.
 */
package com.valrotra.nc.setting.activity.vegroup;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.imageloader.BGAImage;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityVerfyBinding;
import com.valrotra.nc.model.UploadBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class VerifyActivity extends BaseVBActivity<ActivityVerfyBinding> {
    /**
     * These request codes also serve as slot numbers: luban1 receives the same value to decide
     * which img/state pair to fill.
     */
    private static final int RC_CHOOSE_PHOTO1 = 1;
    private static final int RC_CHOOSE_PHOTO2 = 2;
    private static final int RC_CHOOSE_PHOTO3 = 3;
    /**
     * Set in initData; used both as the picker's camera folder and as Luban's output folder, so it
     * must be set before any photo is chosen.
     */
    private File takePhotoDir;
    private String merchantno;
    /**
     * submertype comes from the launching intent: 1 needs two photos, 2 needs three. Any other
     * value (0 when the extra is missing) leaves the third section's visibility unchanged and
     * makes submit send nothing.
     */
    private int id, submertype = 0;
    private Intent intent;
    /**
     * Each img field holds the local path right after picking and the server file name after a
     * successful upload. Only the matching state flag tells which one it currently holds.
     */
    private String img1 = null;
    private String img2 = null;
    private String img3 = null;
    /**
     * A flag is true only once the upload of the most recently picked photo has answered "ok".
     * Each new pick resets it, so submit refuses while an upload is pending or has failed.
     */
    private boolean state1 = false;
    private boolean state2 = false;
    private boolean state3 = false;

    @Override
    protected void initView() {
        // Each image view starts the picker with its own request code so the result can be routed
        // to the right slot.
        viewBinding.imgIdcard1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                chosePhoto(VerifyActivity.RC_CHOOSE_PHOTO1);
            }
        });
        viewBinding.imgIdcard2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                chosePhoto(VerifyActivity.RC_CHOOSE_PHOTO2);
            }
        });
        viewBinding.imgIdcard3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                chosePhoto(VerifyActivity.RC_CHOOSE_PHOTO3);
            }
        });

    }

    @Override
    protected void initData() {
        // A folder under the external storage root, shared by the camera capture and the
        // compressed output.
        takePhotoDir = new File(Environment.getExternalStorageDirectory(), "DsqtTakePhoto");
        intent = getIntent();
        submertype = intent.getIntExtra("submertype", 0);
        id = intent.getIntExtra("id", 0);
        merchantno = intent.getStringExtra("merchantno");
        // Type 1 does not need the company photo, so its title and section are hidden.
        if (submertype == 1) {
            viewBinding.tvTitle3.setVisibility(View.GONE);
            viewBinding.linBg3.setVisibility(View.GONE);
        } else if (submertype == 2) {
            viewBinding.tvTitle3.setVisibility(View.VISIBLE);
            viewBinding.linBg3.setVisibility(View.VISIBLE);
        }
    }

    private void chosePhoto(int code) {
        // maxChooseCount(1) means the result list holds at most one path. selectedPhotos(null)
        // starts the picker with nothing preselected.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(1)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, code);
    }

    @Override
    public void onRightClick(View v) {
        submit();
    }

    /**
     * The checks run in the order front, back, company. The first missing photo shows its toast
     * and stops the submit. Because a flag is set only together with a server file name, the
     * posted img values are always uploaded names, never local paths.
     */
    private void submit() {
        if (submertype == 1) {
            if (!state1) {
                Tip.showToastFailure("请选择身份证正面照片!");
                return;
            }
            if (!state2) {
                Tip.showToastFailure("请选择身份证反面照片!");
                return;
            }
            // On success the screen closes. Request errors show their message and leave the screen
            // open for a retry.
            RxHttp.postJson("/api2/doUpdate/updateVegroupBankImage")
                    .add("id", id)
                    .add("merchantno", merchantno)
                    .add("certificate_image1", img1)
                    .add("certificate_image2", img2)
                    .asResponse(String.class)
                    .to(RxLife.toMain(this))
                    .subscribe(s -> {
                        finish();
                    }, (OnError) error -> showToastFailure(error.getErrorMsg()));
        } else if (submertype == 2) {
            if (!state1) {
                Tip.showToastFailure("请选择身份证正面照片!");
                return;
            }
            if (!state2) {
                Tip.showToastFailure("请选择身份证反面照片!");
                return;
            }
            if (!state3) {
                Tip.showToastFailure("请选择企业证件照片!");
                return;
            }
            // This is the same request as type 1 with company_image added from the third slot.
            RxHttp.postJson("/api2/doUpdate/updateVegroupBankImage")
                    .add("id", id)
                    .add("merchantno", merchantno)
                    .add("certificate_image1", img1)
                    .add("certificate_image2", img2)
                    .add("company_image", img3)
                    .asResponse(String.class)
                    .to(RxLife.toMain(this))
                    .subscribe(s -> {
                        finish();
                    }, (OnError) error -> showToastFailure(error.getErrorMsg()));
        }
    }

    /**
     * i is the slot number (1 to 3) and filePath is the picked local file. Luban leaves files
     * under the 100 KB ignoreBy threshold uncompressed.
     */
    private void luban1(int i, String filePath) {
        Luban.with(this)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(takePhotoDir.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，上传压缩后的图片文件
                        RxHttp.postForm("/api2/upload/img?name=img&filedir=/subMerCertFile&filename=")
                                .addFile("img", file.getPath())
                                .asString()
                                .to(RxLife.toMain(VerifyActivity.this))
                                .subscribe(s -> {
                                    Logger.i("AAAAAA" + s);
                                    Gson gson = new Gson();
                                    UploadBean bean = gson.fromJson(s, UploadBean.class);
                                    // Only an "ok" state stores the name. Otherwise the slot keeps
                                    // its local path and false flag, so submit keeps refusing.
                                    if (bean.getState().equals("ok")) {
                                        // For example, picking the back image gives i = 2, so img2
                                        // receives the server name and state2 becomes true.
                                        if (i == RC_CHOOSE_PHOTO1) {
                                            img1 = bean.getFileName();
                                            state1 = true;
                                        } else if (i == RC_CHOOSE_PHOTO2) {
                                            img2 = bean.getFileName();
                                            state2 = true;
                                        } else if (i == RC_CHOOSE_PHOTO3) {
                                            img3 = bean.getFileName();
                                            state3 = true;
                                        }
                                    }
                                }, e -> {
                                    // If the upload fails, the slot stays not ready and the user
                                    // must pick the photo again.
                                    showToastFailure(e.getMessage());
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Logger.e("Error" + e);
                        // If compression fails, nothing is uploaded and the slot's flag stays
                        // false.
                        showToastFailure(e.getMessage());
                    }
                }).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.i("requestCode" + requestCode);
        // Only RESULT_OK is handled. If the picker is cancelled, the slot keeps its previous path
        // and flag.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO1) {
            List<String> file = BGAPhotoPickerActivity.getSelectedPhotos(data);
            // The size check covers a picker that returns without a selection.
            if (file.size() > 0) {
                img1 = file.get(0);
                // The flag is cleared before the new upload starts, so a name from an earlier
                // photo cannot be submitted for this one.
                state1 = false;
                // Shows the local file at 200 dp, with the slot's ID card drawable as placeholder.
                BGAImage.display(viewBinding.imgIdcard1, R.drawable.ic_idcard1, img1, BGABaseAdapterUtil.dp2px(200));
                luban1(RC_CHOOSE_PHOTO1, img1);
            }
        } else if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO2) {
            List<String> file = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (file.size() > 0) {
                img2 = file.get(0);
                state2 = false;
                BGAImage.display(viewBinding.imgIdcard2, R.drawable.ic_idcard2, img2, BGABaseAdapterUtil.dp2px(200));
                luban1(RC_CHOOSE_PHOTO2, img2);
            }
        } else if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO3) {
            List<String> file = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (file.size() > 0) {
                img3 = file.get(0);
                state3 = false;
                BGAImage.display(viewBinding.imgIdcard3, R.drawable.ic_idcard3, img3, BGABaseAdapterUtil.dp2px(200));
                luban1(RC_CHOOSE_PHOTO3, img3);
            }
        }

    }

}
