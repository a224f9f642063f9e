/*
 * Wraps a template, chosen by its code and sized to 364 by 530 dp, in a FrameLayout.
 * showNoticeView can lay a notice bar over the bottom of the template or take it away. Tapping the
 * bar's close view hides it and then reports this layout's index through ITemplateNoticeLayout, so
 * a caller holding several of these can tell which one was closed.
 */
package cn.ralvovex.daaay.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.TemplateUtil;

import com.xuexiang.xui.utils.ResUtils;

public class TemplateNoticeLayout extends FrameLayout implements View.OnClickListener {
    public interface ITemplateNoticeLayout{
        void onCloseNotice(int idx);
    }
    protected Context mContext;
    public TemplateLayout templateLayout;
    protected View mNoticeView;

    private ITemplateNoticeLayout mCallBack;
    /**
     * Position handed back unchanged in onCloseNotice.
     */
    private int mIdx;

    public TemplateNoticeLayout(Context context, int idx, String code, ITemplateNoticeLayout callBack) {
        super(context);
        mContext = context;
        this.mIdx = idx;
        this.mCallBack = callBack;
        init(code);
    }

    private void init(String code) {
        // The dp size is converted to pixels here; the inner template is later given the same
        // pixel width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 364), DensityUtil.dip2px(mContext, 530));
        setLayoutParams(params);

        int layout = TemplateUtil.getStyleByCode(code);
        // The cast requires the chosen layout's root to be a TemplateLayout. Inflating with a null
        // root drops that root's own layout params, so they are set explicitly below.
        templateLayout = (TemplateLayout) LayoutInflater.from(mContext).inflate(layout, null);
        addView(templateLayout);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(params.width, params.height);
        p.setMargins(0, 0, 0,0);
        templateLayout.setLayoutParams(p);
    }

    public void showNoticeView(boolean isShow) {
        if (isShow) {
            // The bar is inflated only once; showing it again while it is already shown does
            // nothing.
            if (mNoticeView == null) {
                mNoticeView = LayoutInflater.from(mContext).inflate(R.layout.notice_item, null);

                View closeView= mNoticeView.findViewById(R.id.close_view);
                TextView titleText = mNoticeView.findViewById(R.id.title_text);
                TextView contentText = mNoticeView.findViewById(R.id.content_text);
                titleText.setText(ResUtils.getString(R.string.daaay_notice));
                contentText.setText(ResUtils.getString(R.string.daaay_notice_content));
                closeView.setOnClickListener(this);

                // Full width and anchored to the bottom; because it is added after the template,
                // it draws on top of it.
                FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                mNoticeView.setLayoutParams(p);
                addView(mNoticeView);
            }
        } else {
            if (mNoticeView != null) {
                removeView(mNoticeView);
                // Cleared so that the next show inflates and wires a fresh bar.
                mNoticeView = null;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The bar is already removed by the time the callback runs.
        this.showNoticeView(false);
        if(mCallBack != null){
            mCallBack.onCloseNotice(this.mIdx);
        }
    }
}
