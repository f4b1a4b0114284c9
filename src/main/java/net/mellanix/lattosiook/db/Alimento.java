/*
 * A food record built from one JSON row object, with every column kept as a String.
 */
package net.mellanix.lattosiook.db;

import net.mellanix.lattosiook.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Alimento
{
	public String id;
	public String name;
	public String lattosio100g;
	public String lattosio_porzione;
	public String tipo_porzione;
	public String qt_porzione;

	/**
	 * Keys are read in order, and the first missing key ends the filling silently: that field and
	 * all later ones stay null. A search preview row therefore fills only id, name and
	 * lattosio100g.
	 */
	public Alimento(JSONObject object)
	{
		try
		{
             this.id = object.getString("id");
			 this.name = object.getString("name");
			 this.lattosio100g = object.getString("lattosio_100g");
			 this.lattosio_porzione = object.getString("lattosio_porzione");
			 this.tipo_porzione = object.getString("tipo_porzione");
			 this.qt_porzione = object.getString("qt_porzione");
			 Util.i("QT_PORZIONE: "+this.qt_porzione);
		} catch (JSONException e)
		{
		}
	}
	
	@Override
	public String toString()
	{
		return "id: " + this.id + " - name: " + this.name + " - lattosio100g: " + this.lattosio100g + " - lattosio_porzione: " + this.lattosio_porzione +  " - tipo_porzione: " + this.tipo_porzione + " - qt_porzione: " +  this.qt_porzione;
	}
}
