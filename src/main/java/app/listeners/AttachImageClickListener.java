/*
 * Routes a click in the image-attachment dialog to one of two static AttachImageDialog handlers,
 * passing along the image-source callback and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.zalvalor.chat.ui.AttachImageDialog;

public final class AttachImageClickListener implements View.OnClickListener {
    public final int type;
    public final AttachImageDialog.OnChooseImageSource source;

    public AttachImageClickListener(AttachImageDialog.OnChooseImageSource onChooseImageSource, int type) {
        this.type = type;
        this.source = onChooseImageSource;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 goes to the camera handler, and any other value, negatives included, goes to the
        // gallery handler.
        switch (this.type) {
            case 0:
                AttachImageDialog.onChooseCameraClick(this.source, view);
                return;
            default:
                AttachImageDialog.onChooseGalleryClick(this.source, view);
                return;
        }
    }
}
