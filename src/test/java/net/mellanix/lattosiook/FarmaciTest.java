/*
 * Drives the drug search through Robolectric on the Italian data. It covers the phone layout,
 * where a tap opens FarmaciDettaglioAct, and the large layout, where the detail fills in beside
 * the list. It also switches between searching by name and by active substance.
 */
package net.mellanix.lattosiook;

import static net.mellanix.lattosiook.Screens.shown;
import static net.mellanix.lattosiook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FarmaciTest
{
	private FarmaciSearchAct search;
	private EditText field;
	private ListView list;

	@Before
	public void openTheSearchOnItalianData()
	{
		Screens.chooseCountry(R.id.rb_ita);
		search = Robolectric.setupActivity(FarmaciSearchAct.class);
		field = search.findViewById(R.id.campo_farmaco);
		list = search.findViewById(R.id.farmaci_table);
	}

	@Test
	public void onePaneSearchesByNameOrSubstanceAndOpensTheDetail()
	{
		field.setText("Do");
		assertTrue(shown(search, R.id.digit_min));
		field.setText("Dol");
		assertEquals("3", text(search, R.id.count_farmaci_label));
		assertEquals("Dolorfen 1000 mg compresse", text(list.getAdapter().getView(0, null, list), R.id.nome_farmaco));
		// Rows 0 and 2 differ on lactose, so both the Yes and the No labels are checked.
		assertEquals("Yes", text(list.getAdapter().getView(0, null, list), R.id.list_farmaco_lattosio));
		assertEquals("No", text(list.getAdapter().getView(2, null, list), R.id.list_farmaco_lattosio));

		// Switching the mode reruns the search on the text already typed: Dol names no substance,
		// so nothing is found until para is typed.
		search.findViewById(R.id.rb_search_farmaco_by_substance).performClick();
		assertTrue(shown(search, R.id.food_not_found));
		field.setText("para");
		assertEquals("3", text(search, R.id.count_farmaci_label));
		// Searching by name again, para matches no drug name, so the list empties.
		search.findViewById(R.id.rb_search_drug_by_name).performClick();
		assertTrue(shown(search, R.id.food_not_found));
		assertEquals(0, list.getCount());

		field.setText("Dol");
		list.performItemClick(null, 0, 0);
		// Screens.next builds the detail from the started intent, so this checks that the drug id
		// reached FarmaciDettaglioAct and loaded the right drug.
		FarmaciDettaglioAct detail = Screens.next(search, FarmaciDettaglioAct.class);
		assertEquals("Dolorfen 1000 mg compresse", text(detail, R.id.dettaglio_nome));
		assertEquals("paracetamolo", text(detail, R.id.dettaglio_farmaco_sostanza));
		assertEquals("Farmaesempio S.p.A.", text(detail, R.id.dettaglio_farmaco_ditta));
		// Exactly one of the two lactose boxes is shown.
		assertTrue(shown(detail, R.id.farmaco_box_lattosio_si));
		assertFalse(shown(detail, R.id.farmaco_box_lattosio_no));
		detail.findViewById(R.id.home_button).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	@Config(qualifiers = "large")
	public void twoPanesFillTheDetailInPlaceAndClearEmptiesIt()
	{
		field.setText("Dol");
		// Position 2 is the drug without lactose, so the two-pane test covers the other box.
		list.performItemClick(null, 2, 2);
		assertNull(shadowOf(search).getNextStartedActivity());
		assertEquals("Dolorfen bambini sciroppo", text(search, R.id.dettaglio_nome));
		assertEquals("NA", text(search, R.id.dettaglio_farmaco_ditta));
		assertTrue(shown(search, R.id.farmaco_box_lattosio_no));
		assertFalse(shown(search, R.id.farmaco_box_lattosio_si));

		// Clearing empties the list and hides the filled detail, showing the search description
		// instead.
		Screens.tapClearButton(field);
		assertEquals("", field.getText().toString());
		assertEquals(0, list.getCount());
		assertTrue(shown(search, R.id.descrizione_search_farmaci));
		assertFalse(shown(search, R.id.dettaglio_farmaco_box));
	}
}
