package com.norvitix.bvg.config;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import com.sun.mail.util.BASE64DecoderStream;
import com.sun.mail.util.BASE64EncoderStream;

public class AESAlgorithm
{

	public String Encrypt(String data)
	{
		Key key = new SecretKeySpec(MyApp.SessionKey.getBytes(), "AES");
		String out = null;
		try
		{
			Cipher cipher = Cipher.getInstance("AES");
			byte[] inputBytes = data.getBytes("UTF8");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] encrypted = cipher.doFinal(inputBytes);
			
			new BASE64EncoderStream(null);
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
		return out;
	}
	
	public String Decrypt(String in)
	{
		Key key = new SecretKeySpec(MyApp.SessionKey.getBytes(), "AES");
		String out = null;
		
		try
		{
			Cipher cipher = Cipher.getInstance("AES");
			new BASE64DecoderStream(null);
			byte[] encrypted = BASE64DecoderStream.decode(in.getBytes("UTF8"));
			
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] orig = cipher.doFinal(encrypted);
			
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
		return out;
	}

}
