/*
 * Declares a releasable encryptor that turns an NfcBean into an encrypted URL string and exposes a
 * list through getAarPkgList.
 */
package nfc.callback;

import com.welrinor.nfclib.bean.NfcBean;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface NfcEncryptor extends Releasable {
    String getEncryptUrl(NfcBean bean) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
    List getAarPkgList();
    /**
     * Takes a salt, key and IV and returns an NfcEncryptor, so configuration can be chained
     * straight into getEncryptUrl.
     */
    NfcEncryptor config(String srcSalt, String key, String iv);
}
