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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.ipaulpro.afilechooser.utils.FileUtils;

import de.renravex.android.androtools.FragmentTools;
import de.renravex.android.robomod.modules.imexport.ImExportConfiguration;
import de.renravex.android.robomod.modules.imexport.R;
import de.renravex.android.robomod.modules.imexport.common.StatusManager;
import de.renravex.android.robomod.modules.imexport.exporters.ExcelExporter;
import de.renravex.android.robomod.modules.imexport.exporters.Exporter;
import de.renravex.android.robomod.modules.imexport.exporters.FileExporter;
import de.renravex.android.robomod.modules.imexport.model.ImExportModulesAdapter;
import de.renravex.common.utilities.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Export tab. It builds the target file from the chosen file or directory and the selected export
 * mode, then runs the matching exporter. The e-mail button is enabled only after a completed
 * export of that exact file.
 */
public class FragmentExport extends FragmentBaseTab implements OnItemSelectedListener {
    public static final int RC_FILE_CHOOSER = 11111;

    private CheckBox encryptFileCheckBox = null;
    private Spinner exportModeSpinner = null;
    private Button emailButton = null;
    private File chosenFile = null;
    /**
     * Becomes true only when onPostOperation receives SUCCESS. It is reset whenever the target
     * file changes.
     */
    private boolean exportCompleted = false;
    
    public FragmentExport() {
        super(R.layout.module_imexport_fragment_export, true);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        SherlockFragmentActivity activity = getSherlockActivity();
        
        // acquire references to UI elements
        encryptFileCheckBox = (CheckBox) FragmentTools.findView(view, R.id.cbEncryptFile);
        exportModeSpinner = (Spinner) FragmentTools.findView(view, R.id.spnExportMode);
        emailButton = (Button) FragmentTools.findView(view, R.id.btnEmail);
        
        // fill the export modes spinner
        int exportModesArrayID = R.array.exportModesFull;
        // A reduced list of modes is offered unless all export modes are allowed.
        if ( ! ImExportConfiguration.useAllExportModes()) {
        	exportModesArrayID = R.array.exportModesFree; 
        }
        ArrayAdapter<CharSequence> exportModesAdapter = ArrayAdapter.createFromResource(activity, exportModesArrayID, android.R.layout.simple_spinner_item);
        exportModeSpinner.setAdapter(exportModesAdapter);
        // select the last used export type
        exportModeSpinner.setSelection(prefs.getExportMode());
        
        // initialize the encryption checkbox for the selected export type
        updateEncryptionCheckBox();
        
        // assign callbacks
        exportModeSpinner.setOnItemSelectedListener(this);
        emailButton.setOnClickListener(this);
        encryptFileCheckBox.setOnClickListener(this);
        
        // initialize UI elements
		updateEmailButtonState();
		
        return view;
    }

    @Override
	public void onClick(View v) {
		try {
			int clicked = v.getId();
			
			if (clicked == R.id.btnEmail) {
				sendExportByEmail();
			} else if (clicked == R.id.cbEncryptFile) {
				prefs.putEncryptionCheckboxState(((CheckBox)v).isChecked());
			} else {
					// Any other view id is passed to the base class.
					super.onClick(v);
			}
		
		} catch (Exception e) {
			// Exceptions from click handling are shown as a toast and never propagate.
			Toast.makeText(getActivity(), String.format("%s:\n%s", getString(R.string.anErrorOccurred), e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
		}
	}
    
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// remember last export type in preferences
		prefs.putExportMode(position);
		
		// update the encryption checkbox for the export type
		updateEncryptionCheckBox();
		
		// set file extension based on export type
		try {
		    // Before any file has been chosen, chosenFile is null and this throws. The catch then
		    // clears the target file and its display.
		    changeExportFile();
		} catch (Exception e) {
		    // clear selected file
		    file = null;
            fileView.setText("");
        }
	}
	
	/**
	 * Syncs the encryption checkbox with the selected mode. Mode 0
	 * shows the stored state and lets the user change it. Mode 1 is disabled and unchecked. Any
	 * other mode shows the stored state but is disabled.
	 */
	private void updateEncryptionCheckBox() {
		// For an ArrayAdapter the item id equals the position, so 0 and 1 are the first two
		// spinner entries.
		switch ((int) exportModeSpinner.getSelectedItemId()) {		
			case ImExportConfiguration.EM_INTERNAL: {
			    encryptFileCheckBox.setChecked(prefs.getEncryptionCheckboxState());
			    encryptFileCheckBox.setEnabled(true);
				break;
			}
			case ImExportConfiguration.EM_EXCEL: {
			    encryptFileCheckBox.setEnabled(false);
			    encryptFileCheckBox.setChecked(false);
				break;
			}
			default: {
			    encryptFileCheckBox.setChecked(prefs.getEncryptionCheckboxState());
			    encryptFileCheckBox.setEnabled(false);
				break;
			}	
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case RC_FILE_CHOOSER: {
				if (resultCode == Activity.RESULT_OK) {
					if (data != null) {                    
						try {
                            // The chosen entry may be a directory or a file. changeExportFile
                            // handles both cases.
                            chosenFile = FileUtils.getFile(data.getData());
                            
                            changeExportFile();
                            
                            // This runs after changeExportFile, so the button checks see the new
                            // target file.
                            checkPerformActionButton();
                            updateEmailButtonState();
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
    
    @Override
    protected void performAction() {
    	Exporter exporter = null;
        
    	// select exporter based on combo box selection 
		switch ((int) exportModeSpinner.getSelectedItemId()) {
	        case ImExportConfiguration.EM_INTERNAL: {
	        	// Only mode 0 receives the encryption flag.
	        	exporter = new FileExporter(this, prefs, encryptFileCheckBox.isChecked(), file);
	        	break;
	        }
	        case ImExportConfiguration.EM_EXCEL: {
	        	exporter = new ExcelExporter(this, prefs, file);
	        	break;
	        }
	        default: {
	        	// No exporter for any other mode, so nothing is started.
	        	return;
	        }
		}
		
		// update modules list and set it to the selected exporter
        List modules = getSelectedModules(((ImExportModulesAdapter) modulesListView.getAdapter()).getSelection());
		
		// disable button to avoid double-clicking
		performAction.setEnabled(false);
        
        // export to selected file
        exporter.setModuleList(modules);
		// The action button stays disabled until onPostOperation re-enables it.
		exporter.execute();
	}
	
    @Override
    public void onPostOperation(int operationStatus) {
		// re-enable button
		performAction.setEnabled(true);
		
		// Only SUCCESS counts as a completed export. Any other value keeps the e-mail button
		// disabled.
		exportCompleted = (operationStatus == StatusManager.SUCCESS);
		
		updateEmailButtonState();
    }
    
    private String getExportFileExtension() {
    	// This fallback is used for any mode other than 0 and 1.
    	String extension = "data";
    	
    	switch ((int) exportModeSpinner.getSelectedItemId()) {
            case ImExportConfiguration.EM_INTERNAL: {
                extension = ImExportConfiguration.getInternalFileExtension();
                break;
            }
            case ImExportConfiguration.EM_EXCEL: {
                extension = getString(R.string.excelExtension);
                break;
            }
    	}
        
    	return extension;
    }
    
    // sets the export file to chosenFile, appending the proper extension if necessary.
    public void changeExportFile() throws IOException {
        File previousFile = file;
        
        // For a directory, a name is generated inside it. For a file, its path and base name are
        // kept and the extension is replaced.
        if (chosenFile.isDirectory()) {
            // generate file name according to app name and export file extension
            file = new File(chosenFile.getCanonicalPath() + File.separator + Exporter.makeFileName(getString(R.string.app_name), getExportFileExtension()));
        } else {
            String path = chosenFile.getCanonicalPath();
            // extract the file name and its extension
            String fileParts[] = new String[2];
            int slashPosition = path.lastIndexOf(File.separator);
            // A dot before the last separator belongs to a directory name, not the file. Example:
            // "/sdcard/a.b/list" has no extension, so the whole "list" is kept.
            int dotPosition = path.lastIndexOf(".");
            // file name without extension: use the whole name
            if (dotPosition <= slashPosition) {
                dotPosition = path.length();
            }
            // Example: "/sdcard/x/list.old" gives ["/sdcard/x", "list"], so the target is
            // "/sdcard/x/list.<ext>".
            fileParts[0] = path.substring(0, slashPosition);                // file path
            fileParts[1] = path.substring(slashPosition + 1, dotPosition);  // file name without extension
            
            // chosenFile now holds the parent directory. A later mode change therefore takes the
            // directory branch and uses a generated name.
            chosenFile = new File(fileParts[0]);
            
            // set target file name
            file = new File(fileParts[0] + File.separator + fileParts[1] + "." + getExportFileExtension());
        }
        
        // File.equals compares paths. A null previousFile never matches, so the first target
        // always updates the view.
        if (! file.equals(previousFile)) {
            // set shortened file name
            fileView.setText(StringUtils.shorten(file.getAbsolutePath(), 60, 2));
            
            // the new file has not been exported yet
            exportCompleted = false;
        }
    }
    
    private void sendExportByEmail() throws IOException {
        // e-mail subject is the file name ...
        String canonicalPath = file.getCanonicalPath();
        // The target always ends in "." plus an extension, so lastIndexOf(".") finds the extension
        // here.
        String baseName = canonicalPath.substring(canonicalPath.lastIndexOf(File.separator) + 1, canonicalPath.lastIndexOf("."));
        
        // E-mail 
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");
        
        // set subject
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, baseName);
        // clear body
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        
        // get URI of file
        ArrayList<Uri> hrefs = new ArrayList<Uri>(1);
        // Exactly one attachment is sent, the export file as a file URI.
        hrefs.add(Uri.fromFile(file));
        // add attachments
        emailIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, hrefs);
        
        // finally launch E-mail client for E-mail composing. 
        startActivity(Intent.createChooser(emailIntent, getText(R.string.sendEmail)));
    }
    
    private void updateEmailButtonState() {
        // email button is only enabled if the export file was correctly created ...
        boolean validFile = (file != null && file.exists() && file.isFile());
        // The file must exist as a regular file and must also have been exported since it became
        // the target.
        emailButton.setEnabled(validFile && exportCompleted);
    }
    
}
