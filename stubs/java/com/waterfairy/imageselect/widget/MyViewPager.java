// Stand-in for the waterfairy image selector's MyViewPager (com.waterfairy.imageselect), which no
// registry serves; the app uses it as a type only.
package com.waterfairy.imageselect.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
