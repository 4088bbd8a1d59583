/*
 * Runs the Windows sc command to set the Tomcat7 service to start on demand.
 */
package com.dratetec.db;

import java.io.IOException;

public class ServerUtil {
	public static void main(String[] args) {
		try {
			Runtime.getRuntime().exec("sc config Tomcat7 start="+" DEMAND");
			System.out.println("===");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
