/*
 * Lets the user search drug records by name or by active substance and hands the chosen result to
 * the hosting activity. Text changes, the keyboard's search action and the name/substance radio
 * buttons all lead into performSearch. That method queries FarmaciModel, refills the list adapter
 * and picks which one of the hint, minimum-length, not-found and result-count views is shown.
 * onAttach must run before onCreateView, because view creation uses the stored activity to build
 * the model, the adapter and the input method manager. Taps on a result and on the clear button go
 * to the activity through OnFarmaciSearchInteractionListener.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.mellanix.lattosiook.db.FarmaciModel;
import net.mellanix.lattosiook.db.Farmaco;
import net.mellanix.lattosiook.utils.CustomEditText;
import net.mellanix.lattosiook.utils.CustomText;
import net.mellanix.lattosiook.utils.FarmaciArrayAdapter;
import net.mellanix.lattosiook.utils.Util;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link net.mellanix.lattosiook.FarmaciSearchFrag.OnFarmaciSearchInteractionListener} interface
 * to handle interaction events.
 */
public class FarmaciSearchFrag extends Fragment implements CustomEditText.OnClearButtonTextListener, TextWatcher, AdapterView.OnItemClickListener,  TextView.OnEditorActionListener, RadioGroup.OnCheckedChangeListener
{

	private CustomText count_farmaci;
	private OnFarmaciSearchInteractionListener mListener;
	private FarmaciModel model;
	/**
	 * Holds the last query result; onItemClick looks up the tapped row in this list by its
	 * position.
	 */
	private ArrayList<Farmaco> farmaci = new ArrayList<Farmaco>();
	private FarmaciArrayAdapter adapter;
	private ListView farmaciTable;
	private Activity activity;
	private View view;
	private View result_count_view;
	private CustomEditText et_farmaco;
	private View descrizione_search_farmaci;
	private InputMethodManager imm;
	private CustomText notFoundLabel;
	private CustomText digitMinLabel;
	/**
	 * Set only from the literals "name" and "sostanza" in onCheckedChanged. performSearch uses
	 * searchByName when it equals "name" and searchBySostanza for any other value.
	 */
	private String search_by = "name";

	public FarmaciSearchFrag()
	{
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.farmaci_search_frag, container, false);
		// The model opens its database here, so the activity field must already have been set by
		// onAttach.
		model = new FarmaciModel((MyApplication) activity.getApplication());

		Util.i("on create view");

		et_farmaco = (CustomEditText) view.findViewById(R.id.campo_farmaco);
		et_farmaco.setOnClearButtonListener(this);
		et_farmaco.clearFocus();
		et_farmaco.addTextChangedListener(this);
		et_farmaco.setOnEditorActionListener(this);

		count_farmaci = (CustomText) view.findViewById(R.id.count_farmaci_label);
		result_count_view = view.findViewById(R.id.result_view_farmaci);
		descrizione_search_farmaci = view.findViewById(R.id.descrizione_search_farmaci);
		digitMinLabel = (CustomText) view.findViewById(R.id.digit_min);
		notFoundLabel = (CustomText) view.findViewById(R.id.food_not_found);

		// The screen starts with only the description hint visible; performSearch and
		// onClearButtonClick switch the other views on as needed.
		result_count_view.setVisibility(View.GONE);
		digitMinLabel.setVisibility(View.GONE);
		notFoundLabel.setVisibility(View.GONE);

		adapter = new FarmaciArrayAdapter(activity, farmaci);
		farmaciTable = (ListView) view.findViewById(R.id.farmaci_table);
		farmaciTable.setAdapter(adapter);
		farmaciTable.setOnItemClickListener(this);


		RadioGroup rgGroup = (RadioGroup) view.findViewById(R.id.rg_search_farmaco_by);
		rgGroup.setOnCheckedChangeListener(this);
		MyApplication app = (MyApplication) activity.getApplication();
		RadioButton rb_name = (RadioButton) view.findViewById(R.id.rb_search_drug_by_name);
		RadioButton rb_sostanza = (RadioButton) view.findViewById(R.id.rb_search_farmaco_by_substance);
		rb_name.setTypeface(app.exoFont);
		rb_sostanza.setTypeface(app.exoFont);


		// Used after a search, a clear or an item tap to hide the soft keyboard for the search
		// field.
		imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

		return view;
	}

	@Override
	public void onAttach(Activity _activity)
	{
		super.onAttach(_activity);
		activity = _activity;
		try
		{
			// If the host activity does not implement the listener, the cast fails and is rethrown
			// with the activity named in the message.
			mListener = (OnFarmaciSearchInteractionListener) _activity;
		} catch (ClassCastException e)
		{
			throw new ClassCastException(_activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	};

	@Override
	public void onResume()
	{
		super.onResume();
		// Moves focus off the search field and onto the root view each time the fragment resumes.
		et_farmaco.clearFocus();
		view.requestFocus();
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onClearButtonClick()
	{
		Util.i("clear text");
		// Returns the screen to the same state as an empty query, then also tells the host and
		// hides the keyboard.
		adapter.clear();
		adapter.notifyDataSetChanged();
		descrizione_search_farmaci.setVisibility(View.VISIBLE);
		digitMinLabel.setVisibility(View.GONE);
		notFoundLabel.setVisibility(View.GONE);
		result_count_view.setVisibility(View.GONE);
		mListener.onFarmaciSearchClearText();
		imm.hideSoftInputFromWindow(et_farmaco.getWindowToken(), 0);
		view.requestFocus();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Runs a search on every edit, so each keystroke with three or more characters queries the
		// database right away on the calling thread.
		performSearch(s.toString());
	}

	/**
	 * Picks one of three states by text length. For example, "" shows the description hint, "as"
	 * shows the minimum-digits label, and "asp" runs a query. In every branch where nothing is
	 * found or no query runs, the adapter is emptied so that no stale rows remain.
	 */
	private void performSearch(String string)
	{
		if (string.length() >= 3)
		{
			descrizione_search_farmaci.setVisibility(View.GONE);
			digitMinLabel.setVisibility(View.GONE);
			
			if(search_by == "name")
				farmaci = model.searchByName(string);
			else
				farmaci = model.searchBySostanza(string);

			// On a match the count view shows the number of hits, for example "12" for twelve
			// rows, and the adapter contents are replaced with the new list.
			if (farmaci.size() > 0)
			{
				result_count_view.setVisibility(View.VISIBLE);
				descrizione_search_farmaci.setVisibility(View.GONE);
				notFoundLabel.setVisibility(View.GONE);
				Util.i("trovati " + farmaci.size() + "alimenti");
				count_farmaci.setText("" + farmaci.size());

				adapter.clear();
				adapter.addAll(farmaci);
				adapter.notifyDataSetChanged();
			} else
			{
				result_count_view.setVisibility(View.GONE);
				descrizione_search_farmaci.setVisibility(View.GONE);
				digitMinLabel.setVisibility(View.GONE);
				notFoundLabel.setVisibility(View.VISIBLE);
				adapter.clear();
				adapter.notifyDataSetChanged();

			}
		} else if (string.length() > 0 && string.length() < 3)
		{
			result_count_view.setVisibility(View.GONE);
			descrizione_search_farmaci.setVisibility(View.GONE);
			notFoundLabel.setVisibility(View.GONE);
			digitMinLabel.setVisibility(View.VISIBLE);
			adapter.clear();
			adapter.notifyDataSetChanged();
		} else
		{
			result_count_view.setVisibility(View.GONE);
			descrizione_search_farmaci.setVisibility(View.VISIBLE);
			digitMinLabel.setVisibility(View.GONE);
			notFoundLabel.setVisibility(View.GONE);
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * The host activity receives the id of the tapped drug and a notice when the search text is
	 * cleared.
	 */
	public interface OnFarmaciSearchInteractionListener
	{

		void onFarmacoClick(String id);

		void onFarmaciSearchClearText();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int index, long itemId)
	{
		Farmaco farmaco = farmaci.get(index);
		Util.i(farmaco.toString());
		imm.hideSoftInputFromWindow(et_farmaco.getWindowToken(), 0);
		view.requestFocus();
		// mListener is null after onDetach, so a tap that arrives late is ignored.
		if (mListener != null)
		{
			mListener.onFarmacoClick(farmaco.id);
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		boolean action_performed = false;
		// Only the keyboard's search action is handled. Returning false for other actions leaves
		// them to the default handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			Util.i(et_farmaco.getText().toString());
			performSearch(et_farmaco.getText().toString());
			view.requestFocus();
			imm.hideSoftInputFromWindow(et_farmaco.getWindowToken(), 0);
			action_performed = true;
		}
		return action_performed;
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Switching mode re-runs the current text at once, so the list reflects the new mode
		// without retyping; other ids are ignored.
		switch (checkedId)
		{
			case R.id.rb_search_drug_by_name:
				Util.i("setto ricerca per nome");
				search_by = "name";
				performSearch(et_farmaco.getText().toString());
				break;
			case R.id.rb_search_farmaco_by_substance:
				Util.i("setto ricerca per sostanza");
				search_by = "sostanza";
				performSearch(et_farmaco.getText().toString());
				break;
		}
	}
}
