/*
 * Runs a live wallpaper whose frames come from the GLWallpaperEngine subclass that a subclass
 * picks in init. Each engine the system asks for builds its own renderer and a GLSurfaceView that
 * draws into the wallpaper's surface. The view pauses and resumes with visibility, home-screen
 * offsets go to the renderer, and both are stopped on destroy.
 */
package com.fenrovo.glwallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class GLLWPService extends WallpaperService {
	public Class<? extends GLWallpaperEngine> engineClass;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Runs before any engine exists, so engineClass is already set when GLEngine.onCreate
		// passes it to create.
		init();
	}
	
	// Subclasses choose the engine class here.
	public void init() {}
	
	@Override
	public Engine onCreateEngine() {
		return new GLEngine();
	}
	
	public class GLEngine extends Engine {
		public GLWallpaperEngine renderer;
		private WallpaperGLSurfaceView view;
		
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			renderer = GLWallpaperEngine.create(engineClass, GLLWPService.this);
			view = new WallpaperGLSurfaceView();
			// setRenderer starts the view's GL thread, which from then on calls the renderer's
			// surface and frame methods.
			view.setRenderer(renderer);
		}
		
		@Override
		public void onVisibilityChanged(boolean visible) {
			if(visible) {
				view.onResume();
			} else {
				view.onPause();
			}
		}
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			renderer.setOffset(xOffset, yOffset);
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			view.onDestroy();
			// Unregisters the renderer's gyroscope listener and its settings listener.
			renderer.stop();
		}
		
		// Renders on the wallpaper's surface instead of a window's.
		class WallpaperGLSurfaceView extends GLSurfaceView {
			WallpaperGLSurfaceView() {
				super(GLLWPService.this);
			}
			
			@Override
			public SurfaceHolder getHolder() {
				return GLEngine.this.getSurfaceHolder();
			}
			
			void onDestroy() {
				onDetachedFromWindow();
			}
		}
	}
}
