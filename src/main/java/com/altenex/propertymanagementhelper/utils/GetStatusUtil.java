/*
 * Reads the Status or Result field from a JSON response string and turns numeric error codes into
 * English messages. Both field readers return null instead of throwing when parsing or the key
 * lookup fails.
 */
package com.altenex.propertymanagementhelper.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStatusUtil {
	/**
	 * 解析返回数据中的 Status 字段
	 */
	public static String getStatus(String result) {
		// Returns null when the text is not a JSON object or has no Status key. Parse and lookup
		// errors are only printed.
		String status = null;
		JSONObject ob = null;
		Log.i("TAG", "getStatus: "+result);
		try {
			ob = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (ob == null) {
			return null;
		}
		try {
			status = ob.getString("Status");
		} catch (JSONException e) {
			e.printStackTrace();
		  }
		  return status;
	}
	public static String ShowMessage(String messs,Context context){
		String result=null;
			// Unknown codes fall through to null, and 40001, 40006 and 40012 all map to the same
			// "token error" text. For example, "40010" returns "incorrect password". A null
			// argument throws NullPointerException at the first equals.
			if(messs.equals("40001")){
				result="token error";
			}else if(messs.equals("40002")){
				result="the phone number is incorrect";
			}else if(messs.equals("40003")){
				result="do not repeat the request verification code";
			}else if(messs.equals("40004")){
				result="failed to send verification code";
			}
			else if(messs.equals("40005")){
				result="wrong username or password";
			}else if(messs.equals("40006")){
				result="token error";
			}else if(messs.equals("40007")){
				result="clear device failure";
			}
			else if(messs.equals("40008")){
				result="edit info failure";
			}else if(messs.equals("40009")){
				result="change password failed";
			}else if(messs.equals("40010")){
				result="incorrect password";
			}
			else if(messs.equals("40011")){
				result="the account does not exist";
			}else if(messs.equals("40012")){
				result="token error";
			}
           return  result;
	}
	public static String getResult(String result) {
		// Same steps as getStatus but for the Result key. The local is named status but holds the
		// Result value.
		String status = null;
		JSONObject ob = null;
		try {
			ob = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (ob == null) {
			return null;
		}
		try {
			status = ob.getString("Result");
		} catch (JSONException e) {
			e.printStackTrace();
		  }
		  return status;
	}
}
