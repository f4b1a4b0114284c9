/*
 * A settings screen that chooses which bundled database, Italian or US, the app will use. Checking
 * a radio button sets nome_db and saves "paese_scelto" straight away. saveSettings then stores the
 * database name, clears the first-run flag, copies the database from the assets and closes the
 * screen.
 */
package net.mellanix.lattosiook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.io.IOException;

import net.mellanix.lattosiook.db.DbHelper;
import net.mellanix.lattosiook.utils.Util;

public class ImpostazioniAct extends Activity implements RadioGroup.OnCheckedChangeListener
{
	private RadioGroup rg_db;
	private String nome_db;
	private MyApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.impostazioni_act);
		
	
		rg_db = (RadioGroup) findViewById(R.id.rg_db);
		rg_db.setOnCheckedChangeListener(this);
		
		app = (MyApplication) getApplication();
		RadioButton rb_ita = (RadioButton) findViewById(R.id.rb_ita);
		RadioButton rb_usa = (RadioButton) findViewById(R.id.rb_usa);
		rb_ita.setTypeface(app.exoFont);
		rb_usa.setTypeface(app.exoFont);
		
		// If "paese_scelto" is neither "ita" nor "usa", no button is checked and this Italian
		// default stays.
		nome_db = "lattosiook_ita.sqlite";
		String paese = app.settings.getString("paese_scelto", "ita");
		// setChecked fires onCheckedChanged, which writes the same nome_db and "paese_scelto"
		// values back.
		if (paese.equalsIgnoreCase("ita"))
			rb_ita.setChecked(true);
		else if (paese.equalsIgnoreCase("usa"))
			rb_usa.setChecked(true);

	}

	@Override
	public void onBackPressed()
	{
		// On first run the back key does nothing, so the screen can only be left through
		// saveSettings.
		boolean isFirstRun = app.settings.getBoolean("isFirstRun", true);
		if (!isFirstRun)
			this.finish();
	}

	public void saveSettings(View v)
	{
		MyApplication app = (MyApplication) getApplication();
		// Both preferences are committed before the copy, so they stay saved even if
		// createDatabase then throws.
		app.settings.edit().putString("db", nome_db).commit();
		app.settings.edit().putBoolean("isFirstRun", false).commit();
		DbHelper dbHelper = new DbHelper(this, nome_db);
		// The screen finishes only when the copy succeeds; on an IOException it stays open after
		// printing the trace.
		try { dbHelper.createDatabase(); this.finish(); } catch (IOException e) {  e.printStackTrace(); }
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
			case R.id.rb_ita:
				Util.i("setto ita");
				nome_db = "lattosiook_ita.sqlite";
				app.settings.edit().putString("paese_scelto", "ita").commit();
				break;
			case R.id.rb_usa:
				Util.i("setto en");
				nome_db = "lattosiook_usa.sqlite";
				app.settings.edit().putString("paese_scelto", "usa").commit();
				break;
		}
	}
}
