/*
 * Sends create, update, delete and reorder requests for one type record to the server's type
 * endpoints. A single shared instance holds the TypeDto to act on, so setTypeDto must be called
 * before add, update or delete; the setter returns the instance for chaining. Server rejections
 * and transport errors become toasts, and the optional callback runs only after a reported
 * success.
 */
package cn.ralvovex.daaay.utils;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.TypeDto;

import com.xuexiang.xui.utils.ResUtils;

import java.util.HashMap;
import java.util.Map;

public class TypeUtil {

    private static TypeUtil typeUtil;

    private TypeDto typeDto;

    /**
     * Last id list sent by sort, starting as ",".
     */
    private String ids = ",";

    public static TypeUtil getInstance() {
        if (typeUtil == null) {
            synchronized (TypeUtil.class) {
                if (typeUtil == null) {
                    typeUtil = new TypeUtil();
                }
            }
        }
        return typeUtil;
    }

    public TypeUtil setTypeDto(TypeDto typeDto) {
        this.typeDto = typeDto;
        return this;
    }

    public interface ICallback {

        void onSuccess();
    }

    /**
     * Posts the held TypeDto as the body; on success the Long returned by the server is written
     * into that TypeDto as its id, so a following update or delete targets the new record.
     */
    public void add(ICallback callback) {
        BrinTechHttpUtil.postAsync("type", new BrinTechHttpUtil.ResultCallback<ResultBody<Long>>() {

            @Override
            public void onSuccess(ResultBody<Long> returnBody) {
                if (!returnBody.isSuccess()) {
                    ToastUtil.toast(returnBody.getMessage());
                } else {
                    ToastUtil.toast(ResUtils.getString(R.string.toast_add_success));
                    typeDto.setId(returnBody.getData());
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage());
            }
        }, typeDto);
    }

    /**
     * Sends the held TypeDto with PUT, so it must already carry the id of the record to change.
     */
    public void update(ICallback callback) {
        BrinTechHttpUtil.putAsync("type", new BrinTechHttpUtil.ResultCallback<ResultBody<String>>() {

            @Override
            public void onSuccess(ResultBody<String> returnBody) {
                if (!returnBody.isSuccess()) {
                    ToastUtil.toast(returnBody.getMessage());
                } else {
                    ToastUtil.toast(ResUtils.getString(R.string.toast_edit_success));
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage());
            }
        }, typeDto);
    }

    /**
     * The != compares references, so a request is skipped only when the very same String instance
     * was sent last; an equal string built anew is sent again. The field is updated before the
     * request and the response is ignored, so nothing is reported for this call.
     */
    public void sort(String ids) {
        if (this.ids != ids) {
            this.ids = ids;
            Map<String, Object> params = new HashMap<>();
            params.put("ids", ids);
            BrinTechHttpUtil.postAsync("type/sort", new BrinTechHttpUtil.ResultCallback<ResultBody<String>>() {

                @Override
                public void onSuccess(ResultBody<String> returnBody) {

                }

                @Override
                public void onFailure(Exception e) {

                }
            }, params);
        }
    }

    public void delete(ICallback callback) {
        // Without an id, for example on a TypeDto never saved by add, nothing happens: no request,
        // toast or callback. Otherwise an id of 42 targets "type/42".
        if (typeDto.getId() != null) {
            BrinTechHttpUtil.deleteAsync("type/" + typeDto.getId(), new BrinTechHttpUtil.ResultCallback<ResultBody<String>>() {

                @Override
                public void onSuccess(ResultBody<String> returnBody) {
                    if (!returnBody.isSuccess()) {
                        ToastUtil.toast(returnBody.getMessage());
                    } else {
                        ToastUtil.toast(ResUtils.getString(R.string.toast_delete_success));
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.toast(e.getMessage());
                }
            }, typeDto);
        }
    }
}
