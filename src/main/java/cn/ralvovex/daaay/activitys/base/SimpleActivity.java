/*
 * Base activity that finds its navigation bar fragment by the id navbar on the first setNavTitle
 * call and keeps it for later calls. The content view must already be set so the fragment exists.
 */
package cn.ralvovex.daaay.activitys.base;

import cn.ralvovex.daaay.R;

import com.xuexiang.xui.utils.ResUtils;

public abstract class SimpleActivity extends BaseActivity {

    public SimpleBarFrament mNavBar;

    protected void setNavTitle(String title) {
        if (mNavBar == null)
            mNavBar = (SimpleBarFrament) getSupportFragmentManager().findFragmentById(R.id.navbar);
        mNavBar.setTitle(title);
    }

    /**
     * Same as the String overload, but looks up the title text from a resource id first.
     */
    protected void setNavTitle(int titleId) {
        if (mNavBar == null)
            mNavBar = (SimpleBarFrament) getSupportFragmentManager().findFragmentById(R.id.navbar);
        mNavBar.setTitle(ResUtils.getString(titleId));
    }
}
