/*
 * Carries the text options sheet's single argument. fromBundle rejects a missing key or a null
 * value with IllegalArgumentException, so an instance built by fromBundle always holds non-null
 * text. The constructor itself does no check.
 */
package com.dortania.salawatcount.ui.bottomsheet;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the text options sheet: the required "text" to copy or share.
 */
public final class TextOptionsBottomSheetArgs implements NavArgs {
    public final String text;

    public TextOptionsBottomSheetArgs(String text) {
        this.text = text;
    }

    public static TextOptionsBottomSheetArgs fromBundle(Bundle bundle) {
        // Sets the class loader before any read so that the bundle can unparcel its contents.
        bundle.setClassLoader(TextOptionsBottomSheetArgs.class.getClassLoader());
        if (!bundle.containsKey("text")) {
            throw new IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue");
        }
        String text = bundle.getString("text");
        if (text == null) {
            throw new IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.");
        }
        return new TextOptionsBottomSheetArgs(text);
    }
}
