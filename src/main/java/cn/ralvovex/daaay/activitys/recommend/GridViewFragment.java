/*
 * Shows style templates in a two-column grid. The constructor sizes the cells from the screen
 * width, creates the GridAdapter and starts the first request; fetchDatas loads styles and hands
 * them to the adapter, whose GridViewItem cells inflate each style's template layout, scale it to
 * the cell and fill its images with Glide. A tap passes through the login dialog, then opens the
 * buy-VIP dialog for locked styles or AddActivity with the style stored in EventInstance. Login
 * and payment events, received over EventBus between the constructor and onDestroy, trigger a
 * refetch.
 */
package cn.ralvovex.daaay.activitys.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.add.AddActivity;
import cn.ralvovex.daaay.activitys.base.BaseListFragment;
import cn.ralvovex.daaay.dialog.BuyVipDialog;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.ResultListBody;
import cn.ralvovex.daaay.entity.dto.StyleDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.events.LoginSuccessEvent;
import cn.ralvovex.daaay.events.PaySuccessEvent;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.SettingSPUtils;
import cn.ralvovex.daaay.utils.TemplateUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;
import cn.ralvovex.daaay.utils.WxUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 推荐列表
public class GridViewFragment extends BaseListFragment {

    private Context mContext;

    // 推荐列表视图组件
    private GridView mGridView;

    // 间距信息
    private int mHSpace;
    private int mVSpace;
    private int mItemWidth;
    private int mItemHeight;

    private GridAdapter mAdapter;

    /**
     * Page number sent with each request; this class only ever sets it to 1, so each response
     * takes the replace branch in fetchDatas.
     */
    private int page = 1;

    /**
     * Up to 200 styles are requested per call.
     */
    private int limit = 200;

    /**
     * Filled from the response's total via Integer.parseInt, which throws on a null or non-numeric
     * value.
     */
    private int total = 0;

    private Boolean canLoadMore = true;

    /**
     * The request starts here, before onCreateView, which works because the adapter already exists
     * and keeps the data until the grid is attached to it.
     */
    GridViewFragment(Context context) {
        super(0);
        this.mContext = context;

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

        mHSpace = DensityUtil.dip2px(this.mContext, 26);
        mVSpace = DensityUtil.dip2px(this.mContext, 35);
        // Three horizontal gaps share the screen width: the grid's left padding, the spacing
        // between the two columns and the space left on the right. For example, a 1080px-wide
        // screen with mHSpace = 78 gives (1080 - 234) / 2 = 423.
        mItemWidth = (dm.widthPixels - mHSpace * 3) / 2;
        // Cell height keeps a fixed ratio to the width and the int cast truncates; a width of 400
        // gives 669.50…, stored as 669.
        mItemHeight = (int)(mItemWidth * 1.673758865248227);

        // The adapter starts with a null list, which getCount reports as 0 items until the first
        // response arrives.
        mAdapter = new GridAdapter(mContext, null, mItemWidth, mItemHeight);

        onLoadMore();

        //添加监听
        EventBus.getDefault().register(this);
    }

    private void fetchDatas(){
        Map<String, Object> param = new HashMap<>(16);
        param.put("page", page);
        param.put("limit", limit);
        BrinTechHttpUtil.getAsync("style", new BrinTechHttpUtil.ResultCallback<ResultBody<ResultListBody<StyleDto>>>() {
            @Override
            public void onSuccess(ResultBody<ResultListBody<StyleDto>> result) {
                if (result.isSuccess()) {
                    ResultListBody<StyleDto> body = result.getData();
                    total = Integer.parseInt(body.getTotal());
                    // 第一页替换数据,其余页拼接到原有数据
                    ArrayList<StyleDto> styleLists = body.getRecords();
                    if(page == 1){
                        mAdapter.setStyleList(styleLists);
                    } else {
                        // Appending needs a list already set by a page-1 response, because
                        // addStyleList adds to the existing list.
                        mAdapter.addStyleList(styleLists);
                    }
                }
            }

            // Failures are ignored, so the grid keeps whatever it showed before.
            @Override
            public void onFailure(Exception e) {
            }
        }, param);
    }


    // 自定义Item项
    public static class GridViewItem extends LinearLayout  {

        // item项视图
        View mItemView;

        // 内容容器
        LinearLayout mContentView;

        // 模板主体
        LinearLayout mTemplateView;

        // 标题视图
        TextView mTitleView;

        // 锁定图标
        ImageView mLockView;

        /**
         * Builds one grid cell: the shared item layout is inflated to fill the cell, the style's
         * template layout is inflated, scaled and placed in its content view, then the title, lock
         * icon and fixed cell size are applied.
         */
        public GridViewItem(Context context, StyleDto styleDto, int width, int height) {
            super(context);

            // 加载视图
            LayoutInflater inflater = LayoutInflater.from(context);

            mItemView = inflater.inflate(R.layout.recommend_gridview_item, this, false);
            this.addView(mItemView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            // 查找视图
            mContentView = mItemView.findViewById(R.id.content_view);
            mTitleView = mItemView.findViewById(R.id.title_text);
            mLockView = mItemView.findViewById(R.id.lock_icon);

            // 计算缩放比
            float scale = ((float)width) / DensityUtil.dip2px(context, 364);

            // 加载模板
            mTemplateView =  (LinearLayout)inflater.inflate(TemplateUtil.getStyleByCode(styleDto.getBaseOncode()), this, false);
            // Both axes use the cell width divided by 364dp in pixels; at density 3 a 423px cell
            // gives 423 / 1092 ≈ 0.387. Scaling changes only how the template is drawn, not its
            // measured layout size.
            mTemplateView.setScaleX(scale);
            mTemplateView.setScaleY(scale);

            //替换背景
            this.replaceStyleInfo(context,styleDto);

            // replaceStyleInfo has already run, which works because it only needs mTemplateView
            // assigned, and its Glide callbacks look views up inside the template whenever they
            // arrive.
            mContentView.addView(mTemplateView);

            // 配置ITEM项
            if ("zh".equals(SettingSPUtils.getInstance().getApplicationLanguageNowCache())) {
                // The Chinese title is used only when the cached app language equals "zh"; any
                // other value, null included, shows the English title.
                mTitleView.setText(styleDto.getTitle());
            } else {
                mTitleView.setText(styleDto.getTitleEn());
            }
            this.setLock(styleDto.isLock());
            // Fixed width and height keep every cell at the size computed in the fragment
            // constructor.
            this.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }

        public void setLock(boolean isLock) {
            if (isLock) {
                mLockView.setVisibility(View.VISIBLE);
            } else {
                mLockView.setVisibility(View.GONE);
            }
        }

        /**
         * Each of the five image slots is filled by its own asynchronous Glide load, so they can
         * appear in any order.
         */
        private void replaceStyleInfo(Context ctx,StyleDto styleDto){

            //主模版
            glideGetImg(ctx,styleDto.getTemplateImg(), R.id.image_view);

            //替换模本容器ImageView
            glideGetImg(ctx,styleDto.getImgInner(),  R.id.inner_image_view);

            //装饰
            glideGetImg(ctx,styleDto.getImgDecoration(),  R.id.decoration_image_view);

            //上文
            glideGetImg(ctx,styleDto.getImgTopText(),  R.id.top_image_view);

            //下文
            glideGetImg(ctx,styleDto.getImgBottomText(),  R.id.bottom_image_view);

            // Searches title_text inside the template only, so the cell's own title_text in
            // mItemView is not overwritten. Null or empty text is skipped.
            if(!Objects.equals(styleDto.getTemplateText(), "") && !Objects.equals(styleDto.getTemplateText(), null)){
                TextView textView=mTemplateView.findViewById(R.id.title_text);
                if(textView!=null){
                    textView.setText(styleDto.getTemplateText());
                }
            }
        }

        /**
         * Null or empty URLs are skipped, leaving that slot as the template layout draws it;
         * otherwise the URL is turned into a media URL and loaded as a Bitmap.
         */
        private void glideGetImg(Context ctx,String url,int containImageId){
            if(!Objects.equals(url, "") && !Objects.equals(url, null) ){
                Glide.with(ctx).asBitmap()
                        .load(BrinTechHttpUtil.toMediaUrl(url))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The target view is searched for inside the template, which need
                                // not contain every id: a missing main image view puts the bitmap
                                // on the template's own background, and any other missing view is
                                // ignored.
                                ImageView img=mTemplateView.findViewById(containImageId);
                                if(containImageId==R.id.image_view){//主模版容器
                                    if(img!=null){
                                        img.setBackground(new BitmapDrawable(getResources(),resource));
                                    }else{
                                        mTemplateView.setBackground(new BitmapDrawable(getResources(),resource));
                                    }
                                }else {
                                    if(img!=null){
                                        img.setBackground(new BitmapDrawable(getResources(),resource));
                                        // 最后调整上下文的位置
                                        if(containImageId==R.id.top_image_view || containImageId==R.id.bottom_image_view){
                                            // Top text images get a fixed height of 62dp, bottom
                                            // ones 72dp.
                                            int defaultH=DensityUtil.dip2px(ctx,62);
                                            if(containImageId==R.id.bottom_image_view){
                                                defaultH=DensityUtil.dip2px(ctx,72);
                                            }

                                            // 按固定高度等比计算宽度
                                            img.measure(0, 0);
                                            // measure(0, 0) passes UNSPECIFIED specs, so the view
                                            // reports the size it wants after its new background
                                            // is set.
                                            int width = img.getMeasuredWidth();
                                            int height = img.getMeasuredHeight();

                                            // The width follows the measured aspect ratio at the
                                            // fixed height; for example a 300×100 measurement with
                                            // a 216px height gives 300 × 216 / 100 = 648px.
                                            int finalW=width*defaultH/height;

                                            RelativeLayout.LayoutParams params =
                                                    new RelativeLayout.LayoutParams(finalW, defaultH);
                                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

                                            // Top text sits 25dp below the template top, bottom
                                            // text 280dp.
                                            int topMargin=DensityUtil.dip2px(ctx,25);
                                            // 下文图片放在更低的位置
                                            if(containImageId==R.id.bottom_image_view){
                                                topMargin=DensityUtil.dip2px(ctx,280);
                                            }

                                            params.topMargin =topMargin;
                                            img.setLayoutParams(params);
                                        }

                                    }
                                }
                            }
                        });
            }
        }
    }

    // 适配器
    public static class GridAdapter extends BaseAdapter implements View.OnClickListener {

        // 上下文
        Context mContext;

        // 数据列表
        List<StyleDto> mStyleList = null;

        // 缓存
        private HashMap<String, GridViewItem> mCacheItems = new HashMap<>();

        // item配置
        private int mItemWidth;

        private int mItemHeight;

        protected GridAdapter(Context context, List<StyleDto> styleList, int itemWidth, int itemHeight) {
            mContext = context;
            mStyleList = styleList;

            mItemHeight = itemHeight;
            mItemWidth = itemWidth;
        }

        /**
         * Keeps the given list reference rather than copying it, so later appends go into that
         * same list.
         */
        public void setStyleList(List<StyleDto> styleList){
            mStyleList = styleList;
            notifyDataSetChanged();
        }

        public void addStyleList(List<StyleDto> styleLists){
            mStyleList.addAll(styleLists);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list, as before the first response, counts as empty.
            return mStyleList == null ? 0 : mStyleList.size();
        }

        @Override
        public Object getItem(int position) {
            return mStyleList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Cells are cached by style code and position, and convertView is ignored. A cell keeps
         * the images and title it was built with; only the lock flag and the tag are refreshed
         * here. Items that share a code, or that all lack one ("NO_STYLE"), each get their own
         * cell, since one view can sit at only one position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            StyleDto styleDto =  mStyleList.get(position);
            String code = styleDto.getCode();
            if (code == null || code.equals("")) {
                code = "NO_STYLE";
            }
            // For example a style coded "A1" at position 3 is cached under "A1@3", and a code-less
            // style there under "NO_STYLE@3".
            code = code + "@" + position;

            // 优先从缓存读取
            GridViewItem item = mCacheItems.get(code);
            if (item == null) {
                item = new GridViewItem(parent.getContext(), styleDto, mItemWidth, mItemHeight);
                item.setOnClickListener(this);

                mCacheItems.put(code, item);
            }

            item.setLock(styleDto.isLock());
            // The tag is refreshed on every call so onClick reads the style this cell currently
            // shows.
            item.setTag(styleDto);
            return item;
        }

        // 实现单击事件
        @Override
        public void onClick(View v) {

            StyleDto styleDto = (StyleDto)v.getTag();
            // 先确认登录,锁定的模板弹出购买会员
            if(styleDto.isLock() ){
                // Locked styles open the buy-VIP dialog once the login dialog calls back; the
                // isVip value passed in is not checked here.
                UserStatusUtil.getInstance().showLoginDialog(mContext, WxUtil.wxApi,isVip -> {
                    new BuyVipDialog(mContext).show();
                });
            }else{
                // The style is stored in the EventInstance singleton before AddActivity starts, so
                // it is already in place when that screen is created.
                UserStatusUtil.getInstance().showLoginDialog(mContext, WxUtil.wxApi,isVip -> {
                    //模板明细
                    EventInstance.getInstance().setBeanByStyle(styleDto);
                    Intent intent = new Intent(mContext, AddActivity.class);
                    mContext.startActivity(intent);
                });
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // 推荐列表GridView
        View view = inflater.inflate(R.layout.recommend_gridview_fragment, container, false);

        mGridView = view.findViewById(R.id.grid_view);

        // Only left padding is set; the right-hand gap comes from the item width formula leaving a
        // third mHSpace.
        mGridView.setPadding(mHSpace, 0, 0, 0);
        mGridView.setHorizontalSpacing(mHSpace);
        mGridView.setVerticalSpacing(mVSpace);
        // The adapter may already hold data from the constructor's request, so the grid can show
        // it at once.
        mGridView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Subscribe()
    public void onEvent(PaySuccessEvent event) {
        // A successful payment refetches the list; cached cells keep their images, and only their
        // lock icon and tag are updated from the new data.
        fetchDatas();
    }

    @Subscribe()
    public void onEvent(LoginSuccessEvent event) {
        fetchDatas();
    }


    @Override
    public void onLoadMore() {
        fetchDatas();
    }

    @Override
    public void onRefresh() {
        // 清空数据 开始刷新
        page = 1;
        // Resets the paging state before fetching again.
        total = 0;
        canLoadMore = true;
        onLoadMore();
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in the constructor, so a destroyed fragment
        // stops receiving pay and login events.
        super.onDestroy();

        //注销事件
        EventBus.getDefault().unregister(this);
    }
}
