package com.megvii.license;

/**
 * 
 * LicenseManager provide common interfaces to check license 
 *
 */
public interface LicenseManager {
	
	/** 
	 * Get version of LicenseManager 
	 * @return version string of LicenseManager
	 */
	public String getVersion();
		
	/**
	 * Check license of client.
	 * @return state of license
	 */
	public long checkCachedLicense();
	
	/**
	 * Set license of client
	 * @return state of license
	 */
	public long setLicense(String license);
	
	/** 
	 * Get data collected to compute license
	 * @param buffer the character string used to indicate the type of data prepared
	 * @return the character string of the data
	 */
	public String getContext(String buffer);
}
