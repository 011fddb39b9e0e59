/*
 * Declares an empty abstract class that adds no fields or methods of its own.
 */
package com.zalvalor.ui.activity;

public abstract class AbstractActivityBase {
}
