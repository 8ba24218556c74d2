/*
 * Encrypts and decrypts strings with AES-GCM under a key built from MyApp.SessionKey, moving them
 * as Base64 text. Encrypt draws a random IV, prepends it to the GCM output and Base64-encodes the
 * whole; Decrypt reverses those steps in the opposite order. Both methods catch the checked crypto
 * and encoding errors, print a short code (E1 to E7) with the message, and return null in place of
 * a result.
 */
package com.norvitix.bvg.config;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.sun.mail.util.BASE64DecoderStream;
import com.sun.mail.util.BASE64EncoderStream;

/**
 * AES in GCM mode: Encrypt puts a fresh random IV in front of the ciphertext and its tag, Decrypt
 * takes it from there and gives null when the tag does not match.
 */
public class AESAlgorithm
{
	/**
	 * A 12-byte IV is the GCM nonce size; Decrypt relies on the same constant to split the IV off
	 * the front.
	 */
	private static final int IV_LENGTH = 12;

	public String Encrypt(String data)
	{
		// The key is the session key string's bytes in the platform charset, so it must come to
		// 16, 24 or 32 bytes, or cipher init throws InvalidKeyException (E4).
		Key key = new SecretKeySpec(MyApp.SessionKey.getBytes(), "AES");
		String out = null;
		try
		{
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			byte[] inputBytes = data.getBytes("UTF8");
			byte[] iv = new byte[IV_LENGTH];
			// A new IV for every call keeps a nonce from repeating under the same key.
			new SecureRandom().nextBytes(iv);
			cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
			// Layout is IV, then ciphertext, then the 16-byte tag that doFinal appends: a 5-byte
			// input gives 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
			byte[] encrypted = concat(iv, cipher.doFinal(inputBytes));
			
			out = new String(BASE64EncoderStream.encode(encrypted),"UTF8");

		}
		catch(NoSuchAlgorithmException e)
		{
			System.out.println("E1:" + e.getMessage());
		}
		catch(NoSuchPaddingException e)
		{
			System.out.println("E2:" + e.getMessage());
		}
		catch(UnsupportedEncodingException e)
		{
			System.out.println("E3:" + e.getMessage());
		}
		catch(InvalidKeyException e)
		{
			System.out.println("E4:" + e.getMessage());
		}
		catch(IllegalBlockSizeException e)
		{
			System.out.println("E5:" + e.getMessage());
		}
		catch(BadPaddingException e)
		{
			System.out.println("E6:" + e.getMessage());
		}
		catch(InvalidAlgorithmParameterException e)
		{
			System.out.println("E7:" + e.getMessage());
		}
		// Still null here if any caught exception fired.
		return out;
	}
	
	public String Decrypt(String in)
	{
		Key key = new SecretKeySpec(MyApp.SessionKey.getBytes(), "AES");
		String out = null;
		
		try
		{
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			byte[] encrypted = BASE64DecoderStream.decode(in.getBytes("UTF8"));
			
			// The first IV_LENGTH decoded bytes are taken as the nonce, and the rest is ciphertext
			// with its tag.
			cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, encrypted, 0, IV_LENGTH));
			byte[] orig = cipher.doFinal(encrypted, IV_LENGTH, encrypted.length - IV_LENGTH);
			
			out = new String(orig, "UTF8");
		}
		catch (NoSuchAlgorithmException e) {
			System.out.println("E1:" + e.getMessage());
		} 
		catch (NoSuchPaddingException e) {
			System.out.println("E2:" + e.getMessage());
		} 
		catch (UnsupportedEncodingException e) {
			System.out.println("E3:" + e.getMessage());
		} 
		catch (InvalidKeyException e) {
			System.out.println("E4:" + e.getMessage());
		} 
		catch (IllegalBlockSizeException e) {
			System.out.println("E5:" + e.getMessage());
		} 
		catch (BadPaddingException e) {
			System.out.println("E6:" + e.getMessage());
		}
		catch (InvalidAlgorithmParameterException | IllegalArgumentException e) {
			System.out.println("E7:" + e.getMessage());
		}
		return out;
	}

	/**
	 * Returns a new array holding first and then second, leaving both inputs unchanged.
	 */
	private static byte[] concat(byte[] first, byte[] second)
	{
		byte[] both = new byte[first.length + second.length];
		System.arraycopy(first, 0, both, 0, first.length);
		System.arraycopy(second, 0, both, first.length, second.length);
		return both;
	}

}
