/*
 * Reads food rows from the "alimenti" table of the database chosen in the settings. Each cursor is
 * turned into a JSON array by Util.cursorToJsonArray, and each object in it is built into an
 * Alimento.
 */
package net.mellanix.lattosiook.db;

import android.database.Cursor;

import java.util.ArrayList;

import net.mellanix.lattosiook.MyApplication;
import net.mellanix.lattosiook.utils.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlimentiModel extends DbAdapter
{
	private String TABLE = "alimenti";
	private String COLUMN_ID = "id";
	private String COLUMN_NAME = "name";
	private String COLUMN_TIPO_PORZIONE = "tipo_porzione";
	private String COLUMN_QT_PORZIONE = "qt_porzione";
	private String COLUMN_LATTOSIO_PORZIONE = "lattosio_porzione";
	private String COLUMN_LATTOSIO_100G = "lattosio_100g";
	private String[] ALL_COLUMNS = {COLUMN_ID, COLUMN_NAME, COLUMN_TIPO_PORZIONE, COLUMN_QT_PORZIONE, COLUMN_LATTOSIO_PORZIONE, COLUMN_LATTOSIO_100G };
	private String[] COLUMNS_PREVIEW = {COLUMN_ID, COLUMN_NAME, COLUMN_LATTOSIO_100G};
	

	public AlimentiModel(MyApplication _app)
	{
		super(_app);
	}
	
	public ArrayList<Alimento> search(String term)
	{
		ArrayList<Alimento> alimenti = new ArrayList<Alimento>();
		// The pattern "%term%" matches anywhere in the name, so "att" matches "Latte". Only the
		// preview columns are fetched and the results are ordered by name.
		Cursor cursor =database.query(TABLE, COLUMNS_PREVIEW, COLUMN_NAME + " LIKE ?", new String[] { "%" + term + "%" }, null, null, COLUMN_NAME);
		JSONArray ja_alimenti = Util.cursorToJsonArray(cursor);
		if (ja_alimenti.length() != 0)
		{
			for (int i = 0; i < ja_alimenti.length(); i++)
			{
				try
				{
					// A row whose JSON cannot be read is logged and skipped, and the rest of the
					// rows are still returned.
					JSONObject object = (JSONObject) ja_alimenti.get(i);
					Alimento alimento = new Alimento(object);
					alimenti.add(alimento);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		return alimenti;
	}
	
	public Alimento load(String id)
	{
		Alimento alimento = null;
		// The id is passed as a bound argument, not joined into the SQL text.
		Cursor cursor = database.query(TABLE, ALL_COLUMNS, COLUMN_ID + " = ?", new String[] { id }, null, null, null);
		if(cursor != null)
		{
			cursor.moveToFirst();
			JSONArray array = Util.cursorToJsonArray(cursor);
			try {
				// If no row matches, get(0) throws a JSONException, which is caught, so null is
				// returned.
				JSONObject object = (JSONObject) array.get(0);
				alimento = new Alimento(object);
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
			
			
		}
		return alimento;
		
	}


}
