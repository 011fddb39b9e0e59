/*
 * Stand-in for kbeanie MultiPicker (com.kbeanie:multipicker, which needs the pre-AndroidX
 * support library that is not served): the request code of a picker.
 */
package com.kbeanie.multipicker.api;

public class Picker {
    public static final int PICK_IMAGE_DEVICE = 3111;
}
