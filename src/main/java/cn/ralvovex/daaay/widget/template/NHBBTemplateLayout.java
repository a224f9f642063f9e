/*
 * Adds nothing to TemplateLayout; its only member is the inflation constructor, which passes
 * straight through.
 */
package cn.ralvovex.daaay.widget.template;

import android.content.Context;
import android.util.AttributeSet;

import cn.ralvovex.daaay.widget.TemplateLayout;

/**
 * Root of template_nhbb.
 */
public class NHBBTemplateLayout extends TemplateLayout {

    public NHBBTemplateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
