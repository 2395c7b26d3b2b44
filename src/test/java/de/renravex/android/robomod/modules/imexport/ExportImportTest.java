/*
 * Robolectric tests that drive the Import/Export tabs through the real UI. Each test starts the
 * list activity, stores a character, opens the detail screen with the module whose configuration
 * is ImExportConfiguration, and looks up the export and import tab fragments. Files are picked by
 * clicking in a real chooser activity whose result is handed back to the screen, and password
 * prompts are answered through their dialog views. Background work is awaited by pumping the main
 * looper until the action button is enabled again. Outcomes are read from the latest toast, the
 * single .rdsf file in external storage and the character tables.
 */
package de.renravex.android.robomod.modules.imexport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.ipaulpro.afilechooser.FileChooserActivity;

import de.renravex.android.androdialogs.common.DialogConstants;
import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.ModuleManager;
import de.renravex.android.robomod.modules.imexport.security.Cryptonizer;
import de.renravex.android.robomod.modules.imexport.ui.FragmentBaseTab;
import de.renravex.android.robomod.modules.imexport.ui.FragmentExport;
import de.renravex.android.robomod.modules.imexport.ui.FragmentImport;
import de.renravex.android.robomod.modules.imexport.ui.ImportExportMainActivity;
import de.renravex.android.roledice.RollerDetailActivity;
import de.renravex.android.roledice.RollerListActivity;
import de.renravex.android.roledice.roller.RollerScreens;
import de.renravex.android.roledice.crud.RoleDiceDBHelper;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharAttribsEntry;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharSkillEntry;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;

@RunWith(RobolectricTestRunner.class)
public class ExportImportTest
{
    /**
     * Password prompts are looked up under this tag in the tab's child fragment manager, not the
     * activity's.
     */
    private static final String PASSWORD_DIALOG = DialogConstants.TAG_INPUT_DIALOG;

    /** As a password: leave the prompt with the Back key. */
    private static final String BACK = "<back>";

    /**
     * Replaced by openScreen and by the saved-state test; export and imp are looked up again by
     * findTabs after each new screen, so they never refer to the tabs of a destroyed screen.
     */
    private ActivityController<RollerDetailActivity> controller;
    private RollerDetailActivity screen;
    private FragmentExport export;
    private FragmentImport imp;
    /**
     * Row id returned by CharacterData.store, used by deleteCharacter to remove the character's
     * skills and attributes.
     */
    private long charId;

    /**
     * Each test is a fresh start of the app, but Robolectric runs all tests in one process with a
     * new database each: CharacterData keeps the tables it opened in static fields, which would
     * still point at an earlier test's database.
     */
    @Before
    public void freshProcess() throws Exception {
        RollerScreens.forgetCharacterTables();
    }

    /** Starts the app, creates a character as the editor does, then opens Import/Export from the list. */
    private void startWithCharacter() throws Exception {
        // openScreen reads module ids from ModuleManager, which the list activity's start puts in
        // place (whenTheModuleManagerWasCleared relies on the same effect).
        Robolectric.buildActivity(RollerListActivity.class).setup();
        CharacterData character = new CharacterData();
        character.getAttributes().setName("Alrik");
        character.getAttributes().setCourage(12);
        // One skill, so later checks can compare its name and level 5 after a round trip.
        character.getSkillsAsList().add(new CharSkillEntry(0, "Climbing", 5, 0, 1, 2));
        charId = character.store();
        openScreen();
    }

    private void openScreen() throws Exception {
        // Stays -1 if no module has an ImExportConfiguration; with several matches the last one
        // wins.
        int id = -1;
        for (Object m : ModuleManager.getInstance().getModules()) {
            if (((Module) m).getConfiguration() instanceof ImExportConfiguration) {
                id = ((Module) m).getModuleID();
            }
        }
        // The module id travels in this extra, and the detail activity shows that module's screen.
        controller = Robolectric.buildActivity(RollerDetailActivity.class,
                new Intent().putExtra("RollerTabHostFragment", id)).setup();
        findTabs();
    }

    private void findTabs() {
        screen = controller.get();
        // Running the looper first lets pending fragment transactions commit, so the container and
        // its tab children exist before they are looked up.
        idle();
        Fragment host = screen.getSupportFragmentManager().findFragmentById(de.renravex.android.roledice.R.id.roller_detail_container);
        // The tabs are child fragments of the container's fragment; each field keeps the last
        // matching tab.
        for (Fragment tab : host.getChildFragmentManager().getFragments()) {
            if (tab instanceof FragmentExport) export = (FragmentExport) tab;
            if (tab instanceof FragmentImport) imp = (FragmentImport) tab;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run while the exporter or importer works in the background. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // A 30-second deadline: the assertion fails the test instead of letting it hang when done
        // never becomes true.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the callbacks the background work posts to the main thread; the short
            // sleep gives that work time between checks.
            idle();
            Thread.sleep(5);
        }
    }

    /** Opens the tab's file chooser, clicks the entry with the given label and hands its result back. */
    private void choose(FragmentBaseTab tab, String label) {
        FileChooserActivity chooser = pick(tab, label);
        // Handing back the chooser's own start intent lets the screen match the result to the
        // request it started.
        shadowOf(screen).receiveResult(chooser.getIntent(), Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
    }

    /** Opens the tab's file chooser and clicks the entry with the given label. */
    private FileChooserActivity pick(FragmentBaseTab tab, String label) {
        // The button starts the chooser for a result; the shadow hands out that request instead of
        // starting it.
        tab.getView().findViewById(R.id.btnChooseFile).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class, request).setup().get();
        ListView entries = chooser.getListView();
        // Every entry whose label equals the text is clicked; export passes "." and import passes
        // the exported file's name.
        for (int i = 0; i < entries.getCount(); i++) {
            if (label.equals(entries.getItemAtPosition(i))) {
                shadowOf(entries).performItemClick(i);
            }
        }
        // If no label matched, the chooser never set RESULT_OK and the test stops here.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        return chooser;
    }

    private static File exportedFile() {
        // Exactly one exported file is expected, which is why backOnThePasswordPromptEndsTheRun
        // deletes the storage files before its second export.
        File[] files = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".rdsf"));
        assertEquals(1, files.length);
        return files[0];
    }

    /**
     * Starts the tab's action, answers each password prompt (null cancels it, BACK leaves it) and
     * waits until the run has ended (the action button is enabled again).
     */
    private static void perform(FragmentBaseTab tab, String... passwords) throws InterruptedException {
        tab.getView().findViewById(R.id.btnPerformAction).performClick();
        for (String password : passwords) {
            AlertDialog dialog = passwordDialog(tab);
            // null presses the negative button and stops answering; any passwords after it are
            // ignored.
            if (password == null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                break;
            }
            if (password.equals(BACK)) {
                // Back cancels the dialog, which differs from pressing its negative button.
                dialog.onBackPressed();
                break;
            }
            ((EditText) dialog.findViewById(R.id.edtPassword)).setText(password);
            EditText confirm = (EditText) dialog.findViewById(R.id.edtPasswordConfirm);
            // The confirmation field is filled only when shown, so one list of passwords serves
            // prompts with and without it.
            if (confirm.isShown()) {
                confirm.setText(password);
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the dialog's result reach the tab before the next prompt is waited for.
            idle();
        }
        // The action button becomes enabled again only when the run ends, whether it finished,
        // failed or was canceled.
        runUntil(() -> tab.getView().findViewById(R.id.btnPerformAction).isEnabled());
    }

    private static AlertDialog passwordDialog(FragmentBaseTab tab) throws InterruptedException {
        runUntil(() -> {
            // The prompt can appear only after background work, so the wait is for a fragment
            // whose dialog exists and is showing.
            DialogFragment f = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag(PASSWORD_DIALOG);
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        return (AlertDialog) ((DialogFragment) tab.getChildFragmentManager().findFragmentByTag(PASSWORD_DIALOG)).getDialog();
    }

    private void deleteCharacter() {
        RoleDiceDBHelper db = RoleDiceDBHelper.getDBHelperInstance();
        // Skills are removed by character id before the attribute row, so an import meets no
        // existing character.
        db.openCharSkill().deleteByCharID(charId);
        db.openCharAttribs().delete(charId);
    }

    private static List<CharAttribsEntry> characters() {
        return RoleDiceDBHelper.getDBHelperInstance().openCharAttribs().readAll();
    }

    private static CharSkillEntry storedSkill() {
        // First skill of the first stored character; conflictModesOnImport uses it with a single
        // character and a single skill.
        return (CharSkillEntry) RoleDiceDBHelper.getDBHelperInstance().openCharSkill().readAll(characters().get(0).getId()).get(0);
    }

    private static void assertAlrikStored() {
        List<CharAttribsEntry> chars = characters();
        assertEquals(1, chars.size());
        assertEquals("Alrik", chars.get(0).getName());
        assertEquals(12, chars.get(0).getCourage());
        List skills = RoleDiceDBHelper.getDBHelperInstance().openCharSkill().readAll(chars.get(0).getId());
        assertEquals(1, skills.size());
        assertEquals("Climbing", ((CharSkillEntry) skills.get(0)).getSkill());
        assertEquals(5, ((CharSkillEntry) skills.get(0)).getLevel());
    }

    /** Deletes the character, imports the file back and checks that the character is stored again. */
    private void importBack(File file, String... passwords) throws InterruptedException {
        // After the delete, a passing assertAlrikStored proves the character came from the file.
        deleteCharacter();
        choose(imp, file.getName());
        perform(imp, passwords);
        assertEquals("Done.", ShadowToast.getTextOfLatestToast());
        assertAlrikStored();
    }

    private static String moduleRow(FragmentBaseTab tab, int viewId) {
        ListView modules = (ListView) tab.getView().findViewById(R.id.lvModules);
        // Exactly one module row is expected; getChildAt(0) needs that row to be laid out.
        assertEquals(1, modules.getCount());
        return ((TextView) modules.getChildAt(0).findViewById(viewId)).getText().toString();
    }

    @Test
    public void exportAndImportBackPlain() throws Exception {
        // The export tab lists the Dark Eye module with the one stored character as its record
        // count.
        startWithCharacter();
        assertEquals("The Dark Eye", moduleRow(export, R.id.tvModuleName));
        assertEquals("1 records", moduleRow(export, R.id.tvRecordCount));

        CheckBox encrypt = (CheckBox) export.getView().findViewById(R.id.cbEncryptFile);
        // Encryption is on by default; the click turns it off, so this export runs without a
        // password prompt.
        assertTrue(encrypt.isChecked());
        encrypt.performClick();
        choose(export, ".");
        perform(export);
        assertEquals("Done.", ShadowToast.getTextOfLatestToast());
        File file = exportedFile();
        // The name is "RoleDice-" followed by date and time digits in yyyy-MM-dd_HH-mm-ss form and
        // the .rdsf extension.
        assertTrue(file.getName(), file.getName().matches("RoleDice-\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.rdsf"));

        // The email button starts a chooser; its EXTRA_INTENT is a SEND_MULTIPLE whose first
        // stream is the exported file's Uri.
        export.getView().findViewById(R.id.btnEmail).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals(Uri.fromFile(file), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));

        importBack(file);

        // the unchecked encryption box is remembered
        openScreen();
        assertFalse(((CheckBox) export.getView().findViewById(R.id.cbEncryptFile)).isChecked());
    }

    @Test
    public void chooserResultReachesTheTabRestoredFromSavedState() throws Exception {
        startWithCharacter();
        // The chooser has its result, but it is not delivered before the screen is destroyed.
        FileChooserActivity chooser = pick(export, ".");
        // the app is stopped while the chooser is open; its screen comes back from the saved state
        Bundle state = new Bundle();
        // State is saved before destruction; the new activity is set up from the same intent with
        // that state, as after a process restart.
        controller.saveInstanceState(state).pause().stop().destroy();
        controller = Robolectric.buildActivity(RollerDetailActivity.class, screen.getIntent()).setup(state);
        findTabs();
        // findTabs has pointed export at the restored tab, so the file path and the enabled button
        // show that the result reached it.
        shadowOf(screen).receiveResult(chooser.getIntent(), Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertTrue(((TextView) export.getView().findViewById(R.id.tvFileValue)).getText().toString().endsWith(".rdsf"));
        assertTrue(export.getView().findViewById(R.id.btnPerformAction).isEnabled());
    }

    @Test
    public void exportAndImportBackEncrypted() throws Exception {
        startWithCharacter();
        choose(export, ".");
        // A single answer suffices: perform also fills the confirmation field that the export
        // prompt shows.
        perform(export, "secret");
        assertEquals("Done.", ShadowToast.getTextOfLatestToast());
        File file = exportedFile();
        // ISO-8859-1 maps each byte to one char, so a plain name in the file would show up as this
        // substring.
        assertFalse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("Alrik"));

        importBack(file, "secret");
    }

    @Test
    public void wrongPasswordAsksAgainAndCancelEndsTheRun() throws Exception {
        startWithCharacter();
        choose(export, ".");
        perform(export, "secret");
        deleteCharacter();

        choose(imp, exportedFile().getName());
        // "wrong" fails and the prompt comes again; null cancels that second prompt.
        perform(imp, "wrong", null);
        // showedToast checks every toast shown in the test, while getTextOfLatestToast sees only
        // the last one.
        assertTrue(ShadowToast.showedToast("The passwords do not match."));
        assertEquals("The operation was canceled.", ShadowToast.getTextOfLatestToast());
        assertTrue(characters().isEmpty());
    }

    @Test
    public void backOnThePasswordPromptEndsTheRun() throws Exception {
        startWithCharacter();
        choose(export, ".");
        perform(export, BACK);
        assertEquals("The operation was canceled.", ShadowToast.getTextOfLatestToast());
        // Clears the storage so that after the next export exportedFile finds exactly one file.
        for (File file : Environment.getExternalStorageDirectory().listFiles()) {
            file.delete();
        }
        perform(export, "secret");
        assertEquals("Done.", ShadowToast.getTextOfLatestToast());

        choose(imp, exportedFile().getName());
        perform(imp, BACK);
        assertEquals("The operation was canceled.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileWithOtherVerificationStringIsRefused() throws Exception {
        startWithCharacter();
        // Unchecking encryption keeps the file plain, so the string can be replaced in place with
        // one of the same length.
        export.getView().findViewById(R.id.cbEncryptFile).performClick();
        choose(export, ".");
        perform(export);
        File file = exportedFile();
        String data = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        // ISO-8859-1 round trips every byte unchanged, so only the replaced characters differ from
        // the exported file.
        Files.write(file.toPath(), data.replace("RDFVDIF", "XXFVDIF").getBytes(StandardCharsets.ISO_8859_1));
        deleteCharacter();

        choose(imp, file.getName());
        perform(imp);
        assertEquals("The operation failed.", ShadowToast.getTextOfLatestToast());
        assertTrue(characters().isEmpty());
    }

    @Test
    public void conflictModesOnImport() throws Exception {
        startWithCharacter();
        export.getView().findViewById(R.id.cbEncryptFile).performClick();
        choose(export, ".");
        perform(export);
        // After the export the stored character differs from the file: courage 15 instead of 12
        // and skill level 7 instead of 5.
        CharAttribsEntry changed = characters().get(0);
        changed.setCourage(15);
        RoleDiceDBHelper.getDBHelperInstance().openCharAttribs().update(changed);
        CharSkillEntry skill = storedSkill();
        skill.setLevel(7);
        RoleDiceDBHelper.getDBHelperInstance().openCharSkill().update(skill);
        choose(imp, exportedFile().getName());
        // Positions used below: 0 ignores the conflict, 1 overwrites and 2 inserts a copy.
        Spinner mode = (Spinner) imp.getView().findViewById(R.id.spnConflictMode);

        // ignore: the stored character stays as it is
        perform(imp);
        assertEquals("Done.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, characters().size());
        // The default mode leaves the changed courage of 15 untouched.
        assertEquals(15, characters().get(0).getCourage());

        // overwrite: the stored character takes the file's values
        mode.setSelection(1);
        // Idling lets the spinner's selection reach the tab before the run starts.
        idle();
        perform(imp);
        assertEquals(1, characters().size());
        assertEquals(12, characters().get(0).getCourage());
        // Overwrite also restores the skill level from 7 back to the file's 5.
        assertEquals(5, storedSkill().getLevel());

        // insert as copy: a second character under a new name, counted in both tabs
        mode.setSelection(2);
        idle();
        perform(imp);
        assertEquals(2, characters().size());
        // The copy's name is the original with a hyphen and digits appended.
        assertTrue(characters().get(1).getName().matches("Alrik-\\d+"));
        // Both tabs show the new count, so an import refreshes the export tab's list as well.
        assertEquals("2 records", moduleRow(imp, R.id.tvRecordCount));
        assertEquals("2 records", moduleRow(export, R.id.tvRecordCount));

        // the conflict mode is remembered
        openScreen();
        // The freshly built screen shows the last chosen mode, position 2.
        assertEquals(2, ((Spinner) imp.getView().findViewById(R.id.spnConflictMode)).getSelectedItemPosition());
    }

    @Test
    public void encryptedFileWithTheBlockOfAnotherModule() throws Exception {
        startWithCharacter();
        export.getView().findViewById(R.id.cbEncryptFile).performClick();
        choose(export, ".");
        perform(export);
        File file = exportedFile();
        DataInputStream plain = new DataInputStream(new FileInputStream(file));
        // The leading int tells plain from encrypted files; the rewrite below puts
        // Cryptonizer.ENCRYPTED in its place.
        plain.readInt();
        String fileId = plain.readUTF();
        // By the layout written back below, the two skipped ints are the format and the module
        // count, followed by the single module id.
        plain.skipBytes(8);
        int moduleId = plain.readInt();
        // What remains is the module's data block, copied unchanged into the encrypted file.
        byte[] block = plain.readAllBytes();
        plain.close();

        // the same data encrypted with "secret", with a module this app lacks (999) before it
        byte[] salt = new byte[32], iv = new byte[16];
        // The key is derived from "secret" and the salt through Cryptonizer's key factory with
        // 2048 iterations and 256 bits, which import must reproduce to decrypt.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Cryptonizer.getKeyFactory().generateSecret(
                new PBEKeySpec("secret".toCharArray(), salt, 2048, 256)).getEncoded(), "AES"), new IvParameterSpec(iv));
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        // Marker, salt and IV stay unencrypted, each array preceded by its length.
        out.writeInt(Cryptonizer.ENCRYPTED);
        out.writeInt(salt.length);
        out.write(salt);
        out.writeInt(iv.length);
        out.write(iv);
        // Everything after this goes through the cipher; close flushes the last padded block.
        out = new DataOutputStream(new CipherOutputStream(out, cipher));
        // The password is written as a length and its bytes inside the encrypted part.
        out.writeInt(6);
        out.writeBytes("secret");
        out.writeUTF(fileId);
        // format 1, modules 999 and ours; block of 999: version 1, 1000 bytes
        for (int i : new int[] {1, 2, 999, moduleId, 999, 1, 1000}) {
            out.writeInt(i);
        }
        out.write(new byte[1000]);
        // The import succeeds only if the 1000-byte block of the unknown module is skipped by its
        // length and our block is read after it.
        out.write(block);
        out.close();
        importBack(file, "secret");
    }

    @Test
    public void whenTheModuleManagerWasCleared() throws Exception {
        Robolectric.buildActivity(RollerListActivity.class).setup();
        ModuleManager old = ModuleManager.getInstance();
        // Clearing the manager returned by getInstance reproduces a manager that lost its modules.
        old.clear();

        // the screen opens without modules and says why
        Activity main = Robolectric.buildActivity(ImportExportMainActivity.class).setup().get();
        idle();
        // The screen reports why it has no modules and leaves the action button disabled.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("ModuleManager not initialized"));
        assertFalse(main.findViewById(R.id.btnPerformAction).isEnabled());

        // the app makes a new manager; the old one, finalized later, leaves it in place
        Robolectric.buildActivity(RollerListActivity.class).setup();
        ModuleManager live = ModuleManager.getInstance();
        // A later finalize of the cleared manager must not replace or remove the new instance.
        old.finalize();
        assertSame(live, ModuleManager.getInstance());
    }
}
