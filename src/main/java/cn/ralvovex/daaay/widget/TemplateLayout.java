/*
 * A LinearLayout whose template children are found by id after inflation: title, day and date
 * texts plus an outer or inner image. Each of these views is optional. Every setter checks for its
 * view and does nothing when the inflated layout lacks it, so one class serves several template
 * layouts.
 */
package cn.ralvovex.daaay.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvovex.daaay.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class TemplateLayout extends LinearLayout {
    protected SimpleDraweeView mImageView;
    protected SimpleDraweeView mInnerImageView;
    protected TextView mTitleText;
    protected TextView mDayText;
    protected TextView mTargetText;

    public TemplateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so the lookups must run here and not in
        // the constructor.
        init();
    }
    protected void init (){
        this.mTitleText = this.findViewById(R.id.title_text);
        this.mDayText = this.findViewById(R.id.day_text);
        this.mTargetText = this.findViewById(R.id.date_text);
        this.mImageView = this.findViewById(R.id.image_view);
        this.mInnerImageView = this.findViewById(R.id.inner_image_view);
    }

    /**
     * True when either image view exists, i.e. the template has somewhere to show a custom image.
     */
    public boolean canCustomImage() {
        return this.mImageView != null || this.mInnerImageView != null;
    }
    public void setTitle(String title){
        if (this.mTitleText != null) {
            this.mTitleText.setText(title);
        }
    }
    public void setDay(String day){
        if (this.mDayText != null) {
            this.mDayText.setText(day);
        }
    }

    public void setTargetDate(String targetDate){
        if (this.mTargetText!=null) {
            this.mTargetText.setText(targetDate);
        }
    }

    /**
     * Accepts a Uri or a String; null and any other type are ignored. The outer image view takes
     * priority, and the inner one is used only when the outer is absent.
     */
    public void setImageUrl(Object url){
        if (this.mImageView!=null && url != null) {
            if (url instanceof Uri) {
                this.mImageView.setImageURI((Uri) url, null);
            } else if (url instanceof String) {
                this.mImageView.setImageURI((String) url);
            }
        }else if (this.mInnerImageView!=null && url != null) {
            if (url instanceof Uri) {
                this.mInnerImageView.setImageURI((Uri) url, null);
            } else if (url instanceof String) {
                this.mInnerImageView.setImageURI((String) url);
            }
        }
    }
}
