/*
 * Fills the theme detail screen with the theme's style, shown in the view with id price1, and
 * hides the size view. It also pins the toolbar background at full opacity, whatever the scroll
 * offset.
 */
package com.tortevex.mainthemeviewerapp;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class ViewThemeActivity extends BaseViewThemeActivity {

    @Override
    protected void setAdditionalLayoutItems() {
        String style = theme.getStyle();
        TextView styleView = findViewById(R.id.price1);
        TextView sizeView = findViewById(R.id.size);
        styleView.setText(style);
        // GONE also frees the space the size view took in the layout.
        sizeView.setVisibility(View.GONE);
    }

    //Keep the toolbar fully opaque regardless of scroll position
    @Override
    protected void setToolbarAlpha(int scrollY) {
        Drawable background = toolbar.getBackground();
        background.setAlpha(255);
        getSupportActionBar().setBackgroundDrawable(background);
    }

}
