/*
 * Shows Farmaco objects as list rows that give each item's name and a label taken from the si or
 * no string resource, chosen by the item's lattosio string. Rows are read by position from the
 * public farmaci field, which holds the same list given to ArrayAdapter.
 */
package net.mellanix.lattosiook.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import net.mellanix.lattosiook.R;
import net.mellanix.lattosiook.db.Farmaco;

public class FarmaciArrayAdapter extends ArrayAdapter<Farmaco> {

	private Context context;
	public ArrayList<Farmaco> farmaci;

	public FarmaciArrayAdapter(Context _context, ArrayList<Farmaco> objects) {

		super(_context, R.layout.farmaci_list_item, objects);
		this.context = _context;
		this.farmaci = objects;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.farmaci_list_item,
				parent, false);
		
		CustomText nome_farmaco = (CustomText) rowView
				.findViewById(R.id.nome_farmaco);
		CustomText farmaco_con_lattosio = (CustomText) rowView
				.findViewById(R.id.list_farmaco_lattosio);
		
		
		Farmaco farmaco = farmaci.get(position);
		Util.i(farmaco.name);
		nome_farmaco.setText(farmaco.name);
		
		// The labels come from the stored context's resources, so they follow the device locale.
		Resources res = context.getResources();
		
		// Only the value "1" selects si. Any other value, such as "0" or an empty string, selects
		// no. A null lattosio throws NullPointerException here.
		if (farmaco.lattosio.equalsIgnoreCase("1")) 
		{
			String result = res.getString(R.string.si);
			farmaco_con_lattosio.setText(result);
		}
		else
		{
			String result = res.getString(R.string.no);
			farmaco_con_lattosio.setText(result);			
		}

		return rowView;
	}

}
