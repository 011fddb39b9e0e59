package com.zalvalor.utils;

import android.content.Context;
import android.provider.Settings;

import com.zalvalor.constant.Constant;
import com.zalvalor.modal.dashboard_gamelist.Result;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class Helper {
    private final Context context;

    public Helper(Context context) {
        this.context = context;
    }

    /**
     * The device's ANDROID_ID; where the system gives none, an id made once and kept in the
     * preferences.
     */
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            id = AppPreference.getStringPreference(context, Constant.DEVICE_ID);
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                AppPreference.setStringPreference(context, Constant.DEVICE_ID, id);
            }
        }
        return id;
    }

    /**
     * Sorts the home page's providers in place by their open time ("HH:mm"), those without one
     * first.
     */
    public void getSortedListDashboard(List<Result> providers) {
        providers.sort(Comparator.comparing(r -> r.getOpenTime() == null ? "" : r.getOpenTime()));
    }
}
