/*
 * Lists the user's messages page by page and opens a message's detail on tap. onRefresh starts a
 * fresh list, and loadMore, overridden from the base list class, requests one page from the
 * "message" endpoint and appends its records. It then stores the reported total in the inherited
 * total field and hands the list to the adapter. A tap marks the message read through MessageUtil,
 * rebinds the list once that callback runs, and opens MessageDetailActivity with the message id
 * without waiting for the read call.
 */
package cn.ralvovex.daaay.activitys.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseListActivity;
import cn.ralvovex.daaay.entity.MessageBean;
import cn.ralvovex.daaay.entity.PageBase;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.ResultListBody;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.MessageUtil;

import com.xuexiang.xui.utils.ResUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageActivity extends BaseListActivity implements AdapterView.OnItemClickListener {
    private String TAG = "MessageActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavTitle(ResUtils.getString(R.string.message));

        mListView.setOnItemClickListener(this);

        // The activity and the adapter start out sharing this one list object. onRefresh later
        // swaps mList for a new list, and the adapter keeps the old one until setupList passes it
        // the new one.
        mList = new ArrayList<>();
        mAdapter = new ListAdapter(this, mList);
        mListView.setAdapter(mAdapter);

        // Starts the first load through the refresh path, so the list is reset before any page
        // arrives.
        onRefresh();



    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d(TAG, "onItemClick" + position);
        // The row is the adapter's, which still shows the old list while a refresh has emptied
        // mList.
        MessageBean bean = (MessageBean) parent.getItemAtPosition(position);
        // Setting isRead to 1 and rebinding clears the row's "new" subtitle, because getView shows
        // it only while isRead is 0.
        MessageUtil.getInstance().setMessage(bean).read(()->{
            bean.isRead = 1;
            mAdapter.setupList(mList);
        });

        Intent intent = new Intent(this, MessageDetailActivity.class);
        // MessageDetailActivity reads this extra with getStringExtra under the same "id" key.
        intent.putExtra("id", bean.id);
        startActivity(intent);


    }

    @Override
    public void onRefresh() {
        // Pages from earlier loads are dropped. The screen still shows them until the next
        // successful loadMore passes this list to the adapter.
        mList = new ArrayList<>();
        super.onRefresh();
    }

    private ListAdapter mAdapter;
    private List<MessageBean> mList;

    @Override
    public void loadMore(PageBase pageBase) {
        BrinTechHttpUtil.getAsync("message", new BrinTechHttpUtil.ResultCallback<ResultBody<ResultListBody<MessageBean>>>() {
            @Override
            public void onSuccess(ResultBody<ResultListBody<MessageBean>> body) {
                // A body that is not a success leaves the list and total untouched, but the
                // refresh spinner is still stopped below.
                if (body.isSuccess()) {

                    ResultListBody<MessageBean> resultListData = body.getData();
                    if (resultListData != null) {
                        ArrayList<MessageBean> datas = resultListData.getRecords();
                        // Records are appended, so each page adds to what earlier pages already
                        // loaded since the last refresh.
                        mList.addAll(datas);
                        total = Integer.valueOf(resultListData.getTotal());
                        mAdapter.setupList(mList);
                    } else {
                        // With no data object, total is set to 0 and the list is left unchanged.
                        total = 0;
                    }
                }

                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Exception e) {
                mRefreshLayout.setRefreshing(false);
            }
        }, pageBase);
    }

    /**
     * The row view is itself the holder, which is why getView can cast convertView straight to
     * ViewHolder.
     */
    static class ViewHolder extends LinearLayout {

        TextView mTitleText, mSubTitleText, mTimeText;

        public ViewHolder(Context context) {
            super(context);

            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The layout is inflated without attaching it, then added as this layout's only child,
            // so findViewById below searches inside it.
            addView(LayoutInflater.from(context).inflate(R.layout.message_item, this, false));

            mTitleText = findViewById(R.id.title_text);
            mSubTitleText = findViewById(R.id.sub_title_text);
            mTimeText = findViewById(R.id.time_text);
        }

        public void setTitle(String title){
            mTitleText.setText(title);
        }

        public void setSubTitle(String subTitle){
            mSubTitleText.setText(subTitle);
        }

        public void setTimeText(String timeText){
            mTimeText.setText(timeText);
        }

    }

    public static class ListAdapter extends BaseAdapter {

        Context mContext;
        List<MessageBean> mList;

        ListAdapter(Context context, List<MessageBean> list) {
            mContext = context;
            mList = list;
        }

        public void setupList(List<MessageBean> list) {
            mList = list;
            notifyDataSetChanged();
        }

        /**
         * Server times arrive in the first pattern and are shown in the shorter day-only second
         * pattern.
         */
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");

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
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused as is; a new holder is built only when there is nothing to
            // reuse.
            if(convertView == null){
                convertView = new ViewHolder(mContext);
            }

            MessageBean bean = mList.get(position);

            ViewHolder holder = (ViewHolder) convertView;

            holder.setTitle(bean.title);
            // The subtitle shows the new-message tip only for unread messages and is empty
            // otherwise.
            holder.setSubTitle(bean.isRead == 0 ?  ResUtils.getString(R.string.message_new_tip) : "");

            try {
                // publishTime is overwritten in place. When the row is bound again, the short text
                // no longer fits the long pattern, so parse throws, the exception is ignored, and
                // the already-shortened text is shown unchanged.
                Date date = simpleDateFormat.parse(bean.publishTime);
                bean.publishTime = dateFormat.format(date);
            } catch (Exception e){

            }

            holder.setTimeText(bean.publishTime);

            return convertView;
        }

    }
}
