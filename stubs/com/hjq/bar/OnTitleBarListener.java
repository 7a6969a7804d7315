/*
 * Stand-in for TitleBar's OnTitleBarListener (com.hjq:titlebar, not served here), in the View-argument
 * form the app's screens override.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
