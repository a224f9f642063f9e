/*
 * Base class for the selector screens: on creation it picks up the CountDownBean that AddActivity
 * published through CountDownModel, so each subclass edits that shared object.
 */
package cn.ralvovex.daaay.activitys.add;

import android.os.Bundle;

import cn.ralvovex.daaay.activitys.base.SimpleActivity;
import cn.ralvovex.daaay.entity.CountDownBean;
import cn.ralvovex.daaay.model.CountDownModel;

public class BaseSelectActivity extends SimpleActivity {
    public CountDownBean countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countdown = CountDownModel.getInstance().getCountdown();
    }
}
