package com.norravio.qihuo.ui.tab2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.norravio.qihuo.R;

/**
 * Confirmation dialog shown before an order is placed; it echoes the instrument, side, price and
 * quantity, and records the "don't show again" choice on confirm.
 */
public class DealOperateDialog extends Dialog implements View.OnClickListener {

    private boolean isShowDialog = false;
    private ImageView ivCloseDialog;
    private Activity activity;
    private int type;
    private String instrumentName;
    private String priceType;
    private String getInteger2;
    private String getInteger;
    private int isPinCang;
    private String tv1;
    private String tv2;
    private String tv3;

    /**
     * @param type    1 买入开仓，2，卖出开仓，3，平仓
     */
    public DealOperateDialog(@NonNull Activity context, int type) {
        super(context, R.style.dialog_bottom_full);
        this.activity = context;
        this.type = type;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * tv1, tv2 and tv3 are the price texts for buy-open, sell-open and close. getInteger2 is the
     * limit price and getInteger the quantity. isPinCang 1 labels a close as a sell close; any
     * other value labels it a buy close.
     */
    public DealOperateDialog(@NonNull Activity context, int type,
                             String instrumentName, String priceType, String getInteger2, String getInteger, int isPinCang, String tv1, String tv2, String tv3) {
        super(context, R.style.dialog_bottom_full);
        this.activity = context;
        this.type = type;
        this.instrumentName = instrumentName;
        this.priceType = priceType;
        this.getInteger2 = getInteger2;
        this.getInteger = getInteger;
        this.isPinCang = isPinCang;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deal_operate_dialogt);
        initView();
    }

    private void initView() {
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.ll_close_dialog).setOnClickListener(this);
        ivCloseDialog = findViewById(R.id.iv_close_dialog);
        TextView tv0 = findViewById(R.id.tab1);
        TextView tv11 = findViewById(R.id.tab2);
        TextView tv22 = findViewById(R.id.tab3);
        TextView tv33 = findViewById(R.id.tab4);
        if (!TextUtils.isEmpty(instrumentName)) {
            tv0.setText(instrumentName);
        }
        // Type values other than 1–3 leave the side and price cells at their layout defaults.
        switch (type) {
            case 1: {//买开
                tv11.setText("买入开仓");
                if (!TextUtils.isEmpty(tv1)) {
                    tv22.setText(tv1);
                }
            }
            break;
            case 2: {//卖开
                tv11.setText("卖出开仓");
                if (!TextUtils.isEmpty(tv2)) {
                    tv22.setText(tv2);
                }
            }
            break;
            case 3: {//平仓
                if (isPinCang == 1) {
                    tv11.setText("卖出平仓");
                } else {
                    tv11.setText("买入平仓");
                }
                if (!TextUtils.isEmpty(tv3)) {
                    tv22.setText(tv3);
                }
            }
            break;
        }
        // For LIMIT_PRICE the price cell is overwritten with getInteger2, whatever text the type
        // switch put there.
        if (!TextUtils.isEmpty(priceType)) {
            switch (priceType) {
                case "LIMIT_PRICE":
                    tv22.setText("" + getInteger2);
                    break;
            }
        }
        // String concatenation shows a null quantity as "null" instead of throwing.
        tv33.setText("" + getInteger);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:// 取消
                dismiss();
                break;
            case R.id.confirm: {// 确定
                // The checkbox state is stored even when no listener is set, in which case the
                // dialog stays open. The stored default is false until the box is toggled.
                MMKV.defaultMMKV().encode("action_take_order_dialog_show", isShowDialog);
                // Dismiss happens only after onOk, and only when a listener exists.
                if (onClickListening != null) {
                    onClickListening.onOk();
                    dismiss();
                }
            }
            break;
            case R.id.ll_close_dialog:// 切换勾选状态
                // Toggles the flag and keeps the check icon in step with it.
                if (isShowDialog) {
                    isShowDialog = false;
                    ivCloseDialog.setImageResource(R.mipmap.icon_optional_uncheck);
                } else {
                    isShowDialog = true;
                    ivCloseDialog.setImageResource(R.mipmap.icon_optional_check);
                }
                break;
        }
    }

    public interface OnClickListening {
        void onOk();
    }

    public OnClickListening onClickListening;
    public void setOnClickListening(OnClickListening onClickListening) {
        this.onClickListening = onClickListening;
    }

}
