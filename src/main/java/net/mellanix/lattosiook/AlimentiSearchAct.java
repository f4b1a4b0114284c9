/*
 * Hosts the food search fragment and, on layouts that include it, the detail fragment beside it.
 * It routes the search fragment's callbacks either into the detail pane or, when there is no pane,
 * into a separate AlimentiDettaglioAct. Analytics start and stop are reported over the activity's
 * visible lifetime.
 */
package net.mellanix.lattosiook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;

import net.mellanix.lattosiook.utils.Util;

public class AlimentiSearchAct 
	extends Activity 
	implements 
		AlimentiSearchFrag.OnAlimentiSearchFragListener,
		AlimentiDettaglioFrag.OnAlimentiDettaglioFragmentInteractionListener
{

	private AlimentiDettaglioFrag dettaglioFrag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alimenti_search_act);
		// This is null when the inflated layout has no dettaglio_frag fragment; the callbacks
		// below test it to choose between updating the pane and starting a new activity.
		dettaglioFrag = (AlimentiDettaglioFrag) getFragmentManager().findFragmentById(R.id.dettaglio_frag);
		
		MyApplication application = (MyApplication) getApplication();
		application.getTracker(MyApplication.TrackerName.APP_TRACKER);
		
		application.startIntertitialNow(this);
		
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
	
	public void onFragmentInteraction(Uri uri) { }
	

	public void returnToHome(View v){
		finish();
	}

	@Override
	public void onAlimentoClick(String id_alimento) {
		
		// isInLayout is true for a fragment declared in the layout XML, which marks the two-pane
		// case.
		if ((dettaglioFrag != null) && dettaglioFrag.isInLayout()) {
			Util.i("dettaglio gia visibile");
            dettaglioFrag.loadAlimento(id_alimento);
        }else{
            Intent intent = new Intent(this, AlimentiDettaglioAct.class);
            // The key must match the "id_alimento" extra that AlimentiDettaglioAct reads.
            intent.putExtra("id_alimento",id_alimento);
            this.startActivity(intent);
        }
		
	}

	@Override
	public void onAlimentiSearchClearText() {
		// Without a detail pane there is nothing to clear; a separately started detail activity is
		// not touched.
		if ((dettaglioFrag != null) && dettaglioFrag.isInLayout()) {
            dettaglioFrag.resetView();
        } 
	}



}
