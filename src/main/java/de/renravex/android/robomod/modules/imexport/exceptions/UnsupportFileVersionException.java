package de.renravex.android.robomod.modules.imexport.exceptions;

import java.io.File;

public class UnsupportFileVersionException extends Exception {
	private static final long serialVersionUID = 5183022861707344375L;

	/**
	 * The file was written in a format version this importer does not read.
	 */
	public UnsupportFileVersionException(File file, int fileVersion, int supportedVersion) {
		super(String.format("%s: file version %d, supported version %d", file, fileVersion, supportedVersion));
	}
}
