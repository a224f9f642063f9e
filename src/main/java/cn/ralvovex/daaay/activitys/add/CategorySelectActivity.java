/*
 * Shows the event categories as a single-choice list and writes the picked category into the
 * shared EventInstance event. Each onResume and pull-to-refresh reloads through CategoryModel;
 * onComplete copies the result, checks the row matching the event's stored type id and appends a
 * "none" row. Tapping a row stores its id and title on the event and closes the screen, and the
 * nav bar's right button opens CategoryEditActivity, whose changes are picked up by the reload
 * when the user returns.
 */
package cn.ralvovex.daaay.activitys.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseListActivity;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.dto.TypeDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.model.CategoryModel;
import cn.ralvovex.daaay.model.ListModel;
import cn.ralvovex.daaay.utils.ToastUtil;

import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectActivity extends BaseListActivity implements ListModel.IListModelCallBack{
    private String TAG = CategorySelectActivity.class.getSimpleName();

    private List<TypeDto> mList ;
    private Adapter mAdapter ;
    private CategoryModel<TypeDto> model = new CategoryModel<>() ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavTitle(ResUtils.getString(R.string.event_category_title_select)) ;
        mNavBar.setRightTitle(ResUtils.getString(R.string.event_edit));

        mNavBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategorySelectActivity.this, CategoryEditActivity.class) ;
                startActivity(intent);
            }
        });

        mList = new ArrayList<>() ;
        // The model is given this ArrayList, so the adapter starts on the same list object the
        // model was handed.
        model.setmList((ArrayList<TypeDto>)mList);
        mAdapter = new Adapter(this, model.getmList(), new IAdapterCallBack() {
            @Override
            public void onItemSelected(int idx, TypeDto item) {
                // Nothing is passed back: the adapter has already written the choice into
                // EventInstance before this runs.
                finish();
            }
        }) ;
        mListView.setAdapter(mAdapter) ;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume also picks up edits made in CategoryEditActivity.
        fetchDatas(true) ;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        Log.d(TAG, "处理刷新");

        fetchDatas(true) ;
    }


    @Override
    public void onLoadMore() {
        super.onLoadMore();
        Log.d(TAG, "处理加载更多");

        // Load-more is ignored once the model reports no further pages.
        if (model.hasMore()) {
            fetchDatas(false) ;
        }

    }

    private void fetchDatas(boolean refresh) {
        Log.d(TAG, "开始请求数据");

        model.fetchDatas(refresh, this);
    }

    @Override
    public void onComplete(boolean success, Error error) {
        if (success) {
            Log.d("updateTypeList!~!!", "!!!") ;

            // 添加一个无
            List<TypeDto> list = new ArrayList<>() ;
            // Copying keeps the appended none row out of the model's own list, but the TypeDto
            // objects are shared, so the selection flags set below land on the model's items.
            list.addAll(model.getmList()) ;

            EventDto bean = EventInstance.getInstance().getBean() ;
            // With no stored type id, every category is unchecked and the none row is checked only
            // when the stored type name equals the none string.
            if (bean.getTypeId() == null) {
                for (TypeDto item : list) {
                    item.setSelected(false);
                }
                list.add(TypeDto.none(ResUtils.getString(R.string.event_category_none).equals(bean.getTypeName()))) ;
            } else {
                Long typeId = bean.getTypeId() ;
                for (TypeDto item : list) {
                    // Rows whose id equals the stored type id are checked; the none row is then
                    // added unchecked.
                    item.setSelected(typeId.equals(item.getId()));
                }

                list.add(TypeDto.none(false)) ;
            }

            // Stopping the spinner here ends a pull-to-refresh that started this fetch.
            mRefreshLayout.setRefreshing(false);
            mAdapter.setupList(list) ;

            // Further paging stays enabled only while the model says more data remains.
            setCanLoadMore(model.hasMore());
        } else {
            // A failed fetch stops the spinner and says why; the list keeps what it showed.
            mRefreshLayout.setRefreshing(false);
            ToastUtil.toast(error.getMessage());
        }
    }
    private interface IAdapterCallBack {
        void onItemSelected(int idx, TypeDto item) ;
    }

    /**
     * Rows are ViewHolders sharing one click listener; each row's tag holds its position, and a
     * click rewrites the selection flags and the event's type before telling the activity.
     */
    private static class Adapter extends BaseAdapter implements View.OnClickListener {
        private Context mContext ;
        private List<TypeDto> mList ;

        private IAdapterCallBack mCallback ;

        public Adapter(Context context, List<TypeDto> list, IAdapterCallBack callback) {
            mContext = context  ;
            mList = list ;
            mCallback = callback ;
        }

        public void setupList(List<TypeDto> list) {
            mList = list ;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size() ;
        }

        @Override
        public Object getItem(int i) {

            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; rows are told apart by their position tags.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder ;
            if (view == null) {
                view = new ViewHolder(mContext) ;
                // The listener is attached only when a row is created; recycled rows keep it and
                // just get a new position tag below.
                view.setOnClickListener(this);
            }

            TypeDto item = mList.get(i) ;
            holder = (ViewHolder)view ;

            holder.setTag(i) ;
            holder.setTitle(item.getTitle());
            // This calls ViewHolder's override, which swaps the checkbox image.
            view.setSelected(item.getSelected());
            return view;
        }

        @Override
        public void onClick(View v) {
            int idx = (int)v.getTag() ;

            // Flags are updated and the list redrawn before the callback, so the event already
            // holds the choice when the activity finishes.
            setSelected(idx);
            this.notifyDataSetChanged();

            if (mCallback != null) {
                mCallback.onItemSelected(idx, mList.get(idx));
            }
        }

        /**
         * Marks only the row at idx as selected and copies its id and title into the current
         * event; for an idx outside the list no row is marked and the event is left as it was.
         */
        private void setSelected(int idx) {
            EventDto bean = EventInstance.getInstance().getBean() ;

            for (int i = 0; i < mList.size(); i++) {
                TypeDto item = mList.get(i) ;
                if (i == idx) {
                    item.setSelected(true) ;
                    bean.setTypeId(item.getId());
                    bean.setTypeName(item.getTitle());
                } else {
                    item.setSelected(false);
                }
            }
        }
    }

    /**
     * Row view for the picker; it inflates category_list_item into itself so the adapter can cast
     * recycled rows back to it.
     */
    private static class ViewHolder extends LinearLayout {
        TextView mTitleText ;
        ImageView  mCheckbox ;
        public ViewHolder(Context context) {
            super(context);

            this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT));
            View root = LayoutInflater.from(context).inflate(R.layout.category_list_item, this, false) ;
            this.addView(root);

            mTitleText = findViewById(R.id.title_text);
            mCheckbox = findViewById(R.id.checkbox) ;
        }

        public void setTitle(String title) {
            mTitleText.setText(title);
        }

        @Override
        public void setSelected(boolean selected) {
            int icon ;
            if (selected) {
                icon = R.mipmap.checkbox_selected_icon ;
            } else {
                icon = R.mipmap.checkbox_normal_icon ;
            }
            mCheckbox.setBackgroundResource(icon);
        }
    }
}
