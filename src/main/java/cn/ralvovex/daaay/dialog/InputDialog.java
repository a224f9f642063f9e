/*
 * Shows a text field with cancel and confirm controls and reports the entered text to the dialog
 * callback on confirm.
 */
package cn.ralvovex.daaay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.utils.ToastUtil;

import com.xuexiang.xui.utils.ResUtils;

public class InputDialog extends BaseDialog {

    public EditText mEditText;
    public View mConfirmBtn;
    private TextView mCancelText;
    private TextView mConfirmText;

    public InputDialog(Context context) {
        super(context, R.layout.dialog_input);
        setCanceledOnTouchOutside(true);

        mCloseView = findViewById(R.id.close_view);
        mCloseView.setOnClickListener(this);

        mEditText = findViewById(R.id.text_input);

        mConfirmBtn = findViewById(R.id.confirm_btn);
        mConfirmBtn.setOnClickListener(this);

        mCancelText = findViewById(R.id.cancel_text);
        mConfirmText = findViewById(R.id.confirm_text);
        mCancelText.setText(ResUtils.getString(R.string.event_category_cancel));
        mConfirmText.setText(ResUtils.getString(R.string.event_category_ok));

    }

    /**
     * Returns this, so it can be chained after construction.
     */
    public InputDialog setText(String text) {
        mEditText.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first for every view; the confirm branch follows.
        super.onClick(v);
        if (v == mConfirmBtn) {
            String text = mEditText.getText().toString();
            // The callback receives the text even when it is empty. Only a non-empty text closes
            // the dialog; an empty one shows a toast and leaves the dialog open for another try.
            if (mCallback != null) {
                mCallback.onDialogCallBack(1, text);
            }
            if (text != null && !"".equals(text)) {
                dismiss();
            } else {
                ToastUtil.toast(ResUtils.getString(R.string.toast_category_name_null));
            }
        }
    }

}
