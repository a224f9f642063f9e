/*
 * Caches a UserInfo in a static field, filling wechat from the wx object and phone from the
 * account object returned by a post to userInfo. It requests again when the cache is absent or
 * empty, or when refresh is asked. Every outcome, including a failed request, ends in
 * ICallBack.onSuccess, and a refresh also notifies the one onDataChange listener.
 */
package cn.ralvovex.daaay.entity.instance;

import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;

import com.alibaba.fastjson.JSONObject;

/**
 * 用户信息类
 */
public class UserInfoInstance {

    private static UserInfoInstance userInfoInstance;

    /**
     * Static, so it is shared apart from the singleton; a UserInfo with both fields null counts as
     * not loaded.
     */
    private static UserInfo userInfo;
    public class UserInfo{
        private String phone;
        private String wechat;
        public String getWechat() {
            return wechat;
        }
        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
        public String getPhone() {
            return phone;
        }
        public void setPhone(String phone) {
            this.phone = phone;
        }

    }


    public static UserInfoInstance getInstance(){
        if(userInfoInstance == null){
            synchronized (UserInfoInstance.class){
                if(userInfoInstance == null){
                    userInfoInstance = new UserInfoInstance();
                }
            }
        }
        return userInfoInstance;
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(ICallBack callBack){
        getUserInfo(callBack, false);
    }

    /**
     * 获取用户信息
     * @param refresh 强制刷新用户信息
     */
    public void getUserInfo(ICallBack callBack, Boolean refresh){

        // Because failures store an empty UserInfo, the next call without refresh requests again
        // instead of using it.
        if(userInfo == null || (userInfo.getWechat() == null && userInfo.getPhone() == null) || refresh){
            BrinTechHttpUtil.postAsync("userInfo", new BrinTechHttpUtil.ResultCallback<ResultBody<JSONObject>>() {
                @Override
                public void onSuccess(ResultBody<JSONObject> response) {
                    if(response.isSuccess()){
                        // 设置用户信息
                        JSONObject data = response.getData();

                        // The response data must contain wx and account objects, each with a bind
                        // flag and a name.
                        JSONObject wxInfo = data.getJSONObject("wx");
                        JSONObject accountInfo = data.getJSONObject("account");

                        userInfo = new UserInfo();

                        // A name is stored only when its bind flag is true; otherwise that field
                        // stays null.
                        if(wxInfo.getBoolean("bind")){
                            userInfo.setWechat(wxInfo.getString("name"));
                        }
                        if(accountInfo.getBoolean("bind")){
                            userInfo.setPhone(accountInfo.getString("name"));
                        }

                    }else{
                        // A non-success response still produces an empty UserInfo, which is passed
                        // to onSuccess.
                        userInfo = new UserInfo();
                    }
                    // 执行成功回调
                    callBack.onSuccess(userInfo);
                    // 执行数据改变更新
                    if(refresh){
                        notifyDataChange();
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    userInfo = new UserInfo();
                    // 执行成功回调
                    callBack.onSuccess(userInfo);
                    // 执行数据改变更新
                    if(refresh){
                        notifyDataChange();
                    }
                }
            }, null);
        }else{
            callBack.onSuccess(userInfo);
        }
    }

    public interface ICallBack{
        /**
         * 获取数据成功回调
         */
        void onSuccess(UserInfoInstance.UserInfo userInfo);
    }

    /**
     * Replaces the shared cache; null or an empty UserInfo makes the next getUserInfo request
     * again.
     */
    public void setUserInfo(UserInfo u){
        userInfo = u;
    }

    private onDataChange dataChange = null;
    public void setDataChangeListener(onDataChange dataChange){
        this.dataChange = dataChange;

    }



    /**
     * Passes the current cached value, which may be null.
     */
    public void notifyDataChange(){
        if(dataChange != null){
            dataChange.change(userInfo);
        }
    }
    public interface onDataChange {
        void change(UserInfoInstance.UserInfo userInfo);
    }
}
