/*
 * Shows the user's countdown events as a drag-sortable list under a horizontal strip of
 * categories, with an "all" entry kept first. Tapping a category sets mTypeId and reloads events
 * from the "event" endpoint. The fetched records replace mShowEventList in place, and that same
 * list feeds the adapter, drag reordering and item clicks. setTypeList rebuilds mTypeList and
 * keeps a selection that is still present. A drop reorders the list locally, reports the moved and
 * target ids to the server, and on a reply asks both home-screen widgets and the host screen to
 * refresh. onViewCreated must run before a fetch succeeds, because the success path touches
 * mEmptyText.
 */
package cn.ralvovex.daaay.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.add.AddActivity;
import cn.ralvovex.daaay.activitys.base.BaseListFragment;
import cn.ralvovex.daaay.adapter.CategoryAdapter;
import cn.ralvovex.daaay.adapter.CountDownListAdapter;
import cn.ralvovex.daaay.alarm.MiddleAppWidgetAlarm;
import cn.ralvovex.daaay.alarm.SmallAppWidgetAlarm;
import cn.ralvovex.daaay.app_widget.MiddleWidgetProvider;
import cn.ralvovex.daaay.app_widget.SmallWidgetProvider;
import cn.ralvovex.daaay.entity.EventTypePage;
import cn.ralvovex.daaay.entity.PageBase;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.ResultListBody;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.dto.TypeDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.entity.instance.TypeInstance;
import cn.ralvovex.daaay.events.CountDownEvent;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;
import cn.ralvovex.daaay.utils.WxUtil;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ListFragment extends BaseListFragment implements CategoryAdapter.OnItemClickListener, CountDownListAdapter.ICountClickCallBack, DragSortListView.DropListener {
    private String Tag = "ListFragment";
    private Context mContext;

    private CountDownListAdapter mListAdapter;

    private CategoryAdapter mCategoryAdapter;
    private RecyclerView mMenuListView;
    private TextView mEmptyText;

    /**
     * Paging parameters copied into every event request; nothing in this class changes them after
     * construction.
     */
    private PageBase mPage = new PageBase();
    private List<TypeDto> mTypeList = new ArrayList<>();
    private List<EventDto> mShowEventList = new ArrayList<>();

    /**
     * Type filter sent with each event fetch: the id of the tapped strip entry, or null after a
     * vanished selection resets it.
     */
    private Long mTypeId;
    private String ids = ",";
    /**
     * Position of the tapped category in mTypeList, where 0 is the "all" entry.
     */
    private Integer typeIdx = 0;

    /**
     * The adapters are built here rather than in onViewCreated, so setTypeList can run before the
     * view exists. mTypeList starts with only the selected "all" entry.
     */
    public ListFragment(Context context) {
        super(R.layout.list_fragment);
        mContext = context;

        mListAdapter = new CountDownListAdapter(mContext);
        setAdapter(mListAdapter);
        mListAdapter.setClickCallBack(this);

        mCategoryAdapter = new CategoryAdapter(mContext, this);
        TypeDto allTypeDto = new TypeDto();
        allTypeDto.setTitle(ResUtils.getString(R.string.type_all));
        allTypeDto.setSelected(true);
        mTypeList.add(allTypeDto);
    }

    /**
     * Counts the events currently shown. This is the list filtered by the selected category, not
     * the total of all events.
     */
    public Integer getEventCount() {
        return mShowEventList.size();
    }

    /**
     * Rebuilds the category strip as "all" followed by the given types. The previously selected
     * type stays selected if its id is still present. Otherwise the filter falls back to "all" and
     * the list reloads, also when the new list is empty. When there was no list before, no
     * selection is carried over and "all" is marked selected.
     */
    public void setTypeList(List<TypeDto> list) {
        TypeDto allTypeDto = new TypeDto();
        allTypeDto.setTitle(ResUtils.getString(R.string.type_all));
        allTypeDto.setSelected(true);
        if (mTypeList != null && mTypeList.size() > 0 && list != null) {
            boolean has = false;
            // -1L is the value left when no entry is marked selected. It then matches no incoming
            // id unless a type carries that id, so the filter resets and the list reloads.
            Long id = -1L;
            for (TypeDto type : mTypeList) {
                if (type.getSelected()) {
                    id = type.getId();
                    break;
                }
            }
            // A selected entry with a null id goes to the else branch. Matching is skipped and the
            // incoming flags are cleared, so "all" stays the one selected.
            if (id != null) {
                for (TypeDto typeDto : list) {
                    typeDto.setSelected(false);
                    if (id.equals(typeDto.getId())) {
                        allTypeDto.setSelected(false);
                        typeDto.setSelected(true);
                        has = true;
                    }
                }
                if (!has) {
                    typeIdx = 0;
                    mTypeId = null;
                    fetchDatas();
                }
            } else {
                for (TypeDto typeDto : list) {
                    typeDto.setSelected(false);
                }
            }
        }
        // A new list object is built on each call. The caller's TypeDto objects, with their
        // updated flags, are reused inside it.
        mTypeList = new ArrayList<>();
        mTypeList.add(allTypeDto);
        mTypeList.addAll(list);
        mCategoryAdapter.setupList(mTypeList);
    }

    /**
     * Writes nothing to outState and skips the superclass call.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMenuListView = view.findViewById(R.id.menu_listview);
        mEmptyText = view.findViewById(R.id.empty_text);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMenuListView.setLayoutManager(layoutManager);
        mMenuListView.setAdapter(mCategoryAdapter);
        mEmptyText.setVisibility(View.INVISIBLE);
        mEmptyText.setText(ResUtils.getString(R.string.empty_tip));

        // mListView comes from the base class and must be a DragSortListView in list_fragment, or
        // these casts throw ClassCastException. A drag starts on a long press of the drag_handle
        // view. Removal is off, so a drag can only reorder.
        DragSortController controller = new DragSortController((DragSortListView) mListView);
        controller.setDragInitMode(DragSortController.ON_LONG_PRESS);
        controller.setDragHandleId(R.id.drag_handle);
        controller.setRemoveEnabled(false);
        controller.setSortEnabled(true);

        ((DragSortListView) mListView).setFloatViewManager(controller);
        ((DragSortListView) mListView).setOnTouchListener(controller);
        ((DragSortListView) mListView).setDropListener(this);
    }

    /**
     * Called by DragSortListView when a drag ends. toEvent is read before the list changes, so it
     * names the item that sat at the drop position. For [A, B, C] and drop(0, 2), A moves to give
     * [B, C, A], and the server gets A's id as fromId and C's id as toId.
     */
    public void drop(int from, int to) {
        if (from == to) {
            return;
        }
        EventDto fromEvent = mShowEventList.get(from);
        EventDto toEvent = mShowEventList.get(to);
        mShowEventList.remove(from);
        mShowEventList.add(to, fromEvent);
        mListAdapter.setupList(mShowEventList);
        remoteUpdateSort(fromEvent.getId(), toEvent.getId());
    }

    /**
     * Reloads both the category strip and the events for the current filter. setTypeList may start
     * a further event fetch if the selected category has vanished.
     */
    public void onRefreshEventList() {
        fetchTypes();
        fetchDatas();
    }

    public void fetchTypes() {
        // Passes the loaded types to setTypeList, which keeps or resets the selection.
        TypeInstance.getInstance().getList(list -> setTypeList(list), false);
    }

    public void fetchDatas() {
        // A fresh request object is built on each call from mPage and the current mTypeId, so a
        // category change takes effect on the next fetch.
        EventTypePage param = new EventTypePage(this.mPage);
        param.setTypeId(mTypeId);
        BrinTechHttpUtil.getAsync("event", new BrinTechHttpUtil.ResultCallback<ResultBody<ResultListBody<EventDto>>>() {
            @Override
            public void onSuccess(ResultBody<ResultListBody<EventDto>> response) {
                // An unsuccessful reply or a missing data body leaves the shown list and the empty
                // text untouched.
                if (response.isSuccess()) {
                    ResultListBody<EventDto> body = response.getData();
                    if (body != null) {
                        ArrayList<EventDto> records = body.getRecords();
                        // Calling removeAll on the list itself empties it in place. This keeps the
                        // same object that the adapter, drop and onItemClicked read from.
                        mShowEventList.removeAll(mShowEventList);
                        mShowEventList.addAll(records);
                        mListAdapter.setupList(mShowEventList);
                        // The empty tip shows only when zero records came back. INVISIBLE keeps
                        // its layout space.
                        mEmptyText.setVisibility(mShowEventList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // list_fragment has no refresh_layout, so there may be no spinner to stop.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        }, param);
    }

    @Override
    public void onCategoryItemClick(int pos) {
        typeIdx = pos;
        // The strip is read by position, so pos must index into mTypeList as setTypeList last
        // built it.
        mTypeId = mTypeList.get(typeIdx).getId();
        fetchDatas();
    }

    private void remoteUpdateSort(Long fromId, Long toId) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromId", fromId);
        map.put("toId", toId);
        BrinTechHttpUtil.postAsync("event/sort1", new BrinTechHttpUtil.ResultCallback<ResultBody<Object>>() {
            @Override
            public void onSuccess(ResultBody<Object> response) {
                // 发送更新请求
                Intent intent = new Intent(mContext, MiddleWidgetProvider.class);
                // Explicit intents naming each provider class deliver the auto-update action to
                // the middle and small widgets. The EventBus post that follows makes MainActivity
                // reload both home pages.
                intent.setAction(MiddleAppWidgetAlarm.ACTION_AUTO_UPDATE);
                mContext.sendBroadcast(intent);
                intent = new Intent(mContext, SmallWidgetProvider.class);
                intent.setAction(SmallAppWidgetAlarm.ACTION_AUTO_UPDATE);
                mContext.sendBroadcast(intent);
                EventBus.getDefault().post(new CountDownEvent.CountDownEventRefrashHome(null));
            }

            @Override
            public void onFailure(Exception e) {
            }
        }, map);
    }

    @Override
    public void onItemClicked(int pos, int flag) {
        // Both branches run only from the login dialog's callback. The event is looked up by
        // position at that moment, in the list as it is then.
        UserStatusUtil.getInstance().showLoginDialog(mContext, WxUtil.wxApi, isVip -> {
            EventDto event = mShowEventList.get(pos);
            // An event with a style goes to the carousel: MainActivity switches to that page and
            // scrolls to the event. A flag of 1, or a missing style, opens the editor with the
            // event loaded into the shared EventInstance bean.
            if (event.getStyleId() != null && flag != 1) {
                EventBus.getDefault().post(new CountDownEvent.CountDownEventScrollToPage(event));
            } else {
                // 打开编辑页面
                EventInstance.getInstance().setBeanByEvent(event);
                startActivity(new Intent(mContext, AddActivity.class));
            }
        });
    }
}
