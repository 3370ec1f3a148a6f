/*
 * Shows a full-width dialog that asks whether to reverse a long position and lets the user set the
 * quantity with a custom numeric keypad. The keypad keys, the plus and minus keys and the quantity
 * text all share one click handler, which edits the quantity text and uses getInteger to read it
 * back as a number. On confirm, the quantity and the bean's idNo are sent through backhand.
 * backhand shows a loading layer and, once the request finishes, closes both the loading layer and
 * this dialog. On success it posts the types value on the "action_back_hand" event.
 */
package com.norravio.qihuo.ui.tab2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.example.libbase.util.LoadingDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norravio.librequest.callback.SimpleHttpCallBack;
import com.norravio.librequest.exception.ApiException;
import com.norravio.qihuo.R;
import com.norravio.qihuo.databinding.DealFanshouDialogBinding;
import com.norravio.qihuo.http.HttpRequest;
import com.norravio.qihuo.ui.tab2.bean.DealListBean;
import com.norravio.qihuo.utils.Toast;
import com.norravio.qihuo.utils.UserInfoUtils;

import java.util.HashMap;

import per.goweii.anylayer.dialog.DialogLayer;

public class DealFanShouDialog extends Dialog implements View.OnClickListener {

    private DealFanshouDialogBinding binding;
    private DealListBean bean;
    /**
     * Not read here except as the payload of the "action_back_hand" event posted after a
     * successful request.
     */
    private int types;
    /**
     * Used to inflate the layout and as the host for the loading layer.
     */
    private Activity activity;


    public interface OnClickListening {
        void onClick(String quantity);
    }

    public OnClickListening onClickListening;

    /**
     * The window width and gravity are set here, before onCreate builds the content, so the dialog
     * spans the screen width with no decor padding.
     */
    public DealFanShouDialog(@NonNull Activity context, DealListBean bean, int types) {
        super(context, R.style.dialog_bottom_full);
        this.activity = context;
        this.bean = bean;
        this.types = types;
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
        // The binding root becomes the content view, so the findViewById calls in initView can
        // only find views after this setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.deal_fanshou_dialog, null, false);
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {

        View tvCanle = findViewById(R.id.cancel);
        tvCanle.setOnClickListener(this);

        View tvConfirm = findViewById(R.id.confirm);
        tvConfirm.setOnClickListener(this);

        binding.shouTv.setOnClickListener(this);

        // With a null bean the title and quantity keep their layout text, and confirm never sends
        // a request.
        if (bean != null) {
            TextView content = findViewById(R.id.title);
            content.setText("要对" + bean.instrumentName + "的多头持仓，进行反手?");
            binding.shouTv.setText(bean.availableVolume);
        }

        // 键盘事件
        onClickListener();
        // The keypad starts visible. The affirm and hide keys hide it, and tapping the quantity
        // text shows it again.
        binding.keyboardShou.keyboardShou.setVisibility(View.VISIBLE);
    }

    public void onClickListener() {
        // 确定/隐藏数字键盘
        binding.keyboardShou.affirm.setOnClickListener(this);
        binding.keyboardShou.hide.setOnClickListener(this);

        binding.keyboardShou.minus.setOnClickListener(this);
        binding.keyboardShou.add.setOnClickListener(this);
        binding.keyboardShou.delete.setOnClickListener(this);

        binding.keyboardShou.one.setOnClickListener(this);
        binding.keyboardShou.two.setOnClickListener(this);
        binding.keyboardShou.three.setOnClickListener(this);
        binding.keyboardShou.four.setOnClickListener(this);
        binding.keyboardShou.five.setOnClickListener(this);
        binding.keyboardShou.six.setOnClickListener(this);
        binding.keyboardShou.seven.setOnClickListener(this);
        binding.keyboardShou.eight.setOnClickListener(this);
        binding.keyboardShou.nine.setOnClickListener(this);
        binding.keyboardShou.zero.setOnClickListener(this);
        binding.keyboardShou.zero2.setOnClickListener(this);
    }

    /**
     * Returns without a request or loading layer when no user info is stored. Otherwise the
     * caller's map is sent as the request body.
     */
    public void backhand(HashMap<String, Object> params) {
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        // loading
        DialogLayer dialogLayer = LoadingDialog.INSTANCE.loadingDialog(activity);
        dialogLayer.show();
        HttpRequest.getInstance().backhand(params, new SimpleHttpCallBack<Object>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onCompleted() {
                // Runs after the success or error callback, so the dialog closes whether or not
                // the reversal succeeded.
                DealFanShouDialog.this.dismiss();
                dialogLayer.dismiss();
            }

            @Override
            public void onSuccess(Object baseModel) {
                Toast.show("反手成功");
                LiveEventBus.get("action_back_hand", Integer.class).post(types);
            }

            @Override
            public void onError(ApiException e) {
                Toast.show(e.getMessage());
                // Clears the stored user info only when the error text exactly equals the
                // login-expired message, so a later backhand call returns early.
                if ("登录状态过期".equals(e.getMessage())) {
                    UserInfoUtils.setUserInfo(null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:// 取消
                dismiss();
                break;
            case R.id.confirm: {// 反手
                String quantity = binding.shouTv.getText().toString();
                // Only empty text is rejected. Any other text is sent as the quantity string
                // exactly as shown.
                if (TextUtils.isEmpty(quantity)) {
                    Toast.show("请输入反手手数");
                    return;
                }
                if (bean != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("quantity", quantity);
                    map.put("positionId", bean.idNo);
                    backhand(map);
                }
            }
            break;
            case R.id.affirm://确定
            case R.id.hide://隐藏
                binding.keyboardShou.keyboardShou.setVisibility(View.GONE);
                break;
            case R.id.shouLeft://减一
            case R.id.minus:
                // Clamps at zero: "5" becomes "4", while "1" or unparsable text becomes "0".
                if (getInteger() - 1 <= 0) {
                    binding.shouTv.setText("0");
                } else {
                    binding.shouTv.setText((getInteger() - 1) + "");
                }
                break;
            case R.id.shouTv://显示手数数字键盘
                binding.keyboardShou.keyboardShou.setVisibility(View.VISIBLE);
                break;
            case R.id.shouRight://加一
            case R.id.add:
                // getInteger turns empty or unparsable text into 0, so "+" then shows "1". "7"
                // becomes "8".
                binding.shouTv.setText((getInteger() + 1) + "");
                break;
            case R.id.delete:// 回删
                // The guard keeps the delete range valid on empty text. "123" becomes "12".
                if (binding.shouTv.getText().length() > 0) {
                    binding.shouTv.getEditableText().delete(binding.shouTv.getText().length() - 1,
                            binding.shouTv.getText().length());
                }
                break;
            case R.id.one:
                showShou("1");
                break;
            case R.id.two:
                showShou("2");
                break;
            case R.id.three:
                showShou("3");
                break;
            case R.id.four:
                showShou("4");
                break;
            case R.id.five:
                showShou("5");
                break;
            case R.id.six:
                showShou("6");
                break;
            case R.id.seven:
                showShou("7");
                break;
            case R.id.eight:
                showShou("8");
                break;
            case R.id.nine:
                showShou("9");
                break;
            case R.id.zero:
                showShou("0");
                break;
            case R.id.zero2:
                showShou("00");
                break;
        }
    }

    /**
     * A current value of 0 (empty, "0", "00" or unparsable) is replaced rather than appended to.
     * "0" then "5" gives "5", and "3" then "00" gives "300".
     */
    private void showShou(String num) {
        if (getInteger() == 0) {
            binding.shouTv.setText(num);
        } else {
            binding.shouTv.getEditableText().insert(binding.shouTv.getText().length(), num);
        }
    }

    /**
     * Returns 0 for empty text and for text Integer.valueOf rejects, including numbers beyond int
     * range such as "99999999999". The exception is printed and swallowed.
     */
    public Integer getInteger() {
        try {
            String quantity = binding.shouTv.getText().toString();
            if (!TextUtils.isEmpty(quantity)) {
                return Integer.valueOf(quantity);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setOnClickListening(OnClickListening onClickListening) {
        this.onClickListening = onClickListening;
    }
}
