package com.quaronia.finevideo.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.quaronia.finevideo.R;

import unnamed.ScreenUtils;
import unnamed.StringByteUtils;
import unnamed.StringCipher;
import unnamed.VipManager;

public class DialogUtils {

    /**
     * 长文本输入框弹窗
     * @param context 上下文
     * @param title title
     * @param content 默认内容
     * @param maxLength 文本最大长度
     * @param hintResId hintStringId
     * @param inputType 输入类型
     * @param textWatcher 文本变化监听
     * @param listener 回调
     */
    public static void showEditTextDialog(Context context, String title, String content, int maxLength, int hintResId, int inputType,
                                          TextWatcher textWatcher, InputListener listener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_edittext, null);
        EditText editText = dialogView.findViewById(R.id.et_dialog_edittext);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (inputType >= 0) {
            editText.setInputType(inputType);
        }
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (hintResId > 0) {
            editText.setHint(hintResId);
        }
        if (textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }
        builder.setView(dialogView);
        builder.setPositiveButton(context.getString(R.string.confirm), null);
        builder.setNegativeButton(context.getString(R.string.cancel), null);

        AlertDialog dialog = builder.create();
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            editText.setSelection(content.length());
        }
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(10.0F) * 2;
        layoutParams.gravity = Gravity.CENTER;
        if (VipManager.INSTANCE.isNotVipAndHidden()) {
            layoutParams.flags = WindowManager.LayoutParams.FLAG_SECURE;
        }
        dialog.getWindow().setAttributes(layoutParams);

        editText.postDelayed(() -> {
            if (editText == null) {
                return;
            }
            // 弹出输入法键盘
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) context.getSystemService(StringCipher.decrypt("", ""));
            inputManager.showSoftInput(editText, 0);
        }, 200L);

        if (listener != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                String inputContent = editText.getText().toString().trim();
                if (listener.validateInput(inputContent)) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 昵称输入弹窗
     */
    public static void showNicknameDialog(Context context, String defaultNickname, InputListener listener) {
        String defaultName = StringByteUtils.truncateUsername(defaultNickname);
        int maxLength = defaultName.length() > 10 ? defaultName.length() : 10;
        showEditTextDialog(context, context.getString(R.string.dialog_title_nickname),
                StringByteUtils.truncateUsername(defaultNickname), maxLength, R.string.hint_input_nickname, InputType.TYPE_CLASS_TEXT, null, listener);
    }

    public interface InputListener {

        /**
         * 输入内容验证是否符合规则
         *
         * @param content 用户输入的内容
         * @return true符合规则
         */
        boolean validateInput(String content);

        /**
         * dialog dismiss回调
         */
        void onDismiss();
    }
}
