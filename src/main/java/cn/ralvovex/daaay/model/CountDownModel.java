package cn.ralvovex.daaay.model;

import cn.ralvovex.daaay.entity.CountDownBean;

/**
 * Holds the countdown that the add screen is editing.
 */
public class CountDownModel {

    private static CountDownModel sInstance;
    private CountDownBean mCountdown;

    public static synchronized CountDownModel getInstance() {
        if (sInstance == null) {
            sInstance = new CountDownModel();
        }
        return sInstance;
    }

    public CountDownBean getCountdown() {
        return mCountdown;
    }

    public void setCountdown(CountDownBean countdown) {
        mCountdown = countdown;
    }
}
