/*
 * Checks the two home-screen widget providers, Small and Middle, under Robolectric. The tests
 * create widget instances, wait until the providers' RemoteViews have been applied, read the texts
 * and follow the click intents. The AUTO_UPDATE and BIG_AUTO_UPDATE broadcasts force a refresh
 * after an event is added. The tests also check that WidgetService's timer thread ends when the
 * service is destroyed, and that each provider schedules an alarm on update and removes it on
 * disable. The nested shadow makes updates addressed to a provider reach every instance that
 * createWidget made.
 */
package cn.ralvovex.daaay.app_widget;

import static cn.ralvovex.daaay.activitys.HomeTest.day;
import static cn.ralvovex.daaay.activitys.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Set;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.service.WidgetService;
import cn.ralvovex.daaay.utils.UserStatusUtil;

/**
 * Installs ProviderUpdates in place of Robolectric's AppWidgetManager shadow for every test in
 * this class.
 */
@Config(shadows = WidgetTest.ProviderUpdates.class)
public class WidgetTest extends AppTest {

    /** Robolectric's AppWidgetManager, updating a provider's instances as the platform does. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Looks up every id bound to the provider and hands them to the id-array overload, so
            // views sent by component name land on the instances that getViewFor reads.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /**
     * JUnit builds a new test object for each method, so each test gets its own widget-manager
     * shadow.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void theSmallWidgetShowsTheFirstStyledEventAndOpensIt() {
        startHome();
        signIn("13700000001");
        addEvent("Plain", day(1), null, null);
        // Trip is the only event here given a third argument, and the small widget must show Trip
        // rather than the earlier Plain.
        addEvent("Trip", day(9), 1L, null);
        // Adding the first instance enables the provider, which starts the refresh service, then updates it.
        int id = widgets.createWidget(SmallWidgetProvider.class, R.layout.widget_small);
        // Creating the instance must start WidgetService and schedule exactly one alarm.
        assertEquals(WidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        // day_text exists only once a layout with an event has been applied; the no-events test
        // expects it to be absent.
        waitFor(() -> widgets.getViewFor(id).findViewById(R.id.day_text) != null);
        View view = widgets.getViewFor(id);
        assertEquals("Trip", text(view, R.id.title_text));
        assertEquals("9", text(view, R.id.day_text));

        // A click on the widget's root must start MainActivity.
        view.findViewById(R.id.widget_layout).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // The alarm, a save or going to the background sends AUTO_UPDATE.
        addEvent("Party", day(2), 2L, null);
        app.sendBroadcast(new Intent(app, SmallWidgetProvider.class).setAction("AUTO_UPDATE"));
        waitFor(() -> "Party".equals(text(widgets.getViewFor(id), R.id.title_text)));
    }

    @Test
    public void theSmallWidgetLogsTheDeviceInFirstAndShowsNoEventsPlainly() {
        // With the user signed out, creating a widget is expected to make the device log in, and
        // with no events the layout has no day_text.
        UserStatusUtil.getInstance().setLogin(false);
        int id = widgets.createWidget(SmallWidgetProvider.class, R.layout.widget_small);
        waitFor(UserStatusUtil.getInstance()::isDeviceLogin);
        assertNull(widgets.getViewFor(id).findViewById(R.id.day_text));
    }

    @Test
    public void theMiddleWidgetShowsUpToThreeEventsEachOpeningItsOwn() {
        startHome();
        signIn("13700000002");
        addEvent("One", day(1), null, null);
        addEvent("Two", day(2), null, null);
        // Two events fill slots 1 and 2 in the order Two, One. Slot 1 shows "2天", and slot 3 stays
        // INVISIBLE.
        int id = widgets.createWidget(MiddleWidgetProvider.class, R.layout.widget_middle);
        waitFor(() -> "Two".equals(text(widgets.getViewFor(id), R.id.title1_text)));
        View view = widgets.getViewFor(id);
        assertEquals("2天", text(view, R.id.day1_text));
        assertEquals("One", text(view, R.id.title2_text));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.title_bg3).getVisibility());
        // Each slot starts its own activity; slot 2's intent carries "One" as its title extra.
        view.findViewById(R.id.title_bg2).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("One", open.getStringExtra("title"));

        // With a third event and BIG_AUTO_UPDATE, slot 3 becomes visible and now holds One.
        addEvent("Three", day(3), null, null);
        app.sendBroadcast(new Intent(app, MiddleWidgetProvider.class).setAction("BIG_AUTO_UPDATE"));
        waitFor(() -> widgets.getViewFor(id).findViewById(R.id.title_bg3).getVisibility() == View.VISIBLE);
        assertEquals("One", text(widgets.getViewFor(id), R.id.title3_text));

    }

    @Test
    public void theRefreshServiceStopsItsTimerWhenDestroyed() throws InterruptedException {
        // Snapshots the live threads, so the only new thread named "Timer-", java.util.Timer's
        // default naming, is the one the service's onCreate started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<WidgetService> service = Robolectric.buildService(WidgetService.class).create();
        Thread timer = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) timer = thread;
        }
        assertTrue(timer.isAlive());
        service.destroy();
        // Waits up to 5 seconds for the thread to end after destroy.
        timer.join(5000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void eachProviderStartsItsAlarmOnUpdateAndStopsItWhenNoInstanceIsLeft() {
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Sends APPWIDGET_UPDATE straight to each provider with ids 7 and 8, without createWidget.
        // Idling the main looper delivers the broadcasts, and one alarm per provider gives 2.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, MiddleWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, SmallWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{8}));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        // Disabling both providers must cancel both alarms.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(app, MiddleWidgetProvider.class));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(app, SmallWidgetProvider.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }
}
