/*
 * Refreshes a home-screen widget that shows one event on a rounded background image. onUpdate and
 * the alarm's ACTION_AUTO_UPDATE broadcast lead to getAppData, which auto-logs in through
 * SmallWidgetLoginCallback when needed. getData then asks "event/widget" for one event and stores
 * it in mList. updateAppWidget reads each instance's size from its options bundle, scales a corner
 * radius to that width, and calls update for each instance. update builds a style-specific layout,
 * rounds the background to the instance size and pushes it, waiting for Glide when a remote image
 * is set. onUpdate starts the alarm, and onDisabled stops it once no instances remain.
 */
package cn.ralvovex.daaay.app_widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.alarm.SmallAppWidgetAlarm;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.param.LoginDto;
import cn.ralvovex.daaay.service.WidgetService;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.ImageHelper;
import cn.ralvovex.daaay.utils.TemplateUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implementation of App Widget functionality.
 */
public class SmallWidgetProvider extends AppWidgetProvider {

    private static final String TAG = "SmallWidgetProvider";
    /**
     * Null until a successful response arrives. An unsuccessful response leaves the previous list
     * in place.
     */
    private List<EventDto> mList;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        getAppData(context);
        Log.d(TAG, "onUpdate");
        // The alarm keeps its context, so the application context is passed. Re-registering
        // replaces the existing alarm rather than adding one.
        SmallAppWidgetAlarm smallAppWidgetAlarm = new SmallAppWidgetAlarm(context.getApplicationContext());
        smallAppWidgetAlarm.startAlarm();
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // The service's timer refreshes the small widget while it is on the home screen.
        context.startService(new Intent(context, WidgetService.class));
        Log.d(TAG, "创建成功");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d("HomeWidget", "onDisabled");
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));
        // The alarm is cancelled only when no instance of this provider remains.
        if (ids.length == 0) {
            SmallAppWidgetAlarm smallAppWidgetAlarm = new SmallAppWidgetAlarm(context.getApplicationContext());
            smallAppWidgetAlarm.stopAlarm();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        final String action = intent.getAction();
        Log.d("HomeWidget", "onReceive:" + action);
        // super.onReceive routes the system widget broadcasts to the callbacks above. The alarm
        // action is handled here.
        if (SmallAppWidgetAlarm.ACTION_AUTO_UPDATE.equals(action)) {
            getAppData(context);
        }
    }

    private void getAppData(Context context) {
        Log.d("HomeWidget", "Widget:getAppData");
        UserStatusUtil.getInstance().checkLogin((loginSuccess, isVip) -> {
            if (!loginSuccess) {
                // The push registration id serves as the auto-login credential.
                String deviceToken = PushAgent.getInstance(context).getRegistrationId();
                // The callback stores the login result and then calls getData.
                BrinTechHttpUtil.postAsync("notcheck/autoLogin", new SmallWidgetLoginCallback(this, context), new LoginDto(deviceToken));
            } else {
                getData(context);
            }
        });
    }

    final void getData(Context context) {
        Map<String, Object> args = new HashMap<>();
        // Only one event is requested because update displays only mList.get(0).
        args.put("count", 1);
        args.put("showNoStyle", false);
        BrinTechHttpUtil.getAsync("event/widget", new BrinTechHttpUtil.ResultCallback<ResultBody<List<EventDto>>>() {
            @Override
            public void onSuccess(ResultBody<List<EventDto>> response) {
                if (response.isSuccess()) {
                    mList = response.getData();
                }
                // Redraws even when the response is unsuccessful, using the previous mList.
                updateAppWidget(context);
            }

            @Override
            public void onFailure(Exception e) {
                updateAppWidget(context);
            }
        }, args);
    }

    private void updateAppWidget(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_small);
        ComponentName thisWidget = new ComponentName(context, SmallWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Unlike the middle widget, each instance is pushed separately, because its background
        // bitmap is sized to that instance.
        int[] ids = appWidgetManager.getAppWidgetIds(thisWidget);
        // Orientation selects which size keys getWidgetWidth and getWidgetHeight read.
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // The reference width (156 dp) and radius (22 dp) are converted to pixels. The loop below
        // then rescales the radius from them.
        int finalWidth = DensityUtil.dip2px(context, 156);
        int finalRadius = DensityUtil.dip2px(context, 22);
        if (ids.length > 0) {
            for (int id : ids) {
                int customWidthDP = getWidgetWidth(appWidgetManager, id, isPortrait);
                // 12 dp is subtracted from the reported height. For example, a reported 170 dp
                // becomes 158 dp before conversion to pixels.
                int customHeightDP = getWidgetHeight(appWidgetManager, id, isPortrait) - 12;
                int customWidthPX = DensityUtil.dip2px(context, customWidthDP);
                int customHeightPX = DensityUtil.dip2px(context, customHeightDP);
                // scale the corner radius with the widget's actual width
                // Example at density 2: a 312 px reference width with a 44 px radius and a 312 dp
                // (624 px) widget gives 312 / 624 * 44 = 22 px. Width and radius then carry over,
                // so the next instance is scaled from this one's values. A width not yet reported
                // (0) scales nothing and is not carried over.
                if (customWidthPX > 0) {
                    finalRadius = (int) (finalWidth / 1f / customWidthPX * finalRadius);
                    finalWidth = customWidthPX;
                }
                // The same remoteViews object is passed for every instance. Width, height and
                // radius are this instance's values.
                update(appWidgetManager, id, remoteViews, context, customWidthPX, customHeightPX, finalRadius);
            }
        }
    }

    private void update(final AppWidgetManager appWidgetManager, final int id, final RemoteViews remoteViews, final Context context
            , final int width, final int height, final int radius) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the resource at its own pixel size without density scaling.
        options.inScaled = false;
        Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_zzfm_bg, options));

        // Rounds and sizes the base background. A null result leaves the layout's own background.
        bitmap = ImageHelper.getRoundedCornerBitmap(bitmap, radius, width, height);
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.widget_bg, bitmap);
        }
        // With no event, only the base background layout is pushed.
        if (mList != null && mList.size() > 0) {
            EventDto dto = mList.get(0);
            // The layout resource is chosen from the event's style code.
            final RemoteViews finalViews = new RemoteViews(context.getPackageName(), TemplateUtil.getWidgetStyleByCode(dto.getStyleBaseOnCode()));
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("id", dto.getId() + "");
            intent.putExtra("title", dto.getTitle());
            // Every instance uses request code 0 and the same intent shape, so all instances share
            // one PendingIntent. FLAG_UPDATE_CURRENT sets its extras to the latest event.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            finalViews.setOnClickPendingIntent(R.id.widget_layout, pendingIntent);

            finalViews.setTextViewText(R.id.title_text, dto.getTitle());
            finalViews.setTextViewText(R.id.day_text, dto.getDay().toString());
            //单独设置背景颜色
            int defaultBg = TemplateUtil.getWidgetDefaultBgByCode(dto.getStyleCode());
            // -1 means the style has no default background. Otherwise that resource is decoded,
            // rounded and sized like the base background.
            if (defaultBg != -1) {
                Bitmap defaultBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(context.getResources(), defaultBg, options));
                defaultBitmap = ImageHelper.getRoundedCornerBitmap(defaultBitmap, radius, width, height);
                if (defaultBitmap != null) {
                    finalViews.setImageViewBitmap(R.id.widget_bg, defaultBitmap);
                }
            }
            String img;
            // styleImg is preferred. When it is null or empty, styleWidgetImg is used.
            if (dto.getStyleImg() != null && !Objects.equals(dto.getStyleImg(), "")) {
                img = BrinTechHttpUtil.toMediaUrl(dto.getStyleImg());
            } else {
                img = BrinTechHttpUtil.toMediaUrl(dto.getStyleWidgetImg());
            }
            // With no remote image, the instance is pushed immediately with the default
            // background.
            if (img == null || img.equals("")) {
                appWidgetManager.updateAppWidget(id, finalViews);
            } else {
                // This instance is pushed when Glide delivers the bitmap, and the loaded image
                // replaces the default background. A failed load pushes the default background.
                Glide.with(context)
                        .asBitmap()
                        .load(img)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The downloaded image gets the same rounding and size as the
                                // local backgrounds.
                                Bitmap bitmap = ImageHelper.getRoundedCornerBitmap(resource, radius, width, height);
                                if (bitmap != null) {
                                    finalViews.setImageViewBitmap(R.id.widget_bg, bitmap);
                                }
                                appWidgetManager.updateAppWidget(id, finalViews);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                appWidgetManager.updateAppWidget(id, finalViews);
                            }
                        });
            }
        } else {
            appWidgetManager.updateAppWidget(id, remoteViews);
        }
    }


    private int getWidgetWidth(AppWidgetManager appWidgetManager, int widgetId, boolean isPortrait) {
        // Portrait reads the minimum width, and landscape reads the maximum width.
        String widthKey = isPortrait ? AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH : AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH;
        return getWidgetSizeInDp(appWidgetManager, widgetId, widthKey);
    }

    private int getWidgetHeight(AppWidgetManager appWidgetManager, int widgetId, boolean isPortrait) {
        // Portrait reads the maximum height, and landscape reads the minimum height.
        String heightKey = isPortrait ? AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT : AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT;
        return getWidgetSizeInDp(appWidgetManager, widgetId, heightKey);
    }

    private int getWidgetSizeInDp(AppWidgetManager appWidgetManager, int widgetId, String sizeKey) {
        Bundle options = appWidgetManager.getAppWidgetOptions(widgetId);
        // Returns 0 when the key is absent, which updateAppWidget treats as an unknown width.
        return options.getInt(sizeKey, 0);
    }
}
