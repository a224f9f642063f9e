/*
 * Lets the user rename, add, reorder and delete event categories in a drag-sort list. onCreate
 * builds the list with an "add" footer and starts a CategoryModel fetch, and onComplete hands the
 * model's list to the adapter. A row's edit button and the footer both open an InputDialog, and
 * mCurrentItem decides in onDialogCallBack whether the entered title renames that item or creates
 * a new one. Drag drops and swipe removals change the list on screen first, then are saved through
 * TypeUtil.
 */
package cn.ralvovex.daaay.activitys.add;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.SimpleActivity;
import cn.ralvovex.daaay.dialog.BaseDialog;
import cn.ralvovex.daaay.dialog.InputDialog;
import cn.ralvovex.daaay.entity.dto.TypeDto;
import cn.ralvovex.daaay.model.CategoryModel;
import cn.ralvovex.daaay.model.ListModel;
import cn.ralvovex.daaay.utils.ToastUtil;
import cn.ralvovex.daaay.utils.TypeUtil;

import com.mobeta.android.dslv.DragSortListView;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryEditActivity extends SimpleActivity implements View.OnClickListener ,
        BaseDialog.IDialogCallBack , ListModel.IListModelCallBack,
        DragSortListView.DropListener, DragSortListView.RemoveListener  {
    private String TAG = CategoryEditActivity.class.getSimpleName();

    private List<TypeDto> mList ;
    private Adapter mAdapter ;
    /**
     * Item being renamed, or null when the next dialog result should create a new category; a
     * row's edit button sets it and the footer clears it.
     */
    private TypeDto mCurrentItem = null ;
    /**
     * Position of the row whose edit button was tapped.
     */
    private Integer mCurrentIdx = -1 ;
    private CategoryModel<TypeDto> model = new CategoryModel<>() ;

    private DragSortListView mListView ;
    private View mLoadMoreView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_edit);

        mListView = findViewById(R.id.listview) ;

        setNavTitle(ResUtils.getString(R.string.event_category_title_edit)) ;

        // 底部添加按钮
        mLoadMoreView = LayoutInflater.from(this).inflate(R.layout.category_edit_footer, null) ;
        TextView textView = mLoadMoreView.findViewById(R.id.title_text) ;
        textView.setText(ResUtils.getString(R.string.event_add)) ;
        // The footer is added before setAdapter, the order ListView required on older Android
        // versions; taps on it arrive in onClick.
        mListView.addFooterView(mLoadMoreView);
        mLoadMoreView.setOnClickListener(this) ;

        mList = new ArrayList<>() ;
        // The adapter starts on this empty list and is switched to the model's list in onComplete.
        mAdapter = new Adapter(this, mList, new Adapter.IAdapterCallBack() {
            @Override
            public void onItemEvent(int idx) {
                // The index is the position tag of the tapped edit button, looked up in the
                // model's list rather than the adapter's.
                mCurrentItem = model.getmList().get(idx) ;
                mCurrentIdx = idx ;
                showInputDialog(mCurrentItem.getTitle()) ;
            }
        }) ;
        mListView.setAdapter(mAdapter);
        mListView.setDropListener(this);
        mListView.setRemoveListener(this);

        fetchDatas(false) ;
    }

    private void fetchDatas(boolean refresh) {
        Log.d(TAG, "开始请求数据");
        model.fetchDatas(refresh, this);
    }

    @Override
    public void onComplete(boolean success, Error error) {
        if (success) {
            Log.d("updateTypeList!~!!", "!!!") ;

            List<TypeDto> list = model.getmList() ;

            // setupList stores this list reference without copying and redraws, so the adapter
            // shows whatever model.getmList() returned here.
            mAdapter.setupList(list) ;
        } else {
            ToastUtil.toast(error.getMessage());
        }
    }

    @Override
    public void drop(int from, int to) {
        // A row dropped back onto its own position needs no reorder or save.
        if (from == to) {
            return ;
        }
        List<TypeDto> list = model.getmList() ;
        // Removing and then reinserting moves the item: for [A,B,C], drop(0,2) removes A to give
        // [B,C] and inserts at 2, giving [B,C,A].
        TypeDto item = list.get(from);
        list.remove(from);
        list.add(to, item);
        mAdapter.setupList(list);

        // The new order is sent as ids with a comma on both sides of each, e.g. ids 3, 1, 2 give
        // ",3,1,2,"; an empty list gives ",".
        String seq = "," ;
        for (TypeDto type : list) {
            seq = seq + type.getId() + "," ;
        }
        TypeUtil.getInstance().sort(seq) ;
    }

    @Override
    public void remove(int which) {
        // The row is taken from the adapter's current list, so the index matches the row the user
        // swiped.
        List<TypeDto> list = mAdapter.getmList() ;
        TypeDto item = list.get(which) ;
        list.remove(which) ;
        mAdapter.setupList(list);

        Log.d(TAG, "删除:" + item.getTitle()) ;
        // The row leaves the screen before the delete runs, and the empty callback means nothing
        // further happens when it finishes.
        TypeUtil.getInstance().setTypeDto(item).delete(() -> {

        }) ;
    }


    private void showInputDialog(String title) {
        new InputDialog(this)
                .setText(title)
                .setCallBack(this)
                .show() ;
    }


    @Override
    public void onClick(View v) {
        // 添加分类
        if (v == mLoadMoreView) {
            mCurrentItem = null ;
            showInputDialog("") ;
        }
    }

    @Override
    public void onDialogCallBack(int type, Object ret) {
        // The dialog type is ignored; the result is taken to be the entered title.
        String title = (String)ret ;
        // Null or empty titles are rejected with a toast and leave mCurrentItem as it was.
        if (title == null || "".equals(title)) {
            ToastUtil.toast(ResUtils.getString(R.string.toast_category_name_null));
            return ;
        }

        if (mCurrentItem != null) {
            // The title changes on the item object before the update call, and the list is redrawn
            // once the update reports back.
            mCurrentItem.setTitle(title) ;

            TypeUtil.getInstance().setTypeDto(mCurrentItem).update(()->{
                mAdapter.setupList(model.getmList()) ;
            }) ;
        } else {
            // A new category gets only a title here; it goes to the top of the model's list only
            // after the add callback runs.
            mCurrentItem = new TypeDto();
            mCurrentItem.setTitle(title) ;

            TypeUtil.getInstance().setTypeDto(mCurrentItem).add(()->{
                model.getmList().add(0, mCurrentItem);
                mAdapter.setupList(model.getmList()) ;
            }) ;

        }
    }


    /**
     * Rows are ViewHolder instances; each edit button carries its row position as its tag and
     * reports it through IAdapterCallBack.
     */
    private static class Adapter extends BaseAdapter implements View.OnClickListener {
        private Context mContext ;
        private List<TypeDto> mList ;


        private interface IAdapterCallBack {
            void onItemEvent(int idx) ;
        }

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

        public List<TypeDto> getmList() {
            return mList ;
        }

        @Override
        public TypeDto getItem(int i) {

            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; rows are told apart by their position tags instead.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder ;
            // A recycled row is reused as it is, since every row this adapter makes is a
            // ViewHolder.
            if (view == null) {
                view = new ViewHolder(mContext) ;
            }

            TypeDto item = mList.get(i) ;
            holder = (ViewHolder)view ;

            holder.setTag(i) ;
            holder.setTitle(item.getTitle());

            // The tag is reset on each bind because recycled rows move to new positions; onClick
            // reads it back.
            holder.editBtn.setTag(i);
            holder.editBtn.setOnClickListener(this);

            return view;
        }

        @Override
        public void onClick(View v) {
            int idx = (int)v.getTag() ;

            if (mCallback != null) {
                mCallback.onItemEvent(idx);
            }
        }

    }

    /**
     * The row view itself: it inflates the item layout into this LinearLayout, so getView can cast
     * a recycled row straight to ViewHolder.
     */
    private static class ViewHolder extends LinearLayout {
        private TextView  mTitleText ;
        public  View  editBtn ;

        public ViewHolder(Context context) {
            super(context);
            this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT));
            // Inflating with attachToRoot false still applies this layout's params, and addView
            // then attaches the inflated tree.
            View root = LayoutInflater.from(context).inflate(R.layout.category_edit_item, this, false) ;
            this.addView(root);


            mTitleText = findViewById(R.id.title_text);
            editBtn  =  findViewById(R.id.edit_btn) ;
        }

        public void setTitle(String title) {
            mTitleText.setText(title);
        }
    }
}
