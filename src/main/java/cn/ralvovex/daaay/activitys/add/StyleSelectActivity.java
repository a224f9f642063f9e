/*
 * Shows the styles from StyleInstance as a two-column grid and acts on the tapped style.
 * StyleInstance's list goes to GridAdapter.setmList, which appends a "无" entry with an empty code
 * to that same list object. So the activity's mList and the adapter's list always share positions.
 * Each GridViewItem draws a scaled copy of the style's template layout and fills its images
 * through Glide. A tap on a cell passes the cell's position back to onItemClickedCallBack, which
 * clears the style on the shared event, shows the VIP dialog, or opens PreviewActivity.
 */
package cn.ralvovex.daaay.activitys.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.dialog.BuyVipDialog;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.dto.StyleDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.entity.instance.StyleInstance;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.SettingSPUtils;
import cn.ralvovex.daaay.utils.TemplateUtil;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class StyleSelectActivity extends BaseSelectActivity implements IGridAdapterCallBack {

    private GridView mGridView;
    private List<StyleDto> mList;
    private int mItemWidth;
    private int mItemHeight;
    private int mHSpace;
    private int mVSpace;
    private GridAdapter mAdapter;
    protected SwipeRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_select);

        setNavTitle(ResUtils.getString(R.string.event_style_title_select));
        mGridView = findViewById(R.id.grid_view);

        int width = getResources().getDisplayMetrics().widthPixels;
        mHSpace = DensityUtil.dip2px(this, 26);
        mVSpace = DensityUtil.dip2px(this, 35);

        // Three gaps fit across the screen: the left padding, the gap between the two columns and
        // the space left on the right. For example, 1080 px wide at density 2 gives mHSpace 52, so
        // each item is (1080 - 156) / 2 = 462 px wide and (int) (462 * 1.6737...) = 773 px tall.
        mItemWidth = (width - 3 * mHSpace) / 2;
        mItemHeight = (int) (mItemWidth * 1.673758865248227);

        // Only left padding is set, because the right-hand gap is whatever width the two columns
        // and the one spacing leave over.
        mGridView.setPadding(mHSpace, 0, 0, 0);
        mGridView.setHorizontalSpacing(mHSpace);
        mGridView.setVerticalSpacing(mVSpace);

        mList = new ArrayList<>();
        mAdapter = new GridAdapter(mList, mItemWidth, mItemHeight);
        mAdapter.setCallback(this);
        mGridView.setAdapter(mAdapter);

        // The first result fills the grid, and only then is a change listener registered, so later
        // list updates rebuild the grid too.
        StyleInstance.getInstance().getList(styles -> {
            // This is the same list object that setmList appends the "无" entry to, so positions
            // from clicks index it correctly.
            mList = styles;
            mAdapter.setmList(styles);
            StyleInstance.getInstance().setDataChangeListener((list) -> {
                mList = list;
                mAdapter.setmList(list);
            });
        }, true, false);
    }

    @Override
    protected void onDestroy() {
        // The shared instance would otherwise keep this closed screen and its grid.
        StyleInstance.getInstance().setDataChangeListener(null);
        super.onDestroy();
    }

    /**
     * Keeps one item view per style code and position for the current list and ignores
     * convertView, so each is inflated only once per list.
     */
    public static class GridAdapter extends BaseAdapter implements View.OnClickListener {

        private List<StyleDto> mList;
        private int mItemWidth;
        private int mItemHeight;
        /**
         * Keys are the style code, or "NO_STYLE", plus "@" and the position. Entries are dropped
         * only when a new list is set.
         */
        private HashMap<String, GridViewItem> mCacheItems = new HashMap<>();
        private IGridAdapterCallBack mCallback;

        protected GridAdapter(List<StyleDto> list, int width, int height) {
            mList = list;
            mItemWidth = width;
            mItemHeight = height;
        }

        public void setCallback(IGridAdapterCallBack callback) {
            mCallback = callback;
        }

        /**
         * Mutates the list it is given by appending the "无" entry. Callers holding the same
         * reference see that entry too.
         */
        public void setmList(List<StyleDto> mList) {
            this.mList = mList;
            // Cells are built from the old list's data, so a new list builds them afresh.
            mCacheItems.clear();
            
            // The entry is appended only when the last item is not already titled "无", so setting
            // the same list again adds no duplicate. An empty list ends up holding only this
            // entry.
            if (mList != null && (mList.isEmpty() || !mList.get(mList.size()-1).getTitle().equals("无"))) {
                StyleDto defaultStyle = new StyleDto();
                defaultStyle.setTitle("无");
                defaultStyle.setTitleEn(ResUtils.getString(R.string.event_style_none));
                defaultStyle.setCode("");
                mList.add(defaultStyle);
            }

            notifyDataSetChanged();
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StyleDto style = mList.get(position);
            String code = style.getCode();
            // Null and empty codes share the "NO_STYLE" code. The position joins the key, since one
            // view can sit at only one position.
            if (code == null || code.equals(""))
                code = "NO_STYLE";
            // For example, the appended entry at position 5 gets the key "NO_STYLE@5".
            code = code + "@" + position;

            // Cached until the next list is set, so a cell shows its own style's current data.
            GridViewItem item = mCacheItems.get(code);
            if (item == null) {
                item = new GridViewItem(parent.getContext(), style, mItemWidth, mItemHeight);

                item.setOnClickListener(this);
                mCacheItems.put(code, item);
            }

            // The tag is rewritten on every call because onClick reads the position from it.
            item.setTag(position);

            return item;
        }

        @Override
        public void onClick(View view) {
            // The position is the one getView stored in the tag. The callback uses it to index the
            // activity's list.
            int position = (int) view.getTag();
            if (mCallback != null)
                mCallback.onItemClickedCallBack(position);
        }
    }

    /**
     * One grid cell: a title, a lock icon and the style's template layout scaled down to the cell
     * width.
     */
    public static class GridViewItem extends LinearLayout {
        View mItemView;
        LinearLayout mContentView;
        TextView mTitleView;
        ImageView mLockView;
        LinearLayout mTemplateView;

        public GridViewItem(Context context, StyleDto style, int width, int height) {
            super(context);

            // 布局加载器
            LayoutInflater inflater = LayoutInflater.from(context);
            // 加入整个布局
            addView(mItemView = inflater.inflate(R.layout.recommend_gridview_item, this, false), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            mContentView = mItemView.findViewById(R.id.content_view);
            mTitleView = mItemView.findViewById(R.id.title_text);
            mLockView = mItemView.findViewById(R.id.lock_icon);

            // Templates are laid out at 364 dp wide and shrunk to the cell width. For example, a
            // 462 px cell at density 2 gives 462 / 728 ≈ 0.63. setScale changes only how the view
            // is drawn, not its measured size.
            float scale = width / (float) DensityUtil.dip2px(context, 364);

            // The template layout comes from the style's base code, not its code.
            int layoutId = TemplateUtil.getStyleByCode(style.getBaseOncode());

            mTemplateView = (LinearLayout) inflater.inflate(layoutId, this, false);
            mTemplateView.setScaleX(scale);
            mTemplateView.setScaleY(scale);

            replaceStyleInfo(context, style);

            mContentView.addView(mTemplateView);

            // Only "zh" shows the Chinese title; every other language shows titleEn.
            String lang = SettingSPUtils.getInstance().getApplicationLanguageNowCache();
            if ("zh".equals(lang)) {
                mTitleView.setText(style.getTitle());
            } else {
                mTitleView.setText(style.getTitleEn());
            }

            if (style.isLock())
                mLockView.setVisibility(VISIBLE);
            else
                mLockView.setVisibility(GONE);

            // Pins the cell to the size the activity worked out, so every cell in the grid
            // matches.
            setLayoutParams(new LayoutParams(width, height));
        }

        /**
         * Each image field that is non-empty starts its own asynchronous load. The template text
         * replaces title_text only when the text is non-empty and the template has that view.
         */
        private void replaceStyleInfo(Context context, StyleDto style) {
            // 当前样式
            // 外图
            glideGetImg(context, style.getTemplateImg(), R.id.image_view);
            // 主图
            glideGetImg(context, style.getImgInner(), R.id.inner_image_view);
            // 装饰图
            glideGetImg(context, style.getImgDecoration(), R.id.decoration_image_view);
            // 标题图
            glideGetImg(context, style.getImgTopText(), R.id.top_image_view);
            // 脚标图
            glideGetImg(context, style.getImgBottomText(), R.id.bottom_image_view);
            // 换标题
            if (!Objects.equals(style.getTemplateText(), "") && !Objects.equals(style.getTemplateText(), null)) {
                TextView title = mTemplateView.findViewById(R.id.title_text);
                if (title != null)
                    title.setText(style.getTemplateText());
            }
        }

        private void glideGetImg(Context context, String url, int id) {
            // Null or empty URLs start no request and leave the template's own image in place.
            if (!Objects.equals(url, "") && !Objects.equals(url, null)) {
                Glide.with(context).asBitmap().load(BrinTechHttpUtil.toMediaUrl(url)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ImageView view = mTemplateView.findViewById(id);
                        // The outer image goes on image_view, or on the template root when that
                        // template has no image_view. Other images are skipped when their view is
                        // missing.
                        if (id == R.id.image_view) {
                            if (view != null) {
                                BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                                view.setBackground(drawable);
                            } else {
                                BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                                mTemplateView.setBackground(drawable);
                            }
                        } else {
                            if (view != null) {
                                BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                                view.setBackground(drawable);

                                // Title and footer images are resized to a fixed height, 62 dp or
                                // 72 dp, with the width following the measured aspect ratio. For
                                // example, measured 300×100 with a height of 124 px gives a width
                                // of 372 px.
                                if (id == R.id.top_image_view || id == R.id.bottom_image_view) {
                                    int height = DensityUtil.dip2px(context, 62);
                                    if (id == R.id.bottom_image_view)
                                        height = DensityUtil.dip2px(context, 72);
                                    view.measure(0, 0);
                                    int w = view.getMeasuredWidth();
                                    int h = view.getMeasuredHeight();

                                    int width = w * height / h;

                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    // Both images are centred horizontally. The title sits 25 dp
                                    // from the top and the footer 280 dp from the top.
                                    params.topMargin = DensityUtil.dip2px(context, 25);
                                    if (id == R.id.bottom_image_view)
                                        params.topMargin = DensityUtil.dip2px(context, 280);
                                    view.setLayoutParams(params);
                                }
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Three outcomes follow from the tapped style.
     */
    @Override
    public void onItemClickedCallBack(int position) {
        Log.d("chooseTag?", position +"");
        StyleDto styleDto = mList.get(position);

        Log.d("choose", JSON.toJSONString(styleDto));
        // An empty code matches the appended "无" entry. It clears the style fields on the shared
        // EventInstance bean in place and closes without a preview.
        if ("".equals(styleDto.getCode())) {
            EventDto event = EventInstance.getInstance().getBean();
            event.setStyleId(null);
            event.setStyleTitle(ResUtils.getString(R.string.event_style_none));
            event.setStyleTitleEn(ResUtils.getString(R.string.event_style_none));
            event.setStyleCode(null);
            event.setStyleHaveImg(0);

            finish();
        } else if (styleDto.isLock()) {
            BuyVipDialog dialog = new BuyVipDialog(this);
            dialog.show();
        } else {
            // A new EventDto carries the chosen style to PreviewActivity, with its style code
            // taken from the base code. The shared EventInstance bean is not touched on this path.
            EventDto event = new EventDto();
            event.setStyleId(styleDto.getId());
            event.setStyleTitle(styleDto.getTitle());
            event.setStyleTitleEn(styleDto.getTitleEn());
            event.setStyleCode(styleDto.getBaseOncode());
            event.setStyleHaveImg(styleDto.getHaveImg());
            event.setStyleTemplateImg(styleDto.getTemplateImg());
            event.setStyleImgInner(styleDto.getImgInner());
            event.setStyleImgDecoration(styleDto.getImgDecoration());
            event.setStyleTemplateText(styleDto.getTemplateText());
            event.setStyleImgTopText(styleDto.getImgTopText());
            event.setStyleImgBottomText(styleDto.getImgBottomText());
            
            Intent i = new Intent(this, PreviewActivity.class);
            i.putExtra("event", event);
            startActivity(i);
            finish();
        }
    }
}
