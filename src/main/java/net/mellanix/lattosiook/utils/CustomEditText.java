/*
 * A search field widget. The constructor sets the font and puts the clear icon in the right-hand
 * drawable slot. onTouchEvent treats a touch lifted over that icon as a clear and passes every
 * other touch on to EditText.
 */
package net.mellanix.lattosiook.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import net.mellanix.lattosiook.MyApplication;
import net.mellanix.lattosiook.R;

/**
 * EditText in the app font with a clear button at its end: a tap on the button empties the text
 * and tells the listener.
 */
public class CustomEditText extends EditText
{
	private OnClearButtonTextListener listener;

	public CustomEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Skipped in the layout editor's preview, which then shows the default typeface.
		if (!isInEditMode())
			setTypeface(((MyApplication) context.getApplicationContext()).exoFont);
		setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.ic_clear), null);
	}

	public void setOnClearButtonListener(OnClearButtonTextListener _listener)
	{
		listener = _listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		Drawable clear = getCompoundDrawables()[2];
		// Only the lift of a touch counts, at x from the width minus the right padding minus the
		// icon width; for example, 400 - 16 - 48 = 336 and up.
		if (event.getAction() == MotionEvent.ACTION_UP
				&& event.getX() >= getWidth() - getPaddingRight() - clear.getIntrinsicWidth())
		{
			setText("");
			if (listener != null)
				listener.onClearButtonClick();
			// The lift is consumed here, so EditText never handles the touch that cleared the
			// text.
			return true;
		}
		return super.onTouchEvent(event);
	}

	public interface OnClearButtonTextListener
	{
		void onClearButtonClick();
	}
}
