/*
 * Keeps the app's home-screen widgets showing the current event by refreshing them every five
 * minutes on a background timer. Each tick checks the login state, auto-logs in with the push
 * registration id when needed, then requests one widget event; getAppData, getData,
 * updateAppWidget and update run in that order, each started from the previous step's callback.
 * The fetched list is kept in mList, which update reads for every placed widget while sizing and
 * rounding its background bitmap to that widget's reported size. A failed login or network error
 * leaves the widgets as they were until the next tick.
 */
package cn.ralvovex.daaay.service;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.app_widget.SmallWidgetProvider;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.dto.LoginBackDto;
import cn.ralvovex.daaay.entity.param.LoginDto;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.ImageHelper;
import cn.ralvovex.daaay.utils.TemplateUtil;
import cn.ralvovex.daaay.utils.ToastUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:桌面小部件
 */
public class WidgetService extends Service {
    /**
     * Created in onCreate and cancelled in onDestroy; its single background thread runs every
     * refresh.
     */
    private Timer timer;
    /**
     * Latest widget events; replaced only by a successful response, so an unsuccessful one redraws
     * the widgets from the previous list.
     */
    private List<EventDto> mList;
    /**
     * 5 * 60 * 1000 = 300000 ms; the l suffix makes the last product a long, which boxes into the
     * Long constant.
     */
    private static final Long PERIOD_Millis = 5 * 60 * 1000l;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }


    @Override
    public void onStart(Intent intent, int startId) {
        // Only logs; the timer is made in onCreate, which runs once per service instance, so
        // repeated starts add no extra timers.
        super.onStart(intent, startId);
        Log.d("BrinTechWidget", "Service:" + "onStart");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timer = new Timer();
        // The first run waits one full period as well, so a freshly created service leaves the
        // widgets alone for five minutes.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's thread, not the main thread.
                getAppData(WidgetService.this);
            }
        }, PERIOD_Millis, PERIOD_Millis);
    }

    @Override
    public void onDestroy() {
        // The timer's thread would otherwise go on refreshing the widgets after the service is gone.
        timer.cancel();
        super.onDestroy();
    }


    /**
     * Makes sure there is a session before fetching: a logged-in user goes straight to getData,
     * otherwise an auto-login runs first.
     */
    private void getAppData(final Context context) {
        Log.d("BrinTechWidget", "Service:" + "getAppData");
        // 检查用户的登录状态
        UserStatusUtil.getInstance().checkLogin((isLogin, isVip) -> {
            if (!isLogin) {
                // The push service's registration id is sent as the login key for a user who is
                // not logged in.
                String token = PushAgent.getInstance(WidgetService.this).getRegistrationId();
                // 没有登陆的情况，使用小程序的唯一识别码自动登录
                final LoginDto loginDto = new LoginDto(token);
                BrinTechHttpUtil.postAsync("notcheck/autoLogin", new BrinTechHttpUtil.ResultCallback<ResultBody<LoginBackDto>>() {
                    @Override
                    public void onSuccess(ResultBody<LoginBackDto> response) {
                        if (response.isSuccess()) {
                            // 登录成功
                            UserStatusUtil.getInstance().setLoginBackDto(response.getData());
                            getData(context);
                        } else {
                            // A rejected login only shows a toast; the widgets get no refresh
                            // until the next tick.
                            ToastUtil.toast(response.getMessage(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtil.toast(e.getMessage(), 2000);
                    }
                }, loginDto);
            } else {
                getData(context);
            }
        });
    }


    final void getData(Context context) {
        // Asks the server for a single event (count 1) with showNoStyle false; update only ever
        // shows the first element.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("count", 1);
        paramMap.put("showNoStyle", false);
        BrinTechHttpUtil.getAsync("event/widget", new BrinTechHttpUtil.ResultCallback<ResultBody<List<EventDto>>>() {
            @Override
            public void onSuccess(ResultBody<List<EventDto>> response) {
                if (response.isSuccess()) {
                    mList = response.getData();
                }
                // Called whether or not the response succeeded, so an unsuccessful body still
                // redraws from the current mList; a transport failure redraws nothing.
                updateAppWidget(context);
            }

            @Override
            public void onFailure(Exception e) {

            }
        }, paramMap);
    }

    /**
     * Builds the fallback views, finds every placed SmallWidgetProvider widget and updates each
     * one with a size-dependent corner radius.
     */
    private void updateAppWidget(Context context){
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_small);
        ComponentName provider = new ComponentName(context, SmallWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] widgetIds = appWidgetManager.getAppWidgetIds(provider);
        // Orientation decides which reported size bounds getWidgetWidth and getWidgetHeight read.
        boolean isVertical = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT; // w < h
        // Starting reference for the radius scaling: a 22 dp radius at a 156 dp width, both turned
        // into pixels.
        int lastWidth = DensityUtil.dip2px(context, 156);
        int radius = DensityUtil.dip2px(context, 22);

        // radius and lastWidth carry over between widgets, so each widget's radius depends on
        // the one before it.
        if (widgetIds.length > 0) {
            for (int widgetId : widgetIds) {
                int widgetWidth = getWidgetWidth(appWidgetManager, widgetId, isVertical); // dp
                // 12 dp is taken off the reported height; with no size reported, width reads 0 and
                // height becomes -12 dp before conversion.
                int widgetHeight = getWidgetHeight(appWidgetManager, widgetId, isVertical) - 12; // dp
                widgetWidth = DensityUtil.dip2px(context, widgetWidth); // px
                widgetHeight = DensityUtil.dip2px(context, widgetHeight); // px
                // 按上一次的宽度与当前宽度的比例缩放圆角
                // A width not yet reported (0) scales nothing and is not carried to the next widget.
                if (widgetWidth > 0) {
                    // The 1f division forces float math: with lastWidth 468 px, radius 66 px and a
                    // 624 px widget, 468 / 624 × 66 = 49.5, truncated to 49.
                    radius = (int) (((lastWidth / 1f) / widgetWidth) * radius);
                    lastWidth = widgetWidth;
                }

                // views is one RemoteViews shared by every widget in this pass; update sets its
                // background again before pushing it.
                update(appWidgetManager, widgetId, views, context, widgetWidth, widgetHeight, radius);

            }
        }
    }

    /**
     * 刷新小程序的显示内容
     *
     * @param views         控件对象
     * @param context       上下文
     * @param widgetWidth   小部件的宽度
     * @param widgetHeight  小部件的高度
     * @param radius        小程序的圆角
     */
    private void update(final AppWidgetManager appWidgetManager, final int widgetId, RemoteViews views, Context context, int widgetWidth, int widgetHeight, int radius) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled false the resource decodes at its stored pixel size instead of being
        // scaled to the screen density.
        options.inScaled = false;

        Bitmap bg = BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_zzfm_bg, options);
        // The background is rounded at this widget's radius and pixel size; a null result from the
        // helper leaves the image unset.
        bg = ImageHelper.getRoundedCornerBitmap(Bitmap.createBitmap(bg), radius, widgetWidth, widgetHeight);
        if (bg != null) {
            views.setImageViewBitmap(R.id.widget_bg, bg);
        }

        // With no event the fallback views holding only the rounded background are pushed in the
        // last else branch.
        if (mList != null && mList.size() > 0) {
            final EventDto dto = mList.get(0);
            // The event's style code picks the layout, so a fresh RemoteViews replaces the
            // fallback views for this widget.
            final RemoteViews finalViews = new RemoteViews(context.getPackageName(), TemplateUtil.getWidgetStyleByCode(dto.getStyleBaseOnCode()));
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("id", "" + dto.getId());
            intent.putExtra("title", dto.getTitle());
            // Request code 0 and the same target mean every widget shares one PendingIntent;
            // FLAG_UPDATE_CURRENT puts the latest id and title into its extras, and FLAG_IMMUTABLE
            // is required on newer Android releases.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // 桌面widget内容的填充
            finalViews.setOnClickPendingIntent(R.id.widget_layout, pendingIntent);

            finalViews.setTextViewText(R.id.title_text, dto.getTitle());
            finalViews.setTextViewText(R.id.day_text, dto.getDay().toString());

            // -1 means the style has no bundled default background, so the new layout keeps its
            // own until a remote image arrives.
            int defaultBgId = TemplateUtil.getWidgetDefaultBgByCode(dto.getStyleCode());
            if (defaultBgId != -1) {
                Bitmap defaultBg = BitmapFactory.decodeResource(context.getResources(), defaultBgId, options);
                defaultBg = ImageHelper.getRoundedCornerBitmap(Bitmap.createBitmap(defaultBg), radius, widgetWidth, widgetHeight);
                if (defaultBg != null) {
                    finalViews.setImageViewBitmap(R.id.widget_bg, defaultBg);
                }
            }
            // 小部件背景图片的填充
            String bgPath ;
            // The event's own style image wins when it is non-empty; otherwise the style's widget
            // image is used.
            if(dto.getStyleImg() != null && ! Objects.equals(dto.getStyleImg(), "")) {
                bgPath = BrinTechHttpUtil.toMediaUrl(dto.getStyleImg());
            }else{
                bgPath = BrinTechHttpUtil.toMediaUrl(dto.getStyleWidgetImg());
            }
            // A null or empty media URL pushes the views at once without a download.
            if (bgPath != null && !bgPath.equals("")) {
                // Glide loads in the background, and the widget is pushed only from these
                // callbacks, so it keeps its previous content until the load finishes.
                Glide.with(context)
                        .asBitmap()
                        .load(bgPath)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The downloaded image is rounded with the same radius and size as
                                // the bundled backgrounds.
                                resource = ImageHelper.getRoundedCornerBitmap(resource, radius, widgetWidth, widgetHeight);
                                if (resource != null) {
                                    finalViews.setImageViewBitmap(R.id.widget_bg, resource);
                                }
                                appWidgetManager.updateAppWidget(widgetId, finalViews);
                            }

                            // A failed load pushes the widget with the default background.
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                appWidgetManager.updateAppWidget(widgetId, finalViews);
                            }
                        });
            } else {
                appWidgetManager.updateAppWidget(widgetId, finalViews);
            }
        } else {
            appWidgetManager.updateAppWidget(widgetId, views);
        }

    }

    private int getWidgetWidth(AppWidgetManager manager, int appWidgetId, boolean isVertical) {
        // Portrait reads the minimum width and maximum height, landscape the maximum width and
        // minimum height, the bounds Android reports for each orientation.
        return getWidgetSizeInDp(manager, appWidgetId, isVertical ? AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH : AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
    }

    private int getWidgetHeight(AppWidgetManager manager, int appWidgetId, boolean isVertical) {
        return getWidgetSizeInDp(manager, appWidgetId, isVertical ? AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT : AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
    }

    private int getWidgetSizeInDp(AppWidgetManager manager, int appWidgetId, String sizeType) {
        // A missing size key yields 0, which updateAppWidget treats as a width that has not been
        // reported yet.
        Bundle options = manager.getAppWidgetOptions(appWidgetId);
        return options.getInt(sizeType, 0);
    }

}
