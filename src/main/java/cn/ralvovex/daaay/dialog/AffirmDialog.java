/*
 * Shows a confirm-or-cancel dialog built on the dialog_affirm layout and reports the user's choice
 * through the callback inherited from BaseDialog. Cancel reports action 0 and then dismisses.
 * Confirm reports action 1 but leaves the dialog open, so the callback has to dismiss it when that
 * is wanted.
 */
package cn.ralvovex.daaay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvovex.daaay.R;

import com.xuexiang.xui.utils.ResUtils;

/**
 * 确定操作对话框
 */
public class AffirmDialog extends BaseDialog {

    View mConfirmBtn;
    TextView mTipText;

    public AffirmDialog(Context context) {
        super(context, R.layout.dialog_affirm);
        // Storing the cancel view in the inherited mCloseView lets onClick recognise it by
        // identity.
        this.mCloseView = this.findViewById(R.id.close_view);
        this.mCloseView.setOnClickListener(this);
        this.mConfirmBtn = this.findViewById(R.id.confirm_btn);
        this.mConfirmBtn.setOnClickListener(this);
    }

    public AffirmDialog(Context context, String tip) {
        super(context, R.layout.dialog_affirm);
        this.mCloseView = this.findViewById(R.id.close_view);
        this.mCloseView.setOnClickListener(this);
        this.mConfirmBtn = this.findViewById(R.id.confirm_btn);
        this.mConfirmBtn.setOnClickListener(this);
        // Only this constructor fills tip_text and the button labels; the one-argument constructor
        // keeps the layout's own text and leaves mTipText null.
        this.mTipText = findViewById(R.id.tip_text);
        this.mTipText.setText(tip);
        TextView cancelText = findViewById(R.id.cancel_text);
        TextView confirmText = findViewById(R.id.confirm_text);
        cancelText.setText(ResUtils.getString(R.string.account_cancel));
        confirmText.setText(ResUtils.getString(R.string.account_confirm));

    }

    @Override
    public void onClick(View view) {
        // Views are compared by reference, so only the two views registered in the constructors
        // trigger an action.
        if (view == this.mCloseView) {
            if (this.mCallback != null) {
                // 0: 取消
                this.mCallback.onDialogCallBack(0, null);
            }
            dismiss();
        } else if (view == this.mConfirmBtn) {
            if (this.mCallback != null) {
                // 1: 确定
                mCallback.onDialogCallBack(1, null);
            }
        }
    }

}
