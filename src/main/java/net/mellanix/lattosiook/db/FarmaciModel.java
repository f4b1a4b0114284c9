/*
 * Reads drug rows from the "farmaci" table of the database chosen in the settings. It offers
 * prefix search on the name or on the substance and lookup by id. Rows pass through
 * Util.cursorToJsonArray and are built into Farmaco objects.
 */
package net.mellanix.lattosiook.db;

import android.database.Cursor;

import java.util.ArrayList;

import net.mellanix.lattosiook.MyApplication;
import net.mellanix.lattosiook.utils.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FarmaciModel extends DbAdapter {
    private String COLUMN_CONFEZIONE = "confezione";
    private String COLUMN_DITTA = "ditta";
    private String COLUMN_ID = "id";
    private String COLUMN_LATTOSIO = "lattosio";
    private String COLUMN_NAME = "name";
    private String COLUMN_SOSTANZA = "sostanza";
    private String[] ALL_COLUMNS = new String[]{this.COLUMN_ID, this.COLUMN_NAME, this.COLUMN_SOSTANZA, this.COLUMN_CONFEZIONE, this.COLUMN_DITTA, this.COLUMN_LATTOSIO};
    private String[] COLUMNS_PREVIEW = new String[]{this.COLUMN_ID, this.COLUMN_NAME, this.COLUMN_LATTOSIO};
    private String TABLE = "farmaci";

    public FarmaciModel(MyApplication _app) {
        super(_app);
    }

    public ArrayList<Farmaco> searchByName(String term) {
        ArrayList<Farmaco> farmaci = new ArrayList<Farmaco>();
        // Prefix match on the name, so "asp" finds "Aspirina" but not "Cardioaspirina", ordered by
        // name. All columns are fetched, so every Farmaco field can be filled. A % or _ in term
        // still acts as a wildcard.
        Cursor cursor = this.database.query(this.TABLE, this.ALL_COLUMNS, this.COLUMN_NAME + " LIKE ?", new String[]{term + "%"}, null, null, this.COLUMN_NAME);
        JSONArray ja_farmaci = Util.cursorToJsonArray(cursor);
        if (ja_farmaci.length() != 0) {
            for (int i = 0; i < ja_farmaci.length(); i++) {
                try {
                    // A row whose JSON cannot be read is skipped; a Farmaco that misses a key is
                    // still added with null fields.
                    JSONObject object = (JSONObject) ja_farmaci.get(i);
                    Farmaco farmaco = new Farmaco(object);
                    farmaci.add(farmaco);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return farmaci;
    }

    public ArrayList<Farmaco> searchBySostanza(String term) {
        ArrayList<Farmaco> farmaci = new ArrayList<Farmaco>();
        // The same prefix rule as searchByName, applied to the substance column and ordered by
        // substance.
        Cursor cursor = this.database.query(this.TABLE, this.ALL_COLUMNS, this.COLUMN_SOSTANZA + " LIKE ?", new String[]{term + "%"}, null, null, this.COLUMN_SOSTANZA);
        JSONArray ja_farmaci = Util.cursorToJsonArray(cursor);
        if (ja_farmaci.length() != 0) {
            for (int i = 0; i < ja_farmaci.length(); i++) {
                try {
                    JSONObject object = (JSONObject) ja_farmaci.get(i);
                    Farmaco farmaco = new Farmaco(object);
                    farmaci.add(farmaco);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return farmaci;
    }

    public Farmaco load(String id) {
        Farmaco farmaco = null;
        Cursor cursor = this.database.query(this.TABLE, this.ALL_COLUMNS, this.COLUMN_ID + " = ?", new String[]{id}, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            JSONArray array = Util.cursorToJsonArray(cursor);
            try {
                // If no row matches, get(0) throws a JSONException, which is caught, so null is
                // returned.
                farmaco = new Farmaco((JSONObject) array.get(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return farmaco;
    }
}
