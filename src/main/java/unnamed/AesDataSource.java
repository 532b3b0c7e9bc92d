/*
 * Decrypts an upstream DataSource on the fly. open builds an AES/CBC/PKCS7Padding cipher in
 * decrypt mode from the stored key and IV, then wraps the upstream request in a CipherInputStream.
 * read pulls plaintext from that stream, and close drops the stream and closes upstream. Calls
 * must go open, read, close, because read fails its state check before open and after close.
 * Listener, header and URI queries go straight to upstream.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.util.List;
import java.util.Map;

/**
 * A {@link DataReader} that wraps an upstream source and decrypts the read data
 * using AES in CBC mode with PKCS7 padding.
 */
public final class AesDataSource implements DataSource {

    public final DataSource upstream;
    public final byte[] secretKey;
    public final byte[] iv;

    /**
     * Set by open and cleared by close; read requires it to be non-null.
     */
    public CipherInputStream cipherStream;

    public AesDataSource(DataSource upstream, byte[] secretKey, byte[] iv) {
        this.upstream = upstream;
        this.secretKey = secretKey;
        this.iv = iv;
    }

    @Override
    public final long open(DataSpec request) throws IOException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException e) {
            Helper.rethrow(e);
            return 0;
        } catch (NoSuchPaddingException e) {
            Helper.rethrow(e);
            return 0;
        }
        SecretKeySpec keySpec = new SecretKeySpec(secretKey, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        try {
            // Init throws for a key that is not 16, 24 or 32 bytes long, or for an IV that is not
            // 16 bytes, the AES block size.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        } catch (InvalidKeyException e) {
            Helper.rethrow(e);
            return 0;
        } catch (InvalidAlgorithmParameterException e) {
            Helper.rethrow(e);
            return 0;
        }

        // DataSourceInputStream opens the upstream source on the first read, not here, and bytes
        // are decrypted as they pass through.
        cipherStream = new CipherInputStream(new DataSourceInputStream(upstream, request), cipher);
        // Length is unknown.
        return -1;
    }

    @Override
    public final void close() throws IOException {
        // The cipher stream is dropped, not closed; closing upstream ends the data beneath it.
        cipherStream = null;
        upstream.close();
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        Assertions.checkState(cipherStream != null);
        int bytesRead = cipherStream.read(buffer, offset, readLength);
        // Any negative result from the stream is reported as -1, the end-of-input value that read
        // callers check for.
        return bytesRead < 0 ? -1 : bytesRead;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }
}
