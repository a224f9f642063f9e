/*
 * Feeds a ListView with EventDto countdown rows, where each row is a ViewHolder LinearLayout that
 * inflates countdown_item once and is reused as the convert view. The content area and the
 * right-hand view of every row share this adapter as their click listener. Each carries its row
 * position as a tag. onClick passes the position to the optional callback together with an action
 * code: 1 for the right view and 0 otherwise. setupList replaces the data and redraws.
 */
package cn.ralvovex.daaay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * CountDownListAdapter
 * 倒数日列表适配器
 */
public class CountDownListAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Starts empty so that getCount returns 0 before setupList is first called.
     */
    private List<EventDto> mList = new ArrayList<>();
    private Context mContext;
    private ICountClickCallBack mCallBack;

    public interface ICountClickCallBack {
        void onItemClicked(int pos, int action);
    }

    public CountDownListAdapter(Context context) {
        this.mContext = context;
    }

    public void setupList(List<EventDto> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    /**
     * The callback is optional; while it is null, clicks are dropped.
     */
    public void setClickCallBack(ICountClickCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Listeners are set only when a row is first built, since the same adapter handles every
        // row; recycled rows keep them.
        if (view == null) {
            view = new ViewHolder(mContext);
            ViewHolder viewHolder = (ViewHolder) view;
            viewHolder.contentView.setOnClickListener(this);
            viewHolder.rightView.setOnClickListener(this);
        }

        EventDto dto = mList.get(i);
        ViewHolder viewHolder = (ViewHolder) view;
        // Tags are reset on each call because a recycled row may now show a different position.
        viewHolder.setTag(i);
        viewHolder.contentView.setTag(i);
        viewHolder.setTitle(dto.getTitle());
        // A non-null styleId selects the enabled drag icon.
        viewHolder.setDrag(dto.getStyleId() != null);
        viewHolder.setArrow(dto.isComing());
        viewHolder.setNotice(dto.isShowTip());
        // A missing day count is shown as "0天"; otherwise the value is printed with the 天 suffix,
        // so a day of 12 gives "12天".
        viewHolder.setSubTitle((Objects.equals(dto.getDay(), null) ? "0" : dto.getDay()) + "天");
        viewHolder.rightView.setTag(i);
        return view;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        if (mCallBack != null) {
            // The action code tells the callback which part was tapped: 1 for right_view, 0 for
            // the content view.
            mCallBack.onItemClicked(pos, view.getId() == R.id.right_view ? 1 : 0);
        }
    }

    /**
     * The row view serves as its own holder, which is why getView can cast the recycled convert
     * view straight to this class.
     */
    static class ViewHolder extends LinearLayout {

        public View contentView;

        private ImageView mDragImage;
        private ImageView mArrowImage;
        private TextView mTitleText;
        public TextView mSubTitleText;
        private ImageView mNoticeImage;
        public View rightView;

        public ViewHolder(Context context) {
            super(context);
            // This is LinearLayout.LayoutParams: the row spans the full width and wraps its
            // content height.
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setLayoutParams(layoutParams);
            LayoutInflater inflater = LayoutInflater.from(context);
            // The row is inflated against this parent so its layout params resolve, but it is not
            // attached, and it is then added explicitly as the only child.
            this.addView(inflater.inflate(R.layout.countdown_item, this, false));

            contentView = this.findViewById(R.id.content_view);
            mDragImage = this.findViewById(R.id.drag_icon);
            mArrowImage = this.findViewById(R.id.arrow_icon);
            mTitleText = this.findViewById(R.id.title_text);
            mSubTitleText = this.findViewById(R.id.sub_title_text);
            mNoticeImage = this.findViewById(R.id.notice_icon);
            rightView = this.findViewById(R.id.right_view);
        }

        public void setTitle(String title) {
            mTitleText.setText(title);
        }

        public void setSubTitle(String subTitle) {
            mSubTitleText.setText(subTitle);
        }

        public void setDrag(Boolean drag) {
            // The existing params object is edited in place; sizes are given in dp and converted
            // to pixels, 16×12 for the enabled drag icon and 17×17 for the disabled one.
            LinearLayout.LayoutParams params = (LayoutParams) mDragImage.getLayoutParams();
            if (drag) {
                mDragImage.setImageResource(R.mipmap.sort_icon);
                params.width = DensityUtil.dip2px(getContext(), 16);
                params.height = DensityUtil.dip2px(getContext(), 12);
            } else {
                mDragImage.setImageResource(R.mipmap.sort_disable_icon);
                params.width = DensityUtil.dip2px(getContext(), 17);
                params.height = DensityUtil.dip2px(getContext(), 17);
            }
        }

        public void setArrow(Boolean arrow) {
            // A null arrow is treated like false and shows the down arrow.
            if (arrow == null || !arrow) {
                mArrowImage.setImageResource(R.mipmap.arrow_down_icon);
            } else {
                mArrowImage.setImageResource(R.mipmap.arrow_up_icon);
            }
        }

        public void setNotice(Boolean notice) {
            // GONE, rather than INVISIBLE, also frees the icon's space in the row.
            if (notice) {
                mNoticeImage.setVisibility(VISIBLE);
            } else {
                mNoticeImage.setVisibility(GONE);
            }
        }

    }
}
