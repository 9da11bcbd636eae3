/*
 * Declares a recorder contract: open on a channel and report success, then start, stop and close.
 */
package com.calritia.leifeng.recode;

public interface IRecord {
	public boolean open(int channel);	
	public void start();
	public void stop();
	public void close();
	
}
