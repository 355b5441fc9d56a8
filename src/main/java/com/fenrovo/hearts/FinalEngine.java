/*
 * Runs an OpenGL live-wallpaper scene: a textured background plane with a particle system drawn
 * over it, and a camera steered by gyro readings. Each override reads the FinalSettings object
 * that start creates. checkChangedSettings compares the settings with cached copies and reloads
 * only what differs. Background bitmaps come from a BackgroundThread that draw polls; each
 * finished bitmap becomes a new Plane, flipped in if one is already shown. The slide-show timer in
 * tick picks the next MediaStore image and saves its path, and the next settings check turns that
 * path into a load.
 */
package com.fenrovo.hearts;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.opengl.GLU;
import android.provider.MediaStore;
import android.util.Log;

import com.fenrovo.glwallpaper.GLWallpaperEngine;
import com.fenrovo.opengl.BackgroundThread;
import com.fenrovo.opengl.Plane;
import com.fenrovo.opengl.Texture;

import javax.microedition.khronos.opengles.GL10;

public class FinalEngine extends GLWallpaperEngine {
	public FinalSettings s;
	public String bgPath = "";
	
	@Override
	public void start(Context context) {
		s = new FinalSettings(context);
		registerSettings(s);
		super.start(context);
		farZ = 1000.0f;
	}	
	
	@Override
	public void init(GL10 gl) {
		// The heart texture and the Points system are built only once; later calls keep them, and
		// loadParticle reuses the same Texture object.
		if(!initialized) {
			Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.heart);
			txParticle = new Texture(gl, bmp, 1, 1);
			bmp.recycle();
			points = new Points(10.0f, this);
			points.setTexture(txParticle);
			initialized = true;
		}
	}

	@Override
	public void drawGyroCamera(GL10 gl) {
		// gyroStrength is a percentage; at 100 and a gyro Y of 10, modY is 0.18, so the eye moves
		// to x = -0.9 while it looks at x = 0.18 on the plane at z = -75, giving an
		// opposite-direction parallax.
		float m = s.gyroStrength/100.0f;
		float modY = currentGyroY * 0.018f * m,
		modX = currentGyroX *0.018f * m;
		GLU.gluLookAt(gl, -modY*5,modX*5,0, modY,-modX,-75, 0,1,0);
	}

	@Override
	public void setSize(GL10 gl, int width, int height) {
		farZ = 1000.0f;
		super.setSize(gl, width, height);
	}

	@Override
	public void tick() {
		super.tick();
		// Slide show timer
		if(s.slideShowSpeed > 0) {
			// Period in ticks: speed 100 gives 100 and speed 1 gives 99*50+100 = 5050, so a higher
			// speed means more frequent changes.
			if(counter % ((100 - s.slideShowSpeed) * 50 + 100) == 0) {
				slideShowLoadNext();
			}
		}
		points.tick();
	}

	@Override
	public void draw(GL10 gl) {		
		super.draw(gl);
		// Flip animation at 2 degrees per frame: at 90 the plane is edge-on, so the old texture is
		// freed and the new plane swapped in, and rotation jumps to 270 plus any overshoot so the
		// new plane turns back to face the viewer at 360.
		if(switchBackground) {
			if(rotation < 90) {
				rotation += 2;
				if(rotation >= 90) {
					clearTexture(gl, plBackground.texture);
					plBackground = plNewBackground;
					rotation = 270 + (rotation - 90);
				}
			} else {
				rotation += 2;
				if(rotation >= 360) {
					switchBackground = false;
					rotation = 0;
				}
			}
		} else {
			if(tilt != 0) {
				// Scroll tilt eases back toward zero by at least 0.5 or a fifteenth of its size
				// per frame, clamped so it never crosses zero; a tilt of 30 becomes 28.
				float step = Math.max(0.5f, Math.abs(tilt / 15.0f));
				if(tilt < 0) {
					tilt += step;
					if(tilt > 0)
						tilt = 0;
				} else if(tilt > 0) {
					tilt -= step;
					if(tilt < 0) {
						tilt = 0;
					}
				}
			}
		}
		
		// Clear color
		gl.glClearColor(0, 0, 0, 0.5f);
		// Enable Smooth Shading, default not really needed. 
		gl.glShadeModel(GL10.GL_SMOOTH);
		// Depth buffer setup
		gl.glClearDepthf(1.0f);
		// Enable Alpha, 
		gl.glEnable(GL10.GL_ALPHA_TEST); 
		// Enable Blending.
		gl.glEnable(GL10.GL_BLEND);
		// Specifies pixel arithmetic
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA); 
		
		// Enhance the rendering calculations.
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		
		// Polled every frame; a bitmap appears only after a load started by loadBg has finished.
		Bitmap bmp = bt.getBitmap();
		if(bmp != null) {
			setBackground(gl, bmp);
			bmp.recycle();
		}
		
		// Clears the screen and depth buffer. 
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glPushMatrix();

		// Drawing
		gl.glTranslatef(0.0f, 0.0f, -480.0f);// Move into the screen
		
		// While flipping, rotation replaces tilt, and tilt is dropped so scrolling does not add to
		// the flip.
		if(switchBackground) {
			gl.glRotatef(rotation, 0f, 1f, 0f);
			tilt = 0;
		} else if(tilt != 0) {
			gl.glRotatef(tilt, 0f, 1f, 0f);
		}
		
		if(plBackground != null) {
			// Images stored with EXIF 90 or 270 rotation are turned back about the Z axis.
			if(plBackground.orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				gl.glRotatef(-90, 0, 0, 1f);
			}
			if(plBackground.orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				gl.glRotatef(90, 0, 0, 1f);
			}
			plBackground.draw(gl);
		}

		// Popped before the particles so they get no background rotation.
		gl.glPopMatrix();
		
		points.draw(gl); // Dots
	}
	
	@Override
	public void checkChangedSettings(GL10 gl) {
		super.checkChangedSettings(gl);
		if(particle != s.particle) {
			loadParticle(gl);
		}
		if(points != null && particleCount != s.particleCount) {
			setParticleCount();
		}
		if(particleSize != s.particleSize) {
			setParticleSize(s.particleSize);
		}
		
		// A changed built-in background id, or a non-empty custom path different from the cached
		// one, triggers a load; clearing the path alone does not.
		if(background != s.background || (!s.bgPath.equals("") && !bgPath.equals(s.bgPath))) {
			loadBg(gl);
		}
		// Turning the slide show on from zero loads the next image at once, and slideShowLoadNext
		// caches the new speed.
		if(s.slideShowSpeed != 0 && slideShowSpeed == 0) {
			slideShowLoadNext();
		}
	}

	int particle;
	int particleCount;
	public boolean loadCustomBg;
	public void setParticleCount() {
		particleCount = s.particleCount;
		points.setParticleCount(s.particleCount);
	}	
	
	int background;
	public void loadBg(GL10 gl) {
		background = s.background;
		bgPath = s.bgPath;
		if(bt == null) {
			bt = new BackgroundThread(context);
		}
		// A custom path takes precedence over the built-in background resource.
		if(!s.bgPath.equals("")) {
			bt.load(s.bgPath, 1024);
		} else {
			int res = Helper.getResource(s.background);
			bt.load(res, 1024);
		}
	}
	
	public void loadParticle(GL10 gl) {
		particle = s.particle;
		if(txParticle != null) {
			clearTexture(gl, txParticle);
		}
		int resource = Helper.getResource(s.particle);
		Bitmap bmp = loadBitmap(resource, 256, Bitmap.Config.ARGB_4444);
		txParticle.loadGLTexture(gl, bmp);
		txParticle.setTextureCoordinates(1, 1);
		bmp.recycle();
	}
	int slideShowSpeed;
	public float rotation;
	public int bufferSize;
	public boolean frameBufferOES;
	public float tilt;
	public boolean second;
	Texture txParticle;
	Plane plBackground;
	Bitmap bmpParticle;
	public boolean switchBackground;
	Plane plNewBackground;
	Points points;
	int particleSize;
	
	@Override
	public void setOffset(float xOffset, float yOffset) {
		// Each unit of horizontal offset change adds 150 degrees: scrolling from 0.5 to 0.25 adds
		// 37.5, which draw then eases back to zero.
		tilt += (offsetX - xOffset) * 150;
		super.setOffset(xOffset, yOffset);
		if(points != null)
			points.offsetX = xOffset;
	}
	
	public void setParticleCount(int value) {
		points.setParticleCount(value);
	}
	
	public void setParticleSize(int size) {
		if(points != null) {
			particleSize = s.particleSize;
			// Derives the particle cap from a circle covering 1.5% of the screen: 1080x1920 gives
			// a radius of about 99.5, so size 40 yields about 13,250.
			long area = width*height;
			float circleArea = area*0.015f;
			float circleRadius = (float)Math.sqrt(circleArea/Math.PI);
			points.maxSize = 3.33f*size*circleRadius;
		}
	}
	
	public void setBackground(GL10 gl, Bitmap bmp) {
		// If a background is already shown, the flip starts and the old plane stays until draw
		// swaps at 90 degrees; the first background is used directly.
		if(plBackground != null) {
			switchBackground = true;
		}
		plNewBackground = new Plane(gl, bmp, 400.0f, 400.0f, 1, 1);
		plNewBackground.orientation = bt.bmpOrientation;
		// Keeps the image aspect at a height of 400: a 1600x1200 bitmap gives 533.3x400.
		plNewBackground.setSize((float)bt.bmpWidth/bt.bmpHeight*400.0f, 400.0f);
		setBackgroundSize();
		if(!switchBackground) {
			plBackground = plNewBackground;
		}
	}
	/**
	 * Walks images newest first, filtered to the album if one is named, and picks the one after
	 * the current path. For A,B,C with the current path B, it picks C; with C it wraps to A; with
	 * an empty path it picks A. A path not in the list ends on the last row.
	 */
	public void slideShowLoadNext() {
		slideShowSpeed = s.slideShowSpeed;
		String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
		
		String selection = null;
		String[] selectionArgs = null;
		if(s.galleryName != null && !s.galleryName.equals("")) {
	        // Get images from the custom album.
	        selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
	        selectionArgs = new String[] {s.galleryName};
	        Log.d("hearts", "selecting new image from " + s.galleryName);
	    }
    
	    try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, MediaStore.Images.ImageColumns.DATE_TAKEN + " desc")) {
	
			// Find the first column in the Cursor that holds the path of the file.
			int column = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
			
			c.moveToFirst(); // Start at first image
			
			String firstImage = c.getString(column); // Remember first image (when loop completed)
			boolean nextImage = false;
			String path;
			do {
				path = c.getString(column);
				if(nextImage) {
					nextImage = false;
					break;
				}
				if(s.bgPath.equals("")) {
					break;
				}
				if(s.bgPath.equals(path)) { // Matched current image. Next image!
					nextImage = true;
				}
			} while (c.moveToNext());
			
			if(nextImage) { // Last image matched, so wrap to first image.
				path = firstImage;
			}
			// Only the path is stored; the next checkChangedSettings sees it differ from the
			// cached path and calls loadBg.
			s.bgPath = path;
			s.save();
	    }catch(Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Fits the plane to screen height and then rescales by width/newWidth only when newFactor is
	 * below 0.8 or between 1 and 1.2. On a 1080x1920 screen, 533.3x400 scales to a width of 2560,
	 * so newFactor is 0.42 and the plane shrinks to 225x168.75.
	 */
	public void setBackgroundSize() {
		if(bt.bmpOrientation == ExifInterface.ORIENTATION_ROTATE_90 || bt.bmpOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			// Rotated images are first normalised to a width of 400, and that width is then
			// matched against screen height because the image is shown turned.
			float factor = 400.0f / plNewBackground.width;
			float w = plNewBackground.width*factor;
			float h = plNewBackground.height*factor;
			plNewBackground.setSize(w, h);
			factor = height / plNewBackground.width;
			float newWidth = plNewBackground.height*factor;
			float newFactor = width / newWidth;
			if(newWidth > width && newFactor < 0.8f) {
				plNewBackground.setSize(plNewBackground.width*newFactor, plNewBackground.height*newFactor);
			} else if(newWidth < width && newFactor < 1.2f) {
				plNewBackground.setSize(plNewBackground.width*newFactor, plNewBackground.height*newFactor);
			}
		} else {
			float factor = height / plNewBackground.height;
			float newWidth = plNewBackground.width*factor;
			float newFactor = width / newWidth;
			if(newWidth > width && newFactor < 0.8f) {
				plNewBackground.setSize(plNewBackground.width*newFactor, plNewBackground.height*newFactor);
			} else if(newWidth < width && newFactor < 1.2f) {
				plNewBackground.setSize(plNewBackground.width*newFactor, plNewBackground.height*newFactor);
			}
		}
	}
}
