package de.renravex.android.androtools;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * BasePreferences
 * 
 * Extend this class if you want a simple way to store some preferences and override the getFileName() method.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public abstract class BasePreferences {

    /**
     * This is static, so the first instance computes it once and every subclass shares it.
     */
    protected static String cachePath = null;

	protected SharedPreferences settings = null;
	protected Editor editor = null;

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public BasePreferences(ContextWrapper context) {
		super();
		// This runs during the base constructor, before subclass fields are set, so getFileName
		// must not rely on them.
		settings = context.getSharedPreferences(getFileName(), Context.MODE_PRIVATE);
		if(cachePath == null) {
	        File extCache = context.getExternalCacheDir();
	
	        File cache = context.getCacheDir();
	        boolean isExternalAvailable = false;
	        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
	        	isExternalAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	        } else {
	            // From API 9, non-removable external storage counts as available whatever its
	            // mount state.
	            isExternalAvailable = (!Environment.isExternalStorageRemovable() || Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()));
	        }
	        
	        if(isExternalAvailable) {
	            // getExternalCacheDir can return null, so this falls back to the internal cache.
	            cachePath = (extCache != null ? extCache.getPath() : cache.getPath());
	        } else {
	            cachePath =cache.getPath();
	        }
		}
	}
	
	@SuppressLint("CommitPrefEdits")
	protected Editor getEditor() {
		// One editor collects all changes until commit() is called.
		if(editor == null) {
			editor = settings.edit();
		}
		return editor;
	}
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	protected void commit() {
		if(editor != null) {
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
				editor.commit();
			} else {
				// apply() writes asynchronously. The editor is cleared so the next getEditor
				// starts a fresh batch.
				editor.apply();
			}
			editor = null;
		}
	}

	/**
	 * 
	 * @return The path to the cache on the right partition if external media is available or the internal cache otherwise.
	 */
	public String getCachePath() {
		return cachePath;
	}
	
	/**
	 * 
	 * Return the filename of the Preferences.
	 * 
	 * @return The filename of the preferences.
	 */
	public abstract String getFileName();
}
