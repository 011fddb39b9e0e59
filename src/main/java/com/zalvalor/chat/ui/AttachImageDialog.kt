/*
 * Shows three buttons: camera and gallery report to the OnChooseImageSource passed in, and cancel
 * closes the dialog. The dialog stores itself as a tag on its window's root view. That lets the
 * static onCancelClick, which gets only the clicked view, find the dialog and dismiss it.
 */
package com.zalvalor.chat.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.listeners.AttachImageClickListener
import app.listeners.ImageSourceDispatchListener
import com.zalvalor.R

/**
 * Asks where the image to send comes from: the camera or the gallery.
 */
class AttachImageDialog(context: Context, private val source: OnChooseImageSource) : Dialog(context) {
    interface OnChooseImageSource {
        fun onChooseCamera()
        fun onChooseGallery()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_attach_image)
        // R.id.btnCancel serves only as the tag key here, and it must match the key read in
        // onCancelClick.
        window?.decorView?.setTag(R.id.btnCancel, this)
        findViewById<View>(R.id.btnCamera).setOnClickListener(AttachImageClickListener(source, 0))
        findViewById<View>(R.id.btnGallery).setOnClickListener(AttachImageClickListener(source, 1))
        findViewById<View>(R.id.btnCancel).setOnClickListener(ImageSourceDispatchListener(0))
    }

    companion object {
        @JvmStatic
        fun onChooseCameraClick(source: OnChooseImageSource, view: View?) {
            source.onChooseCamera()
        }

        @JvmStatic
        fun onChooseGalleryClick(source: OnChooseImageSource, view: View?) {
            source.onChooseGallery()
        }

        /**
         * The button sits in the dialog's own window, whose root view is the dialog's.
         */
        @JvmStatic
        fun onCancelClick(view: View) {
            (view.rootView.getTag(R.id.btnCancel) as? Dialog)?.dismiss()
        }
    }
}
