/*
 * Checks that setBackgroundColor on a RoundView replaces the background with a RoundViewDrawable
 * whose color list has the given default color. It covers both a view inflated as
 * DialogPayNoticeBinding's root and one built in code.
 */
package cn.ralvovex.daaay.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.databinding.DialogPayNoticeBinding;

@RunWith(RobolectricTestRunner.class)
public class RoundViewTest {

    @Test
    public void aBackgroundColorFillsTheRoundedBackground() {
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set on the application context before inflating, so the layout's theme
        // attributes resolve.
        context.setTheme(R.style.AppTheme);
        RoundView inflated = DialogPayNoticeBinding.inflate(LayoutInflater.from(context)).getRoot();
        for (RoundView view : Arrays.asList(inflated, new RoundView(context))) {
            view.setBackgroundColor(Color.RED);
            assertTrue(view.getBackground() instanceof RoundViewDrawable);
            assertEquals(Color.RED, ((RoundViewDrawable) view.getBackground()).getColor().getDefaultColor());
        }
    }
}
