/*
 * Lets the user pick a file and import the selected modules from it, using a chosen rule for
 * conflicts. The shared tab base supplies the file label, module list, action button and prefs.
 * This class fills the conflict spinner and stores each choice in prefs. On the action it builds a
 * FileImporter from the file, the modules and the mapped conflict mode. The button stays disabled
 * from the start of an import until onPostOperation, which also asks the host callback to refresh
 * the list adapters.
 */
package de.renravex.android.robomod.modules.imexport.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.ipaulpro.afilechooser.utils.FileUtils;

import de.renravex.android.androtools.FragmentTools;
import de.renravex.android.robomod.modules.imexport.R;
import de.renravex.android.robomod.modules.imexport.importers.FileImporter;
import de.renravex.android.robomod.modules.imexport.importers.Importer;
import de.renravex.android.robomod.modules.imexport.model.ImExportModulesAdapter;
import de.renravex.common.utilities.StringUtils;

import java.util.List;

public class FragmentImport extends FragmentBaseTab implements OnItemSelectedListener {
    /**
     * Request code for the file chooser; it differs from the export tab's 11111, and
     * handleActivityResult acts on this code alone.
     */
    public static final int RC_FILE_CHOOSER = 22222;

    private Spinner conflictModeSpinner = null;
    /**
     * Set by the host through setCallback; it must be set before any import finishes, because
     * onPostOperation calls it without a null check.
     */
    private ImExTabCallback callback;
	
    public FragmentImport() {
        super(R.layout.module_imexport_fragment_import, false);
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
        SherlockFragmentActivity activity = getSherlockActivity();
        
        // acquire references to UI elements
        conflictModeSpinner = (Spinner) FragmentTools.findView(view, R.id.spnConflictMode);
        
        // fill the conflict modes spinner
        ArrayAdapter<CharSequence> conflictModesAdapter = ArrayAdapter.createFromResource(activity, R.array.conflictModes, android.R.layout.simple_spinner_item);
        conflictModeSpinner.setAdapter(conflictModesAdapter);
        // select the last used conflict mode
        conflictModeSpinner.setSelection(prefs.getConflictMode());
        
        // assign selection event handler
        conflictModeSpinner.setOnItemSelectedListener(this);
        
        return view;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// remember last conflict mode in preferences
		prefs.putConflictMode(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

    @Override
    protected void performAction() {
	    // Determine the selected conflict mode.
	    int conflictMode = convertConflictModePosition(conflictModeSpinner.getSelectedItemPosition());
        // The spinner position is mapped to an importer constant first, for example position 2
        // gives Importer.MOD_CONFLICT_INSERT.
        Importer importer = new FileImporter(this, prefs, conflictMode);
        // update modules list and set it to the selected importer
        List modules = getSelectedModules(((ImExportModulesAdapter) modulesListView.getAdapter()).getSelection());
        
        // disable button to avoid double-clicking
        performAction.setEnabled(false);
        
        // import modules list from file
        importer.setImportFile(file);
        importer.setModuleList(modules);
        importer.execute();
    }

	@Override
	protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case RC_FILE_CHOOSER: {
				if (resultCode == Activity.RESULT_OK) {
					if (data != null) {
						// Get the URI of the selected file 
						Uri uri = data.getData();

				        // An exception from any of these steps becomes a toast; a file assigned
				        // before the failure stays set, and checkPerformActionButton is then
				        // skipped.
				        try {
				            // Create a file instance from the URI
				            file = FileUtils.getFile(uri);
				            fileView.setText(StringUtils.shorten(file.getAbsolutePath(), 60, 2));
                            // Rechecked only after the new file is in place, so the action button
                            // reflects the chosen file.
                            checkPerformActionButton();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), String.format("%s:\n%s", getString(R.string.anErrorOccurred), e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
				        }
					}
				}
				break;
			}
		}
	}
	
	@Override
	protected int getFileChooserRequestID() {
	    return RC_FILE_CHOOSER;
	}
	
	// maps the spinner position to the importer's conflict mode
	private int convertConflictModePosition(int position) {
	    int conflictMode = 0;
	    
	    switch (position) {
	        case 0: {
	            conflictMode = Importer.MOD_CONFLICT_IGNORE;
	            break;
	        }
	        case 1: {
	            conflictMode = Importer.MOD_CONFLICT_OVERWRITE;
	            break;
	        }
	        case 2: {
	            conflictMode = Importer.MOD_CONFLICT_INSERT;
	            break;
	        }
	        // Positions outside 0 to 2, such as -1 when nothing is selected, yield 0 rather than
	        // one of the named constants.
	        default: {
	            conflictMode = 0;
	            break;
            }
        }
	    
	    return conflictMode;
	}
	
    public void setCallback(ImExTabCallback callback) {
        this.callback = callback;
    }

	@Override
	public void onPostOperation(int operationStatus) {
        // re-enable button
        performAction.setEnabled(true);
        
        // Runs after the button is enabled again; the host refreshes the list adapters of its
        // tabs.
        callback.notifyListAdapters();
	}
	
}
