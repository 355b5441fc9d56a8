/*
 * Static tables that map background and particle model ids to spinner positions, label strings and
 * drawable resources, plus a helper that selects a spinner item by value. Each bg_ array is
 * indexed in parallel with bg_values, and each particle_ array with particle_values, so a new
 * entry must go into every array of its group at the same index.
 */
package com.fenrovo.hearts;

import android.widget.Spinner;

public class Helper
{
	public static final int BG_NOTHING = 0;
	public static final int BG_SWANS = 1;
	public static final int BG_CANDY = 2;
	public static final int BG_TEDDYBEAR = 3;
	public static final int BG_SLIDESHOW = 10;
    public static final int[] bg_texts = new int[] { R.string.noBackground, R.string.slideShow, R.string.swans, R.string.candy, R.string.teddyBear };
    /**
     * This order sets the spinner order: BG_SLIDESHOW sits at index 1 even though its id is 10.
     */
    public static final int[] bg_values = new int[] { BG_NOTHING, BG_SLIDESHOW, BG_SWANS, BG_CANDY, BG_TEDDYBEAR };
    public static final int[] bg_drawables = new int[] { -1, -1, R.drawable.defaultbg, R.drawable.candy, R.drawable.bear };
    public static final String[] bg_filenames = new String[] { "", "", "", "", "" };

	public static final int PARTICLE_SPHERE = 6;
	public static final int PARTICLE_FUZZ = 7;
	public static final int PARTICLE_STAR = 8;
	public static final int PARTICLE_HEART = 9;
    public static final String[] particle_texts = new String[] { "Sphere", "Fuzz", "Star", "Heart" };
    public static final int[] particle_values = new int[] { PARTICLE_SPHERE, PARTICLE_FUZZ, PARTICLE_STAR, PARTICLE_HEART };
    public static final int[] particle_resources = new int[] { R.drawable.sphere, R.drawable.fuzz, R.drawable.star, R.drawable.heart };

    /**
     * Unknown ids return index 1, not -1, so callers always get a valid spinner position.
     */
    public static int bgPosition(int model) { for (int i = 0; i < bg_values.length; i++) if (bg_values[i]  == model) return i; return 1; }
	public static int particlePosition(int model) { for (int i = 0; i < particle_values.length; i++) if (particle_values[i]  == model) return i; return 1; }
	public static int getDrawableResource(int model) { for (int i = 0; i < bg_values.length; i++) if (bg_values[i]  == model) return bg_drawables[i]; return -1; }
	public static int getStringResource(int model) { for (int i = 0; i < bg_values.length; i++) if (bg_values[i]  == model) return bg_texts[i]; return -1; }
    /**
     * Particle ids are searched before background ids, and an id found in neither falls back to
     * defaultbg. Example: BG_SLIDESHOW, 10, finds bg_drawables[1], which is -1.
     */
    public static int getResource(int model) 
    { 
    	for (int i = 0; i < particle_resources.length; i++) 
    		if (particle_values[i]  == model) 
    			return particle_resources[i]; 

    	for (int i = 0; i < bg_drawables.length; i++) 
    		if (bg_values[i]  == model) 
    			return bg_drawables[i]; 
    	
    	return R.drawable.defaultbg;
    }

	public static String getFileName(int model) { for (int i = 0; i < bg_values.length; i++) if (bg_values[i]  == model) return bg_filenames[i]; return ""; }
	public static int getModelId(String filename) { for (int i = 0; i < bg_filenames.length; i++) if (bg_filenames[i].equals(filename)) return bg_values[i]; return -1; }
	
	public static void setSpinnerSelection(Spinner spn, Object value)
	{
		// Selects the first item equal to value and stops; with no match the selection is left
		// unchanged.
		for (int i = 0; i < spn.getAdapter().getCount(); i++) 
		{
			if ((spn!= null) && (spn.getItemAtPosition(i).equals(value))) 
			{
				spn.setSelection(i);
				break;
			}
		}
	}

}
