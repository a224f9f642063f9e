package cn.ralvovex.daaay.entity.dto;

/**
 * The reply of getLoginInfo: whether the session's user is signed in and VIP.
 */
public class LoginInfoDto {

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
