/*
 * A drug record built from one JSON row object, with every column kept as a String.
 */
package net.mellanix.lattosiook.db;

import net.mellanix.lattosiook.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Farmaco {
    public String confezione;
    public String ditta;
    public String id;
    public String lattosio;
    public String name;
    public String sostanza;

    /**
     * Keys are read in order and each value is logged. The first missing key prints a stack trace
     * and leaves that field and all later ones null, but the object is still created.
     */
    public Farmaco(JSONObject object) {
        try {
            this.id = object.getString("id");
            Util.i("ID: " + this.id);
            this.name = object.getString("name");
            Util.i("NAME: " + this.name);
            this.sostanza = object.getString("sostanza");
            Util.i("LATTOSIO100: " + this.sostanza);
            this.confezione = object.getString("confezione");
            Util.i("LATTOSIO_PORZIONE: " + this.confezione);
            this.ditta = object.getString("ditta");
            Util.i("TIPO_PORZIONE: " + this.ditta);
            this.lattosio = object.getString("lattosio");
            Util.i("QT_PORZIONE: " + this.lattosio);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Gives one line holding all six fields; FarmaciSearchFrag logs it when a result is
        // tapped.
        return "id: " + this.id + " - name: " + this.name + " - sostanza: " + this.sostanza + " - confezione: " + this.confezione + " - ditta: " + this.ditta + " - lattosio: " + this.lattosio;
    }
}
