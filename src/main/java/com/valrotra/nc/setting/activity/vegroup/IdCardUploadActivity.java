/*
 * Collects front and back identity card photos, uploads each one for OCR, and hands the results
 * back through LiveEventBus. A tap on either image calls takePhoto and records the side in
 * IMGFLAG. When camera permission is held, the certificate camera opens, and its result in
 * onActivityResult starts uploadImg for that side. Each successful upload stores the server file
 * name and the recognised fields in map. submit posts the whole map under the key
 * "IdCardUploadActivity" and closes once both img1 and img2 are present.
 */
package com.valrotra.nc.setting.activity.vegroup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityIdcardUploadBinding;
import com.valrotra.nc.model.IdCardBackBean;
import com.valrotra.nc.model.IdCardFrontBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.setting.camera.CameraActivity;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class IdCardUploadActivity extends BaseVBActivity<ActivityIdcardUploadBinding> {
    /**
     * Shared from uploads to submit. The front side fills img1, idNum, address and name, and the
     * back side fills img2, expiredat and issuedat. Uploading the same side again overwrites its
     * keys.
     */
    Map<String, String> map;
    private FrameLayout overlayLayout;
    private TextView permissionDescriptionTextView;
    private FrameLayout.LayoutParams layoutParams;

    protected void initView() {
        viewBinding.imgIdcard1.setOnClickListener(v -> {
            takePhoto(1);
            // Set after takePhoto, so onActivityResult reads whichever side was tapped last.
            IMGFLAG = 1;//分辨是否是身份证正面图片
        });
        viewBinding.imgIdcard2.setOnClickListener(v -> {
            takePhoto(2);
            IMGFLAG = 2;//分辨是否是身份证背面图片
        });

        overlayLayout = findViewById(R.id.overlayLayout);
        // 获取权限说明 TextView 并设置样式
        permissionDescriptionTextView = findViewById(R.id.permissionDescriptionTextView);
        permissionDescriptionTextView.setTextColor(Color.WHITE);
        // setPadding takes pixels, so this is 16 px on every side regardless of screen density.
        permissionDescriptionTextView.setPadding(16, 16, 16, 16);
        // 设置 TextView 的位置
        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Centres the description inside overlayLayout, which is a FrameLayout.
        layoutParams.gravity = Gravity.CENTER;
        permissionDescriptionTextView.setLayoutParams(layoutParams);
    }

    protected void initData() {
        map = new HashMap<>();
    }

    private void takePhoto(int type) {
        // Without CAMERA permission, the overlay is shown and request code 18 is used. The camera
        // opens only in the granted branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            overlayLayout.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 18);
        } else {
            CameraActivity.openCertificateCamera(this, type);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 18) {
            // Hides the overlay for request 18 whether or not permission was granted; grantResults
            // is not read.
            overlayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightClick(View v) {
        submit();
    }

    /**
     * 提交
     */
    private void submit() {

        // Only img1 and img2 are checked, and each is set only after a successful OCR upload of
        // its side.
        if (StringUtils.isEmpty(map.get("img1"))) {
            Tip.showToastFailure("请选择身份证正面照片!");
            return;
        }
        if (StringUtils.isEmpty(map.get("img2"))) {
            Tip.showToastFailure("请选择身份证反面照片!");
            return;
        }

        // Posts the map under this key, then the Activity finishes without waiting for any reply.
        LiveEventBus.get("IdCardUploadActivity")
                .post(map);
        finish();
    }

    private void uploadImg(String file, String url) {
        final int side = IMGFLAG;

        RxHttp.postForm(url)
                .addFile("img", file)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    Logger.i("AAAAAA" + s);
                    // The side is read from IMGFLAG when the upload begins, not when the response
                    // arrives.
                    if (side == 1) {
                        IdCardFrontBean bean = new Gson().fromJson(s, IdCardFrontBean.class);
                        // Only a success value of 1 updates the preview and map. Any other value
                        // leaves both as they were, with no message to the user.
                        if (bean.getSuccess() == 1) {
                            // The preview is decoded from the local file path, not from the upload
                            // response.
                            viewBinding.imgIdcard1.setImageBitmap(BitmapFactory.decodeFile(file));
                            map.put("img1", bean.getData().getFilename());
                            map.put("idNum", bean.getData().getIdnumber());
                            map.put("address", bean.getData().getAddress());
                            map.put("name", bean.getData().getName());
                        }
                    } else if (side == 2) {
                        IdCardBackBean bean = new Gson().fromJson(s, IdCardBackBean.class);
                        if (bean.getSuccess() == 1) {
                            viewBinding.imgIdcard2.setImageBitmap(BitmapFactory.decodeFile(file));
                            map.put("img2", bean.getData().getFilename());
                            map.put("expiredat", bean.getData().getExpiredat());
                            map.put("issuedat", bean.getData().getIssuedat());
                        }
                    }
                }, e -> showToastFailure(e.getMessage()));
    }

    /**
     * Stays 0 until the first tap, and with 0 the switch in onActivityResult uploads nothing.
     */
    private int IMGFLAG = 0;//分辨是第几张图片

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 19 together with result code 20 is handled; any other result is
        // ignored.
        if (requestCode == 19 && resultCode == 20) {
            String path = CameraActivity.getResult(data);
            // A null or empty path skips the upload.
            if (!TextUtils.isEmpty(path)) {
                Logger.d("图片地址" + path);
                switch (IMGFLAG) {
                    case 1:
                        // The query fixes the form field name img and the upload folder, and
                        // leaves filename empty. Only imagetype differs between the two sides.
                        uploadImg(path, "/api2/upload/ocr?name=img&filedir=/subMerCertFile&imagetype=idcard_front&filename=");
                        break;
                    case 2:
                        uploadImg(path, "/api2/upload/ocr?name=img&filedir=/subMerCertFile&imagetype=idcard_back&filename=");
                        break;
                }
            }
        }
    }
}
