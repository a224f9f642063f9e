/*
 * Field-less event object; only its type carries any meaning.
 */
package cn.ralvovex.daaay.events;

/**
 * Description: 登录成功事件
 */
public class LoginSuccessEvent {
    public LoginSuccessEvent() {
    }
}
