/*
 * Singleton wrapper over two server calls about the user's messages. haveNew queries the server
 * and reports a boolean. read marks a message as read, and needs setMessage to have been called
 * before it, because the message id is taken from shared instance state.
 */
package cn.ralvovex.daaay.utils;

import cn.ralvovex.daaay.entity.MessageBean;
import cn.ralvovex.daaay.entity.ResultBody;

/**
 * The user's messages on the server: whether unread ones exist, and marking one read.
 */
public class MessageUtil {

    /**
     * Created lazily by the synchronized getInstance, so every caller shares one instance and its
     * current message.
     */
    private static MessageUtil sInstance;
    /**
     * Set by setMessage and read by read; it stays null until setMessage is called.
     */
    private MessageBean mMessage;

    public static synchronized MessageUtil getInstance() {
        if (sInstance == null) {
            sInstance = new MessageUtil();
        }
        return sInstance;
    }

    public interface IHaveNewCallback {
        void onSuccess(Boolean haveNew);
    }

    public interface ICallback {
        void onSuccess();
    }

    public void haveNew(IHaveNewCallback callback) {
        BrinTechHttpUtil.getAsync("message/haveNew", new BrinTechHttpUtil.ResultCallback<ResultBody<Boolean>>() {
            @Override
            public void onSuccess(ResultBody<Boolean> response) {
                // On an unsuccessful response the callback is never invoked.
                if (response.isSuccess()) {
                    // A null data field counts as no new messages.
                    callback.onSuccess(Boolean.TRUE.equals(response.getData()));
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        }, null);
    }

    /**
     * Returns this so that a call can be chained, as in setMessage(m).read(cb).
     */
    public MessageUtil setMessage(MessageBean message) {
        mMessage = message;
        return this;
    }

    /** Marks the message given to setMessage as read. */
    public void read(ICallback callback) {
        // Uses whichever message was set last. For example, id 42 gives the path message/read/42.
        BrinTechHttpUtil.putAsync("message/read/" + mMessage.id, EventUtil.reply(callback::onSuccess, 0), null);
    }
}
