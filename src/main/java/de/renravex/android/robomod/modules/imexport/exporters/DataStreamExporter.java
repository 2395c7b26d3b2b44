/*
 * Writes a module's exportables as an int element count, followed by each element's own stream
 * output in list order.
 */
package de.renravex.android.robomod.modules.imexport.exporters;

import de.renravex.android.robomod.modules.imexport.dataobjects.Exportable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class DataStreamExporter extends ModuleExporter {
	public DataStreamExporter(List exportables) {
		super(exportables);
	}
	
	public void exportData(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeInt(exportables.size());
		
		for (Exportable element : (List<Exportable>) exportables) {
			element.exportToDataStream(dataOutputStream);
		}
	}
}
