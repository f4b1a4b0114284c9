/*
 * Displays the lactose data of one food. The view starts with the empty placeholder box shown.
 * loadAlimento fetches the record through AlimentiModel, fills the labels and swaps the
 * placeholder for the detail box, and resetView returns to the placeholder state, so a hosting
 * activity can switch between the two as the search changes. The host must implement the nested
 * listener interface, which is checked when the fragment attaches.
 */
package net.mellanix.lattosiook;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.mellanix.lattosiook.db.AlimentiModel;
import net.mellanix.lattosiook.db.Alimento;
import net.mellanix.lattosiook.utils.CustomText;
import net.mellanix.lattosiook.utils.Util;

public class AlimentiDettaglioFrag extends Fragment { 

    private View view;
    private OnAlimentiDettaglioFragmentInteractionListener mListener;
    private View 
    	box_vuoto,
    	box_alimento;
    private CustomText 
    	label_nome,
    	label_lattosio100,
    	label_lattosio_porzione,
    	label_tipo_porzione,
    	label_qt_porzione;
    private ImageView image;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	view = inflater.inflate(R.layout.alimenti_dettaglio_frag, container, false);

		box_vuoto = view.findViewById(R.id.dettaglio_alimento_vuoto);
		box_alimento = view.findViewById(R.id.dettaglio_alimento_box);
		
		label_nome = (CustomText) view.findViewById(R.id.dettaglio_nome);
		label_lattosio100 = (CustomText) view.findViewById(R.id.dettaglio_lattosio100g);
		label_lattosio_porzione = (CustomText) view.findViewById(R.id.dettaglio_lattosio_porzione);
		label_tipo_porzione = (CustomText) view.findViewById(R.id.dettaglio_tipo_porzione);
		label_qt_porzione = (CustomText) view.findViewById(R.id.dettaglio_qt_porzione);
		image = (ImageView) view.findViewById(R.id.alimento_result_image);
		
		resetView();
		
		MyApplication app = (MyApplication) getActivity().getApplication();
        app.startIntertitialRandom(getActivity());
		
        return view;
    }

	/**
	 * The detail is hidden with INVISIBLE rather than GONE, so the detail box keeps its space in
	 * the layout while the placeholder shows.
	 */
	public void resetView() {
		box_alimento.setVisibility(View.INVISIBLE);
		box_vuoto.setVisibility(View.VISIBLE);
	}
	
	/**
	 * onCreateView must have run first, since this writes to the label fields bound there; each
	 * call loads the record by id through a new AlimentiModel.
	 */
	public void loadAlimento(String id_alimento) {
		
		AlimentiModel model = new AlimentiModel((MyApplication) getActivity().getApplication());
		Alimento alimento = model.load(id_alimento);
		
		Util.i(alimento.toString());
		
		label_nome.setText(alimento.name);
		// Values are shown as stored with a gram suffix, e.g. a lattosio100g of "4.8" displays as
		// "4.8g".
		label_lattosio100.setText(alimento.lattosio100g+"g");
		label_lattosio_porzione.setText(alimento.lattosio_porzione+"g");
		label_qt_porzione.setText(alimento.qt_porzione+"g");
		label_tipo_porzione.setText(alimento.tipo_porzione);
		
		box_vuoto.setVisibility(View.INVISIBLE);
		box_alimento.setVisibility(View.VISIBLE);
		// This compares text, not numbers: only a value spelled "0" gets the thumb icon, so "0.0"
		// would show the error icon.
		if(alimento.lattosio100g.equalsIgnoreCase("0")){
			image.setImageResource(R.drawable.ic_thumb52);
		}else{
			image.setImageResource(R.drawable.ic_error6);
		}
			
	}
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity); 
        // Throws a ClassCastException when the host activity does not implement the listener
        // interface.
        try {
            mListener = (OnAlimentiDettaglioFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnAlimentiDettaglioFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
