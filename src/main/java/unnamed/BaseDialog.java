/*
 * Abstract Dialog whose subclasses supply an optional header view, a required content view and the
 * list of button labels. Each of the three constructors passes its arguments unchanged to the
 * matching Dialog constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 根结点为：[getHeaderView] | [getContentView] | [getButtonTexts] 的Dialog
 */
public abstract class BaseDialog extends Dialog {


    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The cancelable flag and cancel listener go straight to Dialog.
     */
    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 返回自定义头部，可为空
     */
    @Nullable
    public abstract View getHeaderView();

    /**
     * 返回自定义内容
     */
    @NonNull
    public abstract View getContentView();

    /**
     * 返回按钮文案
     */
    @NonNull
    public abstract List<String> getButtonTexts();

}
