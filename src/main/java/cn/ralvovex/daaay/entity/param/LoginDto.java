package cn.ralvovex.daaay.entity.param;

/**
 * The body of notcheck/autoLogin: the device's push registration id.
 */
public class LoginDto {

    private String deviceToken;

    public LoginDto(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
