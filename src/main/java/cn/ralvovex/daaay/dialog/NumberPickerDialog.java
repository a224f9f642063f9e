/*
 * Dialog wrapping a number wheel. The wheel's selection listener keeps mSelectedNumber current,
 * and a click passes that number to mCallback with code 1 after BaseDialog's own click handling.
 */
package cn.ralvovex.daaay.dialog;

import android.content.Context;
import android.view.View;

import cn.ralvovex.daaay.R;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;

public class NumberPickerDialog extends BaseDialog implements OnNumberSelectedListener {

    public NumberWheelLayout mPicker;
    /**
     * Set by setRange to the number the wheel first shows, so confirming without scrolling reports
     * that number.
     */
    private int mSelectedNumber = 1;

    public NumberPickerDialog(Context context) {
        super(context, R.layout.dialog_number_picker);
        setCanceledOnTouchOutside(true);
        mCloseView = findViewById(R.id.close_view);
        mCloseView.setOnClickListener(this);
        mPicker = findViewById(R.id.pickerview);
        mPicker.setOnNumberSelectedListener(this);
    }

    /**
     * Returns this so setup can be chained; the cast assumes the wheel holds Number items. Until
     * this is called, the reported value stays 1.
     */
    public NumberPickerDialog setRange(int min, int max, int step){
        mPicker.setRange(min, max, step);
        mSelectedNumber = ((Number) mPicker.getWheelView().getCurrentItem()).intValue();
        return this;
    }

    @Override
    public void onClick(View v) {
        // The close view is the only view wired to this handler, so closing the dialog is what
        // reports the selection.
        super.onClick(v);
        if(mCallback != null){
            //向上级传递选择的数字
            mCallback.onDialogCallBack(1,mSelectedNumber);
        }
    }

    @Override
    public void onNumberSelected(int position, Number item) {
        mSelectedNumber = item.intValue();
    }
}
