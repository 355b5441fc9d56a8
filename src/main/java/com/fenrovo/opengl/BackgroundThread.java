package com.fenrovo.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

// Decodes pictures away from the GL thread. Each load runs on a thread of its own; the bitmap of
// the newest load is handed over once by getBitmap.
public class BackgroundThread {
	public Context context;
	// Size and Exif orientation of the bitmap that getBitmap handed over last.
	public int bmpWidth;
	public int bmpHeight;
	public int bmpOrientation;
	private Bitmap bitmap;
	private int orientation;
	private int requested;
	private int decoded;
	
	public BackgroundThread(Context context) {
		this.context = context;
	}
	
	public void load(String path, int maxSize) {
		start(0, path, maxSize);
	}
	
	public void load(int resource, int maxSize) {
		start(resource, null, maxSize);
	}
	
	private synchronized void start(final int resource, final String path, final int maxSize) {
		final int request = ++requested;
		new Thread() {
			public void run() {
				Bitmap bmp = decode(context, resource, path, maxSize, Bitmap.Config.ARGB_8888);
				if(bmp != null) {
					deliver(request, bmp, path == null ? ExifInterface.ORIENTATION_NORMAL : readOrientation(path));
				}
			}
		}.start();
	}
	
	private synchronized void deliver(int request, Bitmap bmp, int bmpOrientation) {
		// A load that finishes after a newer one is dropped.
		if(request < decoded) {
			bmp.recycle();
			return;
		}
		if(bitmap != null) {
			bitmap.recycle();
		}
		decoded = request;
		bitmap = bmp;
		orientation = bmpOrientation;
	}
	
	public synchronized Bitmap getBitmap() {
		Bitmap bmp = bitmap;
		if(bmp != null) {
			bmpWidth = bmp.getWidth();
			bmpHeight = bmp.getHeight();
			bmpOrientation = orientation;
			bitmap = null;
		}
		return bmp;
	}
	
	static int readOrientation(String path) {
		try {
			return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		} catch(IOException e) {
			return ExifInterface.ORIENTATION_NORMAL;
		}
	}
	
	// Decodes the file at path, or the resource when path is null, halved until neither side is
	// larger than maxSize.
	public static Bitmap decode(Context context, int resource, String path, int maxSize, Bitmap.Config config) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		decode(context, resource, path, o);
		o.inSampleSize = 1;
		while(Math.max(o.outWidth, o.outHeight) / o.inSampleSize > maxSize) {
			o.inSampleSize *= 2;
		}
		o.inJustDecodeBounds = false;
		o.inPreferredConfig = config;
		return decode(context, resource, path, o);
	}
	
	private static Bitmap decode(Context context, int resource, String path, BitmapFactory.Options o) {
		if(path != null) {
			return BitmapFactory.decodeFile(path, o);
		}
		return BitmapFactory.decodeResource(context.getResources(), resource, o);
	}
}
