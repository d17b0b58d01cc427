/*
 * Keeps the add/edit mention form's views in final fields that the constructor fills once. The
 * digit in an input's name does not follow the order of the form's fields, so the class comment's
 * mapping is the guide to which field holds which value.
 */
package com.dortania.salawatcount.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the add/edit mention form (layout add_mention_fragment): input3 is the name,
 * input1 the translation, input4 the description, input5 the count said and input2 the target.
 */
public final class MentionBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final TextInputEditText input1;
    public final TextInputEditText input2;
    public final TextInputEditText input3;
    public final TextInputEditText input4;
    public final TextInputEditText input5;
    public final ImageView imageView;
    /**
     * Only layouts 2, 3 and 5 are kept. Inputs 1 and 4 have no layout field here, so any error
     * text or hint on their layouts cannot be reached through this class.
     */
    public final TextInputLayout textInputLayout2;
    public final TextInputLayout textInputLayout3;
    public final TextInputLayout textInputLayout5;
    public final TextView titleView;

    /**
     * Stores the views without null checks. Five arguments share the TextInputEditText type and
     * three share TextInputLayout, so swapping two of them still compiles but binds the wrong
     * field.
     */
    public MentionBinding(ConstraintLayout root, MaterialButton button, TextInputEditText input1, TextInputEditText input2,
            TextInputEditText input3, TextInputEditText input4, TextInputEditText input5, ImageView imageView,
            TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout5, TextView titleView) {
        this.root = root;
        this.button = button;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.imageView = imageView;
        this.textInputLayout2 = textInputLayout2;
        this.textInputLayout3 = textInputLayout3;
        this.textInputLayout5 = textInputLayout5;
        this.titleView = titleView;
    }

    /**
     * Returns the very object held in root, so callers may use either the field or this method.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
