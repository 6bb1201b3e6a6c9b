package com.sytenor.manager.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or bind method, and getRoot always returns null.
 */
public final class PopupFilterBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
