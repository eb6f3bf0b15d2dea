/*
 * Stand-in for the XPopup library (com.lxj:xpopup, which no registry here serves): a popup shown
 * over its activity's content on a dimmed layer. show() inflates getImplLayoutId() and calls
 * onCreate() the first time; dismiss() takes it off the screen.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private boolean created = false;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        // The layer takes the touches meant for the screen below it.
        setClickable(true);
    }

    protected abstract int getImplLayoutId();

    /** Where the popup's content sits on the layer: Gravity.CENTER or Gravity.BOTTOM. */
    protected abstract int getPopupGravity();

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.gravity = getPopupGravity();
            addView(content, params);
            onCreate();
        }
        if (getParent() == null) {
            ViewGroup screen = ((Activity) getContext()).findViewById(android.R.id.content);
            screen.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
