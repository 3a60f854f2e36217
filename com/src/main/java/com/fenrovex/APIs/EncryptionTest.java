/*
 * Encrypts card-style values with an EncryptionManager built from a JKS keystore path and the key
 * alias "devpan", and logs each ciphertext at debug level. main runs three fixed sample values
 * through one manager and only prints any exception. generateCipherText encrypts one
 * caller-supplied value.
 */
package com.fenrovex.APIs;

import com.ctc.ctfs.dss.encrypt.EncryptionManager;

import java.security.KeyStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EncryptionTest {
	private static final Logger LOG = LoggerFactory.getLogger(EncryptionTest.class);
	public static void main(String[] args) {
		try{
			
			String pan = "1008184";
			String cvc = "198";
			String pin  = "1234";
			String cipher = "";
			// This one manager serves all three encrypt calls below. If its constructor throws,
			// none of them run and the exception is only printed.
			EncryptionManager em =  new EncryptionManager("C:/certificates/pan.jks","<keystore-password>", KeyStore.getDefaultType()); 
			
			//encrypt
			cipher = em.encrypt(pan,"devpan");
			LOG.debug("Encrypted Value For PAN "+pan +" :"+cipher);
			
			cipher = em.encrypt(cvc,"devpan");
			LOG.debug("Encrypted Value For CVC "+cvc +" :"+cipher);
			
			cipher = em.encrypt(pin,"devpan");
			LOG.debug("Encrypted Value For pin "+pin +" :"+cipher);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the ciphertext. When loading or encryption throws, the exception is printed and
	 * thrown on as a RuntimeException.
	 */
	public String generateCipherText(String rbCustNum){
		String pan = rbCustNum;
		String cipher = "";		
		try{
			// A new EncryptionManager is built on every call, so repeated calls repeat the
			// keystore setup with the same path, password and type.
			EncryptionManager em =  new EncryptionManager("C:/certificates/pan.jks","<keystore-password>", KeyStore.getDefaultType());			
			cipher = em.encrypt(pan,"devpan");
			LOG.debug("Encrypted Value For PAN : "+cipher);
		}
		catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		return cipher;
	}

}
