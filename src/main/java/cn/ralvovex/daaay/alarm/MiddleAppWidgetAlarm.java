/*
 * Schedules and cancels a repeating broadcast that drives the periodic refresh of the middle
 * widget. startAlarm builds an explicit broadcast Intent to MiddleWidgetProvider with
 * ACTION_AUTO_UPDATE and wraps it in a PendingIntent with request code 100. It registers that with
 * AlarmManager to fire one minute from now and then every five minutes. stopAlarm rebuilds a
 * matching PendingIntent so AlarmManager can find and cancel the same alarm, so the component,
 * action and request code must stay identical in both methods.
 */
package cn.ralvovex.daaay.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.ralvovex.daaay.app_widget.MiddleWidgetProvider;

import java.util.Calendar;

public class MiddleAppWidgetAlarm {
    /**
     * Request code for the PendingIntent. It differs from the small widget's 99, so the two
     * widgets' alarms never match each other.
     */
    private final int ALARM_ID = 100;
    /**
     * MiddleWidgetProvider.onReceive compares incoming actions against this value to decide
     * whether to reload its data.
     */
    public final static String ACTION_AUTO_UPDATE = "BIG_AUTO_UPDATE";
    private final int LAZY_MILLIS = 60 * 1000;// 开机延迟
    private final int INTERVAL_MILLIS = 5 * 60 * 1000;// 每隔5分钟发送一次广播

    private Context mContext;

    public MiddleAppWidgetAlarm(Context mContext) {
        this.mContext = mContext;
    }

    public void startAlarm() {
        Calendar calendar = Calendar.getInstance();
        // First delivery time is the current wall-clock time plus 60000 ms.
        calendar.add(Calendar.MILLISECOND, LAZY_MILLIS);

        Intent intent = new Intent(mContext, MiddleWidgetProvider.class);
        intent.setAction(ACTION_AUTO_UPDATE);

        PendingIntent sender;
        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(mContext, ALARM_ID, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            sender = PendingIntent.getBroadcast(mContext, ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // A new repeating alarm with a matching PendingIntent replaces the earlier one, so each
        // onUpdate call re-registers the alarm rather than stacking another. RTC does not wake the
        // device, so a due alarm waits until the device is awake.
        am.setRepeating(AlarmManager.RTC,
                calendar.getTimeInMillis(),
                INTERVAL_MILLIS,
                sender);
    }

    /**
     * 当最后一个widget销毁时，停止定时器
     */
    public void stopAlarm() {
        // Mirrors startAlarm so that the PendingIntent built here matches the registered one.
        Intent intent = new Intent(mContext, MiddleWidgetProvider.class);
        intent.setAction(ACTION_AUTO_UPDATE);

        PendingIntent sender;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(mContext, ALARM_ID, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            sender = PendingIntent.getBroadcast(mContext, ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

}
