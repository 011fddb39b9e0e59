/*
 * Stand-in for kbeanie MultiPicker's picked file (see api/Picker.java): its copy on the device and
 * its type's extension.
 */
package com.kbeanie.multipicker.api.entity;

import android.webkit.MimeTypeMap;

public class ChosenFile {
    private final String originalPath;
    private final String mimeType;

    public ChosenFile(String originalPath, String mimeType) {
        this.originalPath = originalPath;
        this.mimeType = mimeType;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getFileExtensionFromMimeTypeWithoutDot() {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        return extension != null ? extension : mimeType.substring(mimeType.indexOf('/') + 1);
    }
}
