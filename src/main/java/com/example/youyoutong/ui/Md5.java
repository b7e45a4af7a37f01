/*
 * Computes the lowercase hex MD5 digest of a string's bytes in the platform default charset and
 * keeps the last result in the public str field. Any failure, including a null input, returns an
 * empty string.
 */
package com.example.youyoutong.ui;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要小工具
 */
public class Md5 {
	public String str;

	public String md5s(String plainText) {

		try {

			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(plainText.getBytes());
			byte b[] = md.digest();

			int i;

			StringBuffer buf = new StringBuffer("");
			for (int offset = 0; offset < b.length; offset++) {
				i = b[offset];
				// Java bytes are signed, so -1 becomes 255 and prints "ff". Values under 16 get a
				// leading zero, so 10 prints "0a" and the result is always 32 characters.
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}
			str = buf.toString();
			return str;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println("plainText==" + plainText);
		}
		return "";

	}

	public static void main(String[] args) {
		Md5 md5 = new Md5();
		md5.md5s( "123456");
	}


}
