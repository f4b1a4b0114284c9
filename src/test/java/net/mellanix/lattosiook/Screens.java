/*
 * Shared steps for the screen tests: saving a country, following a started screen, faking a tap on
 * a search field's clear icon, and reading texts, visibility and image resources by view id.
 */
package net.mellanix.lattosiook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Steps that the screen tests share. */
final class Screens
{
	/** Saves the country whose radio button is given, as a user does in the settings screen. */
	static void chooseCountry(int radioButton)
	{
		ImpostazioniAct settings = Robolectric.setupActivity(ImpostazioniAct.class);
		settings.findViewById(radioButton).performClick();
		settings.findViewById(R.id.save_settings).performClick();
	}

	/** The screen that {@code from} started, which must be of the expected class, made visible. */
	static <T extends Activity> T next(Activity from, Class<T> expected)
	{
		// Takes the intent off Robolectric's queue, so the next call sees the next screen; if no
		// screen was started, the intent is null and the test fails below.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Building from the intent keeps its extras, such as the drug id.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** A tap on the clear button at the end of a search field. */
	static void tapClearButton(TextView field)
	{
		long now = SystemClock.uptimeMillis();
		// Only a lift is sent, the one action CustomEditText checks. It lands at x = width - 1,
		// inside the icon zone whenever the right padding plus the icon width is at least 1.
		field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 1, 1, 0));
	}

	static String text(View parent, int id)
	{
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id)
	{
		return text(activity.getWindow().getDecorView(), id);
	}

	static boolean shown(Activity activity, int id)
	{
		// isShown is false when this view or any of its parents is hidden.
		return activity.findViewById(id).isShown();
	}

	static int image(Activity activity, int id)
	{
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
