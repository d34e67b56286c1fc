/*
 * Checks that Crypto and AesHexCipher each turn back hex AES ciphertext that the test builds
 * itself with encrypt. For AesHexCipher, the test derives the key from a SHA1PRNG seeded with the
 * cipher's keySeed, after moving other SHA1PRNG providers aside and restoring them afterwards.
 */
package com.selvarel.aes;

import static org.junit.Assert.assertEquals;

import com.jalledex.dev2.jjh.engstudybook_free.common.Crypto;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** Crypto and AesHexCipher turn back what the test encrypted with each one's algorithm and key. */
public class CiphersTest {

    /**
     * Writes two uppercase digits per byte, so {0x0A, (byte) 0xFF} gives "0AFF", and an empty
     * array gives "".
     */
    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * The key must be 16, 24 or 32 bytes long, or init throws.
     */
    static String encrypt(byte[] key, byte[] clear) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return hex(cipher.doFinal(clear));
    }

    @Test
    public void cryptoDecryptsAesWithTheZeroKeyIntoEucKr() throws Exception {
        String text = "곰돌이 푸와 친구들";
        // The clear text is encoded as EUC-KR, so decrypt must decode with that charset for the
        // strings to match.
        assertEquals(text, Crypto.decrypt("ignored", encrypt(new byte[16], text.getBytes("euc-kr"))));
    }

    @Test
    public void aesHexCipherDecryptsWithTheKeyDerivedFromItsSeed() throws Exception {
        // The key comes from a seeded SHA1PRNG, which only the JVM's own provider makes repeatable:
        // set aside the providers that other tests in this JVM put before it.
        List<Provider> others = new ArrayList<>();
        for (Provider provider : Security.getProviders()) {
            if (!provider.getName().equals("SUN") && provider.getService("SecureRandom", "SHA1PRNG") != null) {
                others.add(provider);
                Security.removeProvider(provider.getName());
            }
        }
        try {
            decryptsWhatTheTestEncrypted();
        } finally {
            for (Provider provider : others) {
                // Puts each removed provider back at the front of the list, even when the check
                // throws.
                Security.insertProviderAt(provider, 1);
            }
        }
    }

    private static void decryptsWhatTheTestEncrypted() throws Exception {
        AesHexCipher cipher = new AesHexCipher();
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        // SUN's SHA1PRNG output depends only on the seed when it is seeded before its first use,
        // so the same seed always gives the same 128-bit key.
        random.setSeed(cipher.keySeed.getBytes());
        generator.init(128, random);
        String text = "Winnie-the-Pooh";
        // The ciphertext is lowered to lowercase hex, since hex writes uppercase.
        assertEquals(text, cipher.decrypt(encrypt(generator.generateKey().getEncoded(), text.getBytes()).toLowerCase()));
    }
}
