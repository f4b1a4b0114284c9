/*
 * The base class for the table models. It opens the database file named by the "db" preference and
 * exposes it to subclasses through the public database field.
 */
package net.mellanix.lattosiook.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import net.mellanix.lattosiook.MyApplication;
import net.mellanix.lattosiook.utils.Util;

public class DbAdapter
{
	private Context context;
	public  String db_name;
	private DbHelper dbHelper;
	public  SQLiteDatabase database;

	public DbAdapter(MyApplication _app)
	{
		context = _app.getApplicationContext();
		// Falls back to "lattosiook_en.sqlite" when the preference has not been saved yet.
		db_name = _app.settings.getString("db", "lattosiook_en.sqlite");
		Util.i("db name in adapter;" + db_name);

		dbHelper = new DbHelper(context, db_name);
		// Each model instance opens its own helper and connection here; close() releases them.
		database = dbHelper.getWritableDatabase();

	}

	public void close()
	{
		dbHelper.close();
	}
}
