/*
 * Base for full-screen dialogs. Each constructor stores the context and calls init, which reads
 * the default display, registers the dialog as its own dismiss listener, inflates the layout, and
 * sizes the window to match its parent. Subclasses assign mCloseView, and clicking that view
 * dismisses the dialog. setCallBack stores the IDialogCallBack that subclasses use to report an
 * action ID and an optional object. Further helpers hide the navigation bar and toggle window
 * focusability.
 */
package cn.ralvovex.daaay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.ralvovex.daaay.R;

/**
 * 基础activity对话框，支持作为全局的弹出对话框和普通的弹出对话框
 */
public class BaseDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * 回调方案
     */
    public IDialogCallBack mCallback;
    /**
     * 系统context
     */
    protected Context mContext;
    /**
     * 关闭对话框的View
     */
    public View mCloseView;

    /**
     * Filled in init and read by setContentView to set the content's minimum width and height.
     */
    public Display mDisplay;


    public BaseDialog(Context context, int layid) {
        // This constructor uses the app's AlertDialogStyle theme; the three-argument one takes a
        // caller-chosen theme.
        super(context, R.style.AlertDialogStyle);
        this.mContext = context;
        this.init(layid);
    }

    public BaseDialog(Context context, int layid, int theme) {
        super(context, theme);
        this.mContext = context;
        this.init(layid);
    }

    /**
     * 初始化
     */
    protected void init(int layid) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕宽、高用
        mDisplay = windowManager.getDefaultDisplay();
        // Registering itself here means a listener set later by a caller replaces this one, so
        // onDismiss would no longer run.
        this.setOnDismissListener(this);
        this.setContentView(layid);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (WindowManager.LayoutParams.MATCH_PARENT); // 宽度
        lp.height = (WindowManager.LayoutParams.MATCH_PARENT); // 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * 布局样式
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Reapplies the MATCH_PARENT size from init every time the dialog starts, overriding any
        // window size set in between.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (WindowManager.LayoutParams.MATCH_PARENT); // 宽度
        lp.height = (WindowManager.LayoutParams.MATCH_PARENT); // 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * 生成视图后
     */
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflated with no parent, so the layout root's own layout params are not applied; the
        // minimum sizes below keep it at least as large as the display.
        View view = inflater.inflate(layoutResID, null, false);
        view.setMinimumWidth(mDisplay.getWidth());
        view.setMinimumHeight(mDisplay.getHeight());
        super.setContentView(view);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // If a subclass never sets mCloseView it stays null, and no click dismisses the dialog
        // here.
        if (v == this.mCloseView) {
            this.dismiss();
        }
    }

    /**
     * Runs on every dismissal because init registers it, but does nothing unless a subclass
     * overrides it.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    /**
     * 隐藏虚拟按键
     *
     * @param window /
     */
    public void hideNavigationBar(Window window) {
        View decorView = window.getDecorView();
        //隐藏虚拟按键
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Each visibility change reapplies the full-screen flags, so the bars are hidden again
        // after the user reveals them.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            // From KitKat on, IMMERSIVE_STICKY replaces LOW_PROFILE, so swiped-in bars show only
            // briefly instead of being dimmed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            window.getDecorView().setSystemUiVisibility(uiOptions);
        });
    }

    /**
     * 设置窗口不可获取焦点
     */
    public void focusNotAble(Window window) {
        // Pairs with clearFocusNotAble, which removes only this flag.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public void clearFocusNotAble(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * 设置回调
     *
     * @param callback
     */
    public BaseDialog setCallBack(IDialogCallBack callback) {
        // Returns the dialog for chaining, but typed as BaseDialog, so subclass methods need a
        // cast after chaining. Passing null clears the callback, and subclasses check for null
        // before calling it.
        this.mCallback = callback;
        return this;
    }

    /**
     * 回调接口
     */
    public interface IDialogCallBack {

        /**
         * 回调
         *
         * @param actionId
         * @param obj      触发的回调传参
         */
        void onDialogCallBack(int actionId, Object obj);
    }

}
