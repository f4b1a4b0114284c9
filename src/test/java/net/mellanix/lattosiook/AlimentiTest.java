/*
 * Drives the food search through Robolectric on the Italian data. One test uses the phone layout,
 * where a tap opens a detail screen; the other uses the large layout, where the detail fills in
 * beside the list. Each asserts on the texts, visibility and images the user would see.
 */
package net.mellanix.lattosiook;

import static net.mellanix.lattosiook.Screens.image;
import static net.mellanix.lattosiook.Screens.shown;
import static net.mellanix.lattosiook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AlimentiTest
{
	private AlimentiSearchAct search;
	private EditText field;
	private ListView list;

	@Before
	public void openTheSearchOnItalianData()
	{
		Screens.chooseCountry(R.id.rb_ita);
		search = Robolectric.setupActivity(AlimentiSearchAct.class);
		field = search.findViewById(R.id.campo_alimento);
		list = search.findViewById(R.id.alimenti_table);
	}

	@Test
	public void onePaneSearchesAndOpensTheDetail()
	{
		// Two letters only show the hint asking for more; three letters with no match show the
		// not-found message and an empty list.
		field.setText("la");
		assertTrue(shown(search, R.id.digit_min));
		field.setText("zzz");
		assertTrue(shown(search, R.id.food_not_found));
		assertEquals(0, list.getCount());
		// latte matches four foods; row 1 is built through the adapter, the way the list would
		// draw it.
		field.setText("latte");
		assertFalse(shown(search, R.id.food_not_found));
		assertEquals("4", text(search, R.id.count_alimenti_label));
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Latte di capra", text(row, R.id.nome_alimento));
		assertEquals("4.2g", text(row, R.id.qt_lattosio_list));

		((ArrayAdapter<?>) list.getAdapter()).clear();
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(4, list.getCount());

		list.performItemClick(row, 1, 1);
		AlimentiDettaglioAct detail = Screens.next(search, AlimentiDettaglioAct.class);
		assertEquals("Latte di capra", text(detail, R.id.dettaglio_nome));
		assertEquals("4.2g", text(detail, R.id.dettaglio_lattosio100g));
		// 125g at 4.2g per 100g is 5.25g, which matches the 5.3g shown to one decimal.
		assertEquals("5.3g", text(detail, R.id.dettaglio_lattosio_porzione));
		assertEquals("bicchiere", text(detail, R.id.dettaglio_tipo_porzione));
		assertEquals("125g", text(detail, R.id.dettaglio_qt_porzione));
		assertEquals(R.drawable.ic_error6, image(detail, R.id.alimento_result_image));
		detail.findViewById(R.id.home_button).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	@Config(qualifiers = "large")
	public void twoPanesFillTheDetailInPlaceAndClearEmptiesIt()
	{
		field.setText("soia");
		// A null view is enough because the position picks the row; no new screen means the detail
		// was drawn in this activity.
		list.performItemClick(null, 0, 0);
		assertNull(shadowOf(search).getNextStartedActivity());
		assertEquals("Bevanda di soia", text(search, R.id.dettaglio_nome));
		assertEquals(R.drawable.ic_thumb52, image(search, R.id.alimento_result_image));
		assertTrue(shown(search, R.id.dettaglio_alimento_box));

		Screens.tapClearButton(field);
		assertEquals("", field.getText().toString());
		assertEquals(0, list.getCount());
		assertTrue(shown(search, R.id.descrizione_search_alimenti));
		assertFalse(shown(search, R.id.dettaglio_alimento_box));
		assertTrue(shown(search, R.id.dettaglio_alimento_vuoto));
	}
}
