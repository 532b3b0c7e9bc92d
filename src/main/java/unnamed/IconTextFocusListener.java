package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.ui.views.IconWithText;

public final class IconTextFocusListener implements View.OnFocusChangeListener {
    public final IconWithText iconText;
    public final String text;

    public IconTextFocusListener(IconWithText iconWithText, String text) {
        this.iconText = iconWithText;
        this.text = text;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.iconText.label.setVisibility((!hasFocus || this.text.length() <= 0) ? View.GONE : View.VISIBLE);
    }
}
