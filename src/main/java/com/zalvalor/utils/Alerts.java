/*
 * Static helpers that build and show AppCompat alert dialogs and toasts. Every dialog starts from
 * one builder helper that sets the title and message. The methods differ in whether the dialog can
 * be cancelled, which buttons it has and what each button does. Listeners typed as
 * View.OnClickListener mostly receive a null view, so they must not use it; only the date question
 * passes the clicked button. Each method shows its dialog at once and returns nothing.
 */
package com.zalvalor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalvalor.ui.activity.AlertsClickListener;

/**
 * The app's messages: toasts, and dialogs whose button runs the caller's listener.
 */
public class Alerts {
    /**
     * How long a success message stays before it closes itself and its screen.
     */
    private static final long AUTO_CLOSE_MILLIS = 3000;

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the builder so each caller can add its own buttons and cancel rule before calling
     * show().
     */
    private static AlertDialog.Builder dialog(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }

    /**
     * The listener runs when the message is acknowledged.
     */
    public static void serverError(Context context, String message, View.OnClickListener listener) {
        // Not cancelable, so back and outside taps do nothing; OK is the only way out, and it also
        // closes the dialog. The listener receives a null view.
        dialog(context, "Server error", message).setCancelable(false)
                .setPositiveButton("OK", (d, which) -> listener.onClick(null)).show();
    }

    public static void AlertDialogWarning(Context context, String message) {
        // Cancelable, and its OK goes to AlertsClickListener with its own code instead of to the
        // caller.
        dialog(context, "Warning", message)
                .setPositiveButton("OK", (d, which) -> new AlertsClickListener(24).onClick(null)).show();
    }

    /**
     * What the success dialog's button does with the dialog.
     */
    public interface DialogClickListener {
        /**
         * Receives the success dialog itself, cast from the DialogInterface the button reports, so
         * the implementation can act on it, for example by dismissing it.
         */
        void onClickButton(Dialog dialog);
    }

    public static void AlertDialogSuccess(Context context, String title, String message) {
        // A null button listener still closes the dialog when OK is pressed, as AlertDialog
        // buttons do by default.
        dialog(context, title, message).setPositiveButton("OK", null).show();
    }

    public static void AlertDialogSuccess(Context context, String message, DialogClickListener listener) {
        // Not cancelable, so only OK closes it, and the listener runs at that moment.
        dialog(context, "Success", message).setCancelable(false)
                .setPositiveButton("OK", (d, which) -> listener.onClickButton((Dialog) d)).show();
    }

    public static void AlertDialogSuccessWithdraw(Context context, String message) {
        dialog(context, "Withdraw request sent", message).setPositiveButton("OK", null).show();
    }

    /**
     * The listener runs when the message is acknowledged.
     */
    public static void AlertDialog(Context context, String message, View.OnClickListener listener) {
        // Not cancelable, so the listener runs whenever the user leaves the dialog, with a null
        // view.
        dialog(context, "Sorry", message).setCancelable(false)
                .setPositiveButton("OK", (d, which) -> listener.onClick(null)).show();
    }

    public static void AlertDialogUPIApp(Context context, String message) {
        dialog(context, "UPI app needed", message).setPositiveButton("OK", null).show();
    }

    public static void AlertDialogFail(Context context, Activity parent, String message) {
        dialog(context, "Failed", message).setPositiveButton("OK", null).show();
    }

    /**
     * The listener runs when the error is acknowledged.
     */
    public static void AlertDialogError(Context context, String message, View.OnClickListener listener) {
        // Unlike AlertDialog, this one stays cancelable, so back or an outside tap closes it
        // without running the listener.
        dialog(context, "Error", message).setPositiveButton("OK", (d, which) -> listener.onClick(null)).show();
    }

    /**
     * Shows the message, then closes itself and the activity.
     */
    public static void AlertDialogSuccessAutoClose(Context context, Activity activity, String message) {
        // The dialog has no button. It can still be cancelled by back or an outside tap, but the
        // timer then dismisses it and finishes the activity anyway.
        AlertDialog alert = dialog(context, "Success", message).show();
        // Posted on the main looper, so dismiss and finish run on the UI thread whichever thread
        // called this method.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            alert.dismiss();
            activity.finish();
        }, AUTO_CLOSE_MILLIS);
    }

    /**
     * Update opens the store link; a forced update offers nothing else, otherwise Later runs the
     * listener.
     */
    public static void AlertDialogUpdateApp(Context context, Activity activity, String message, String link,
                                            boolean forceStatus, View.OnClickListener listener) {
        AlertDialog.Builder builder = dialog(context, "Update available", message).setCancelable(false)
                .setPositiveButton("Update", (d, which) -> {
                    // Opens the link with whatever app handles ACTION_VIEW for it, parsing the
                    // link exactly as given.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    // A forced update also finishes the calling activity, so the user cannot go on
                    // from this screen.
                    if (forceStatus) activity.finish();
                });
        // When the update is not forced, Later closes the dialog and runs the listener with a null
        // view. The dialog cannot be cancelled, so Update or Later is the only way out.
        if (!forceStatus) builder.setNegativeButton("Later", (d, which) -> listener.onClick(null));
        builder.show();
    }

    /**
     * The app cannot go on: Close ends it.
     */
    public static void AlertDialogFailAppClose(Context context, Activity activity, String message) {
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity.
        dialog(context, "Sorry", message).setCancelable(false)
                .setPositiveButton("Close", (d, which) -> activity.finishAffinity()).show();
    }

    /**
     * Asks whether the account registered to userName elsewhere moves to this device.
     */
    public static void AlertDialogDeviceUpdate(Context context, String userName, View.OnClickListener listener) {
        // Yes runs the caller's listener, and No goes to AlertsClickListener. The user name is
        // inserted into the text as given.
        dialog(context, "Account on another device",
                "This number is registered to " + userName + " on another device. Use it on this device?")
                .setPositiveButton("Yes", (d, which) -> listener.onClick(null))
                .setNegativeButton("No", (d, which) -> new AlertsClickListener(27).onClick(null)).show();
    }

    /**
     * Asks before bids go out for another day than today: Yes runs the listener.
     */
    public static void AlertDialogDate(Context context, String message, View.OnClickListener listener) {
        // Yes passes the clicked positive button to the listener, the only place here where the
        // view is not null. The dialog stays cancelable, so back closes it without running either
        // answer.
        dialog(context, "Confirm the date", message)
                .setPositiveButton("Yes", (d, which) -> listener.onClick(((AlertDialog) d).getButton(which)))
                .setNegativeButton("No", (d, which) -> new AlertsClickListener(28).onClick(null)).show();
    }

    /**
     * The buttons AlertsClickListener runs. None of them captures anything, so each is an OK or No
     * whose alert closes itself: the warning's OK, the No of the device-update and date questions.
     * The others stand for the notification-failure, exit, app-update and permission alerts of an
     * earlier build; no screen here asks Alerts for those.
     */
    public static void onWarningOkClick(View view) {
    }

    public static void onDeviceUpdateNoClick(View view) {
    }

    public static void onDateConfirmNoClick(View view) {
    }

    public static void updateNotificationFailureAlertLambda0(View view) {
    }

    public static void exitDialogLambda0(View view) {
    }

    public static void exitDialogLambda1(View view) {
    }

    public static void onAppUpdateLambda0(View view) {
    }

    public static void warningAlertForPermissionLambda8(View view) {
    }

    /**
     * Stands for a button of an error box with a progress bar of an earlier build, run by
     * BankDetailFormListener; no screen here shows that box.
     */
    public static void errMsgBoxLambda16(Button button, TextView textView, Context context, Activity activity,
            ProgressBar progressBar, Button button2, String str, View view) {
    }
}
