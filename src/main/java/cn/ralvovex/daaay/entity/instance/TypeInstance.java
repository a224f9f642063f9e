/*
 * Caches the category list in one process-wide instance, fetched in full from type/noPage with no
 * paging. getList answers from the cache or after an async request and reports errors through
 * onFailure, whose default does nothing. After a refreshed load it notifies up to three separate
 * listeners.
 */
package cn.ralvovex.daaay.entity.instance;

import android.util.Log;

import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.TypeDto;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 分类类
 */
public class TypeInstance {

    private static TypeInstance typeInstance;

    private List<TypeDto> list;

    public static TypeInstance getInstance(){
        if(typeInstance == null){
            synchronized (TypeInstance.class){
                if(typeInstance == null){
                    typeInstance = new TypeInstance();
                }
            }
        }
        return typeInstance;
    }

    /**
     * 获取分类列表
     */
    public void getList(ICallBack callBack){
        getList(callBack, false);
    }

    /**
     * 获取分类列表
     * @param refresh 全量刷新分类列
     */
    public void getList(ICallBack callBack, Boolean refresh){

        // Requests again when nothing is cached, the list is empty or refresh is set; otherwise it
        // answers at once from the cache.
        if(list == null || list.size() == 0 || refresh){
            BrinTechHttpUtil.getAsync("type/noPage", new BrinTechHttpUtil.ResultCallback<ResultBody<List<TypeDto>>>() {
                @Override
                public void onSuccess(ResultBody<List<TypeDto>> response) {
                    // A non-success response or a failure keeps the old list and is reported
                    // through onFailure.
                    if(response.isSuccess()){
                        // Replaces the whole cached list with the server's data.
                        list = response.getData();

                        Log.d("mTypeList", JSON.toJSONString(list));

                        // 执行成功回调
                        callBack.onSuccess(list);
                        // 执行数据改变更新
                        if(refresh){
                            // Listeners fire only on a refresh, and only after callBack has run.
                            notifyDataChange();
                        }
                    } else {
                        callBack.onFailure(response.getMessage());
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    callBack.onFailure(e.getMessage());
                }
            }, null);
        }else{
            callBack.onSuccess(list);
        }
    }

    /**
     * onFailure has an empty default, so callers that implement only onSuccess ignore errors.
     */
    public interface ICallBack{
        /**
         * 获取数据成功回调
         */
        void onSuccess(List<TypeDto> types);

        /**
         * 获取数据失败回调
         */
        default void onFailure(String message){
        }
    }

    public void setList(List<TypeDto> list){
        this.list = list;
    }

    /**
     * Three separate listener slots, one per setter; each setter replaces only its own slot.
     */
    private onDataChange selectDataChange = null;
    public void setSelectDataChangeListener(onDataChange dataChange){
        this.selectDataChange = dataChange;

    }

    private onDataChange editDataChange = null;
    public void setEditDataChangeListener(onDataChange dataChange){
        this.editDataChange = dataChange;

    }

    private onDataChange indexDataChange = null;
    public void setIndexDataChangeListener(onDataChange dataChange){
        this.indexDataChange = dataChange;

    }



    /**
     * Calls the select, edit and index listeners in that order with the current list, skipping any
     * slot that is unset.
     */
    public void notifyDataChange(){
        if(selectDataChange != null){
            selectDataChange.change(list);
        }
        if(editDataChange != null){
            editDataChange.change(list);
        }
        if(indexDataChange != null){
            indexDataChange.change(list);
        }
    }
    public interface onDataChange {
        void change(List<TypeDto> types);
    }
}
