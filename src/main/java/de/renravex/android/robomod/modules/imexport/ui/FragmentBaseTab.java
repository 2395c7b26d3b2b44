package de.renravex.android.robomod.modules.imexport.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.ipaulpro.afilechooser.FileChooserActivity;

import de.renravex.android.androtools.BaseFragment;
import de.renravex.android.androtools.FragmentTools;
import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.ModuleManager;
import de.renravex.android.robomod.exception.ModuleManagerNotInitializedException;
import de.renravex.android.robomod.modules.imexport.ImExportPrefs;
import de.renravex.android.robomod.modules.imexport.R;
import de.renravex.android.robomod.modules.imexport.common.PostOperationListener;
import de.renravex.android.robomod.modules.imexport.exceptions.InvalidFileException;
import de.renravex.android.robomod.modules.imexport.exceptions.OperationCanceledException;
import de.renravex.android.robomod.modules.imexport.exportermodules.ImExporterModuleConfiguration;
import de.renravex.android.robomod.modules.imexport.model.ImExportModulesAdapter;
import de.renravex.android.robomod.modules.imexport.model.ItemCheckBoxClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This abstract class provides fields and methods for the Export and Import tab in ImExport module.
 */
public abstract class FragmentBaseTab
        extends BaseFragment
        implements View.OnClickListener, PostOperationListener, ItemCheckBoxClickListener {

    /** Fields to display modules for processing */
    protected ListView modulesListView = null;
    /** Field to display currently selected file */
    protected TextView fileView = null;
    /** Allows user to select export or import file */
    protected ImageButton chooseFile = null;
    /** Allows to select all available modules */
    protected Button selectAll = null;
    /** Allows to deselect all available modules */
    protected Button selectNone = null;
    /** Allows to process the file selected */
    protected Button performAction = null;
    /** The storage reference for ImExport preferences */
    protected ImExportPrefs prefs = null;
    /** The currently selected file */
    protected File file = null;

    /** The layout id to use for this tab item */
    private int layoutResId = 0;
    /** Whether this tab fragment selects files or directories. */
    private boolean chooseDirectory = false;

    /**
     * Constructor for FragmentBaseTab.
     *
     * @param layoutResId ID of the layout resource to be used for this tab item.
     * @param chooseDirectory Tells whether this tab uses Directory selection or File selection.
     */
    public FragmentBaseTab(int layoutResId, boolean chooseDirectory) {
        this.layoutResId = layoutResId;
        this.chooseDirectory = chooseDirectory;
        // Retained across activity recreation, so file, prefs and the adapter selection survive a
        // configuration change.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(layoutResId, container, false);
        SherlockFragmentActivity activity = getSherlockActivity();

        // find views
        modulesListView = (ListView) FragmentTools.findView(v, R.id.lvModules);
        fileView = (TextView) FragmentTools.findView(v, R.id.tvFileValue);
        chooseFile = (ImageButton) FragmentTools.findView(v, R.id.btnChooseFile);
        selectAll = (Button) FragmentTools.findView(v, R.id.btnSelectAll);
        selectNone = (Button) FragmentTools.findView(v, R.id.btnSelectNone);
        performAction = (Button) FragmentTools.findView(v, R.id.btnPerformAction);

        // list view
        try {
            // If the module manager is not initialized, the error is shown as a toast instead of
            // propagating.
            modulesListView.setAdapter(createExportModuleAdapter());
        } catch (ModuleManagerNotInitializedException e) {
            Toast.makeText(
                    activity,
                    String.format("%s:\n%s", getString(R.string.anErrorOccurred), e.getMessage()),
                    Toast.LENGTH_LONG
            ).show();
        }

        // Selection is tracked by the adapter's item check boxes, not by the ListView choice mode.
        modulesListView.setChoiceMode(ListView.CHOICE_MODE_NONE);

        // set click listeners
        chooseFile.setOnClickListener(this);
        selectAll.setOnClickListener(this);
        selectNone.setOnClickListener(this);
        performAction.setOnClickListener(this);

        // On first creation file is null, so the button starts disabled.
        checkPerformActionButton();

        return v;
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.btnChooseFile) {
                openFileChooser();
            } else if (id == R.id.btnSelectAll) {
                ImExportModulesAdapter adapter = (ImExportModulesAdapter) modulesListView.getAdapter();
                adapter.selectAll();
                checkPerformActionButton();
            } else if (id == R.id.btnSelectNone) {
                ImExportModulesAdapter adapter = (ImExportModulesAdapter) modulesListView.getAdapter();
                adapter.selectNone();
                checkPerformActionButton();
            } else if (id == R.id.btnPerformAction) {
                performAction();
            }

        } catch (OperationCanceledException e) {
            // Raised when the user cancels, for example a password prompt; the operation just ends
            // with this notice.
            Toast.makeText(
                    getActivity(),
                    R.string.operationCanceled,
                    Toast.LENGTH_LONG
            ).show();

        } catch (InvalidFileException e) {
            Toast.makeText(
                    getActivity(),
                    R.string.invalidFile,
                    Toast.LENGTH_LONG
            ).show();

        } catch (Exception e) {
            // Any other failure shows its localized message, so no exception leaves the click
            // handler.
            String msg = String.format("%s:\n%s", getString(R.string.anErrorOccurred), e.getLocalizedMessage());
            Toast.makeText(
                    getActivity(),
                    msg,
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    @Override
    public void onCheckBoxClicked() {
        checkPerformActionButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on to the subclass, which matches requestCode against getFileChooserRequestID.
        handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens a file chooser activity.
     */
    private void openFileChooser() {

        Intent getContentIntent = new Intent(
                getSherlockActivity(), FileChooserActivity.class
        );
        // true asks the chooser for a directory instead of a file.
        getContentIntent.putExtra("CHOOSE_PATH", chooseDirectory);
        startActivityForResult(getContentIntent, getFileChooserRequestID());
    }

    /**
     * Get the selected modules as a list.
     *
     * @param positions The positions in the adapter as ArrayList<Integer>
     *
     * @return A List<Module>.
     */
    protected List getSelectedModules(ArrayList positions) {
        List selectedModules = new ArrayList(positions.size());
        ListAdapter adapter = modulesListView.getAdapter();

        // positions must hold Integer adapter positions; other element types fail the cast here.
        for (Integer position: ((ArrayList<Integer>) positions)) {
            selectedModules.add((Module) adapter.getItem(position));
        }

        return selectedModules;
    }

    /**
     * Creates the adapter for the modules listView, holding all modules with an
     * ImExporterModuleConfiguration.
     *
     * @return The created adapter instance.
     *
     * @throws ModuleManagerNotInitializedException
     */
    protected ImExportModulesAdapter createExportModuleAdapter() throws ModuleManagerNotInitializedException {
        List<Module> modules;
        ArrayList<Module> moduleArray;

        modules = ModuleManager.getInstance().getModules();
        moduleArray = new ArrayList<>(modules.size());

        for (Module module: modules) {
            // Only modules with this configuration type can be imported or exported.
            if (module.getConfiguration() instanceof ImExporterModuleConfiguration) {
                moduleArray.add(module);
            }
        }

        // Filtering usually leaves unused capacity.
        moduleArray.trimToSize();
        ImExportModulesAdapter adapter = new ImExportModulesAdapter(
                getActivity(), moduleArray, prefs
        );
        adapter.setItemCheckBoxClickListener(this);

        return adapter;
    }

    /**
     * Checks whether the performAction button can be enabled.
     * The button will be enabled when a file is set and at least one module is selected.
     */
    protected void checkPerformActionButton() {
        ImExportModulesAdapter adapter = (ImExportModulesAdapter) modulesListView.getAdapter();
        // No adapter is set when the module manager was not initialized.
        int size = (adapter == null) ? 0 : adapter.getSelection().size();
        // Both conditions are required; the button is re-checked after every selection change.
        performAction.setEnabled(this.file != null && size > 0);
    }

    /**
     * Set the reference to the ImExport preferences for this tab fragment.
     *
     * @param prefs The ImExportPrefs reference.
     */
    public void setPrefs(ImExportPrefs prefs) {
        this.prefs = prefs;
    }

    /**
     * Refresh the list adapter.
     */
    public void notifyListAdapter() {
        ((ImExportModulesAdapter) modulesListView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Get the identifier of the file chooser for startActivityForResult().
     *
     * @return ID of the file chooser request.
     */
    protected abstract int getFileChooserRequestID();

    /**
     * Handles the result of a finished activity (file chooser).
     *
     * @param requestCode The request code of the activity.
     * @param resultCode The result code of the activity.
     * @param data The result data for the activity.
     */
    protected abstract void handleActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Start the import or export operation. Defined in concrete implementations of FragmentBaseTab.
     */
    protected abstract void performAction() throws OperationCanceledException, InvalidFileException;

}
