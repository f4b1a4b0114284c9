/*
 * Starts the settings at once on a first run; otherwise it waits for its buttons, whose handlers
 * each start one screen.
 */
package net.mellanix.lattosiook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen: opens the settings on first run, and the searches and settings from its
 * buttons.
 */
public class HomeAct extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_act);
		// A missing key counts as a first run, so this screen keeps opening the settings until
		// something stores isFirstRun as false; v is null because no view was clicked.
		if (((MyApplication) getApplication()).settings.getBoolean("isFirstRun", true))
			openImpostazioni(null);
	}

	public void openAlimenti(View v)
	{
		startActivity(new Intent(this, AlimentiSearchAct.class));
	}

	public void openFarmaci(View v)
	{
		startActivity(new Intent(this, FarmaciSearchAct.class));
	}

	public void openImpostazioni(View v)
	{
		startActivity(new Intent(this, ImpostazioniAct.class));
	}
}
