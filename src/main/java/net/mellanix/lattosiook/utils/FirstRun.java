/*
 * Sets the isFirstRun flag in the application's shared settings: cambiaStatoFirstRun writes false
 * and resetStatoFirstRun writes true.
 */
package net.mellanix.lattosiook.utils;

import net.mellanix.lattosiook.MyApplication;

public class FirstRun {

	private MyApplication application;
	
	
	public FirstRun(MyApplication appl) 
	{
		Util.i("first run start");
		application = appl;

	}

	public boolean cambiaStatoFirstRun(){
		// commit writes synchronously, and both methods return true whatever commit reports.
		application.settings.edit().putBoolean("isFirstRun", false).commit();
		return true;
	}
	
	public boolean resetStatoFirstRun(){
		application.settings.edit().putBoolean("isFirstRun", true).commit();
		return true;
	}
	
}
