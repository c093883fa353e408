package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtils {
    
    /**
     * 隐藏键盘
     *
     * @param aty 要隐藏键盘的窗体
     */
    public static void hideKeyboard(Activity aty) {
        if (aty == null) {
            return;
        }
        View view = aty.getWindow().getDecorView().getRootView();
        try {
            InputMethodManager imm = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static boolean isKeyboardShowing() {
        try {
            Context context = AppContextHolder.getContext();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                return inputMethodManager.isActive();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return false;
    }
    
    /**
     * 监听窗体键盘的显示与隐藏
     *
     * @param aty      activity窗体
     * @param listener 键盘状态的监听回调
     * @return 事件处理监听，用户取消监听的参考
     */
    public static ViewTreeObserver.OnGlobalLayoutListener addKeyboardListener(Activity aty, KeyboardListener listener) {
        if (aty == null || listener == null) {
            return null;
        }
        
        View aty_content = aty.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener listener2 = new ViewTreeObserver.OnGlobalLayoutListener() {
            public Rect visibleFrame = new Rect();
            public Rect keyboardRect = new Rect();
            public Rect contentRect = new Rect();
            public boolean keyboardShowing;
            public int lastHeight;
            
            @Override
            public void onGlobalLayout() {
                View contentPane = aty_content.findViewById(android.R.id.content);
                if (contentPane == null) {
                    return;
                }
                
                if (contentRect.isEmpty()) {
                    ViewParent p = contentPane.getParent();
                    while (true) {
                        ViewParent g = p.getParent();
                        if (g == aty_content || !(g instanceof View)) {
                            break;
                        }
                        p = g;
                    }
                    contentRect.set(((View) p).getLeft(), ((View) p).getTop(),
                            ((View) p).getRight(), ((View) p).getBottom());
                }
                
                //获取当前窗体可视范围
                aty_content.getWindowVisibleDisplayFrame(visibleFrame);
                
                //获取键盘范围
                keyboardRect.set(visibleFrame.left, visibleFrame.bottom, visibleFrame.right,
                        contentRect.bottom);
                
                boolean showing = keyboardRect.height() > (contentRect.height() >> 2) && isKeyboardShowing();
                if (showing == keyboardShowing && keyboardRect.height() == lastHeight) {
                    return;
                }
                
                keyboardShowing = showing;
                lastHeight = keyboardRect.height();
                
                listener.onKeyboardChanged(keyboardRect, showing);
            }
        };
        
        ViewUtils.addOnGlobalLayoutListener(aty_content, listener2);
        return listener2;
    }
    
    public static void toggleKeyboard(Context ctx) {
        if (ctx == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)
                ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
    /**
     * 检查pView是否是当前输入焦点所在View
     *
     * @param pView 对比的View
     * @return true/false分别表示是/否
     */
    public static boolean isKeyboardActiveFor(View pView) {
        try {
            Context context = AppContextHolder.getContext();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                return inputMethodManager.isActive(pView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return false;
    }
    
    /**
     * 通过view所在窗口隐藏键盘
     *
     * @param view 提供窗口的view
     */
    public static void hideKeyboardFor(View view) {
        try {
            InputMethodManager imm = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 显示输入键盘
     *
     * @param view 操作View
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        if (!view.hasFocus()) {
            ViewUtils.focusView(view);
            // 改用其内部获得焦点的View
            View focusFor = view.findFocus();
            if (focusFor != null) {
                view = focusFor;
            }
        }
        
        InputMethodManager imm = (InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    
    /**
     * 使View跟随键盘而移动
     *
     * @param view 发生移动的控件
     * @return OnGlobalLayoutListener
     */
    public static ViewTreeObserver.OnGlobalLayoutListener addKeyboardTranslationListener(final View view) {
        if (view == null) {
            return null;
        }
        
        Activity activity = ActivityUtils.findActivity(view.getContext());
        if (activity == null) {
            return null;
        }
        
        return addKeyboardListener(activity, new KeyboardListener() {
            public int[] position = {0, 0};
            
            @Override
            public void onKeyboardChanged(Rect keyboard, boolean showing) {
                if (showing) {
                    view.getLocationOnScreen(position);
                    int delta = keyboard.top - (position[1] + view.getHeight());
                    view.setTranslationY(view.getTranslationY() + delta);
                } else {
                    view.animate().translationY(0).setDuration(300).setStartDelay(100).start();
                }
            }
        });
    }
    
    /**
     * 延迟显示键盘
     *
     * @param pView      延迟的控件
     * @param delayMills 延迟毫秒数
     */
    public static void showKeyboardDelayed(final View pView, long delayMills) {
        if (pView == null) {
            return;
        }
        
        pView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(pView);
            }
        }, delayMills);
    }
    
    public interface KeyboardListener {
        void onKeyboardChanged(Rect keyboardRect, boolean showing);
    }
}
