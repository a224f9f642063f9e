/*
 * Shows the user's countdown events as a swipeable carousel, one scaled template card per event
 * that has a style, with dots, an icon that jumps back to the first page, an edit button and a
 * share button. fetchDatas loads events over HTTP and hands them to setEventList. That rebuilds
 * the pages, fills each card's title, day count, target date and images, and then may jump to a
 * pending event id. onPageSelected keeps mCurrentPage current, and the edit button, the share
 * actions and the close-tip callback all use it, or a page position, as an index into the filtered
 * mEventList. Data should only be set after onViewCreated has found the views and worked out the
 * card size.
 */
package cn.ralvovex.daaay.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.add.AddActivity;
import cn.ralvovex.daaay.adapter.CarouselAdapter;
import cn.ralvovex.daaay.dialog.AffirmDialog;
import cn.ralvovex.daaay.dialog.BaseDialog;
import cn.ralvovex.daaay.dialog.ShareDialog;
import cn.ralvovex.daaay.entity.OnlyImgEventPage;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.ResultListBody;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.EventUtil;
import cn.ralvovex.daaay.utils.ImageSaveUtil;
import cn.ralvovex.daaay.utils.SettingSPUtils;
import cn.ralvovex.daaay.utils.TemplateUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;
import cn.ralvovex.daaay.utils.WeiboUtil;
import cn.ralvovex.daaay.utils.WxUtil;
import cn.ralvovex.daaay.widget.TemplateLayout;
import cn.ralvovex.daaay.widget.TemplateNoticeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xutil.app.IntentUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class CarouselFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener, TemplateNoticeLayout.ITemplateNoticeLayout{

    private String TAG = "CarouselFragment";
    /**
     * Context passed into the constructor; it is used for sizing, the cards and Glide, while some
     * calls use getContext() instead.
     */
    private Context mContext;

    /**
     * 倒数日
     */
    private List<EventDto> mEventList = new ArrayList<>();

    /**
     * 页面
     */
    private List<View> mViewList = new ArrayList<>();

    private ViewPager mViewPager;
    private CarouselAdapter mCarouselAdapter;
    private ViewPager mParentViewPager;
    /**
     * Index of the page the user is on. It stays valid only because mEventList and mViewList hold
     * the same events in the same order.
     */
    private int mCurrentPage = 0;
    private int mTemplateWidth = 0;
    private int mTemplateHeight = 0;
    /**
     * Factor that shrinks or grows each card from its default width to the computed width; it
     * stays 1 until calculateViewPageSize runs.
     */
    private float mTemplateScale = 1;
    /**
     * Event id waiting to be scrolled to. It is used up by the next setEventList call, whether or
     * not a page matches it.
     */
    private Long mOpenEventId = null;

    private ScrollingPagerIndicator mPageControl;
    private ImageView mPageIcon;
    private View mEditButton;
    private View mShareButton;

    /**
     * Needs a context because the cards and images are built from it.
     */
    public CarouselFragment(Context mContext) {
        Log.d(TAG,"CarouselFragment");
        this.mContext = mContext;
    }

    public void onRefreshEventList() {
        this.fetchDatas();
    }

    public void setOpenEventId(Long openEventId) {
        this.mOpenEventId = openEventId;
    }

    /**
     * The outer pager; the page icon sets it back to its first item.
     */
    public void setViewPager(ViewPager viewPager) {
        this.mParentViewPager = viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG,"onCreateView");
        return inflater.inflate(R.layout.carousel_fragment,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG,"onViewCreated");

        // 初始化滑动控件
        mViewPager = view.findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(this);
        mPageControl = view.findViewById(R.id.page_control);
        mPageIcon = view.findViewById(R.id.page_icon);
        mEditButton = view.findViewById(R.id.edit_btn);
        mShareButton = view.findViewById(R.id.share_btn);
        // The tags pick the branch in onClick, which unboxes them as int, so each view that uses
        // this listener needs an Integer tag.
        mEditButton.setTag(1);
        mShareButton.setTag(2);
        mEditButton.setOnClickListener(this);
        mShareButton.setOnClickListener(this);

        // 设置滑动视图和数据
        mCarouselAdapter = new CarouselAdapter(mViewList);
        // The adapter starts with the empty list and gets the real pages through setList in
        // reloadPageView.
        mViewPager.setAdapter(mCarouselAdapter);

        // 点击图标回到第一页
        mPageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mParentViewPager.setCurrentItem(0);
                mViewPager.setCurrentItem(0);
            }
        });

        // Runs after the views are found because it sets layout params on mViewPager.
        this.calculateViewPageSize();
    }

    /**
     * Fits a card of fixed aspect ratio into the screen: it first uses the full width minus side
     * margins, and falls back to the height left between the top and bottom bars. Worked case: if
     * the screen is 1080 px wide and the margin comes to 66 px, the width is 948 and the height is
     * 948 / 0.68679243 ≈ 1380. If only 1205 px are free in height, the height becomes 1205 and the
     * width becomes (int)(1205 × 0.68679243) = 827.
     */
    private void calculateViewPageSize(){
        // 改变viewPage的高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 模版默认宽度
        float templateDefaultWidth = DensityUtil.dip2px(mContext,364);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        int naviBottomHeight = DensityUtil.dip2px(mContext,117);
        float naviTopMarginTop = DensityUtil.dip2px(mContext,22);
        int naviTopHeight = DensityUtil.dip2px(mContext,148);

        // 模版宽高比
        mTemplateWidth = (int) ( screenWidth - naviTopMarginTop * 2 );
        mTemplateHeight = (int) (mTemplateWidth / 0.68679243F );

        // 如果高度溢出，则使用高度计算模版宽度
        if ( (screenHeight - naviTopHeight - naviBottomHeight) < mTemplateHeight ) {
            mTemplateHeight = screenHeight - naviTopHeight - naviBottomHeight;
            mTemplateWidth = (int) ( mTemplateHeight * 0.68679243F );
        }
        // Float division, so the scale keeps its fraction; e.g. 827 over a default width of 1092
        // gives about 0.757.
        mTemplateScale = mTemplateWidth / templateDefaultWidth;

        // Only the height is fixed; the width fills the parent and each card is centered inside
        // its page.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTemplateHeight);
        params.gravity = Gravity.CENTER;
        mViewPager.setLayoutParams(params);
    }

    /**
     * Requests the event list and passes an OnlyImgEventPage built with 500 as the request
     * argument. Only a successful response with non-null records replaces the pages, so on failure
     * or empty data the carousel keeps what it had.
     */
    private void fetchDatas() {
        Log.d(TAG,"fetchDatas");
        BrinTechHttpUtil.getAsync("event", new BrinTechHttpUtil.ResultCallback<ResultBody<ResultListBody<EventDto>>>() {
            @Override
            public void onSuccess(ResultBody<ResultListBody<EventDto>> response) {
                if (response.isSuccess()) {
                    ArrayList<EventDto> records = response.getData().getRecords();
                    if ( records != null ){
                        setEventList(records);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        }, new OnlyImgEventPage(500));
    }

    /**
     * Replaces the events and rebuilds every page, then jumps to the pending event. The jump comes
     * after the rebuild so the index it finds matches the new pages.
     */
    public void setEventList(List<EventDto> eventList){
        Log.d(TAG,"setEventList");
        this.mEventList = eventList;
        this.reloadPageView();
        if ( mOpenEventId != null ) {
            scrollToPageWithId(mOpenEventId);
            mOpenEventId = null;
        }
    }

    private void reloadPageView(){
        Log.d(TAG,"reloadPageView");
        // A fresh list is built, not the old one cleared, then handed to the adapter through
        // setList.
        mViewList = new ArrayList<>();

        // Only events with a style id get a page, so the list keeps just those. An index into it
        // is then a page index, for the dots, the edit button, the tips and scrolling to an event.
        List<EventDto> styled = new ArrayList<>();
        for (EventDto eventDto : mEventList) {
            if (eventDto.getStyleId() != null) {
                styled.add(eventDto);
            }
        }
        // Reassigns the field to a new list, so the list the caller passed in is not changed.
        mEventList = styled;

        mPageControl.setDotCount(mEventList.size());
        // The dot count is set from the filtered list so there is one dot per page.
        mPageControl.attachToPager(mViewPager);

        // 设置页
        for (int i = 0; i < mEventList.size(); i++) {
            EventDto eventDto = mEventList.get(i);

            // 初始化tip
            TemplateNoticeLayout noticeLinearLayout = new TemplateNoticeLayout(mContext, i, eventDto.getStyleBaseOnCode(), this);
            // Scaling happens at draw time around the view's pivot, so the card's layout size
            // stays at its default and only its drawn size changes.
            noticeLinearLayout.setScaleX(mTemplateScale);
            noticeLinearLayout.setScaleY(mTemplateScale);

            // 初始化viewPage
            LinearLayout linearLayout = new LinearLayout(this.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(noticeLinearLayout);
            mViewList.add(linearLayout);

            // 为模板提示和样式赋值
            setupTemplateInfo(noticeLinearLayout, eventDto);
        }

        mCarouselAdapter.setList(mViewList);
    }

    /**
     * Fills one card from its event: tip visibility, title, day count, style images, background
     * image and target date. Images load asynchronously through glideGetImg, so they can appear
     * after the text.
     */
    private void setupTemplateInfo(TemplateNoticeLayout noticeLinearLayout, EventDto eventDto){
        // tip
        noticeLinearLayout.showNoticeView(eventDto.isShowTip());

        // layout
        TemplateLayout templateLayout = noticeLinearLayout.templateLayout;

        // 设置标题
        templateLayout.setTitle(eventDto.getTitle());
        // 设置天数
        String dayText;
        // A missing day count shows as "0" and not as "null".
        if ( Objects.equals(eventDto.getDay(), null)) {
            dayText = "0";
        } else {
            dayText = eventDto.getDay() + "";
        }
        templateLayout.setDay(dayText);
        // 为不同模版替换里面的样式
        replaceStyleInfo(templateLayout, eventDto);
        // 替换背景图片
        String styleImg = eventDto.getStyleImg();
        if ( styleImg != null ) {
            styleImg = BrinTechHttpUtil.toMediaUrl(styleImg);
            templateLayout.setImageUrl(styleImg);
        }
        // 设置目标日期
        Log.d(TAG+":day",""+eventDto.getDay());
        if ( eventDto.isShowDate() ) {
            String dateText = eventDto.getNextGoalDate();
            // Type 2 takes the next goal date, read as "yyyy-MM-dd HH:mm:ss", and shows it as
            // "yyyy.M.d", which drops the leading zeros, so month 03 and day 05 become 3 and 5. A
            // null or unparseable value ends up as an empty date. Any other type shows the next
            // Chinese goal date as it comes.
            if ( eventDto.getCalendarType() == 2 ){
                if ( dateText==null ) {
                   dateText = "";
                }
                SimpleDateFormat originFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy.M.d");
                try{
                    Date time = originFormat.parse(dateText);
                    dateText = targetFormat.format(time);
                } catch (ParseException p) {
                    dateText = "";
                }
            } else {
                dateText = eventDto.getNextChineseGoalDate();
            }


            String datePrefix = "";
            // Styles that wrap the date put the label on a line of its own; the others join label
            // and date with a full-width colon.
            if (TemplateUtil.getStyleDateWrapByCode(eventDto.getStyleBaseOnCode())) {
                datePrefix = ResUtils.getString(R.string.event_target_date) + "\n";
            } else {
                datePrefix = ResUtils.getString(R.string.event_target_date) + "：";
            }
            Log.d(TAG+":date",datePrefix + dateText);
            templateLayout.setTargetDate(datePrefix + dateText);
        } else {
            // Cleared explicitly so a card with the date turned off shows no date text.
            templateLayout.setTargetDate("");
        }
    }

    public void scrollToPage(EventDto eventDto){
        scrollToPageWithId(eventDto.getId());
    }
    /**
     * Linear search for the first event with this id, jumping without animation. onPageSelected is
     * called by hand so mCurrentPage is set even if the pager reports no change, for example when
     * it is already on that page.
     */
    public void scrollToPageWithId(Long id){
        for (int i=0; i<mEventList.size(); i++){
            EventDto eventDto = mEventList.get(i);
            // The comparison is called on the given id, so it needs a non-null id.
            if ( id.equals(eventDto.getId()) ) {
                mViewPager.setCurrentItem(i,false);
                onPageSelected(i);
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {

    }

    @Override
    public void onCloseNotice(int position) {
        // position is the page index given to the notice layout, which matches the same index in
        // mEventList.
        EventDto eventDto = mEventList.get(position);
        // Passes the event id with a null second argument to close the tip.
        EventUtil.getInstance().closeTip(eventDto.getId(),null);
    }

    @Override
    public void onClick(@NonNull View view) {
        int tag = (int)view.getTag();
        switch ( tag ) {
            case 1:
                // The context is read before the async login check so the callback can start the
                // activity or show the login dialog with it.
                Context context = getContext();
                UserStatusUtil.getInstance().checkLogin((isLogin, isVip) -> {
                    if (isLogin) {
                        // mCurrentPage is used as an index into mEventList, which holds one
                        // event per page.
                        EventDto eventDto = mEventList.get(mCurrentPage);
                        EventInstance.getInstance().setBeanByEvent(eventDto);
                        context.startActivity(new Intent(context, AddActivity.class));
                    } else {
                        // 此处需要重新登录
                        UserStatusUtil.getInstance().showLoginDialog(context, WxUtil.wxApi, vip -> {
                        });
                    }
                });
                break;
            case 2:
                ShareDialog shareDialog = new ShareDialog(this.getContext());
                shareDialog.setCallBack(new BaseDialog.IDialogCallBack() {
                    @Override
                    public void onDialogCallBack(int which , Object holder) {
                        // Child 0 of each page is its notice layout, so the shared image is the
                        // card as drawn, including its scale.
                        ViewGroup vg = (ViewGroup) mViewList.get(mCurrentPage);
                        View paperView = vg.getChildAt(0);
                        // 生成图片
                        paperView.setDrawingCacheEnabled(true);
                        // The bitmap is taken from the view's drawing cache when a share option is
                        // picked, before the dialog is dismissed.
                        paperView.buildDrawingCache();
                        Bitmap newImage = paperView.getDrawingCache();
                        shareDialog.dismiss();

                        switch (which){
                            case 0:
                                // The codes "py" and "pyq" pick between the two WeChat share
                                // targets that WxUtil offers.
                                WxUtil.shareImageWechat("py",newImage);
                                break;
                            case 1:
                                WxUtil.shareImageWechat("pyq",newImage);
                                break;
                            case 2:
                                WeiboUtil.shareImageWeibo(getActivity(),newImage);
                                break;
                            case 3:
                                // Saving to the album first asks for confirmation; only choice 1
                                // in that dialog saves.
                                AffirmDialog affirmDialog = new AffirmDialog(getContext(), ResUtils.getString(R.string.str_storage_permission_request));
                                affirmDialog.setCallBack(new BaseDialog.IDialogCallBack() {
                                    @Override
                                    public void onDialogCallBack(int which , Object holder) {
                                        affirmDialog.dismiss();
                                        switch (which) {
                                            case 1:
                                                EventDto eventDto = mEventList.get(mCurrentPage);
                                                String titleEn = eventDto.getStyleTitleEn();
                                                String lang = SettingSPUtils.getInstance().getApplicationLanguageNowCache();
                                                // Any language other than "zh" uses the English
                                                // style title.
                                                String title = !"zh".equals(lang) ? titleEn : eventDto.getStyleTitle();
                                                ImageSaveUtil.saveAlbum(getActivity(),title,newImage);
                                                break;
                                        }
                                    }
                                }).show();
                                break;
                            case 4:
                                EventDto eventDto = mEventList.get(mCurrentPage);
                                String titleEn = eventDto.getStyleTitleEn();
                                String lang = SettingSPUtils.getInstance().getApplicationLanguageNowCache();
                                String title = !"zh".equals(lang) ? titleEn : eventDto.getStyleTitle();

                                // The bitmap is inserted into the media store to get a content
                                // Uri, which the system share intent then carries.
                                Uri uriImage = Uri.parse(MediaStore.Images.Media.insertImage(getContext().getContentResolver(), newImage, null,null));
                                Intent shareImageIntent = IntentUtils.getShareImageIntent(title , uriImage);
                                startActivity(shareImageIntent);
                                break;
                        }

                        Log.d(TAG,"分享："+which);
                    }
                }).show();
            default:

        }
    }

    // 为不同模版替换里面的样式
    private void replaceStyleInfo(TemplateLayout templateLayout, EventDto eventDto) {
        glideGetImg(templateLayout, eventDto.getStyleTemplateImg(), R.id.image_view);
        glideGetImg(templateLayout, eventDto.getStyleImgInner(), R.id.inner_image_view);
        glideGetImg(templateLayout, eventDto.getStyleImgDecoration(), R.id.decoration_image_view);
        glideGetImg(templateLayout, eventDto.getStyleImgTopText(), R.id.top_image_view);
        glideGetImg(templateLayout, eventDto.getStyleImgBottomText(), R.id.bottom_image_view);
    }

    /**
     * Loads the image as a bitmap and applies it when ready. The target is looked up by resId
     * inside templateView at that point, so a template without that view just skips the layer,
     * except the main image.
     */
    private void glideGetImg(TemplateLayout templateView, String url, int resId) {

        if ( Objects.equals(url, "") || Objects.equals(url, null)) {
            return;
        }

        Glide.with(mContext).asBitmap().load(BrinTechHttpUtil.toMediaUrl(url)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ImageView imageView = templateView.findViewById(resId);
                // The main template image falls back to the whole card's background when the
                // layout has no image_view.
                if ( resId == R.id.image_view ) {
                    if ( imageView != null) {
                        imageView.setBackground(new BitmapDrawable(getResources(), resource));
                    } else {
                        templateView.setBackground(new BitmapDrawable(getResources(), resource));
                    }
                } else if ( imageView != null ) {
                    // 设置背景
                    imageView.setBackground(new BitmapDrawable(getResources(), resource));
                    // 设置标题宽度和高度
                    if ( resId == R.id.top_image_view || resId == R.id.bottom_image_view ) {
                        int viewHeight = DensityUtil.dip2px(mContext, 62);
                        if ( resId == R.id.bottom_image_view ) {
                            viewHeight = DensityUtil.dip2px(mContext, 72);
                        }

                        // measure(0,0) measures with an unspecified size, so the view reports its
                        // natural size, here driven by the bitmap just set as its background.
                        imageView.measure(0,0);
                        // Integer math keeps the aspect ratio: for a natural size of 300×100 and a
                        // 186 px height, the width is 186 × 300 / 100 = 558.
                        int viewWidth = viewHeight * imageView.getMeasuredWidth() / imageView.getMeasuredHeight();
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        // 位置调整
                        int topMargin = DensityUtil.dip2px(mContext, 25);
                        params.topMargin = topMargin;
                        // The bottom text sits 280 dp from the top, in place of the 25 dp used for
                        // the top text.
                        if ( resId == R.id.bottom_image_view ) {
                            topMargin = DensityUtil.dip2px(mContext, 280);
                            params.topMargin = topMargin;
                        }
                        imageView.setLayoutParams(params);
                    }
                }

            }
        });
    }
}
