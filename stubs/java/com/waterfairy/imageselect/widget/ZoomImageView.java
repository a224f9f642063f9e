// Stand-in for the waterfairy image selector's ZoomImageView (com.waterfairy.imageselect), which no registry
// serves; the app uses it as a type only.
package com.waterfairy.imageselect.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
