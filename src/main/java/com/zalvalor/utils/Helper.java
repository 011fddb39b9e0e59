package com.zalvalor.utils;

import android.content.Context;
import android.provider.Settings;

import com.zalvalor.constant.Constant;
import com.zalvalor.modal.dashboard_gamelist.Result;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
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
     * Sorts the results in place by game time ("hh:mm a"), earliest first, and returns the list.
     */
    public List<com.zalvalor.modal.history_data_modal.jackpotresulthistory.Datum> getSortedListJackpotResult(
            List<com.zalvalor.modal.history_data_modal.jackpotresulthistory.Datum> list) {
        list.sort(Comparator.comparing(d -> gameTime(d.getGameTime())));
        return list;
    }

    public List<com.zalvalor.modal.history_data_modal.starlineresulthistory.Datum> getSortedListStarlineResult(
            List<com.zalvalor.modal.history_data_modal.starlineresulthistory.Datum> list) {
        list.sort(Comparator.comparing(d -> gameTime(d.getGameTime())));
        return list;
    }

    private static LocalTime gameTime(String time) {
        try {
            return LocalTime.parse(time, DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH));
        } catch (RuntimeException e) {
            return LocalTime.MAX;
        }
    }

    /**
     * Sorts the home page's providers in place by their open time ("HH:mm"), those without one
     * first.
     */
    public void getSortedListDashboard(List<Result> providers) {
        providers.sort(Comparator.comparing(r -> r.getOpenTime() == null ? "" : r.getOpenTime()));
    }
}
