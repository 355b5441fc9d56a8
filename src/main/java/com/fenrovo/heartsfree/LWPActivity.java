/*
 * Launches the shared GL activity, naming this package's wallpaper service for it.
 */
package com.fenrovo.heartsfree;

import android.os.Bundle;

import com.fenrovo.hearts.GLActivity;

public class LWPActivity extends GLActivity {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	// Set before super.onCreate so the name is already assigned when the base setup runs.
    	serviceName = "com.fenrovo.heartsfree.LWPService";
    	super.onCreate(savedInstanceState);
    }
    
}
