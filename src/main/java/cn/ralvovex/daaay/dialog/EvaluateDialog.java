/*
 * Shows a confirmation with cancel and confirm controls and reports the tapped one through the
 * dialog callback: 0 for the close view, 1 for the confirm button.
 */
package cn.ralvovex.daaay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvovex.daaay.R;

import com.xuexiang.xui.utils.ResUtils;

/** 确认 **/
public class EvaluateDialog extends BaseDialog {

    View mConfirmBtn;
    TextView mTipText;

    public EvaluateDialog(Context context) {
        super(context, R.layout.dialog_affirm);
        mCloseView = findViewById(R.id.close_view);
        mCloseView.setOnClickListener(this);
        mConfirmBtn = findViewById(R.id.confirm_btn);
        mConfirmBtn.setOnClickListener(this);
    }

    /**
     * Also sets the tip text and the localized cancel and confirm labels; the one-argument
     * constructor leaves these as the layout defines them.
     */
    public EvaluateDialog(Context context, String tip) {
        super(context, R.layout.dialog_affirm);
        mCloseView = findViewById(R.id.close_view);
        mCloseView.setOnClickListener(this);
        mConfirmBtn = findViewById(R.id.confirm_btn);
        mConfirmBtn.setOnClickListener(this);

        mTipText = findViewById(R.id.tip_text);
        mTipText.setText(tip);

        TextView cancelText = findViewById(R.id.cancel_text);
        TextView confirmText = findViewById(R.id.confirm_text);

        cancelText.setText(ResUtils.getString(R.string.rate_us_cancel));
        confirmText.setText(ResUtils.getString(R.string.rate_us_query));

    }

    @Override
    public void onClick(View v) {
        if (v == mCloseView) {
            if(mCallback != null) {
                mCallback.onDialogCallBack(0, null);
            }
            dismiss();
        } else if (v == mConfirmBtn) {
            if(mCallback != null) {
                mCallback.onDialogCallBack(1, null);
            }
        }
    }
}
