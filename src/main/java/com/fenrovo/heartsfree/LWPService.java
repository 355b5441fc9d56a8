/*
 * Configures the shared GL wallpaper service to use FinalEngine as its engine class.
 */
package com.fenrovo.heartsfree;

import com.fenrovo.glwallpaper.GLLWPService;
import com.fenrovo.hearts.FinalEngine;

public class LWPService extends GLLWPService {
	@Override
	public void init() {
		engineClass = FinalEngine.class;
	}
}
