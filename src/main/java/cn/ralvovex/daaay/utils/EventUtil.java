package cn.ralvovex.daaay.utils;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.instance.EventInstance;

import com.xuexiang.xui.utils.ResUtils;

/**
 * Sends the event being edited (EventInstance) to the server.
 */
public class EventUtil {

    private static EventUtil sInstance;
    private boolean finish;

    public static synchronized EventUtil getInstance() {
        if (sInstance == null) {
            sInstance = new EventUtil();
        }
        return sInstance;
    }

    public interface ICallback {
        void onSuccess();
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    /** Adds a new event or saves an edited one; a successful add counts towards the rate prompt. */
    public void addOrEdit(ICallback callback) {
        EventInstance instance = EventInstance.getInstance();
        boolean add = "add".equals(instance.type);
        BrinTechHttpUtil.ResultCallback<ResultBody<Object>> resultCallback = reply(() -> {
            if (add) {
                SettingSPUtils.getInstance().setAddTimesCache();
            }
            callback.onSuccess();
        }, add ? R.string.toast_add_success : R.string.toast_edit_success);
        if (add) {
            BrinTechHttpUtil.postAsync("event", resultCallback, instance.getBeanCopy());
        } else {
            BrinTechHttpUtil.putAsync("event", resultCallback, instance.getBeanCopy());
        }
    }

    public void delete(ICallback callback) {
        BrinTechHttpUtil.deleteAsync("event/" + EventInstance.getInstance().getBean().getId(),
                reply(callback, R.string.toast_delete_success), null);
    }

    /** Closes the tip shown on the event's card; callback may be null. */
    public void closeTip(Long id, ICallback callback) {
        BrinTechHttpUtil.putAsync("event/closeTip/" + id, reply(callback, 0), null);
    }

    /**
     * A reply that calls callback (may be null) on success, after a toast of successText unless it is
     * 0; a refusal or failure shows its message.
     */
    static BrinTechHttpUtil.ResultCallback<ResultBody<Object>> reply(ICallback callback, int successText) {
        return new BrinTechHttpUtil.ResultCallback<ResultBody<Object>>() {
            @Override
            public void onSuccess(ResultBody<Object> response) {
                if (response.isSuccess()) {
                    if (successText != 0) {
                        ToastUtil.toast(ResUtils.getString(successText));
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    ToastUtil.toast(response.getMessage(), 2000);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage(), 2000);
            }
        };
    }
}
