/*
 * Probes TCP port 8080 on the host part of $DATABASE_SERVER$, or on localhost when that is empty,
 * and returns false only when the port answers and $USER_INPUT_DUAN$ is non-empty.
 */
package com.dratetec.db;

import com.zerog.ia.api.pub.CustomCodeRule;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class PortUtil extends CustomCodeRule{

	/**
	 * A successful connect means something is listening; any failure, including an unknown host,
	 * returns false.
	 */
	public static boolean isPortUsing(String host , int port){
		Socket socket = new Socket();
		try {
			InetAddress theAddress = InetAddress.getByName(host);
			socket = new Socket(theAddress, port);
			socket.close();
		} catch (Exception e) {
			return false;
		}finally{
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	public boolean evaluateRule() {
		String serverName = ruleProxy.substitute("$DATABASE_SERVER$");
		String userInputDuan = ruleProxy.substitute("$USER_INPUT_DUAN$");
		int duan = 8080;
		String host = "localhost";
		if(!"".equals(serverName)){
			// Only the part before the first colon is kept, so a port in the address is ignored.
			String[] durl = serverName.split(":");
			host = durl[0];
		}
		if(isPortUsing(host, duan)){
			if(userInputDuan.equals("")){
				return true;
			}
			return false;
		}
		return true;
	}
	
}
