/*
 * Checks that, once a country is saved, HomeAct starts nothing by itself and that each of its
 * three buttons starts its own screen.
 */
package net.mellanix.lattosiook;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActTest
{
	@Test
	public void afterFirstRunTheButtonsOpenTheSearchesAndTheSettings()
	{
		Screens.chooseCountry(R.id.rb_ita);
		HomeAct home = Robolectric.setupActivity(HomeAct.class);
		assertNull(shadowOf(home).getNextStartedActivity());
		home.findViewById(R.id.home_alimenti).performClick();
		// Screens.next takes each started intent off the queue, so every check sees only the
		// screen that its click opened.
		Screens.next(home, AlimentiSearchAct.class);
		home.findViewById(R.id.home_farmaci).performClick();
		Screens.next(home, FarmaciSearchAct.class);
		home.findViewById(R.id.home_impostazioni).performClick();
		Screens.next(home, ImpostazioniAct.class);
	}
}
