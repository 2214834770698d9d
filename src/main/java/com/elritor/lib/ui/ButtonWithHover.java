package com.elritor.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that dims while it is pressed.
 */
public class ButtonWithHover extends Button {

	public ButtonWithHover(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		setAlpha(isPressed() ? 0.5f : 1f);
	}
}
