/*
 * A small stand-in for the aFileChooser library (com.ipaulpro.afilechooser), written for this
 * project. It offers only what the import/export module calls.
 */
package com.ipaulpro.afilechooser;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the files of a folder, starting at the external storage directory. A click on a folder
 * enters it, ".." goes up, and a click on a file returns it as a file Uri with RESULT_OK. When the
 * boolean extra "CHOOSE_PATH" is true, a first entry "." returns the current folder itself.
 */
public class FileChooserActivity extends ListActivity {
    public static final String EXTRA_CHOOSE_PATH = "CHOOSE_PATH";
    private static final String STATE_FOLDER = "FOLDER";

    private boolean choosePath = false;
    private File folder = null;
    /** Target of each list entry, in list order. */
    private List<File> entries = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choosePath = getIntent().getBooleanExtra(EXTRA_CHOOSE_PATH, false);

        File start = Environment.getExternalStorageDirectory();
        if (savedInstanceState != null && savedInstanceState.getString(STATE_FOLDER) != null) {
            start = new File(savedInstanceState.getString(STATE_FOLDER));
        }
        showFolder(start);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_FOLDER, folder.getAbsolutePath());
    }

    /**
     * Fills the list with ".", "..", the sub folders and the files of the given folder.
     */
    private void showFolder(File newFolder) {
        folder = newFolder;
        entries.clear();
        List<String> labels = new ArrayList<String>();

        if (choosePath) {
            entries.add(folder);
            labels.add(".");
        }
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            labels.add("..");
        }

        // listFiles gives null for a folder that cannot be read; it is shown empty
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (!file.isHidden()) {
                    entries.add(file);
                    labels.add(file.isDirectory() ? file.getName() + File.separator : file.getName());
                }
            }
        }

        setTitle(folder.getAbsolutePath());
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        File file = entries.get(position);

        // "." is the current folder itself and is returned, every other folder is entered
        if (file.isDirectory() && !file.equals(folder)) {
            showFolder(file);
        } else {
            Intent data = new Intent();
            data.setData(Uri.fromFile(file));
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
