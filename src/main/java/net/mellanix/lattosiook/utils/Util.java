/*
 * Small static helpers: a log call that prints only in debug builds, and a converter that turns a
 * database cursor into JSON rows.
 */
package net.mellanix.lattosiook.utils;

import android.database.Cursor;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.mellanix.lattosiook.BuildConfig;

public class Util
{
	public static void i(String message)
	{
		if (BuildConfig.DEBUG)
			Log.i("lattosiook", message);
	}

	/**
	 * One JSONObject per row, from column name to its text value, read from the first row whatever
	 * the cursor's position. The cursor is closed.
	 */
	public static JSONArray cursorToJsonArray(Cursor cursor)
	{
		JSONArray rows = new JSONArray();
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
		{
			JSONObject row = new JSONObject();
			try
			{
				for (int i = 0; i < cursor.getColumnCount(); i++)
					row.put(cursor.getColumnName(i), cursor.getString(i));
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
			rows.put(row);
		}
		cursor.close();
		return rows;
	}
}
