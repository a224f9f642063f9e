/*
 * Row holder for CategoryAdapter: it caches the title TextView and keeps a context for resource
 * lookups. setSelected gives a selected row white text on category_bg1 and an unselected row
 * colorBlack34 text on category_bg2, the same pair RecommendActivity uses for its tab buttons.
 */
package cn.ralvovex.daaay.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ralvovex.daaay.R;

/**
 * CategoryAdapter中的列表项
 */
class ViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private TextView mTitleText;

    public ViewHolder(View v, Context context) {
        super(v);
        mContext = context;
        mTitleText = v.findViewById(R.id.title_text);
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    public void setSelected(boolean select) {
        Resources resources = mContext.getResources();
        if (select) {
            // Resources.getColor(int, Theme) with a null theme resolves the plain colour value;
            // this overload needs API 23 or later.
            mTitleText.setTextColor(resources.getColor(R.color.colorWhite, null));
            mTitleText.setBackgroundResource(R.drawable.category_bg1);
        } else {
            mTitleText.setTextColor(resources.getColor(R.color.colorBlack34, null));
            mTitleText.setBackgroundResource(R.drawable.category_bg2);
        }
    }
}
