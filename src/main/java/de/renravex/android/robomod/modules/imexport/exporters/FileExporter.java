/*
 * Writes every module into one binary file through the stream that Cryptonizer creates, whether
 * encrypted or not. The header holds the verification string, format version 1, the module count
 * and each module ID. Each module then adds its ID, its internal version, a byte length and a
 * payload. The payload is built in memory first so that its length can be written before it. The
 * Cryptonizer is also registered as the progress hijacker, so it receives the negative progress
 * values.
 */
package de.renravex.android.robomod.modules.imexport.exporters;

import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.modules.imexport.ImExportConfiguration;
import de.renravex.android.robomod.modules.imexport.ImExportPrefs;
import de.renravex.android.robomod.modules.imexport.exceptions.OperationCanceledException;
import de.renravex.android.robomod.modules.imexport.exportermodules.ImExporterModuleConfiguration;
import de.renravex.android.robomod.modules.imexport.security.Cryptonizer;
import de.renravex.android.robomod.modules.imexport.ui.FragmentExport;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

public class FileExporter extends Exporter {

	private File file;
	private DataOutputStream outputStream;
	private Cryptonizer cryptonizer;

	public FileExporter(FragmentExport parentFragment, ImExportPrefs prefs, boolean encrypted,
			File file) {
		super(parentFragment, prefs);

		this.file = file;
		this.outputStream = null;

		this.cryptonizer = new Cryptonizer(this, encrypted, parentFragment);
		this.statusManager.setProgressHijackerCallback(this.cryptonizer);
	}

	@Override
	protected void prepareExport(List moduleList) throws OperationCanceledException, IOException,
			InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, NoSuchPaddingException {

		// Whether the stream is encrypted is decided by the Cryptonizer, which was built with the
		// constructor's flag.
		this.outputStream = this.cryptonizer.createOutputStream(this.file);

		// file header: verification data, file format version,
		// number of modules followed by their ModuleIDs
		this.outputStream.writeUTF(ImExportConfiguration.getFileVerificationData());
		this.outputStream.writeInt(1);
		this.outputStream.writeInt(moduleList.size());

		for (Module module : (List<Module>) moduleList) {
			// The IDs are written in list order, the same order exportModule later writes the
			// module sections.
			this.outputStream.writeInt(module.getModuleID());
		}
	}

	@Override
	protected void exportModule(ImExporterModuleConfiguration moduleConfiguration)
			throws IOException {
		// Starts with a 2 MiB buffer and grows if needed. The whole module is serialized here
		// before anything goes to the file.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(2097152);
		DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);

		DataStreamExporter moduleExporter = new DataStreamExporter(moduleConfiguration
				.loadExportables());
		moduleExporter.exportData(dataOutputStream);

		// Flushes into the byte array before its size is read, so the length prefix matches the
		// bytes that follow.
		dataOutputStream.flush();

		this.outputStream.writeInt(moduleConfiguration.getModuleID());
		this.outputStream.writeInt(moduleConfiguration.getInternalModuleVersion());
		// The length prefix tells a reader how many bytes belong to this module's payload.
		this.outputStream.writeInt(byteArrayOutputStream.size());
		this.outputStream.write(byteArrayOutputStream.toByteArray());

		dataOutputStream.close();
	}

	@Override
	protected void finalizeExport() throws IOException {
		this.outputStream.flush();
	}

	@Override
	protected void closeExport() {
		// Stays null when createOutputStream failed, and close errors are ignored.
		if (this.outputStream != null) {
			try {
				this.outputStream.close();
			}
			catch (Exception e) {
				/* nothing to do if closing fails */
			}
		}
	}
}
