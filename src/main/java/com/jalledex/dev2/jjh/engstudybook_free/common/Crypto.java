/*
 * Encodes bytes as uppercase hex and wraps AES encryption and decryption around that encoding.
 * encrypt turns the key string into 16 key bytes through deriveKey, encrypts the text bytes with
 * aesEncrypt and hex-encodes the result. decrypt parses hex with hexToBytes, runs aesDecrypt and
 * decodes the plain bytes as EUC-KR. toHex and hexToText are plain hex conversions with no
 * encryption, built on the same helpers.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
	public final static String KEY = "YOUR_KEY_HERE";
	
	private static final String HEX_DIGITS = "0123456789ABCDEF";
	
	/**
	 * 평문 문자열을 바이트로 바꾼 뒤 Hex 문자열로 반환한다.
	 */
	public static String toHex(String str) {
        // getBytes uses the platform default charset, so the hex output depends on it; hexToText
        // decodes with that same default.
        byte[] data = str.getBytes();
        return bytesToHex(data);
    }

	/**
	 * 텍스트를 암호화하여 hex 코드값을 반환하는 대표 함수
	 */
	public static String encrypt(String key, String text) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// Key and text both go through the default charset; the raw key bytes only seed deriveKey
		// and are never used as the AES key directly.
		byte[] keyBytes = key.getBytes();
		byte pwdBytes[] = text.getBytes();
		
		keyBytes = deriveKey(keyBytes);
		
		byte[] encrypted = aesEncrypt(keyBytes, pwdBytes);

		return Crypto.bytesToHex(encrypted);
	}
	
	/**
	 * 바이트 배열을 Hex 문자로 변환
	 */
	public static String bytesToHex(byte[] data) {
		if (data == null)
			return "";

		// Each byte yields exactly two characters, so length * 2 is the final size.
		StringBuffer paddCode = new StringBuffer(data.length * 2);

		for (int i = 0; i < data.length; i++)
			appendHexByte(paddCode, data[i]);

		return paddCode.toString();
	}
	
	/**
	 * 바이트 하나를 Hex 문자열로 변환하여 buffer에 추가함.
	 */
	private static void appendHexByte(StringBuffer buffer, byte value) {
		// The & 0x0f mask matters because shifting a negative byte sign-extends: for -1 (0xFF),
		// value >> 4 is -1, masked to 15, giving 'F'; the low nibble is also 15, so the pair is
		// "FF".
		buffer.append(HEX_DIGITS.charAt((value >> 4) & 0x0f))
				.append(HEX_DIGITS.charAt(value & 0x0f));
	}
	
	/**
	 * 실제 암호화를 처리하는 함수. 최종적으로 byte 입력 데이터를 암호화하여 byte 배열형태로 반환
	 */
	private static byte[] aesEncrypt(byte[] key, byte[] clear) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    	SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        // A bare "AES" transformation leaves mode and padding to the provider's default;
        // aesDecrypt requests the same string, so the two match.
        Cipher cipher = Cipher.getInstance("AES");

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }
	
	
	/**
	 * Hex 문자열을 byte로 바꾼 뒤 문자열로 반환함.
	 */
	public static String hexToText(String hexStr){
		return new String(hexToBytes(hexStr));		
	}
	
	/**
	 * hex값을 복호화하여 반환하는 대표 함수
	 */
	public static String decrypt(String key, String text) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] keyBytes = {(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
						   (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
						   (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
						   (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};

		byte[] pwdBytes = hexToBytes(text);
		
		byte[] encrypted = aesDecrypt(keyBytes, pwdBytes);

		return new String(encrypted, "euc-kr");
	}
	
	/**
	 * 암호키를 만들어냄.
	 */
	private static byte[] deriveKey(byte[] seed) throws NoSuchAlgorithmException {
		KeyGenerator kg = KeyGenerator.getInstance("AES");
        // Seeding SHA1PRNG before it produces any output makes the generated key follow from the
        // seed; init(128, ...) makes getEncoded return 16 bytes.
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        
        sr.setSeed(seed);
        
        kg.init(128, sr);
        SecretKey sk = kg.generateKey();
        return sk.getEncoded();
	}
	
	/**
	 * 실제 복호화를 담당.
	 */
	private static byte[] aesDecrypt(byte[] keyBytes, byte[] encrypted)  throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = Cipher.getInstance("AES");

		cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
		byte[] decrypted = cipher.doFinal(encrypted);

		return decrypted;
	}
	
	/**
	 * Hex 문자열을 byte 배열로 변환함.
	 */
	public static byte[] hexToBytes(String hex){
		// Two characters make one byte: an odd-length string drops its last character, a non-hex
		// pair throws NumberFormatException, and "FF" parses to 255, which byteValue narrows to
		// -1.
		int lengthData=hex.length()/2;
		byte[] result = new byte[lengthData];
		int n =0;
		
		for(int i=0; i<lengthData;i++){
			result[i]=Integer.valueOf(hex.substring(n,n+2),16).byteValue();
			n=n+2;
		}
		return result;
	}
}
