package cn.ralvovex.daaay.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list that subclasses fill. fetchDatas keeps the callback, which the subclass calls once
 * the page has arrived.
 */
public class ListModel<T> {

    public int page = 0;
    public List mList = new ArrayList<T>();
    public int totalCount = 0;
    public int pageCount = 0;
    public IListModelCallBack mCallBack;

    public interface IListModelCallBack {
        void onComplete(boolean success, Error error);
    }

    public void fetchDatas(boolean clean, IListModelCallBack callBack) {
        mCallBack = callBack;
    }

    @SuppressWarnings("unchecked")
    public List<T> getmList() {
        return mList;
    }

    public void setmList(ArrayList<T> list) {
        mList = list;
    }

    /** True while fewer items are held than the total. */
    public boolean hasMore() {
        return mList.size() < totalCount;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }
}
