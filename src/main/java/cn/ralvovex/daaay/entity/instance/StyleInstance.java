/*
 * Caches the style list from the style endpoint in one process-wide instance and hands it to
 * ICallBack, either from the cache or after an async request. A response for page 1 replaces the
 * list and any later page is appended; a refresh resets paging first and then tells the one
 * registered onDataChange listener.
 */
package cn.ralvovex.daaay.entity.instance;

import android.util.Log;

import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.ResultListBody;
import cn.ralvovex.daaay.entity.dto.StyleDto;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 风格类
 */
public class StyleInstance {

    private static StyleInstance styleInstance;

    private List<StyleDto> list;
    /**
     * page and limit are sent as request paging; canLoadMore decides whether any request is made.
     */
    private int page = 1;
    private int limit = 200;
    private int total = 0;
    private Boolean canLoadMore = true;

    public static StyleInstance getInstance(){
        if(styleInstance == null){
            synchronized (StyleInstance.class){
                if(styleInstance == null){
                    styleInstance = new StyleInstance();
                }
            }
        }
        return styleInstance;
    }

    /**
     * 获取风格列表
     */
    public void getList(ICallBack callBack){
        getList(callBack, false, false);
    }

    /**
     * 获取风格列表
     * @param refresh 全量刷新风格列
     * @param reload 忽略缓存重新请求
     */
    public void getList(ICallBack callBack, Boolean refresh, Boolean reload){
        Map<String, Object> param = new HashMap<>(16);
        param.put("page", page);
        param.put("limit", limit);

        // A cached non-empty list is returned at once unless refresh or reload is set; reload
        // requests the current page again without resetting it.
        if(list == null || list.size() == 0 || refresh || reload){
            if(refresh){
                page = 1;
                canLoadMore = true;
                // The map was filled before the reset, so page is put again.
                param.put("page", page);
            }
            if(canLoadMore){
                BrinTechHttpUtil.getAsync("style", new BrinTechHttpUtil.ResultCallback<ResultBody<ResultListBody<StyleDto>>>() {
                    @Override
                    public void onSuccess(ResultBody<ResultListBody<StyleDto>> response) {
                        // On a non-success response or a failure, callBack is never called and the
                        // cache stays as it was.
                        if(response.isSuccess()){

                            ResultListBody<StyleDto> data = response.getData();
                            // page is read when the response arrives, not when the request was
                            // sent.
                            if(page == 1){
                                list = data.getRecords();
                            }else{
                                list.addAll(data.getRecords());
                            }

                            Log.d("mStyleList", JSON.toJSONString(list));

                            // 执行成功回调
                            callBack.onSuccess(list);

                            // 执行数据改变更新
                            if(refresh){
                                notifyDataChange();
                            }

                        }
                    }
                    @Override
                    public void onFailure(Exception e) {
                    }
                }, param);
            }
        }else{
            callBack.onSuccess(list);
        }
    }

    public interface ICallBack{
        /**
         * 获取数据成功回调
         */
        void onSuccess(List<StyleDto> styles);
    }

    /**
     * A non-empty list set here is what the next getList without flags returns, with no request.
     */
    public void setList(List<StyleDto> list){
        this.list = list;
    }

    private onDataChange dataChange = null;
    public void setDataChangeListener(onDataChange dataChange){
        this.dataChange = dataChange;

    }
    /**
     * Passes the current list, which may still be null.
     */
    public void notifyDataChange(){
        if(dataChange != null){
            dataChange.change(list);
        }
    }
    public interface onDataChange {
        void change(List<StyleDto> styles);
    }
}
