/*
 * List model for categories that takes the whole type list from the shared TypeInstance object and
 * stores it as the model's data, reporting the outcome through the model's callback; the paging
 * counters are updated, but each load replaces the full list.
 */
package cn.ralvovex.daaay.model;

import cn.ralvovex.daaay.entity.dto.TypeDto;
import cn.ralvovex.daaay.entity.instance.TypeInstance;

import java.util.List;

/**
 * Description:分类的model
 */
public class CategoryModel<T> extends ListModel<T> {
    @Override
    public void fetchDatas(boolean clean, IListModelCallBack callBack) {
        // The parent call runs first; both callbacks below report through mCallBack, not the
        // callBack argument.
        super.fetchDatas(clean, callBack);
        // A clean load restarts at page 1, otherwise the page advances, though the page is never
        // passed to getList.
        if (clean) {
            page = 1;
        } else {
            page++;
        }
        TypeInstance.getInstance().getList(new TypeInstance.ICallBack() {
            @Override
            public void onSuccess(List<TypeDto> list) {
                // Both counters take the list size, so 7 categories give totalCount 7 and
                // pageCount 7.
                mList = list;
                // 更新分页数据，这里分页本身没有什么作用，所以不考虑分页.
                totalCount = list.size();
                pageCount = totalCount;
                mCallBack.onComplete(true, null);
            }

            @Override
            public void onFailure(String message) {
                mCallBack.onComplete(false, new Error(message));
            }
        }, clean);
    }
}
