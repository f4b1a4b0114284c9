/*
 * Resolves the launch intent from the manifest, then keeps building each screen that the previous
 * one started during setup. It prints the shown texts of the last screen built.
 */
package net.mellanix.lattosiook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not a test: launches the manifest's launcher activity as a fresh install,
 * follows the screens it opens and prints the texts of the one the user then sees.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity screen = null;
		// The loop stops at the first screen that started nothing during its setup.
		while (intent != null)
		{
			// asSubclass throws if the launcher component is not an Activity.
			screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			intent = shadowOf(screen).getNextStartedActivity();
		}
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view)
	{
		// A hidden view and everything inside it print nothing, because isShown checks the parents
		// too.
		if (!view.isShown())
			return;
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
