/*
 * Stand-in for kbeanie MultiPicker's image picker (see Picker.java): opens the device's image
 * chooser, then copies the chosen image into the app's cache and hands that copy to the callback.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private final Activity activity;
    private ImagePickerCallback callback;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ignored: the copy always goes to the app's cache directory.
     */
    public void setCacheLocation(int cacheLocation) {
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, Picker.PICK_IMAGE_DEVICE);
    }

    /**
     * Reads only the result's single data Uri; the real picker also handles multiple selections.
     */
    public void submit(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            callback.onError("No image chosen");
            return;
        }
        String mimeType = activity.getContentResolver().getType(uri);
        if (mimeType == null) mimeType = "image/jpeg";
        File copy = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            callback.onError(e.getMessage());
            return;
        }
        List<ChosenImage> images = new ArrayList<>();
        images.add(new ChosenImage(copy.getAbsolutePath(), mimeType));
        callback.onImagesChosen(images);
    }
}
