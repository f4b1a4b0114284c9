/*
 * Shows a list of Alimento objects as rows that give each item's name and its lattosio100g value
 * followed by "g". Both texts sit in CustomText views, so they use the app font. getView reads
 * each item by position from the public alimenti field, which holds the same list passed to
 * ArrayAdapter.
 */
package net.mellanix.lattosiook.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import net.mellanix.lattosiook.R;
import net.mellanix.lattosiook.db.Alimento;

public class AlimentiArrayAdapter extends ArrayAdapter<Alimento> {

	private Context context;
	public ArrayList<Alimento> alimenti;

	public AlimentiArrayAdapter(Context _context, ArrayList<Alimento> objects) {

		super(_context, R.layout.alimenti_list_item, objects);
 
		this.context = _context;
		this.alimenti = objects;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A new row is inflated on each call. Passing parent with attachToRoot false applies the
		// row layout's params while leaving the ListView to attach the row.
		View rowView = inflater.inflate(R.layout.alimenti_list_item,
				parent, false);
		
		CustomText nome_alimento = (CustomText) rowView
				.findViewById(R.id.nome_alimento);
		CustomText qt_lattosio = (CustomText) rowView
				.findViewById(R.id.qt_lattosio_list);

		Alimento alimento = alimenti.get(position);
		Util.i(alimento.name);
		nome_alimento.setText(alimento.name);
		qt_lattosio.setText(alimento.lattosio100g + "g");

		return rowView;
	}

}
