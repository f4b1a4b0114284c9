/*
 * Shows one drug's detail. It starts with the placeholder box visible. loadFarmaco reads the
 * record through FarmaciModel, fills name, substance and maker, and shows one of two lactose boxes
 * before swapping the placeholder for the detail box. resetView restores the placeholder so the
 * hosting search screen can clear the pane. The host activity must implement
 * OnFarmaciDettaglioInteractionListener, which is checked on attach.
 */
package net.mellanix.lattosiook;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.mellanix.lattosiook.db.FarmaciModel;
import net.mellanix.lattosiook.db.Farmaco;
import net.mellanix.lattosiook.utils.CustomText;

public class FarmaciDettaglioFrag extends Fragment {
 
    private View view;
    private OnFarmaciDettaglioInteractionListener mListener;

    private View 
    	box_vuoto,
    	box_farmaco;
    
    private CustomText 
    	label_nome,
    	label_sostanza,
    	label_ditta;

	private View box_lattosio_si;

	private View box_lattosio_no;

	 
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       
    	view = inflater.inflate(R.layout.farmaci_dettaglio_frag, container, false);
		
		box_vuoto = view.findViewById(R.id.dettaglio_farmaco_vuoto);
		box_farmaco = view.findViewById(R.id.dettaglio_farmaco_box);

		label_nome = (CustomText) view.findViewById(R.id.dettaglio_nome);
		label_sostanza = (CustomText) view.findViewById(R.id.dettaglio_farmaco_sostanza);
		label_ditta = (CustomText) view.findViewById(R.id.dettaglio_farmaco_ditta);
		box_lattosio_si = view.findViewById(R.id.farmaco_box_lattosio_si);
		box_lattosio_no = view.findViewById(R.id.farmaco_box_lattosio_no);
	
		resetView();
		
		MyApplication app = (MyApplication) getActivity().getApplication();
        app.startIntertitialRandom(getActivity());
        
		return view;
	
    }
 
	/**
	 * INVISIBLE keeps the detail box's space in the layout while the placeholder is shown.
	 */
	public void resetView() {
		box_farmaco.setVisibility(View.INVISIBLE);
		box_vuoto.setVisibility(View.VISIBLE);
	}

	/**
	 * This must run after onCreateView, which binds the labels and boxes written here; each call
	 * builds a new FarmaciModel.
	 */
	public void loadFarmaco(String id) {
	
		FarmaciModel model = new FarmaciModel((MyApplication) getActivity().getApplication());
		
		Farmaco farmaco = model.load(id);
		label_nome.setText(farmaco.name);
		label_sostanza.setText(farmaco.sostanza);
		// A ditta value of "0" is displayed as "NA"; any other text is shown as it is.
		if(farmaco.ditta.equalsIgnoreCase("0")){
			label_ditta.setText("NA");
		}else{
			label_ditta.setText(farmaco.ditta);
		}
		
		
		// Exactly one lactose box shows: "1" selects the yes box, and any other value, e.g. "0",
		// selects the no box. GONE removes the hidden box from the layout entirely.
		if(farmaco.lattosio.equalsIgnoreCase("1")){
			box_lattosio_no.setVisibility(View.GONE);
			box_lattosio_si.setVisibility(View.VISIBLE);
			
		}else{

			box_lattosio_no.setVisibility(View.VISIBLE);
			box_lattosio_si.setVisibility(View.GONE);
		}
		
		box_vuoto.setVisibility(View.INVISIBLE);
		box_farmaco.setVisibility(View.VISIBLE);
		
	}
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity); 
        try {
            mListener = (OnFarmaciDettaglioInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFarmaciDettaglioInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
