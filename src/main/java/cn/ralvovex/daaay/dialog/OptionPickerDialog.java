/*
 * Dialog wrapping a single-column option wheel. The selection listener keeps mSelectedOption
 * current, and a click passes it to mCallback with code 1 after BaseDialog's own click handling.
 */
package cn.ralvovex.daaay.dialog;

import android.content.Context;
import android.view.View;

import cn.ralvovex.daaay.R;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

public class OptionPickerDialog extends BaseDialog implements OnOptionSelectedListener {

    public OptionWheelLayout mPicker;
    /**
     * Set by setOptions to the option the wheel first shows, so confirming without scrolling passes
     * that option.
     */
    private String mSelectedOption = null;

    public OptionPickerDialog(Context context) {
        super(context, R.layout.dialog_option_picker);
        setCanceledOnTouchOutside(true);
        mCloseView = findViewById(R.id.close_view);
        mCloseView.setOnClickListener(this);
        mPicker = findViewById(R.id.pickerview);
        mPicker.setOnOptionSelectedListener(this);
    }

    /**
     * Returns this so setup can be chained. Until this is called, mSelectedOption stays null and a
     * click passes null.
     */
    public OptionPickerDialog setOptions(List<String> options){
        mPicker.setData(options);
        mSelectedOption = mPicker.getWheelView().getCurrentItem();
        return this;
    }

    @Override
    public void onClick(View v) {
        // The close view is the only view wired to this handler, so closing the dialog is what
        // reports the option.
        super.onClick(v);
        if(mCallback != null){
            //向上级传递选择的选项
            mCallback.onDialogCallBack(1,mSelectedOption);
        }
    }

    @Override
    public void onOptionSelected(int position, Object item) {
        // The cast requires the wheel's items to be Strings, which the List<String> given to
        // setOptions provides.
        mSelectedOption = (String) item;
    }
}
