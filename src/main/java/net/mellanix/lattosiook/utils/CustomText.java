/*
 * TextView that sets its typeface to the application's exoFont, so each instance built from code
 * or XML shows the same font.
 */
package net.mellanix.lattosiook.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import net.mellanix.lattosiook.MyApplication;

public class CustomText extends TextView {


    public CustomText(Context context) {
        super(context);
        // In the layout editor preview the app's application object is not available, so the font
        // setup is skipped there.
        if (!isInEditMode())
        {
        	init(context);
        }
    }

    public CustomText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) 
        {
        	init(context);
        }
    }

    public CustomText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
        {
        	init(context);
        }
    }

    private void init(Context ctx) {
    	
    	// The cast throws ClassCastException if the application context is not MyApplication.
    	MyApplication app = (MyApplication) ctx.getApplicationContext();
        
        this.setTypeface(app.exoFont);
    }
}
