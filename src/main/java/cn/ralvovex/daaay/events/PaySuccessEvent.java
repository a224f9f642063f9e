/*
 * Field-less event object; only its type carries any meaning.
 */
package cn.ralvovex.daaay.events;

/**
 * Description: 支付成功事件
 */
public class PaySuccessEvent {
    public PaySuccessEvent() {
    }
}
