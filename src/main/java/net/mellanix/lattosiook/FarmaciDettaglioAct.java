/*
 * Shows one drug's detail on its own screen. onCreate inflates the layout, finds the detail
 * fragment in it and loads the drug whose id came in the intent. onStart and onStop report the
 * screen to analytics. The home button only closes the screen, so the user goes back to whatever
 * opened it.
 */
package net.mellanix.lattosiook;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;

/**
 * Single-pane host for the drug detail. It is opened by FarmaciSearchAct, which passes the drug
 * id under the "id_farmaco" extra.
 */
public class FarmaciDettaglioAct extends Activity implements FarmaciDettaglioFrag.OnFarmaciDettaglioInteractionListener {
	
	private FarmaciDettaglioFrag dettaglio_frag;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.farmaci_dettaglio_act);
		MyApplication application = (MyApplication) getApplication();
		// getTracker builds the app tracker on its first call; the tracker it returns is not kept
		// here.
		application.getTracker(MyApplication.TrackerName.APP_TRACKER);
		// The fragment comes from this layout, so the lookup and the load below must come after
		// setContentView.
		dettaglio_frag = (FarmaciDettaglioFrag) getFragmentManager().findFragmentById(R.id.dettaglio_frag);
		// This key must match the one FarmaciSearchAct puts in the intent.
		String id_farmaco = getIntent().getStringExtra("id_farmaco");
		// With no extra in the intent, id_farmaco is null and is passed on as it is.
		dettaglio_frag.loadFarmaco(id_farmaco);
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	@Override
	public void onStop() {
	    super.onStop();
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	
	public void returnToHome(View v){
		finish();
	}
	
	public void onFragmentInteraction(Uri uri) { }

}
