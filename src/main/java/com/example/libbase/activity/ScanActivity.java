/*
 * Runs a camera barcode scanner and hands the decoded text back through EventBus instead of an
 * activity result. A caller launches it with start and a type tag; initData reads the tag back,
 * and onScanSuccess pairs it with the decoded text in an EventBean so subscribers can tell which
 * request it answers. The camera opens in onResume, is released in onPause, and the screen
 * finishes after the first scan or a camera error.
 */
package com.example.libbase.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.example.libbase.R;
import com.example.libbase.bean.EventBean;
import com.example.libbase.databinding.ActivityScanBinding;
import com.example.libbase.java.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.view.ScanActivityDelegate;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanListener;

import org.greenrobot.eventbus.EventBus;

public class ScanActivity extends BaseActivity<ActivityScanBinding> implements ScanListener {

    /**
     * Local record of the torch state, flipped on each tap of the flashlight button; starts off.
     */
    private Boolean cameraFlag = false;
    /**
     * Tag copied into every posted EventBean; initData replaces it with the intent extra, which is
     * null if the starter gave none.
     */
    private String type = "";

    /**
     * Entry point for callers: the type string travels as the "type" extra and comes back
     * unchanged inside the scan result event.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected ActivityScanBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityScanBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        setImmerseStatusBar(false);
        requestPermission(Manifest.permission.CAMERA, "相机功能，扫描二维码");
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        List<Integer> list = new ArrayList<>();
        list.add(ContextCompat.getColor(this, R.color.scan));
        list.add(ContextCompat.getColor(this, R.color.scan));
        list.add(ContextCompat.getColor(this, R.color.scan));

        ScanBoxView scanBoxView = getBinding().scanView.getScanBox();
        scanBoxView.setCornerColor(ContextCompat.getColor(this, R.color.scan));
        scanBoxView.setBorderColor(ContextCompat.getColor(this, R.color.scan));
        scanBoxView.setScanLineColor(list);
        // Hides the library's own torch icon because the layout's tvFlashlight view drives the
        // torch in initListener, and blanks the notice text.
        scanBoxView.invisibleFlashLightIcon();
        scanBoxView.setScanNoticeText("");
    }

    @Override
    public void initListener() {
        getBinding().ivBack.setOnClickListener(view -> finish());
        getBinding().scanView.setScanListener(this);
        getBinding().tvFlashlight.setOnClickListener(view -> {
            if (!cameraFlag) {
                // 打开闪光灯
                getBinding().scanView.openFlashlight();
                cameraFlag = true;
            } else {
                // 关闭闪光灯
                getBinding().scanView.closeFlashlight();
                cameraFlag = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 打开相机
        getBinding().scanView.openCamera();
        // 开始扫描
        getBinding().scanView.startScan();
    }

    @Override
    protected void onPause() {
        // Scanning is stopped before the camera closes, the reverse of the order used in onResume.
        super.onPause();
        // 停止扫描
        getBinding().scanView.stopScan();
        // 关闭相机
        getBinding().scanView.closeCamera();
    }

    @Override
    protected void onDestroy() {
        getBinding().scanView.onDestroy();
        super.onDestroy();
        // 清除单例持有的回调
        ScanActivityDelegate.getInstance().setScanResultDelegate(null);
        ScanActivityDelegate.getInstance().setOnClickAlbumDelegate(null);
    }

    @Override
    public void onScanSuccess(String result, BarcodeFormat format) {
        // The event carries the launch tag and the decoded text; the barcode format is dropped,
        // and finish ends the screen after this single result.
        EventBean eventBean = new EventBean(type, result);
        EventBus.getDefault().post(eventBean);
        finish();
    }

    @Override
    public void onOpenCameraError() {
        Log.e("onOpenCameraError", "onOpenCameraError");
        finish();
    }
}
