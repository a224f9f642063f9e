/*
 * Finds each generated view-binding class in the compiled output directory and calls its static
 * inflate(LayoutInflater, ViewGroup, boolean) by reflection. A failure does not stop the loop:
 * each is recorded with its deepest cause, and all are reported together in one assertion.
 */
package cn.ralvovex.daaay.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.ralvovex.daaay.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** Inflates every layout through its binding class: a missing id or a wrong view type fails. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A relative path: the test expects the working directory to contain target/classes with
        // the binding classes already compiled.
        File dir = new File("target/classes/cn/ralvovex/daaay/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            // Keeps only top-level classes: a name such as XBinding$1.class ends in ".class" but
            // not in "Binding.class".
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("cn.ralvovex.daaay.databinding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // A new activity each time: the title-bar fragments share one id.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
            // Applies AppTheme before the inflater is taken, so theme attributes used by the
            // layouts resolve.
            activity.setTheme(R.style.AppTheme);
            LayoutInflater inflater = activity.getLayoutInflater();
            try {
                // The receiver is null because inflate is static. attachToParent false keeps the
                // root out of the FrameLayout, which only supplies layout params.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity), false);
                assertNotNull(binding.getRoot());
                count++;
            } catch (Exception e) {
                // Reflection wraps the failure in InvocationTargetException. The loop walks to the
                // innermost cause, so the report names the root error and not the wrapper.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Comparing with "" makes the assertion message list each failing binding on its own line.
        assertEquals("", String.join("\n", failures));
        // Stops the test from passing when no binding class was found.
        assertTrue(count > 0);
    }
}
