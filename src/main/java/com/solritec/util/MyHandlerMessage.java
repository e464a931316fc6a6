/*
 * Handler whose sent builds a Message with the given obj and what, then queues it on this handler.
 */
package com.solritec.util;

import android.os.Handler;
import android.os.Message;

public class MyHandlerMessage extends Handler{
	
	@Override
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
	}
	public void sent(Object object,int wahtfalg){
		android.os.Message message = new android.os.Message();
		message.obj=object;
		message.what=wahtfalg;
		sendMessage(message);
	} 
	
	
}
