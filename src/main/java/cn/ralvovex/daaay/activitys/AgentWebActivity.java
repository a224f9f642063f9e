package cn.ralvovex.daaay.activitys;

import android.os.Bundle;
import android.widget.LinearLayout;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseActivity;

/**
 * A web screen whose container AgentWebActivity_ViewBinding binds.
 */
public class AgentWebActivity extends BaseActivity {

    LinearLayout mLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_web);
        new AgentWebActivity_ViewBinding(this);
    }
}
