package cn.ralvovex.daaay.entity.dto;

/**
 * The reply to a login: whether a user is signed in on this device, and whether that user is VIP.
 */
public class LoginBackDto {

    private boolean login;
    private boolean vip;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
