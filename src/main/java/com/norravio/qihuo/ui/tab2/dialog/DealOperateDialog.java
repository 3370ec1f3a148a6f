/*
 * Shows a full-width confirmation dialog that summarises an order before it is placed: instrument
 * name, side, price and quantity. initView fills the four cells from the constructor values. The
 * type picks the side label and which price text to show, and a LIMIT_PRICE price type then
 * replaces that price. A tick option flips isShowDialog. On confirm, the tick state is saved in
 * the default MMKV store under "action_take_order_dialog_show" and the caller is told through
 * onOk.
 */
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

public class DealOperateDialog extends Dialog implements View.OnClickListener {

    /**
     * Starts false for each new dialog and flips on every tap of the tick row. Its value at
     * confirm time is the value saved to MMKV.
     */
    private boolean isShowDialog = false;
    private ImageView ivCloseDialog;
    private Activity activity;
    private int type;
    private String instrumentName;
    private String priceType;
    private String price;
    private String quantity;
    private int isPinCang;
    private String buyOpenPrice;
    private String sellOpenPrice;
    private String closePrice;

    /**
     * @param type    1 买入开仓，2，卖出开仓，3，平仓
     */
    public DealOperateDialog(@NonNull Activity context, int type) {
        super(context, R.style.dialog_bottom_full);
        this.activity = context;
        this.type = type;
        // Same window setup as the longer constructor: full width, centered, no decor padding.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * buyOpenPrice, sellOpenPrice and closePrice are the price texts for buy-open, sell-open and
     * close. price is the limit price. isPinCang 1 labels a close as a sell close; any other value
     * labels it a buy close.
     */
    public DealOperateDialog(@NonNull Activity context, int type,
                             String instrumentName, String priceType, String price, String quantity, int isPinCang,
                             String buyOpenPrice, String sellOpenPrice, String closePrice) {
        super(context, R.style.dialog_bottom_full);
        this.activity = context;
        this.type = type;
        this.instrumentName = instrumentName;
        this.priceType = priceType;
        this.price = price;
        this.quantity = quantity;
        this.isPinCang = isPinCang;
        this.buyOpenPrice = buyOpenPrice;
        this.sellOpenPrice = sellOpenPrice;
        this.closePrice = closePrice;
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
        // initView looks up views by id, so it must run after the content view is set.
        setContentView(R.layout.deal_operate_dialogt);
        initView();
    }

    private void initView() {
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.ll_close_dialog).setOnClickListener(this);
        ivCloseDialog = findViewById(R.id.iv_close_dialog);
        TextView nameCell = findViewById(R.id.tab1);
        TextView sideCell = findViewById(R.id.tab2);
        TextView priceCell = findViewById(R.id.tab3);
        TextView quantityCell = findViewById(R.id.tab4);
        if (!TextUtils.isEmpty(instrumentName)) {
            nameCell.setText(instrumentName);
        }
        // A type other than 1, 2 or 3 leaves the side and price cells with their layout text,
        // unless the price type below sets the price.
        switch (type) {
            case 1: {//买开
                sideCell.setText("买入开仓");
                if (!TextUtils.isEmpty(buyOpenPrice)) {
                    priceCell.setText(buyOpenPrice);
                }
            }
            break;
            case 2: {//卖开
                sideCell.setText("卖出开仓");
                if (!TextUtils.isEmpty(sellOpenPrice)) {
                    priceCell.setText(sellOpenPrice);
                }
            }
            break;
            case 3: {//平仓
                if (isPinCang == 1) {
                    sideCell.setText("卖出平仓");
                } else {
                    sideCell.setText("买入平仓");
                }
                if (!TextUtils.isEmpty(closePrice)) {
                    priceCell.setText(closePrice);
                }
            }
            break;
        }
        // For LIMIT_PRICE the price cell is overwritten with price, whatever text the type
        // switch put there.
        if (!TextUtils.isEmpty(priceType)) {
            // Any price type other than "LIMIT_PRICE" keeps the price chosen by type. For example,
            // type 2 with "LIMIT_PRICE" and price "3550" shows "3550" instead of sellOpenPrice.
            switch (priceType) {
                case "LIMIT_PRICE":
                    priceCell.setText("" + price);
                    break;
            }
        }
        // Always set, unlike the name and price cells, which keep their layout text when their
        // value is empty.
        quantityCell.setText("" + quantity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:// 取消
                dismiss();
                break;
            case R.id.confirm: {// 确定
                // Saved before the listener check, so the tick state is stored even when no
                // listener is set.
                MMKV.defaultMMKV().encode("action_take_order_dialog_show", isShowDialog);
                // The dialog closes on confirm only when a listener is set. Without one, confirm
                // saves the tick state and the dialog stays open.
                if (onClickListening != null) {
                    onClickListening.onOk();
                    dismiss();
                }
            }
            break;
            case R.id.ll_close_dialog:// 切换勾选状态
                // The icon is swapped along with the flag so the shown tick always matches the
                // value that confirm will save.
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
    /**
     * Must be set before confirm is tapped for onOk to run and for confirm to close the dialog.
     */
    public void setOnClickListening(OnClickListening onClickListening) {
        this.onClickListening = onClickListening;
    }

}
