/*
 * Validates the installer's database settings by reading installer variables through ruleProxy,
 * choosing one JDBC driver from three flag variables and trying to connect. Each connect path
 * returns false once a connection is obtained, and otherwise returns true after writing a message
 * to $CONFIG_DATABASE_MESSAGE$. The SQL Server path also creates the named database when it is
 * absent.
 */
package com.dratetec.db;

import com.zerog.ia.api.pub.CustomCodeRule;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

public class DBsql extends CustomCodeRule {
	/**
	 * Set to the text after the first colon of the server address by connectSQLServer and
	 * connectOracle.
	 */
	private String port = "";

	@Override
	public boolean evaluateRule() {
		//1. mysql 2. mssql 3.oracle
		String mysql = ruleProxy.substitute("$DATA_TYPE_MYSQL$");
		String mssql = ruleProxy.substitute("$DATA_TYPE_MSSQL$");
		String oracle = ruleProxy.substitute("$DATA_TYPE_ORACLE$");
		String ziding = ruleProxy.substitute("$mysql$");
		String serverName = ruleProxy.substitute("$DATABASE_SERVER$");
		String dataBase = ruleProxy.substitute("$DATABASE_NAME$");
		String userName = ruleProxy.substitute("$DATABASE_USERNAME$");
		String passWord = ruleProxy.substitute("$DATABASE_PASSWORD$");
		// If the user name, password or database name is empty, no connection is tried. When
		// ziding is "0" a message is set and true returned. Otherwise a message and true follow
		// only if a user name or password was entered, so all three empty with ziding "1" returns
		// false.
		if("".equals(userName) || "".equals(passWord) || "".equals(dataBase)){
			if("0".equals(ziding)){
				ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "数据库信息不完整，请完善后再进行下一步！a");
				return true;
			}
			if(!"".equals(userName) || !"".equals(passWord)){
				ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "账号密码不用填写！");
				return true;
			}
			return false;
		}
		// Only one driver is tried, and when no flag equals "1" the method returns false without
		// connecting.
		if(mysql.equals("1")){
			return connectMysql(serverName,dataBase,userName,passWord);
		}else if(mssql.equals("1")){
			return connectSQLServer(serverName,dataBase,userName,passWord);
		}else if(oracle.equals("1")){
			return connectOracle(serverName,dataBase,userName,passWord);
		}
		return false;
	}

	private boolean connectMysql(String database_server, String database_name,
			String database_userName, String database_password) {
		try{
			Class.forName("com.mysql.jdbc.Driver");
			// The URL targets the server's mysql schema and ignores database_name, so only the
			// address and credentials are checked.
			String url = "jdbc:mysql://"+database_server+"/mysql";
			Connection conn = DriverManager.getConnection(url, database_userName, database_password);
			if(conn != null){
				return false;
			}
			ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "MySQL数据库连接失败，请检查您的配置信息！");
			return true;
		}catch(ClassNotFoundException e){
			ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "MySQL数据库连接驱动未找到，请确认安装包的完整性！\n"+e.getMessage());
			return true;
		}catch(Exception e){
			ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "MySql拒绝连接，请检查当前MySql配置(服务地址，端口，账号，密码等)或您的MySql是否启动正常！\n"+e.getMessage());
			return true;
		}
	}

	private boolean connectSQLServer(String database_server, String database_name,
			String database_userName, String database_password) {
		String instance = "";
		String databaseName = database_name;
		// A name like "app;x" is split so databaseName is "app" and ";x" is appended to the
		// connection URL.
		if(database_name.indexOf(";") != -1){
			String[] arr = database_name.split(";");
			databaseName = arr[0];
			instance = ";"+arr[1];
		}
		// An address without a colon makes durl[1] throw, so "db1" becomes "db1:1433", while
		// "db1:1500" keeps its port.
		if(!"".equals(database_server)){
			String[] durl = database_server.split(":");
			try{
				port = durl[1];
			}catch(Exception e){
				database_server+=":1433";
			}
		}
		try{
			Class.forName("net.sourceforge.jtds.jdbc.Driver");
			// The URL connects to master because the target database may not exist yet.
			String url = "jdbc:jtds:sqlserver://"+database_server+"/master"+instance;
			Connection conn = DriverManager.getConnection(url, database_userName, database_password);
			if(conn != null){
				//判断有没有数据库，没有就创建上去 
				String sql = "IF NOT EXISTS(SELECT * FROM sys.databases WHERE NAME=?) CREATE DATABASE ["+
						databaseName.replace("]", "]]")+"]";
				PreparedStatement ps = conn.prepareStatement(sql);
				ps.setString(1, databaseName);
				ps.executeUpdate();					
				return false;
			}
			ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "SQLServer数据库连接失败，请检查您的配置信息！");
			return true;
		}catch(ClassNotFoundException e){
			ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "SQLServer数据库连接驱动未找到，请确认安装包的完整性！\n"+e.getMessage());
			return true;
		}catch(Exception e){
			e.printStackTrace();
			ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "SQLServer拒绝连接，请检查当前SqlServer配置(服务地址，端口，账号，密码等)或您的SqlServer是否启动正常！\n"+e.getMessage());
			return true;
		}
	}

	private boolean connectOracle(String database_server, String database_name,
			String database_userName, String database_password) {
		if(!"".equals(database_server)){
			String[] durl = database_server.split(":");
			try{
				port = durl[1];
			}catch(Exception e){
				ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "必须填写Oracle数据库端口在界面服务地址处填写 (如：127.0.0.1:1521)");
				return true;
			}
		}
		try{
			Class.forName("oracle.jdbc.driver.OracleDriver");
			String url = "jdbc:oracle:thin:@"+database_server+":"+database_name;
			Connection conn = DriverManager.getConnection(url, database_userName, database_password);
			if(conn != null){
				return false;
			}
			ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "Oracle数据库连接失败，请检查您的配置信息！");
			return true;
		}catch(ClassNotFoundException e){
			ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "Oracle数据库连接驱动未找到，请确认安装包的完整性！\n"+e.getMessage());
			return true;
		}catch(Exception e){
			ruleProxy.setVariable("$CONFIG_DATABASE_MESSAGE$", "Oracle网络适配器无法建立connextion连接，请检查当前Oracle配置(服务地址，端口，SID，账号，密码等)或您的Oracle数据库是否开启监听器，再检查您的Oracle是否启动正常\n"+e.getMessage());
			return true;
		}
	}
	
	
}
