/*
 * Shows one food's detail full-screen: it reads the "id_alimento" extra from the launching intent
 * and passes it to the detail fragment declared in its layout. Analytics reporting covers the
 * visible lifetime in onStart and onStop, and returnToHome closes the activity.
 */
package net.mellanix.lattosiook;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;

public class AlimentiDettaglioAct extends Activity implements AlimentiDettaglioFrag.OnAlimentiDettaglioFragmentInteractionListener {
	
	private AlimentiDettaglioFrag dettaglio_frag;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alimenti_dettaglio_act);
		MyApplication application = (MyApplication) getApplication();
		application.getTracker(MyApplication.TrackerName.APP_TRACKER);
		dettaglio_frag = (AlimentiDettaglioFrag) getFragmentManager().findFragmentById(R.id.dettaglio_frag);
		String id_alimento = getIntent().getStringExtra("id_alimento");
		// This has to come after setContentView, which creates the fragment and the labels that
		// loadAlimento writes into.
		dettaglio_frag.loadAlimento(id_alimento);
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
