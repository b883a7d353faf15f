/*
 * Stacks a Button and a ProgressBar in a FrameLayout so that a spinner can sit over the button
 * while it is disabled. showLoading and hideLoading switch the spinner and the button's enabled
 * state together. The two style setters write the same fields, with machineText recording which of
 * them ran last, and setEnabled(true) reads those fields to call that setter again. A style setter
 * therefore has to run before re-enabling can restore the look.
 */
package com.belrito.mainslib.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.mainslib.app.R;

/**
 * Button with a progress bar over it. It stores the last setStyle or setStyleMachine arguments so
 * that setEnabled(true) can restore the normal look.
 */
public class LoadingButton extends FrameLayout {

    private Button button;
    private ProgressBar loader;
    /**
     * Stays false until a style setter runs, so calling setEnabled(false) before any styling still
     * switches to the disabled blue background.
     */
    private boolean isBackgroundWhite;
    private int textResource;
    private boolean isTextAllCaps;
    private int imgResource;
    /**
     * A non-null value means setStyleMachine ran last; setStyle resets it to null.
     */
    private String machineText;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.component_button_loading, this);
        button = (Button) findViewById(R.id.btn_component);
        loader = (ProgressBar) findViewById(R.id.progress_bar_component);
    }

    public final void showLoading() {
        loader.setVisibility(View.VISIBLE);
        // Only the inner button is disabled; this view's own enabled state is left unchanged.
        button.setEnabled(false);
    }

    public final void hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the frame's size does not
        // change when loading ends.
        loader.setVisibility(View.INVISIBLE);
        // Enables the button no matter what state setEnabled left it in, and does not reapply the
        // stored style.
        button.setEnabled(true);
    }

    @Override
    public void setEnabled(boolean value) {
        super.setEnabled(value);
        button.setEnabled(value);

        if (!value) {
            // Only blue buttons switch to the disabled drawable; a white button keeps its
            // background and is only disabled.
            if (!isBackgroundWhite) button.setBackgroundResource(R.drawable.button_corner_rounded_background_blue_disabled);
        } else {
            // Re-enabling reapplies the stored style; an unstyled button (textResource 0, not a
            // valid string id) is left as it is.
            if (machineText != null) setStyleMachine(isBackgroundWhite, machineText, isTextAllCaps, imgResource);
            else if (textResource != 0) setStyle(isBackgroundWhite, textResource, isTextAllCaps, imgResource);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        findViewById(R.id.btn_component).setOnClickListener(listener);
    }

    /**
     * These values are kept for setEnabled(true), as setStyleMachine keeps its own.
     */
    public void setStyle(boolean isWhiteBackground, int textResource, boolean isTextAllCaps, int imgResource) {
        // Clearing machineText makes setEnabled(true) call this setter again rather than
        // setStyleMachine.
        this.machineText = null;
        this.isBackgroundWhite = isWhiteBackground;
        this.textResource = textResource;
        this.isTextAllCaps = isTextAllCaps;
        this.imgResource = imgResource;

        // Change background resource
        if (isWhiteBackground) {
            button.setBackgroundResource(R.drawable.button_corner_rounded_background_white);
            button.setTextColor(getResources().getColor(R.color.main_blue));
        } else {
            button.setBackgroundResource(R.drawable.button_corner_rounded_background_blue);
            button.setTextColor(getResources().getColor(R.color.main_white));
        }

        // Change text
        if (isTextAllCaps) {
            // The case is forced on the resolved string using the default locale: a label of "Drop
            // off" shows as "DROP OFF" or "drop off".
            button.setText(getResources().getString(textResource).toUpperCase());
        } else {
            button.setText(getResources().getString(textResource).toLowerCase());
        }

        // Change img
        Drawable img = null;
        if (imgResource > 0) {
            img = getResources().getDrawable(imgResource);
        }
        // When imgResource is not positive, img is null and the left drawable is cleared; the
        // block below then sets the final left drawable.
        button.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

        // Set image
        if (imgResource > 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(imgResource, 0, 0, 0);
        } else {
            // With no image, a zero-sized drawable goes in the left slot, so nothing is drawn
            // there.
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_launcher, null);
            drawable.setBounds(0,0,0,0);
            button.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Variant that takes literal text, and a black-bordered white style. Its values are kept for
     * setEnabled(true).
     */
    public void setStyleMachine(boolean isWhiteBackground, String text, boolean isTextAllCaps, int imgResource) {
        // textResource is left as it was; setEnabled checks machineText first, so that stale id is
        // not used while this style is active.
        this.machineText = text;
        this.isBackgroundWhite = isWhiteBackground;
        this.isTextAllCaps = isTextAllCaps;
        this.imgResource = imgResource;

        // Change background resource
        if (isWhiteBackground) {
            // The white variant uses a black border and black text, whereas setStyle's white
            // variant uses blue text.
            button.setBackgroundResource(R.drawable.button_corner_rounded_background_white_border_black);
            button.setTextColor(getResources().getColor(android.R.color.black));
        } else {
            button.setBackgroundResource(R.drawable.button_corner_rounded_background_blue);
            button.setTextColor(getResources().getColor(R.color.main_white));
        }

        // Change text
        if (isTextAllCaps) {
            // text must not be null, because toUpperCase or toLowerCase on null throws a
            // NullPointerException.
            button.setText(text.toUpperCase());
        } else {
            button.setText(text.toLowerCase());
        }

        // Change img
        Drawable img = null;
        if (imgResource > 0) {
            img = getResources().getDrawable(imgResource);
        }
        button.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

        // Set image
        if (imgResource > 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(imgResource, 0, 0, 0);
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_launcher, null);
            drawable.setBounds(0,0,0,0);
            button.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
