/*
 * Walks the settings screen from a fresh install to a saved country and back. It checks what is
 * stored, and that the searches then count results from that country's data. Preferences saved in
 * one step carry over to the screens built later in the same test.
 */
package net.mellanix.lattosiook;

import static net.mellanix.lattosiook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImpostazioniActTest
{
	@Test
	public void firstRunSavesUsaAndLaterItalySwitchesTheSearches()
	{
		// No country is saved yet, so HomeAct opens the settings by itself on its first run.
		ImpostazioniAct settings = Screens.next(Robolectric.setupActivity(HomeAct.class), ImpostazioniAct.class);
		// On the first run, back does not close the screen; only saving does.
		settings.onBackPressed();
		assertFalse(settings.isFinishing());
		settings.findViewById(R.id.rb_usa).performClick();
		settings.findViewById(R.id.save_settings).performClick();
		assertTrue(settings.isFinishing());

		SharedPreferences stored = ((MyApplication) settings.getApplication()).settings;
		assertEquals("lattosiook_usa.sqlite", stored.getString("db", null));
		assertEquals("usa", stored.getString("paese_scelto", null));
		assertFalse(stored.getBoolean("isFirstRun", true));
		assertEquals("5", foodsFound("milk"));
		assertEquals("3", drugsFound("Pain"));

		// A new settings screen shows the saved choice checked.
		settings = Robolectric.setupActivity(ImpostazioniAct.class);
		assertTrue(((RadioButton) settings.findViewById(R.id.rb_usa)).isChecked());
		settings.findViewById(R.id.rb_ita).performClick();
		settings.findViewById(R.id.save_settings).performClick();
		assertEquals("4", foodsFound("latte"));
		assertEquals("3", drugsFound("Dol"));

		settings = Robolectric.setupActivity(ImpostazioniAct.class);
		assertTrue(((RadioButton) settings.findViewById(R.id.rb_ita)).isChecked());
		// After the first run, back closes the screen without saving.
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}

	/**
	 * Builds a new search screen so that it starts after the latest save, types the name and
	 * returns the text of the count label.
	 */
	private static String foodsFound(String name)
	{
		AlimentiSearchAct search = Robolectric.setupActivity(AlimentiSearchAct.class);
		((EditText) search.findViewById(R.id.campo_alimento)).setText(name);
		return text(search, R.id.count_alimenti_label);
	}

	private static String drugsFound(String name)
	{
		FarmaciSearchAct search = Robolectric.setupActivity(FarmaciSearchAct.class);
		((EditText) search.findViewById(R.id.campo_farmaco)).setText(name);
		return text(search, R.id.count_farmaci_label);
	}
}
