package cn.ralvovex.daaay.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;

public class HomeTest extends AppTest {

    /** A date offset days from today, in the app's own format and time zone. */
    static String day(int offset) {
        return LocalDate.now(ZoneOffset.ofHours(8)).plusDays(offset).format(DateTimeFormatter.ofPattern("yyyy/M/d"));
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListShowsCategoriesAndDayCountsAndFiltersByCategory() {
        MainActivity main = startHome();
        signIn("13800000001");
        Long work = addCategory("Work");
        addEvent("Launch", day(3), null, work);
        addEvent("Holiday", day(-5), null, null);
        main.refreshPageAndCountDownList();
        ListView list = main.findViewById(R.id.listview);
        RecyclerView strip = main.findViewById(R.id.menu_listview);
        waitFor(() -> list.getAdapter().getCount() == 2 && strip.getAdapter().getItemCount() == 2);

        View holiday = row(list, 0);
        assertEquals("Holiday", text(holiday, R.id.title_text));
        assertEquals("5天", text(holiday, R.id.sub_title_text));
        assertEquals(R.mipmap.arrow_up_icon, shadowOf(((ImageView) holiday.findViewById(R.id.arrow_icon)).getDrawable()).getCreatedFromResId());
        View launch = row(list, 1);
        assertEquals("3天", text(launch, R.id.sub_title_text));
        assertEquals(R.mipmap.arrow_down_icon, shadowOf(((ImageView) launch.findViewById(R.id.arrow_icon)).getDrawable()).getCreatedFromResId());

        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 100);
        assertEquals("All", text(strip.getChildAt(0), R.id.title_text));
        assertEquals("Work", text(strip.getChildAt(1), R.id.title_text));
        strip.getChildAt(1).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Launch", text(row(list, 0), R.id.title_text));
    }

    @Test
    public void anEmptyListShowsTheEmptyTip() {
        MainActivity main = startHome();
        TextView empty = main.findViewById(R.id.empty_text);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.empty_tip), empty.getText().toString());
    }
}
