/*
 * Runs an incremental food search. Every text change in the search field goes through
 * performSearch, which queries AlimentiModel once the text has at least three characters and shows
 * the matches in a list. The same method switches among four states, each showing exactly one of:
 * the starting description, a minimum-length hint, a not-found label, or the result count with the
 * list. Taps on a result and on the field's clear button are passed to the host activity through
 * OnAlimentiSearchFragListener, which the host must implement.
 */
package net.mellanix.lattosiook;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.mellanix.lattosiook.db.AlimentiModel;
import net.mellanix.lattosiook.db.Alimento;
import net.mellanix.lattosiook.utils.AlimentiArrayAdapter;
import net.mellanix.lattosiook.utils.CustomEditText;
import net.mellanix.lattosiook.utils.CustomText;
import net.mellanix.lattosiook.utils.Util;

public class AlimentiSearchFrag
	extends Fragment 
	implements 
		CustomEditText.OnClearButtonTextListener,
		TextWatcher, 
		AdapterView.OnItemClickListener,
		TextView.OnEditorActionListener
{
	
	private View view;
	private CustomEditText et_alimento;
	private AlimentiModel model;
	/**
	 * Set in onAttach; onCreateView relies on it for the model, the adapter and the keyboard
	 * service, so it must not be read before the fragment attaches.
	 */
	private Activity activity;
	
	/**
	 * Holds the rows last returned by a search; onItemClick indexes it by list position, so it
	 * must stay in the same order as the adapter's contents.
	 */
	private ArrayList<Alimento> alimenti = new ArrayList<Alimento>();
	private AlimentiArrayAdapter adapter;
	private ListView alimentiTable;
	private CustomText count_alimenti;
	private View result_count_view;
	private OnAlimentiSearchFragListener mListener;
	private View descrizione_search_alimenti;
	private CustomText digitMinLabel;
	private CustomText notFoundLabel;
	private InputMethodManager imm;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		view = inflater.inflate(R.layout.alimenti_search_frag, container, false);
		model = new AlimentiModel((MyApplication) activity.getApplication() );
		
		Util.i("on create view");
		
		et_alimento = (CustomEditText) view.findViewById(R.id.campo_alimento);
		et_alimento.setOnClearButtonListener(this);
	
		et_alimento.clearFocus();
		
		et_alimento.addTextChangedListener(this);  
		et_alimento.setOnEditorActionListener(this);
		
		count_alimenti = (CustomText) view.findViewById(R.id.count_alimenti_label);
		result_count_view = view.findViewById(R.id.result_view_alimenti);
		descrizione_search_alimenti = view.findViewById(R.id.descrizione_search_alimenti);
		digitMinLabel = (CustomText) view.findViewById(R.id.digit_min);
		notFoundLabel = (CustomText) view.findViewById(R.id.food_not_found);
		
		result_count_view.setVisibility(View.GONE);
		digitMinLabel.setVisibility(View.GONE);
		notFoundLabel.setVisibility(View.GONE);
	
		adapter = new AlimentiArrayAdapter(activity, this.alimenti);
		alimentiTable = (ListView) view.findViewById(R.id.alimenti_table);
		alimentiTable.setAdapter(adapter);
		alimentiTable.setOnItemClickListener(this);
		
		imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		return view;
	}

	public void onAttach(Activity _activity) {
		super.onAttach(_activity);
		activity = _activity; 
        try {
            mListener = (OnAlimentiSearchFragListener) _activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(_activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }
	
	@Override
	public void onResume(){
		super.onResume();
		et_alimento.clearFocus();
		view.requestFocus();
	}
	   
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
 
	
	@Override
	public void onClearButtonClick() {
		Util.i("clear text");
		
		adapter.clear();
		adapter.notifyDataSetChanged();
		
		descrizione_search_alimenti.setVisibility(View.VISIBLE);
		digitMinLabel.setVisibility(View.GONE);
		notFoundLabel.setVisibility(View.GONE);
		result_count_view.setVisibility(View.GONE);
		
		mListener.onAlimentiSearchClearText();
		
		imm.hideSoftInputFromWindow(et_alimento.getWindowToken(), 0);
		view.requestFocus();
		
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
		// This fires on every keystroke, so the model is queried once per edit whenever the text
		// has three or more characters.
		performSearch(s.toString());
		
	}

	/**
	 * Branches on length: "" shows the description, "la" (one or two characters) shows the
	 * minimum-length hint, and "lat" queries the model. Every branch clears or refills the adapter
	 * and calls notifyDataSetChanged, so the list always matches the state shown.
	 */
	private void performSearch(String string) {
	
		if(string.length() >= 3){
			
			descrizione_search_alimenti.setVisibility(View.GONE);
			digitMinLabel.setVisibility(View.GONE);
			
			this.alimenti = model.search(string);
			if(this.alimenti.size() > 0){
				
				result_count_view.setVisibility(View.VISIBLE);
				descrizione_search_alimenti.setVisibility(View.GONE);
				notFoundLabel.setVisibility(View.GONE);
				
				Util.i("trovati " +this.alimenti.size()+ "alimenti");
				
				// Concatenating with an empty string turns the count into a String before setText,
				// e.g. 12 matches display "12".
				count_alimenti.setText(""+alimenti.size());
				
				adapter.clear();
				adapter.addAll(this.alimenti);
				adapter.notifyDataSetChanged();
				
			}else{
				result_count_view.setVisibility(View.GONE);
				descrizione_search_alimenti.setVisibility(View.GONE);
				digitMinLabel.setVisibility(View.GONE);
				notFoundLabel.setVisibility(View.VISIBLE);
				
				adapter.clear();
				adapter.notifyDataSetChanged();
			}
			
		}else if(string.length() > 0 && string.length() < 3){
			
			result_count_view.setVisibility(View.GONE);
			descrizione_search_alimenti.setVisibility(View.GONE);
			notFoundLabel.setVisibility(View.GONE);
			digitMinLabel.setVisibility(View.VISIBLE);
			
			adapter.clear();
			adapter.notifyDataSetChanged();
				
		}else{
			
			result_count_view.setVisibility(View.GONE);
			descrizione_search_alimenti.setVisibility(View.VISIBLE);
			digitMinLabel.setVisibility(View.GONE);
			notFoundLabel.setVisibility(View.GONE);
			
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		Alimento al = alimenti.get(index);
		Util.i(al.toString());
		imm.hideSoftInputFromWindow(et_alimento.getWindowToken(), 0);
		this.view.requestFocus();
		// mListener is cleared in onDetach, so this check skips the callback once the fragment is
		// detached.
		if (null != mListener) {
            mListener.onAlimentoClick(al.id);
        }
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean ret = false;
		// Only the keyboard's search action is handled, and it is consumed by returning true;
		// other actions return false so default editor handling goes ahead. The search repeats the
		// one onTextChanged already ran for the same text.
		if(actionId == EditorInfo.IME_ACTION_SEARCH) {
			Util.i(et_alimento.getText().toString());
			performSearch(et_alimento.getText().toString());
			view.requestFocus();
			imm.hideSoftInputFromWindow(et_alimento.getWindowToken(), 0);
			ret = true;
		}
		return ret;
	}

	public interface OnAlimentiSearchFragListener {
		public void onAlimentoClick(String id_alimento);
		public void onAlimentiSearchClearText();
       
    }
	
	
	
}
