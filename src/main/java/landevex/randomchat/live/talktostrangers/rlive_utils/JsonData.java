/*
 * Decrypts hex-encoded AES-CBC text with a fixed key and IV, and ApiUtils uses it for its base
 * URL. hexStringToBytes turns the text into bytes, and decrypt runs the cipher over them and then
 * trims the result.
 */
package landevex.randomchat.live.talktostrangers.rlive_utils;

import com.dinuscxj.circleprogressbar;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class JsonData
{
    public Cipher cipher;
    /**
     * The key and the IV come from the same bytes. AES needs a 16-, 24- or 32-byte key and a
     * 16-byte IV, or init throws.
     */
    public IvParameterSpec iv = new IvParameterSpec(circleprogressbar.getcircleprogressbarnumber().getBytes());
    public static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public SecretKeySpec secretKey = new SecretKeySpec(circleprogressbar.getcircleprogressbarnumber().getBytes(), "AES");

    public JsonData()
    {
        try
        {
            // If this fails, cipher stays null, and decrypt's init throws a NullPointerException
            // that its catch wraps.
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e2)
        {
            e2.printStackTrace();
        }
    }

    /**
     * Two hex digits make one byte, and an odd final digit is dropped. Example: "0a1" gives {10}.
     * A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString)
    {
        if (hexString == null || hexString.length() < 2)
        {
            return null;
        }
        byte[] result = new byte[(hexString.length() / 2)];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = (byte) Integer.parseInt(hexString.substring(i * 2, (i * 2) + 2), 16);
        }
        return result;
    }

    public byte[] decrypt(String cryptLib) throws Exception
    {
        if (cryptLib == null || cryptLib.length() == 0)
        {
            throw new Exception("Empty string");
        }
        try
        {
            // Mode 2 is Cipher.DECRYPT_MODE. With NoPadding the input must be a whole number of
            // 16-byte blocks, or doFinal throws.
            this.cipher.init(2, this.secretKey, this.iv);
            byte[] original = this.cipher.doFinal(hexStringToBytes(cryptLib));

            if (original.length <= 0) {
                return original;
            }
            // counts every zero byte, then cuts that many bytes off the end
            int padNum = 0;
            for (int i = original.length - 1; i >= 0; i--) {
                if (original[i] == (byte) 0) {
                    padNum++;
                }
            }
            if (padNum <= 0) {
                return original;
            }
            byte[] data = new byte[(original.length - padNum)];
            System.arraycopy(original, 0, data, 0, original.length - padNum);
            return data;
        }
       catch (Exception e) {
            // Every failure, including null bytes from a short hex string, is rethrown with a
            // "[decrypt]" prefix.
            throw new Exception("[decrypt] " + e.getMessage());
        }
    }

}
