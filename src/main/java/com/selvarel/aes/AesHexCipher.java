package com.selvarel.aes;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p/>
 * AES-HEX 방식 암호화 클래스
 */
public class AesHexCipher {

	/**
	 * AES KEY 생성에 필요한 문자열
	 */
	public String keySeed = "YOUR_KEY_SEED";

	/**
	 * Hex 에 사용되는 글자열
	 */
	private String hexDigits =  "0123456789ABCDEF";

	/**
	 * 암호화
	 * @param str AES 키 생성에 쓰이는 문자열
	 * @param password 암호화할 문자열
	 * @return 암호화된 Hex 문자열
	 * @throws java.security.InvalidKeyException
	 * @throws java.security.NoSuchAlgorithmException
	 * @throws javax.crypto.BadPaddingException
	 * @throws javax.crypto.IllegalBlockSizeException
	 * @throws javax.crypto.NoSuchPaddingException
	 */
	private String encrypt(String str, String password)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		// The first argument seeds the key and the second is the text that gets encrypted.
		// decrypt() only reverses this when str equals keySeed.
		byte[] raw = deriveAesKey(str.getBytes());

		byte[] encrypted = aesEncrypt(raw, password.getBytes());

		return bytesToHex(encrypted);
	}

	/**
	 * 바이트를 Hex 문자열에 추가한다.
	 */
	private void appendHexByte(StringBuffer sb, byte b) {
		// Masking after the shift drops sign extension. For example, byte -93 (0xA3) gives nibbles
		// 10 and 3, which become "A3".
		sb.append(hexDigits.charAt((b >> 4) & 0x0f)).append(hexDigits.charAt(b & 0x0f));
	}

	/**
	 * byteArray 에 대한 AES 키를 생성한다.
	 * @throws java.security.NoSuchAlgorithmException
	 */
	private byte[] deriveAesKey(byte[] seed) throws NoSuchAlgorithmException {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		// The key comes from a seeded SHA1PRNG, and encrypt and decrypt must get the same key from
		// the same seed. Keep setSeed before init, before any bytes are drawn.
		SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
		sr.setSeed(seed);
		kgen.init(128, sr); // AES 128
		return kgen.generateKey().getEncoded();
	}

	/**
	 * AES 암호화
	 * @throws java.security.InvalidKeyException
	 * @throws java.security.NoSuchAlgorithmException
	 * @throws javax.crypto.BadPaddingException
	 * @throws javax.crypto.IllegalBlockSizeException
	 * @throws javax.crypto.NoSuchPaddingException
	 */
	private byte[] aesEncrypt(byte[] kbyte, byte[] source)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(kbyte, "AES");
		// Both directions use the bare "AES" transformation, so aesDecrypt must use the same
		// string or decryption fails.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		return cipher.doFinal(source);
	}

	/**
	 * 스트링 to hex
	 */
	private String stringToHex(String str) {
		return bytesToHex(str.getBytes());
	}

	/**
	 * byte[] TO hex
	 */
	private String bytesToHex(byte[] buf) {
		if (buf != null) {
			// Capacity is exact at two characters per byte. Both null and empty input give "".
			StringBuffer result = new StringBuffer(buf.length * 2);
			for (int i = 0; i < buf.length; i++) {
				appendHexByte(result, buf[i]);
			}
			return result.toString();
		} else {
			return "";
		}
	}

	/**
	 * AES 복호화
	 * @throws java.security.InvalidKeyException
	 * @throws java.security.NoSuchAlgorithmException
	 * @throws javax.crypto.BadPaddingException
	 * @throws javax.crypto.IllegalBlockSizeException
	 * @throws javax.crypto.NoSuchPaddingException
	 */
	private byte[] aesDecrypt(byte[] kbyte, byte[] source)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SecretKeySpec keySpec = new SecretKeySpec(kbyte, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, keySpec);
		return cipher.doFinal(source);
	}

	/**
	 * Hex to String
	 */
	private String hexToString(String hex) {
		return new String(hexToBytes(hex));
	}

	/**
	 * hex to byte[]
	 */
	private byte[] hexToBytes(String hex) {
		// Odd-length input silently loses its last character, and a non-hex pair throws
		// NumberFormatException. "FF" parses to 255, which byteValue turns into -1.
		int l = hex.length() / 2;
		byte[] data = new byte[l];
		for (int i = 0; i < l; i++) {
			data[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
		}
		return data;
	}

	/**
	 * 암호를 푼다.
	 * @param str 암호화된 Hex 문자열
	 * @return 복호화된 문자열
	 * @throws java.security.InvalidKeyException
	 * @throws java.security.NoSuchAlgorithmException
	 * @throws javax.crypto.BadPaddingException
	 * @throws javax.crypto.IllegalBlockSizeException
	 * @throws javax.crypto.NoSuchPaddingException
	 */
	public String decrypt(String str) throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		// Both getBytes and new String use the platform default charset, so seed and text must be
		// handled under the same charset as when encrypted.
		byte[] raw = deriveAesKey( keySeed.getBytes());
		byte[] decrypted = aesDecrypt(raw, hexToBytes(str));

		return new String(decrypted);
	}
}
