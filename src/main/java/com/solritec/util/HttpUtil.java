/*
 * Sends requests to F.BASICURL through one shared AbHttpUtil client, created from the first
 * context passed in and reused afterwards. Each method checks the network first; without one it
 * only shows a toast and the listener is never called. requestData and requestDataCa build form
 * parameters from parallel name and value arrays and dispatch on the method string, while
 * requestDataP2Json posts a JSON body to the base URL itself. The static params field is replaced
 * on each call and shared by all callers.
 */
package com.solritec.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbAppUtil;
import com.solritec.F;

import java.io.File;

public class HttpUtil {

	/**
	 * 15000, set on the client before every request.
	 */
	public final static int TIMEOUT=15000;
	
	public static AbHttpUtil client=null;
	public static AbRequestParams params;
	public static String jsonString="";
	public static void  requestData  (Context mContext,String methodMode,String methodName,String[] parmNameArr,String[] parmValueArr,AbStringHttpResponseListener responseListener) {
			if(client==null)
			{
				client=AbHttpUtil.getInstance(mContext);
			}
			//是否联网
			if(AbAppUtil.isNetworkAvailable(mContext)){
				client.setTimeout(TIMEOUT);
			
						
			String url=F.BASICURL+methodName;
			
			Log.i("i",url);
			
			 params = new AbRequestParams();
			// The value array must be at least as long as the name array, or this throws
			// ArrayIndexOutOfBoundsException; extra values are ignored.
			for (int i = 0; i < parmNameArr.length; i++) {
				params.put(parmNameArr[i], parmValueArr[i]);
			}
			
			// Mode must be exactly "POST" or "GET", case included; any other string sends nothing
			// and the listener is never called.
			if(methodMode.equals("POST"))
				{
					client.post(url, params, responseListener);
				}else if(methodMode.equals("GET")){
					client.get(url, params, responseListener);			
				}

			}else {
				//无可用网络
				Toast.makeText(mContext, "无可用网络，请检查网络连接", Toast.LENGTH_SHORT).show();
			}
			 
	}
	
	
	public static void  requestDataCa  (Context mContext,String methodMode,String methodName,String[] parmNameArr,Object[] parmValueArr,AbStringHttpResponseListener responseListener) {
		if(client==null)
		{
			client=AbHttpUtil.getInstance(mContext);
		}
		//是否联网
		if(AbAppUtil.isNetworkAvailable(mContext)){
			client.setTimeout(TIMEOUT);
		
					
		String url=F.BASICURL+methodName;
		
		Log.i("i",url);
		
		 params = new AbRequestParams();
		for (int i = 0; i < parmNameArr.length; i++) {
			// Strings go in as text and Files as file parts; a value of any other type, or null,
			// is skipped, so its name is not sent.
			if(parmValueArr[i] instanceof String)
				params.put(parmNameArr[i],""+ parmValueArr[i]);
			if(parmValueArr[i] instanceof File)
				params.put(parmNameArr[i],(File) parmValueArr[i]);	
		}
		
	
		if(methodMode.equals("POST"))
			{
				client.post(url, params, responseListener);
			}else if(methodMode.equals("GET")){
				client.get(url, params, responseListener);			
			}

		}else {
			//无可用网络
			Toast.makeText(mContext, "无可用网络，请检查网络连接", Toast.LENGTH_SHORT).show();
		}
		 
}
	
	public static void  requestDataP2Json  (Context mContext,String methodMode,String methodName,String json,AbStringHttpResponseListener responseListener) {
		if(client==null)
		{
			client=AbHttpUtil.getInstance(mContext);
		}
		//是否联网
		if(AbAppUtil.isNetworkAvailable(mContext)){
			client.setTimeout(TIMEOUT);
		
		// The body is the json string alone, posted to the base URL without a method name, and
		// methodMode is not read, so this always posts.
		client.post(F.BASICURL, json, responseListener);
			
			
		}else {
			//无可用网络
			Toast.makeText(mContext, "无可用网络，请检查网络连接", Toast.LENGTH_SHORT).show();
		}
			
	
		 
   }
	

	
	
	
}
