package de.renravex.android.robomod.modules.imexport.security;

import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import de.renravex.android.androdialogs.common.DialogConstants;
import de.renravex.android.androdialogs.general.InputDialogFragment;
import de.renravex.android.androdialogs.handlers.ConfirmationActionHandler;
import de.renravex.android.androdialogs.interceptors.ViewInterceptor;
import de.renravex.android.androtools.FragmentTools;
import de.renravex.android.robomod.modules.imexport.R;
import de.renravex.android.robomod.modules.imexport.common.ImExPortStatus;
import de.renravex.android.robomod.modules.imexport.common.ProgressHijackerCallback;
import de.renravex.android.robomod.modules.imexport.exceptions.OperationCanceledException;
import de.renravex.android.robomod.modules.imexport.exceptions.PasswordMismatchException;
import de.renravex.android.robomod.modules.imexport.ui.FragmentBaseTab;
import de.renravex.common.utilities.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wraps file streams so that exported data is written either plain or password-encrypted, and is
 * opened again for import. File layout: an int marker (CLEAR or ENCRYPTED); if encrypted, then an
 * int salt length, the salt, an int IV length and the IV, followed by AES/CBC ciphertext. The
 * ciphertext starts with an int password length and the password bytes. Password prompts run on
 * the UI through progress updates -1 and -2 routed to hijack, while the stream methods wait on the
 * calling thread.
 */
public class Cryptonizer implements TextWatcher, ConfirmationActionHandler,  ViewInterceptor, ProgressHijackerCallback {

    /**
     * Marker written as the first int of every file; readers treat any value other than ENCRYPTED
     * as clear.
     */
    public static final int CLEAR = 0;
    public static final int ENCRYPTED = -1;

    private static final SecureRandom random = new SecureRandom();
    private static SecretKeyFactory keyFactory = null;

    private boolean cryptonize = false;
    private SecretKeySpec secretKey = null;
    private PBEKeySpec keySpec = null;
    private IvParameterSpec ivSpec = null;
    private char[] password = null;

    private EditText passwordField;
    private EditText confirmField;
    private TextView confirmLabel;
    private CheckBox matchCheckBox;

    private FragmentBaseTab tab = null;
    private ImExPortStatus status;
    private InputDialogFragment dialog = null;
    private String message;

    /**
     * Set by the dialog callbacks and polled by the stream methods: done ends a wait, cancelled
     * aborts the operation, reading selects the single-field prompt.
     */
    private volatile boolean cancelled = false;
    private volatile boolean done = false;
    private volatile boolean reading = false;

    public Cryptonizer(ImExPortStatus status) {
        this.cryptonize = false;
        this.status = status;
    }

    public Cryptonizer(ImExPortStatus status, boolean cryptonize) {
        this(status);
        this.cryptonize = cryptonize;
    }

    public Cryptonizer(ImExPortStatus status, FragmentBaseTab tab) {
        this(status);
        this.tab = tab;
    }

    public Cryptonizer(ImExPortStatus status, boolean cryptonize, FragmentBaseTab tab) {
        this(status, cryptonize);
        this.tab = tab;
    }

    // --------------------------------------------------------------------------------------------
    // Cipher creation

    /**
     * Get or set whether encryption will happen.
     *
     * @return The value.
     */
    public boolean doCryptonize() {
        return cryptonize;
    }

    /**
     * Get or set whether encryption will happen.
     *
     * @param cryptonize The value to set.
     */
    public void setCryptonize(boolean cryptonize) {
        this.cryptonize = cryptonize;
    }

    /**
     * Creates and initializes a cipher for encryption.
     *
     * @return An initialized cipher.
     *
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     */
    public Cipher createEncryptionCipher() throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {

        // A fresh 32-byte salt per encryption gives a different key for the same password on each
        // export. The salt goes into the header so decryption can derive the same key.
        deriveKey(randomBytes(32));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV length equals the cipher block size, 16 bytes for AES.
        generateIv(cipher.getBlockSize());
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);

        return cipher;
    }

    /**
     * Creates and initializes a cipher for decryption.
     *
     * @param salt the salt that was used during encryption.
     * @param iv the IV that was used during encryption.
     *
     * @return An initialized cipher.
     *
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     */
    public Cipher createDecryptionCipher(byte[] salt, byte[] iv) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {

        // salt and iv must be the values read from the file header, and the password must be set
        // beforehand.
        deriveKey(salt);
        setIv(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

        return cipher;
    }

    // --------------------------------------------------------------------------------------------
    // Salt, IV, Key and Password management

    /**
     * Creates random bytes, used as salt or initial vector.
     *
     * @param size the number of bytes to create.
     * @return Random array with [size] elements.
     */
    private byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * Generates the initial vector.
     *
     * @param size the size of the initial vector.
     */
    private void generateIv(int size) {
        setIv(randomBytes(size));
    }

    /**
     * Sets the initial vector.
     */
    private void setIv(byte[] iv) {
        this.ivSpec = new IvParameterSpec(iv);
    }

    /**
     * Clears the key and key spec after use and disables encryption.
     */
    public void clearPassword() {
        // Only valid after a cipher was created, because keySpec is null until deriveKey runs.
        keySpec.clearPassword();
        keySpec = null;
        secretKey = null;
        cryptonize = false;
    }

    /**
     * Sets the password.
     *
     * @param password the password to set.
     */
    public void setPassword(char[] password) {
        this.password = password;
    }

    /**
     * Derives the key from the password.
     *
     * @param salt the data needed for key derivation: salt.
     *
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    private void deriveKey(byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // PBKDF2 with 2048 iterations and a 256-bit output yields a 32-byte AES key. Changing
        // either number makes existing files undecryptable.
        keySpec = new PBEKeySpec(password, salt, 2048, 256);
        byte[] finalKey = getKeyFactory().generateSecret(keySpec).getEncoded();
        secretKey = new SecretKeySpec(finalKey, "AES");
    }

    /**
     * Stores the password to the cryptonized stream.
     *
     * @param os the data output stream.
     * @throws IOException
     */
    public void writePassword(DataOutputStream os) throws IOException {

        // Written as the first encrypted content, so a reader can spot a wrong key by decrypting
        // and comparing these bytes.
        byte[] largePass = getPasswordBytes();
        os.writeInt(largePass.length);
        os.write(largePass);
    }

    /**
     * Retrieves the password from the cryptonized stream and compares it to the user entry.
     *
     * @param is the data input stream.
     * @throws PasswordMismatchException
     * @throws IOException
     */
    private void verifyPassword(DataInputStream is) throws PasswordMismatchException, IOException {

        byte[] largePass = getPasswordBytes();
        byte[] tmp;
        int len = is.readInt();

        // Checked before allocating, so a length decrypted with a wrong key never sizes the
        // buffer.
        if (len != largePass.length) {
            throw new PasswordMismatchException();
        }

        tmp = new byte[len];
        is.readFully(tmp);

        if (!MessageDigest.isEqual(largePass, tmp)) {
            throw new PasswordMismatchException();
        }
    }

    /**
     * Turns the char[] password into bytes for comparision.
     *
     * @return Password representation as byte[].
     */
    private byte[] getPasswordBytes() {
        // Needs a derived keySpec. Each char keeps only its low 8 bits, e.g. 'A' (0x0041) becomes
        // 0x41. Writing and verifying must use this same mapping.
        char[] chars = keySpec.getPassword();
        byte[] password = new byte[chars.length];

        for (int i = 0 ; i < chars.length; i++) {
            password[i] = (byte) chars[i];
        }

        return password;
    }

    /**
     * Returns an instance of the key factory. Lazy created.
     *
     * @return Instance of SecretKeyFactory.
     *
     * @throws NoSuchAlgorithmException
     */
    public static SecretKeyFactory getKeyFactory() throws NoSuchAlgorithmException {
        if (keyFactory == null) {
            keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        }
        return keyFactory;
    }

    /**
     * Returns the salt used during this instance encryption or decryption.
     *
     * @return Array containing the salt.
     */
    private byte[] getSalt() {
        return keySpec.getSalt();
    }

    /**
     * Returns the initial vector used during this instance encryption or decryption.
     *
     * @return Array containing the initial vector.
     */
    private byte[] getIv() {
        return ivSpec.getIV();
    }

    // --------------------------------------------------------------------------------------------
    // Stream creation

    public DataOutputStream createOutputStream(File file) throws OperationCanceledException, IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException {
        DataOutputStream os;

        os = new DataOutputStream(
                new BufferedOutputStream(
                        new FileOutputStream(file))
        );

        // Clear files get only the CLEAR marker, and the caller writes data right after it.
        if (!cryptonize) {
            os.writeInt(CLEAR);
            return os;
        }

        done = false;
        cancelled = false;

        // Repeats the prompt until a non-empty password is confirmed or the user cancels. The
        // calling thread sleeps in 125 ms steps, so this must not run on the UI thread that shows
        // the dialog.
        while (!cancelled && !done) {
            requestPassword(false);

            while (!done) {
                SystemClock.sleep(125);
            }

            if (cancelled) {
                os.close();
                throw new OperationCanceledException();
            }

            // onConfirm leaves password null on empty input or a failed confirmation, which
            // repeats the prompt.
            done = ((password != null && password.length > 0));
        }

        Cipher cipher = createEncryptionCipher();

        // Header order must match what createInputStream reads: marker, salt length, salt, IV
        // length, IV.
        os.writeInt(ENCRYPTED);
        byte[] salt = getSalt();
        os.writeInt(salt.length);
        os.write(salt);

        byte[] iv = getIv();
        os.writeInt(iv.length);
        os.write(iv);

        // The header stays unencrypted. The file is closed and reopened in append mode so the
        // cipher stream starts right after the header.
        os.close();
        os = new DataOutputStream(
                new CipherOutputStream(
                        new BufferedOutputStream(
                                new FileOutputStream(file, true)),
                        cipher
                )
        );

        writePassword(os);

        return os;
    }

    public DataInputStream createInputStream(File file)  throws OperationCanceledException, IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException {

        DataInputStream is = new DataInputStream(
                new BufferedInputStream(
                        new FileInputStream(file))
        );

        // Any other marker means clear data, and the stream is returned positioned just after the
        // marker.
        cryptonize = (is.readInt() == ENCRYPTED);

        if (cryptonize) {
            byte[] salt ;
            byte[] iv ;

            salt = new byte[is.readInt()];
            is.read(salt);

            iv = new byte[is.readInt()];
            is.read(iv);

            // Closed because every password attempt reopens the file with a fresh cipher.
            is.close();
            is = null;

            done = false;
            cancelled = false;

            while (!cancelled && !done) {
                // prompt for password
                requestPassword(true);

                while (!done) {
                    SystemClock.sleep(125);
                }

                if (cancelled) {
                    throw new OperationCanceledException();
                }

                // Empty input leaves password null; ask again.
                if (password == null) {
                    done = cancelled = false;
                    continue;
                }

                // create cipher
                Cipher cipher = createDecryptionCipher(salt, iv);

                // Remount input stream with proper cipher and skip data
                BufferedInputStream bis = new BufferedInputStream(
                        new FileInputStream(file));
                // Skips the plain header: three 4-byte ints plus salt and IV. With a 32-byte salt
                // and a 16-byte IV that is 32 + 8 + 4 + 16 = 60 bytes.
                bis.skip(salt.length + 8 + 4 + iv.length);

                is = new DataInputStream(
                        new CipherInputStream(bis, cipher)
                );

                // On success done stays true and the loop exits with the stream positioned after
                // the password block. On mismatch a toast is shown and the prompt repeats.
                try {
                    verifyPassword(is);
                } catch (PasswordMismatchException e) {
                    is.close();
                    showMessage(R.string.passwordsDoNotMatch);
                    done = cancelled = false;
                }
            }

        }

        return is;
    }

    /**
     * Displays a message by setting it to message and marking this interceptor
     * for hijacking.
     *
     * @param messageID ID of the resource string to display.
     */
    private void showMessage(int messageID) {
        // Needs a tab, so only instances built with a tab can show messages or dialogs.
        message = (tab.getString(messageID));
        // -2: show the message (see hijack)
        status.requestProgressUpdate(-2);
    }

    /**
     * Records the mode so intercept hides the confirmation views when reading.
     */
    private void requestPassword(boolean reading) {
        this.reading = reading;
        // -1: show the password dialog (see hijack)
        this.status.requestProgressUpdate(-1);
    }

    // --------------------------------------------------------------------------------------------
    // PASSWORD INPUT

    @Override
    public void onConfirm(DialogFragment dialog) {
        // Reading takes the input as typed. Writing accepts it only if the match box is checked
        // and both fields are equal. Empty input gives null. done is always set so the waiting
        // loop wakes.
        String pass = passwordField.getText().toString();

        if (StringUtils.isEmpty(pass)) {
            password = null;
        } else {
            if (reading) {
                password = pass.toCharArray();
            } else {
                if (!matchCheckBox.isChecked()) {
                    password = null;

                } else {
                    if (pass.equals(confirmField.getText().toString())) {
                        password = pass.toCharArray();
                    } else {
                        password = null;
                    }
                }
            }
        }

        cancelled = false;
        done = true;
    }

    @Override
    public void onDiscard(DialogFragment dialog) {
        // cancelled together with done makes the waiting loop throw OperationCanceledException.
        password = null;
        cancelled = true;
        done = true;
    }

    @Override
    public void intercept(View v) {

        // get views
        passwordField = (EditText) FragmentTools.findView(v, R.id.edtPassword);
        confirmField = (EditText) FragmentTools.findView(v, R.id.edtPasswordConfirm);
        matchCheckBox = (CheckBox) FragmentTools.findView(v, R.id.cbPasswordsMatch);
        // The user cannot tick it; only afterTextChanged sets it.
        matchCheckBox.setEnabled(false);

        if (reading) {
            // hide views not necessary to type in the password
            confirmLabel = (TextView) FragmentTools.findView(v, R.id.tvPasswordConfirmLabel);
            confirmLabel.setEnabled(false);
            confirmLabel.setVisibility(View.GONE);
            confirmField.setEnabled(false);
            confirmField.setVisibility(View.GONE);
            matchCheckBox.setVisibility(View.GONE);
        } else {
            // activate password matching
            passwordField.addTextChangedListener(this);
            confirmField.addTextChangedListener(this);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Re-evaluated on every edit of either field. onConfirm compares both fields again
        // anyway.
        boolean matching = (passwordField.getText().toString().equals(confirmField.getText().toString()));
        matchCheckBox.setChecked(matching);
        matchCheckBox.setText((matching) ? R.string.cbPasswordsMatch : R.string.cbPasswordsDoNotMatch);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void hijack(int progressValue) {
        switch (progressValue) {
            case -1:
                // Passing this as interceptor lets intercept set up the views; -1 and -2 are the
                // codes sent by requestPassword and showMessage.
                dialog = new InputDialogFragment(R.layout.module_imexport_dialog_password, this);
                // Keeps the dialog and its handler across activity recreation while the stream
                // method waits.
                dialog.setRetainInstance(true);
                dialog.setConfirmationActionHandler(this);
                dialog.show(tab.getChildFragmentManager(), DialogConstants.TAG_INPUT_DIALOG);
                break;
            case -2:
                Toast.makeText(tab.getSherlockActivity(), message, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
