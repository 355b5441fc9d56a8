/*
 * Settings screen for the hearts wallpaper: it binds spinners, a slideshow check box and seek bars
 * to fields of the engine's settings object e.s, and saves after each change. initControls finds
 * the views, attaches the listeners once, then calls setValues to push the stored settings back
 * into the controls. Background, slideshow and picture choices meet in setBackground,
 * enableSlideShow and disableSlideShow, which keep the slideshow controls' visibility, the check
 * box and the background spinner in step. Selection callbacks that arrive within 600 ms of
 * activityStartTime are ignored, so setSelection calls made by code do not write settings back.
 */
package com.fenrovo.hearts;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrovo.glwallpaper.GLWallpaperActivity;
import com.fenrovo.glwallpaper.GLWallpaperEngine;

import java.util.ArrayList;

public class GLActivity extends GLWallpaperActivity
{
	/**
	 * Engine set through registerEngine; the listeners and setValues all dereference it, so it
	 * must be set before any control callback runs.
	 */
	public FinalEngine e;
	
	public TextView txtSlideShowSpeed;
	public SeekBar  sbSlideShowSpeed;
	public TextView txtSpeed;
	public SeekBar  sbParticleCount;
	public SeekBar  sbSpeed;
	public TextView txtParticleCount;
	public TextView txtParticleSize;
	public SeekBar  sbParticleSize;
	
	public TextView txtGallery;
	public CheckBox cbSlideShow;
	public Spinner spnGallery;
	public Spinner spnBackground;
	public Spinner spnParticle;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Both fields are assigned before super.onCreate, so they already hold these values while
		// the base class's onCreate runs.
		fullVersionURL = "market://details?id=com.fenrovo.heartsfull";
		engineClass = FinalEngine.class;
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void registerEngine(GLWallpaperEngine glwe)
	{
		super.registerEngine(glwe);
		// Keeps the engine as FinalEngine so its settings object s and the particle setters can be
		// reached without a cast each time.
		e = (FinalEngine)glwe;
	}
	
	@Override
	public void initControls()
	{
		super.initControls();

		// gallery
		txtGallery = (TextView)findViewById(R.id.txtGallery);
		spnGallery = (Spinner)findViewById(R.id.spnGallery);
		spnGallery.setPrompt("Select Gallery");
		// Entries come from getGalleries, so position 0 is the "All Galleries" header and later
		// positions are image bucket names.
		ArrayAdapter<String> galleriesSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_closed_item, getGalleries());
		galleriesSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spnGallery.setAdapter(galleriesSpinnerAdapter);
		spnGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
		    {
				// Selections within 600 ms of activityStartTime come from the spinner being filled
				// or from setSelection, not from the user, and are dropped so they cannot
				// overwrite the stored setting.
				if ((activityStartTime > SystemClock.uptimeMillis() - 600))
				{
					Log.d("wallpaper", "spinner auto select");
					return;
				}
				String galleryName = "";
				// Position 0, the header, is stored as an empty gallery name; any other position
				// stores the bucket name shown.
				if (position > 0)
					galleryName = (String)spnGallery.getItemAtPosition(position);
		    	e.s.galleryName = galleryName;
		    	e.s.save();
		    }
			public void onNothingSelected(AdapterView<?> parentView) {}
		});
		
		// The null checks attach each listener only once if initControls runs again; the text
		// views and check box are looked up every time.
		if (spnBackground == null)
		{
			spnBackground = (Spinner)findViewById(R.id.spnBackground);
			spnBackground.setPrompt("Select Background");
			
			// Labels come from Helper.bg_texts, whose indices match Helper.bg_values, so a spinner
			// position maps straight to a background model.
			ArrayAdapter<String> backgroundSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_closed_item, getStringArray(Helper.bg_texts));
			backgroundSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
			spnBackground.setAdapter(backgroundSpinnerAdapter);
			
			spnBackground.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
			    {
					if ((activityStartTime > SystemClock.uptimeMillis() - 600))
					{
						Log.d("wallpaper", "spinner auto select");
						return;
					}
					// Clamps an out-of-range position to the last entry instead of indexing past
					// bg_values. Example: position 2 gives bg_values[2], which is BG_SWANS.
					if (position >= Helper.bg_values.length)
						position = Helper.bg_values.length - 1;
					int model = Helper.bg_values[position];
					setBackground(model);
			    }
				public void onNothingSelected(AdapterView<?> parentView) {}
			});
		}		
	
		if (spnParticle == null)
		{
			spnParticle = (Spinner)findViewById(R.id.spnParticle);
			spnParticle.setPrompt(getString(R.string.selectParticle));
			// Labels from Helper.particle_texts follow the same index order as particle_values.
			ArrayAdapter<String> particleSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_closed_item, Helper.particle_texts);
			particleSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
			spnParticle.setAdapter(particleSpinnerAdapter);
			
			spnParticle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
			    {
					if ((activityStartTime > SystemClock.uptimeMillis() - 600))
					{
						Log.d("wallpaper", "spinner auto select");
						return;
					}
					if (position >= Helper.particle_values.length)
						position = Helper.particle_values.length - 1;
					int model = Helper.particle_values[position];
					setParticle(model);
			    }
				public void onNothingSelected(AdapterView<?> parentView) {}
			});
		}
		
		cbSlideShow = (CheckBox)findViewById(R.id.cbSlideShow);
		txtSlideShowSpeed = (TextView)findViewById(R.id.txtSlideShowSpeed);
		if (sbSlideShowSpeed == null)
		{
			sbSlideShowSpeed = (SeekBar)findViewById(R.id.sbSlideShowSpeed);
			sbSlideShowSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{
				// The slideshow speed is written only when the drag ends; onProgressChanged
				// updates just the label.
				public void onStopTrackingTouch(SeekBar seekBar)
				{
					e.s.slideShowSpeed = seekBar.getProgress();
					saveSettings();
				}
				public void onStartTrackingTouch(SeekBar seekBar) {}
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
				{
					txtSlideShowSpeed.setText(getString(R.string.slideShowSpeed) + ": " + progress);
				}
			});
		}

		
		txtSpeed = (TextView)findViewById(R.id.txtSpeed);
		if (sbSpeed == null)
		{
			sbSpeed = (SeekBar)findViewById(R.id.sbSpeed);
			sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{
				public void onStopTrackingTouch(SeekBar seekBar)
				{
					Log.d("spacetravel", "speed: " + seekBar.getProgress());
					e.s.speed = seekBar.getProgress();
					saveSettings();
				}
				public void onStartTrackingTouch(SeekBar seekBar) {}
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
				{
					// Progress 0 shows the noSpeed string instead of a number.
					if (progress > 0)
						txtSpeed.setText(getString(R.string.speed) + ": " + progress);
					else
						txtSpeed.setText(getString(R.string.noSpeed));
				}
			});
		}
		
		txtParticleCount = (TextView)findViewById(R.id.txtParticleCount);
		if (sbParticleCount == null)
		{
			sbParticleCount = (SeekBar)findViewById(R.id.sbParticleCount);
			sbParticleCount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{
				public void onStopTrackingTouch(SeekBar seekBar)
				{
					// The count is passed to the engine right away as well as stored.
					e.s.particleCount = seekBar.getProgress();
					e.setParticleCount(e.s.particleCount);
					saveSettings();
				}
				public void onStartTrackingTouch(SeekBar seekBar) {}
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
				{
					txtParticleCount.setText(getString(R.string.particleCount) + ": " + progress);
				}
			});
		}
		
		txtParticleSize = (TextView)findViewById(R.id.txtParticleSize);
		if (sbParticleSize == null)
		{
			sbParticleSize = (SeekBar)findViewById(R.id.sbParticleSize);
			sbParticleSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{
				public void onStopTrackingTouch(SeekBar seekBar)
				{
					int progress = seekBar.getProgress();
					// particle size is at least 1
					if (progress < 1) progress = 1; 
					e.s.particleSize = progress;
					e.setParticleSize(e.s.particleSize);
					saveSettings();
				}
				public void onStartTrackingTouch(SeekBar seekBar) {}
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
				{
					// The label uses the same floor of 1 as the stored value, so a bar at 0 reads
					// 1.
					if (progress < 1) progress = 1; 
					txtParticleSize.setText(getString(R.string.particleSize) + ": " + progress);
				}
			});
		}

		// Runs after all views are found, since setValues touches every spinner and seek bar.
		setValues();
	}
	
	/**
	 * Stores the chosen particle model id; unlike count and size, no engine setter is called here.
	 */
	public void setParticle(int model)
	{
		e.s.particle = model;
		saveSettings();
	}
	
	@Override
	public void setValues()
	{
		super.setValues();
		
		// Maps stored model ids back to spinner positions; unknown ids fall back to position 1 in
		// Helper.
		spnBackground.setSelection(Helper.bgPosition(e.s.background));
		spnParticle.setSelection(Helper.particlePosition(e.s.particle));
		Helper.setSpinnerSelection(spnGallery, e.s.galleryName);
		sbSpeed.setProgress(e.s.speed);
		sbParticleCount.setProgress(e.s.particleCount);
		sbParticleSize.setProgress(e.s.particleSize);
		sbSlideShowSpeed.setProgress(e.s.slideShowSpeed);
		
		// A non-zero slideshow speed doubles as the slideshow-on flag; 0 means off.
		if (e.s.slideShowSpeed > 0)
			enableSlideShow();
		else
			disableSlideShow();
	}
	
	public void enableSlideShow()
	{
		// With locked settings the slideshow cannot turn on: a toast is shown and disableSlideShow
		// resets the controls.
		if (e.s.unlockSettings)
		{
			// Speed 0 would read as off under the speed-as-flag rule, so turning the slideshow on
			// saves a default speed of 50.
			if (e.s.slideShowSpeed == 0)
			{
				e.s.slideShowSpeed = 50;
				e.s.save();
				sbSlideShowSpeed.setProgress(e.s.slideShowSpeed);
			}
			cbSlideShow.setChecked(true);
			txtGallery.setVisibility(View.VISIBLE);
			spnGallery.setVisibility(View.VISIBLE);
			txtSlideShowSpeed.setVisibility(View.VISIBLE);
			sbSlideShowSpeed.setVisibility(View.VISIBLE);
			// bgPosition(BG_SLIDESHOW) is 1, the slideShow entry.
			spnBackground.setSelection(Helper.bgPosition(Helper.BG_SLIDESHOW));
		}
		else
		{
			Toast.makeText(this, this.getString(R.string.lockedSettingsMessage), Toast.LENGTH_LONG).show();
			disableSlideShow();
		}
	}

	public void disableSlideShow()
	{
		if (e.s.slideShowSpeed != 0)
		{
			e.s.slideShowSpeed = 0;
			e.s.save();
			sbSlideShowSpeed.setProgress(e.s.slideShowSpeed);
		}
		cbSlideShow.setChecked(false);
		txtGallery.setVisibility(View.GONE);
		spnGallery.setVisibility(View.GONE);
		txtSlideShowSpeed.setVisibility(View.GONE);
		sbSlideShowSpeed.setVisibility(View.GONE);
		// Restarts the 600 ms window so the spinner listener ignores the selection made on the
		// next line instead of calling setBackground again.
		activityStartTime = SystemClock.uptimeMillis();
		spnBackground.setSelection(Helper.bgPosition(e.s.background));
	}
	
	public void setBackground(int model)
	{
		// BG_NOTHING means a user picture: the slideshow is turned off and the image picker
		// opened, and the picked image is stored later in onActivityResult.
		if (model == Helper.BG_NOTHING)
		{
			disableSlideShow();
			btnSelectPictureClick(null);
		}
		else if (model == Helper.BG_SLIDESHOW)
		{
			enableSlideShow();
		}
		else
		{
			// Only models with a drawable are stored; bgPath is cleared so no earlier picked
			// picture path remains alongside them.
			if (Helper.getDrawableResource(model) > -1)
			{
				e.s.bgPath = "";
				e.s.background = model;
				saveSettings();
			}
			disableSlideShow();
		}
	}
	
	public void cbSlideShowClick(View v)
	{
		if (cbSlideShow.isChecked())
			enableSlideShow();
		else
		{
			disableSlideShow();
			// Reloads the saved settings before setting the in-memory background to BG_NOTHING and
			// showing it in the spinner.
			e.s.load();
			
			e.s.background = Helper.BG_NOTHING;
			spnBackground.setSelection(Helper.bgPosition(e.s.background));
		}
	}

	@Override
	public void btnUnlockSettingsClick(View v)
	{
		// Opens the store page for the full version, the same URL set as fullVersionURL in
		// onCreate.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://details?id=com.fenrovo.heartsfull"));
		startActivity(i);
	}

	public void btnSelectPictureClick(View v)
	{
		if (!e.s.unlockSettings)
		{
			Toast.makeText(this, this.getString(R.string.lockedSettingsMessage), Toast.LENGTH_LONG).show();
		}
		else
		{
	    	// Request code 0; the picked image comes back through onActivityResult.
	    	Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	    	startActivityForResult(i, 0);
		}
	}
	
	/**
	 * Builds the gallery spinner list: a fixed "All Galleries" header, then each distinct bucket
	 * display name in order of first appearance, with images sorted by _ID.
	 */
	public String[] getGalleries()
	{
		ArrayList<String> galleries = new ArrayList<String>();

		galleries.add("All Galleries");
		
        String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

        // query all external images
        final Cursor cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection , null, null, MediaStore.Images.Media._ID);
        // With no cursor the list holds only the header, so the spinner still has its position 0
        // entry.
        if (cursor == null)
        	return galleries.toArray(new String[] {} );

        int bucketDisplayColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        
        if (cursor.moveToFirst())
        {
        	do
        	{
        		String bucketDisplay  = cursor.getString(bucketDisplayColumn);
        		// contains keeps each bucket name once, though the query returns one row per
        		// image.
        		if (!galleries.contains(bucketDisplay)) galleries.add(bucketDisplay);
        	}
        	while (cursor.moveToNext());
        }
        
        return galleries.toArray(new String[] {} );
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent)
	{ 
	    super.onActivityResult(requestCode, resultCode, returnedIntent); 
	 
	    // Any result other than RESULT_OK, such as a cancelled pick, leaves the settings
	    // unchanged.
	    if(resultCode == RESULT_OK)
	    {
	        Uri selectedImageUri = returnedIntent.getData();

	        disableSlideShow();
	        // A picked picture is stored as a file path with background BG_NOTHING; setValues then
	        // refreshes every control from the settings.
	        e.s.bgPath = getRealPathFromURI(selectedImageUri);
	        e.s.background = Helper.BG_NOTHING;
	        saveSettings();
	        setValues();
	    }
	} 

}
