/*
 * Stand-in for AdvancedLuban (me.shaohui.advancedluban, not served), the image compressor: it
 * writes the image again as a JPEG of lower quality in the app's cache.
 */
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class Luban {
    public static final int THIRD_GEAR = 3;

    private final Context context;
    private final File file;

    private Luban(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /**
     * The gear is ignored in this stub, whereas AdvancedLuban uses it to choose how hard to
     * compress.
     */
    public Luban putGear(int gear) {
        return this;
    }

    public void launch(OnCompressListener listener) {
        listener.onStart();
        Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            listener.onError(new IllegalArgumentException("Not an image: " + file));
            return;
        }
        File out = new File(context.getCacheDir(), "compressed_" + file.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onSuccess(out);
    }
}
