// Stand-in for Umeng push (com.umeng.message): a push service is not rebuilt here. Registering gives
// this install a random registration id, kept across starts; nothing is ever pushed.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "push_agent";
    private static final String KEY_ID = "registration_id";
    private static PushAgent sInstance;
    private final SharedPreferences mPreferences;

    private PushAgent(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    /** Answers on the main thread with this install's registration id, made on first use. */
    public void register(UPushRegisterCallback callback) {
        String id = getRegistrationId();
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            mPreferences.edit().putString(KEY_ID, id).apply();
        }
        String registrationId = id;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(registrationId));
    }

    /** The id that register gave, or "" before it ran. */
    public String getRegistrationId() {
        return mPreferences.getString(KEY_ID, "");
    }

    public void onAppStart() {
    }
}
