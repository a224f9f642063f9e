/*
 * Share sheet whose options are the children of content_view. The constructor tags each child with
 * its position, sets the labels of the first five and routes every child's click to onClick.
 * onClick reports that position to mCallback as the callback code.
 */
package cn.ralvovex.daaay.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralvovex.daaay.R;

import com.xuexiang.xui.utils.ResUtils;

public class ShareDialog extends BaseDialog {

    ViewGroup mContentView;

    public ShareDialog(Context context) {
        super(context, R.layout.dialog_share);

        TextView shareTo = findViewById(R.id.share_to);
        shareTo.setText(ResUtils.getString(R.string.share_to));

        mCloseView = findViewById(R.id.close_view);
        mCloseView.setOnClickListener(this);

        mContentView = findViewById(R.id.content_view);

        for (int i = 0; i < mContentView.getChildCount(); i++) {
            View itemView = mContentView.getChildAt(i);
            // The Integer index becomes the callback code, so the third child reports 2; onClick
            // casts the tag back to Integer.
            itemView.setTag(i);
            // Children at positions 0 to 4 must contain a view tagged "text" or setText throws;
            // later children keep the text from the layout.
            TextView text = itemView.findViewWithTag("text");

            switch (i){
                case 0:
                    text.setText(ResUtils.getString(R.string.share_wechat));
                    break;
                case 1:
                    text.setText(ResUtils.getString(R.string.share_monents));
                    break;
                case 2:
                    text.setText(ResUtils.getString(R.string.share_weibo));
                    break;
                case 3:
                    text.setText(ResUtils.getString(R.string.share_download));
                    break;
                case 4:
                    text.setText(ResUtils.getString(R.string.share_more));
                    break;
            }

            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The close view is skipped because it got no index tag here; it is handled only by
        // super.onClick.
        if(v != mCloseView){
            final int tag = (Integer)v.getTag();
            if(mCallback != null){
                mCallback.onDialogCallBack(tag,null);
            }
        }
    }
}
