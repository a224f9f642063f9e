/*
 * Shows recommended events as a list. The constructor creates a ListAdapter, gives it to
 * BaseListFragment and requests the recommend-event endpoint with a PageBase; each successful
 * response appends its records to mRecommendEventList and passes that same list to the adapter.
 * Rows are ViewHolder views showing the title, the day count and an up or down arrow; tapping one
 * goes through the login dialog, then stores the event in EventInstance and starts AddActivity.
 */
package cn.ralvovex.daaay.activitys.recommend;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.add.AddActivity;
import cn.ralvovex.daaay.activitys.base.BaseListFragment;
import cn.ralvovex.daaay.entity.PageBase;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.ResultListBody;
import cn.ralvovex.daaay.entity.dto.RecommendEventDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;
import cn.ralvovex.daaay.utils.WxUtil;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

// 推荐列表
public class ListFragment extends BaseListFragment {

    private Context mContext;

    // 列表适配器
    private ListAdapter mListAdapter;

    /**
     * Accumulates records across every response and is never cleared here; since mPage is not
     * changed in this class, each call sends the same paging parameters and appends whatever comes
     * back.
     */
    private List<RecommendEventDto> mRecommendEventList = new ArrayList<>();

    private PageBase mPage = new PageBase();

    ListFragment(Context context) {
        super(R.layout.recommend_list_fragment);
        this.mContext = context;

        // 列表适配器
        mListAdapter = new ListAdapter(mContext);

        // 设置列表适配器
        this.setAdapter(mListAdapter);

        fetchDatas();
    }

    public void fetchDatas() {
        // 发送请求
        BrinTechHttpUtil.getAsync("recommend-event", new BrinTechHttpUtil.ResultCallback<ResultBody<ResultListBody<RecommendEventDto>>>() {
            @Override
            public void onSuccess(ResultBody<ResultListBody<RecommendEventDto>> result) {
                if (result.isSuccess()) {
                    // 主体
                    ResultListBody<RecommendEventDto> body = result.getData();

                    // 将最新数据与原有数据集拼接
                    ArrayList<RecommendEventDto> recommendEventLists = body.getRecords();
                    mRecommendEventList.addAll(recommendEventLists);
                    Log.d("mRecommendEventList",JSON.toJSONString(mRecommendEventList));
                    // 设置数据
                    if (mRecommendEventList != null) {
                        // After the first call the adapter holds this same list object, so later
                        // appends become the data it shows once notifyDataSetChanged runs.
                        mListAdapter.setupList(mRecommendEventList);
                    }

                }
            }

            // Failures are ignored, leaving the list unchanged.
            @Override
            public void onFailure(Exception e) {
            }
        }, mPage);
    }

    //内部类
    static class ViewHolder extends LinearLayout {
        TextView mTitleText;
        TextView mSubTitleText;
        ImageView mArrowImage;
        ImageView mNoticeImage;

        /**
         * Wraps the inflated recommend_item in a full-width, content-height LinearLayout;
         * findViewById then searches that whole subtree for the row's views.
         */
        public ViewHolder(Context context) {
            super(context);
            this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            LayoutInflater inflater = LayoutInflater.from(context);

            this.addView(inflater.inflate(R.layout.recommend_item, this, false));
            mTitleText = findViewById(R.id.title_text);
            mSubTitleText = findViewById(R.id.sub_title_text);
            mArrowImage = findViewById(R.id.arrow_icon);
            mNoticeImage = findViewById(R.id.notice_icon);
        }

        public void setTitle(String title) {
            mTitleText.setText(title);
        }

        public void setSubTitle(String subTitle) {
            mSubTitleText.setText(subTitle);
        }

        /**
         * An event marked as coming shows the up arrow, any other the down arrow.
         */
        public void setArrow(Boolean isArrowShow) {
            if (isArrowShow) {
                mArrowImage.setImageResource(R.mipmap.arrow_up_icon);
            } else {
                mArrowImage.setImageResource(R.mipmap.arrow_down_icon);
            }
        }
    }

    // 适配器
    public static class ListAdapter extends BaseAdapter {

        // 上下文
        Context mContext;

        // 数据列表
        List<RecommendEventDto> mList = new ArrayList<>();

        //微信登录分享
        IWXAPI api;

        ListAdapter(Context ctx) {
            mContext = ctx;
            // The WeChat API handle from WxUtil.regToWx is passed to the login dialog on each tap.
            api = WxUtil.regToWx(ctx);
        }

        public void setupList(List<RecommendEventDto> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // mList starts as an empty list, so the count is 0 before any data arrives.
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
        public View getView(int position, View convertView, ViewGroup parent) {

            // 创建视图
            if (convertView == null) {
                // The click listener is attached only when a row is created and reads the tag at
                // tap time, so a recycled row opens the event it currently shows.
                ViewHolder viewHolder = new ViewHolder(mContext);
                viewHolder.setOnClickListener((v)-> {
                    UserStatusUtil.getInstance().showLoginDialog(mContext,api,isVip -> {
                        // 实现单击事件
                        RecommendEventDto recommendEventDto = (RecommendEventDto)v.getTag();
                        //跳转定制页面
                        EventInstance.getInstance().setBeanByRecommend(recommendEventDto);
                        Intent intent = new Intent(mContext, AddActivity.class);
                        mContext.startActivity(intent);
                    });
                });
                convertView = viewHolder;
            }

            RecommendEventDto recommendEventDto = mList.get(position);

            // 点击事件中的跳转
            convertView.setTag(recommendEventDto);
            ViewHolder viewHolder = (ViewHolder) convertView;
            viewHolder.setTitle(recommendEventDto.getTitle());

            // The day count is shown followed by 天.
            viewHolder.setSubTitle(recommendEventDto.getDay() + "天");
            viewHolder.setArrow(recommendEventDto.isComing());
            return convertView;
        }
    }

}
