/*
 * Stand-in for kbeanie MultiPicker's picked image (see api/Picker.java).
 */
package com.kbeanie.multipicker.api.entity;

public class ChosenImage extends ChosenFile {
    public ChosenImage(String originalPath, String mimeType) {
        super(originalPath, mimeType);
    }
}
