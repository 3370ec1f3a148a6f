package com.norravio.qihuo.ui.tab2.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.norravio.qihuo.R;
import com.norravio.qihuo.databinding.ReminderDialogLayoutBinding;

/**
 * 提示确认框：显示一句提示，确定时回调并关闭，取消时只关闭
 */
public class ReminderDialog extends android.app.Dialog implements View.OnClickListener {

    private final String content;
    private ReminderDialogLayoutBinding binding;

    public ReminderDialog(@NonNull Context context, String content) {
        super(context, R.style.dialog_bottom_full);
        this.content = content;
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
        binding = ReminderDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.content.setText(content);
        binding.cancelTv.setOnClickListener(this);
        binding.okTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.okTv && onClickListening != null) {
            onClickListening.onOk();
        }
        dismiss();
    }

    public interface OnClickListening {
        void onOk();
    }

    public OnClickListening onClickListening;

    public void setOnClickListening(OnClickListening onClickListening) {
        this.onClickListening = onClickListening;
    }
}
