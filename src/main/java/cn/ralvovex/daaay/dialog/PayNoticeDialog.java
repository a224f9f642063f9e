/*
 * Notice dialog for a payment with a cancel button that only dismisses and an OK button whose
 * action the caller supplies.
 */
package cn.ralvovex.daaay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralvovex.daaay.R;

/**
 * 支付通知
 */
public class PayNoticeDialog extends Dialog {

    private static final int LAYOUT_ID = R.layout.dialog_pay_notice;
    private Context mContext;

    /**
     * The content is set in the constructor, so setOkOnClickListener can find dialog_ok before the
     * dialog is shown; the cancel button is wired later, in onCreate.
     */
    public PayNoticeDialog(Context context) {
        super(context, R.style.CUSTOM_DIALOG);
        mContext = context;
        setContentView(LAYOUT_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView cancelBtn = findViewById(R.id.dialog_cancel);
        cancelBtn.setOnClickListener(v->{
            dismiss();
        });

    }

    public void setOkOnClickListener(View.OnClickListener listener){
        TextView okBtn = findViewById(R.id.dialog_ok);
        // Dismisses before running the caller's listener, which must not be null because it is
        // called without a check.
        okBtn.setOnClickListener(v->{
            dismiss();
            listener.onClick(v);
        });
    }
}
