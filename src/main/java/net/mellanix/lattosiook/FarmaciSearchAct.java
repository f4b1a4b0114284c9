/*
 * Hosts the drug search and, where the layout includes it, the drug detail pane. Search callbacks
 * either update the pane directly or start FarmaciDettaglioAct with the chosen id. Analytics start
 * and stop follow the visible lifetime, and the back key is ignored, so the screen closes through
 * returnToHome.
 */
package net.mellanix.lattosiook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;

import net.mellanix.lattosiook.utils.Util;

public class FarmaciSearchAct extends Activity 
	implements 
		FarmaciSearchFrag.OnFarmaciSearchInteractionListener,
		FarmaciDettaglioFrag.OnFarmaciDettaglioInteractionListener
{
	
	private FarmaciDettaglioFrag dettaglioFrag;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.farmaci_search_act);
		dettaglioFrag = (FarmaciDettaglioFrag) getFragmentManager().findFragmentById(R.id.dettaglio_frag);
		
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
	
	@Override
	public void onBackPressed(){
		;
	}

	public void returnToHome(View view) {
		finish();
	}

	@Override
	public void onFragmentInteraction(Uri uri) {
		
	}

	@Override
	public void onFarmaciSearchClearText() {
		// Only a pane embedded in the layout is reset; a separately started detail activity is
		// unaffected.
		if ((dettaglioFrag != null) && dettaglioFrag.isInLayout()) 
            dettaglioFrag.resetView();

	}

	@Override
	public void onFarmacoClick(String id_farmaco) {
		
		
			// isInLayout is true for a fragment declared in the layout XML, which marks the
			// two-pane case; otherwise the id goes to a new activity under the "id_farmaco" key.
			if ((dettaglioFrag != null) && dettaglioFrag.isInLayout()) {
				Util.i("dettaglio gia visibile");
	            dettaglioFrag.loadFarmaco(id_farmaco);
	        } else {
	            Intent intent = new Intent(this, FarmaciDettaglioAct.class);
	            intent.putExtra("id_farmaco",id_farmaco);
	            startActivity(intent);
	        }
		
		
	}

}
