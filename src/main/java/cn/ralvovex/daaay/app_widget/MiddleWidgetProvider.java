/*
 * Refreshes a home-screen widget that lists up to three events. System callbacks (onUpdate,
 * onEnabled) and the alarm's ACTION_AUTO_UPDATE broadcast all lead to getAppData. getAppData
 * checks the login state and auto-logs in through MiddleWidgetLoginCallback when needed, then
 * getData requests three events from "event/widget". The response fills mList and listSize, and
 * updateAppWidget redraws all instances from those two fields with one row per event. onUpdate
 * starts the repeating alarm, and onDisabled stops it once no instances remain.
 */
package cn.ralvovex.daaay.app_widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.alarm.MiddleAppWidgetAlarm;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.param.LoginDto;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;

import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiddleWidgetProvider extends AppWidgetProvider {

    private static final String TAG = "MiddleWidgetProvider";

    /**
     * Null until a successful response arrives. It is also null if the server sends no data.
     */
    private List<EventDto> mList;

    /**
     * Number of rows to fill. An unsuccessful response leaves both this and mList at their
     * previous values, so the old rows are redrawn.
     */
    private int listSize = 0;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        getAppData(context);
        Log.d(TAG, "onUpdate");
        // The alarm object keeps the context it is given, so the application context is passed
        // rather than the receiver's.
        MiddleAppWidgetAlarm middleAppWidgetAlarm = new MiddleAppWidgetAlarm(context.getApplicationContext());
        // Every onUpdate re-registers the alarm. Because the PendingIntent matches, it replaces
        // the previous alarm instead of adding one.
        middleAppWidgetAlarm.startAlarm();
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.d(TAG, "创建成功");
        // Loads data only. The alarm is started by onUpdate, not here.
        getAppData(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d("HomeWidget", "onDisabled");
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));
        // The alarm is stopped only when no instance of this provider is left on the home screen.
        if (ids.length == 0) {
            MiddleAppWidgetAlarm middleAppWidgetAlarm = new MiddleAppWidgetAlarm(context.getApplicationContext());
            middleAppWidgetAlarm.stopAlarm();
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        Log.d("HomeWidget", "onRestored");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        Log.d("HomeWidget", "onReceive:" + action);
        // super.onReceive dispatches the system widget broadcasts to the callbacks above. The
        // alarm action is not one of those broadcasts, so it is handled here.
        if (MiddleAppWidgetAlarm.ACTION_AUTO_UPDATE.equals(action)) {
            getAppData(context);
        }

    }

    private void getAppData(Context context) {
        Log.d("HomeWidget", "Widget:getAppData");
        UserStatusUtil.getInstance().checkLogin((loginSuccess, isVip) -> {
            if (!loginSuccess) {
                // The push registration id is sent as the credential for the auto-login request.
                String deviceToken = PushAgent.getInstance(context).getRegistrationId();
                // The callback stores the login result and then calls getData, so the events load
                // after login.
                BrinTechHttpUtil.postAsync("notcheck/autoLogin", new MiddleWidgetLoginCallback(this, context), new LoginDto(deviceToken));
            } else {
                getData(context);
            }
        });
    }

    final void getData(Context context) {
        Map<String, Object> args = new HashMap<>();
        // Asks for three events, matching the three rows in the layout.
        args.put("count", 3);
        BrinTechHttpUtil.getAsync("event/widget", new BrinTechHttpUtil.ResultCallback<ResultBody<List<EventDto>>>() {
            @Override
            public void onSuccess(ResultBody<List<EventDto>> response) {
                if (response.isSuccess()) {
                    mList = response.getData();
                    if (mList != null) {
                        listSize = mList.size();
                    } else {
                        listSize = 0;
                    }
                }
                // Redraws even when the response is unsuccessful, using whatever mList and
                // listSize already hold.
                updateAppWidget(context);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request still redraws from the previous state.
                updateAppWidget(context);
            }
        }, args);
    }

    /**
     * The id is sent as a string, and a null id becomes "null". Each row passes its own request
     * code (1, 2 or 3). Intents that differ only in extras match, so without distinct codes
     * FLAG_UPDATE_CURRENT would give every row the last row's extras.
     */
    private PendingIntent makeIntent(Context context, int requestCode, Long id, String title) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("id", id + "");
        intent.putExtra("title", title);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void updateAppWidget(Context context) {
        // Builds one RemoteViews that is pushed to every instance through the provider's
        // ComponentName.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_middle);

        ComponentName thisWidget = new ComponentName(context, MiddleWidgetProvider.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // All texts are cleared first, so rows without an event show blank.
        remoteViews.setTextViewText(R.id.title1_text, "");
        remoteViews.setTextViewText(R.id.day1_text, "");

        remoteViews.setTextViewText(R.id.title2_text, "");
        remoteViews.setTextViewText(R.id.day2_text, "");
        remoteViews.setTextViewText(R.id.title3_text, "");
        remoteViews.setTextViewText(R.id.day3_text, "");

        // Rows 2 and 3 stay visible when listSize is 0, so an empty list shows three blank rows.
        remoteViews.setViewVisibility(R.id.title_bg2, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.title_bg2, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.title_bg3, View.VISIBLE);
        // Example with listSize 2: row 1 is filled, rows 2 and 3 are hidden, then row 2 is shown
        // and filled, and row 3 stays hidden.
        if (listSize > 0) {
            // Safe to index because listSize is only set above 0 from a non-null list.
            EventDto dto = mList.get(0);
            remoteViews.setTextViewText(R.id.title1_text, dto.getTitle());
            remoteViews.setTextViewText(R.id.day1_text, dto.getDay() + "天");

            remoteViews.setOnClickPendingIntent(R.id.title_bg1, makeIntent(context, 1, dto.getId(), dto.getTitle()));
            remoteViews.setViewVisibility(R.id.title_bg2, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.title_bg3, View.INVISIBLE);
            if (listSize > 1) {
                remoteViews.setViewVisibility(R.id.title_bg2, View.VISIBLE);
                dto = mList.get(1);
                remoteViews.setTextViewText(R.id.title2_text, dto.getTitle());
                remoteViews.setTextViewText(R.id.day2_text, dto.getDay() + "天");
                remoteViews.setOnClickPendingIntent(R.id.title_bg2, makeIntent(context, 2, dto.getId(), dto.getTitle()));
            }
            if (listSize > 2) {
                remoteViews.setViewVisibility(R.id.title_bg3, View.VISIBLE);
                dto = mList.get(2);
                remoteViews.setTextViewText(R.id.title3_text, dto.getTitle());
                remoteViews.setTextViewText(R.id.day3_text, dto.getDay() + "天");
                remoteViews.setOnClickPendingIntent(R.id.title_bg3, makeIntent(context, 3, dto.getId(), dto.getTitle()));
            }
        }


        // Pushes the same views to all instances of this provider at once.
        appWidgetManager.updateAppWidget(thisWidget, remoteViews);
    }
}
