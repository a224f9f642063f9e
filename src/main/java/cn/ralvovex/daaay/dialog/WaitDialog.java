/*
 * Progress dialog in loadingDialogStyle whose content is the dialog_loading layout with an
 * optional tip line; setTipText shows the given text, or hides the line when given an empty
 * string.
 */
package cn.ralvovex.daaay.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralvovex.daaay.R;

public class WaitDialog extends ProgressDialog {
    /**
     * Stays null until onCreate runs, so setTipText before the dialog is created throws
     * NullPointerException, as does a null tip.
     */
    TextView tipTextView;

    public WaitDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    public TextView getTipTextView() {
        return tipTextView;
    }

    public void setTipText(String tip) {
        if (!tip.equals("")) {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(tip);
        } else {
            tipTextView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tipTextView = findViewById(R.id.dialog_loading_tv);//提示文字
    }

}
