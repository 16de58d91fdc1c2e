/*
 * Applies a silent push's system command: one silent type switches push on or off from silentData,
 * and another sets the alias from it. Other types, or a null type or data, do nothing.
 */
package com.melrerel.internal.push;

import com.melrerel.Melrerel;
import com.melrerel.push.PushData;

public class SilentPush {

	public static void silentMessage(PushData data) {
		if( data.silentType != null ){
			if( data.silentType.equals(SilentType.SYS_OPТ_IN.getValue()) ) {
				if( data.silentData!= null ) {
					// parseBoolean is case-insensitive and yields false for anything but "true",
					// so "yes" disables push.
					boolean status = Boolean.parseBoolean(data.silentData);
					Melrerel.instance().setPushEnabled(status);
				}
			}else if( data.silentType.equals(SilentType.SYS_SET_ALIAS.getValue()) ) {
				if( data.silentData!=null) {
					Melrerel.instance().setAlias(data.silentData);
				}
			}
		}
	}
}
