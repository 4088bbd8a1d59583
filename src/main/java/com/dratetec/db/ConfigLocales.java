/*
 * Fills the installer's screen titles, prompts and result messages in Chinese or English by
 * storing them as installer variables. The install step builds two tables that use the same key
 * names, one for each language, then reads the installer variable LOCALE_ZH_CN to choose one of
 * them. The private helper copies every entry of the chosen table into a variable named after its
 * key wrapped in dollar signs. Because both tables hold the same keys, the same set of variables
 * is filled whichever language is chosen. The uninstall step and both status messages carry no
 * behaviour.
 */
package com.dratetec.db;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *将多语言配置（当前仅仅支持中文，英文）设置成安装变量值
 */
public class ConfigLocales extends CustomCodeAction {
	
	/**
	 * Writes each map entry as an installer variable named after its key wrapped in dollar signs,
	 * the same form as the $LOCALE_ZH_CN$ reference read in install; for example the entry OK ->
	 * 确认 becomes $OK$ = 确认. The keys within one map are distinct, so the unspecified HashMap
	 * iteration order cannot change the final values, and an empty map sets nothing.
	 */
	private void setLocales(Map<String,String> localesSet,InstallerProxy installerProxy){
		
		Iterator<String> it = localesSet.keySet().iterator();
		while(it.hasNext()){
			
			String variableName = it.next();
			// The value is looked up by key inside the loop rather than read from an entry set,
			// which gives the same result because the map is not modified while it is iterated.
			installerProxy.setVariable("$" + variableName + "$", localesSet.get(variableName));
		}
	}

	/**
	 * Returns null, so this action supplies no status text of its own while it runs during
	 * install.
	 */
	@Override
	public String getInstallStatusMessage() {

		return null;
	}

	/**
	 * Returns null for the uninstall status text as well.
	 */
	@Override
	public String getUninstallStatusMessage() {

		return null;
	}

	/**
	 * Both language tables are built in full before the locale is checked, and only one is
	 * applied. A key added to only one table leaves that variable unset by this action whenever
	 * the other language is chosen.
	 */
	@Override
	public void install(InstallerProxy installerProxy) throws InstallException {
		
		//中文
		Map<String,String> localesSet = new HashMap<String,String>();
		// Chinese table. Each key here has a counterpart with the identical spelling in the
		// English table below, including ChooseInstallFolderPormpt, because the key itself becomes
		// the variable name.
		localesSet.put("Introduction", "安装须知");	
		// The embedded \n breaks lay the text out as numbered lines, and the run of six extra
		// breaks pushes the closing note well below them.
		localesSet.put("IntroductionContent", "安装程序将指引你完成Ahoova的整个安装步骤，安装前请认真阅读安装说明。\n" +
				"1、请您在安装之前务必检查MS SQL Server里面的相关\"排序规则设置\"是否\"支持中文\",建议使用：Chinese_PRC_CI_AS排序规则\n" +
				"2、系统支持当前主流浏览器  为获得更好的体验，强烈建议使用IE8以上的浏览器。\n" +
				"3、系统提供给客户自定义数据库连接配置(支持：MSSQL\\MYSQL\\ORACLE)和安装包自带(MYSQL)数据库连接配置，建议使用自定义数据库连接配置.\n" +
	    		"\n\n\n\n\n\n注：安装过程中可能会有安全防护类的软件阻止正常的安装进程，如遇到这种情况，请选择允许安装、或添加Ahoova为信任项。");	
		localesSet.put("ConfirmOperation", "确认操作");	
		localesSet.put("ConfirmOperationContent", "1、是否已经仔细阅读并执行了安装文档里面前面三步的操作？ \n" +
				"2、请您在安装之前务必检查MS SQL Server里面的相关\"排序规则设置\"是否\"支持中文\"\n" +
				"3、为获得更好的体验，强烈建议使用IE8以上的浏览器。");	
		localesSet.put("ConfirmOperationYes", "是");	
		localesSet.put("ConfirmOperationNo", "否");	
		localesSet.put("ChooseInstallFolder", "选择安装目录");
		localesSet.put("ChooseInstallFolderContent", "选择一个目录作为Ahoova的安装目录");
		localesSet.put("ChooseInstallFolderPormpt", "要将Ahoova安装到哪里？");	
		localesSet.put("ChooseCustomerTypeVersion", "客户类型版本");
		localesSet.put("ChooseCustomerTypeVersionChoose", "选择客户类型版本");
		localesSet.put("ChooseCustomerTypeVersionContent", "根据您的业务选择安装IT外包商版本或企业内部版");
		localesSet.put("ChooseCustomerType_ITSOP", "IT外包商版");	
		localesSet.put("ChooseCustomerType_INTERNAL", "企业内部版");
		localesSet.put("ConfigDatabase", "配置数据库");
		localesSet.put("ChooseDatabaseType", "选择数据库类型");
		localesSet.put("DatabaseServer", "服务器地址");
		localesSet.put("DatabaseName", "数据库名(Oracle SID)");
		localesSet.put("DatabaseUserName", "用户名");
		localesSet.put("DatabasePassword", "密码");
		// Lists the default host and port for each supported database type (1433, 3306 and 1521),
		// so the user sees what to enter in the server address field.
		localesSet.put("DatabaseTips", "注意事项:\n" +
			"(1)选择需要安装的数据库，服务器地址(默认为)：SQLServer：localhost:1433;Mysql:localhost:3306;Oracle:localhost:1521;\n" +
		    "(2)安装ahoova自带数据库，账号，密码不用填写如需要可联系我们；如果：电脑上有安装MySql或卸载不干净可能导致系统安装完后不能初始化系统数据！");	
		localesSet.put("Tips", "提示信息");
		localesSet.put("OK", "确认");
		localesSet.put("ConfigDratetecSystem", "配置Ahoova系统");	
		localesSet.put("ConfigAttachmentFolder", "选择附件存放目录");
		localesSet.put("AttachmentFolder", "附件目录");	
		localesSet.put("ModifyConfiguration", "返回修改");
		localesSet.put("ContinueNext", "强制安装");
		localesSet.put("SummaryInfo", "安装信息查看");
		localesSet.put("BeltMysql", "自带MySql");
		localesSet.put("Information_list", "安装配置信息");
		localesSet.put("Confirm_installation", "确认安装");
		localesSet.put("Edit_message", "编辑检测信息");
		// Shown when a port conflict is detected; the keys that follow label the original service
		// port, the changed port and the original listening port.
		localesSet.put("Edit_prompt", "在安装Ahoova系统过程中，检测到与您电脑上正在使用的端口有冲突；建议修改Ahoova端口，以免产生冲突以至Ahoova无法正常使用！");
		localesSet.put("this_port", "原服务端口");
		localesSet.put("port_update", "端口修改");
		localesSet.put("port_monitor", "原监听端口");
		localesSet.put("Attachment_message", "Ahoova系统附件信息存放路径（如：上传的附件信息，图片，规则文件等）；");
		localesSet.put("dratetec_version", "Ahoova版本");
		localesSet.put("System_VM", "使用的VM");
		localesSet.put("Catalog", "您安装的目录");
		localesSet.put("Dratetec_database", "数据库");
		localesSet.put("Dratetec_database_name", "数据库名称");
		localesSet.put("Dratetec_user", "连接账号");
		localesSet.put("Dratetec_address", "服务地址");
		// These four keys are named after install outcomes, one message for each: success,
		// warnings, non-fatal errors and rollback.
		localesSet.put("SUCCESS", "恭喜您！Ahoova已配置安装成功！点击“Done”退出安装程序。");
		localesSet.put("WARNING", "警告！Ahoova已配置安装成功，但发生一些警告在安装过程中。请查看安装日志的详细信息");
		localesSet.put("NONFATAL_ERROR", "Ahoova已配置安装成功，但发生一些错误在安装过程中。请查看安装日志的详细信息。");	
		localesSet.put("FATAL_ERROR", "安装Ahoova已回滚。请查看安装日志的详细信息。");
		localesSet.put("Install_Class", "安装的Ahoova类型");	
		localesSet.put("License_Agreement", "许可证协议");
		localesSet.put("Installation_License", "安装和使用Ahoova需要接受下面的许可协议:");	
		localesSet.put("Immediately_l", "立即显示基础数据加载页面");		
		
		//英文
		Map<String,String> localesSet_US = new HashMap<String,String>();
		// English table, built with the same keys in the same order as the Chinese one.
		localesSet_US.put("Introduction", "Introduction Guide");
		localesSet_US.put("IntroductionContent", "The installer will guide you through the installation of Dratetec, please read the installation document before you start.\n" +
				"1、Before installation, please check whether the relevant 'Sorting rules' in Ms SQL server has been set to support Chinese or not. 'Chinese_PRC_CI_AS' is recommended.\n" +
				"2、The system would like to support current major Internet browsers; for better using, we strongly recommend you use MS IE8 or higher browser.\n" +
				"3、The system can be installed with connection to existed DB (like MSSQL, MYSQL, ORACLE) in your machine, or free MySQL DB provided by the installation pack, we recommend the former option if you already have DB in your machine.\n" +
	    		" 4,Some security applications in your machine may stop the normal installation procedure. If so, please choose 'allow the application run', or add this Dratetec pack as trusted item. Thanks.");
		localesSet_US.put("ConfirmOperation", "Confirm Operation");
		localesSet_US.put("ConfirmOperationContent", "1、Have you finished the first 3 steps in the installation-guide file? \n" +
				"2、Please check whether SQL server can support Chinese letters or not, if you need Chinese version of Dratetec, thanks. \n" +
				"3、For better Dratetec application performance, please use MS IE8 or higher version. Thanks.");	
		localesSet_US.put("ConfirmOperationYes", "Yes");	
		localesSet_US.put("ConfirmOperationNo", "No");
		localesSet_US.put("ChooseInstallFolder", "Choose Install Folder");
		localesSet_US.put("ChooseInstallFolderContent", "Choose System Folder for the Installation");
		localesSet_US.put("ChooseInstallFolderPormpt", "Which folder would you install Dratetec into?");	
		localesSet_US.put("ChooseCustomerTypeVersion", "Customer Category Ver");
		localesSet_US.put("ChooseCustomerTypeVersionChoose", "Choose Customer Category Ver");
		localesSet_US.put("ChooseCustomerTypeVersionContent", "Choose which version you need based on your business Type (will it for internal IT services management or for IT service providers to manage external services?)");
		localesSet_US.put("ChooseCustomerType_ITSOP", "For a Service Provider to Manage External Services");
		localesSet_US.put("ChooseCustomerType_INTERNAL", "For Internal IT Management");	
		localesSet_US.put("ConfigDatabase", "Configure Dratetec Database");
		localesSet_US.put("ChooseDatabaseType", "Choose Database Type");
		localesSet_US.put("DatabaseServer", "Database Server address");
		localesSet_US.put("DatabaseName", "Database Name(Oracle SID)");
		localesSet_US.put("DatabaseUserName", "Database User Name");
		localesSet_US.put("DatabasePassword", "Password");
		localesSet_US.put("DatabaseTips", "Notice:\n" +
				"(1)Select the database you need to install, for example: Server address such as(Default):SqlServer:localhost:1433;Oracle:localhost:1521;Mysql:localhost:3306  \n" +
				"(2)To install dratetec own database, accounts, passwords do not fill the need to contact us; " +
				"if: there is not a clean install or uninstall MySql may cause the system after the installation can not initialize the system data in the computer!");	
		localesSet_US.put("Tips", "Tips");
		localesSet_US.put("OK", "OK");
		localesSet_US.put("ConfigDratetecSystem", "Configure Dratetec System");	
		localesSet_US.put("ConfigAttachmentFolder", "Choose folder for Attachments");
		localesSet_US.put("AttachmentFolder", "Attachment Folder");	
		localesSet_US.put("ModifyConfiguration", "Modify");
		localesSet_US.put("ContinueNext", "Continue");
		localesSet_US.put("SummaryInfo", "Installation information view");	
		localesSet_US.put("BeltMysql", "BeltMysql");
		localesSet_US.put("Information_list", "Information list");
		localesSet_US.put("Confirm_installation", "Confirm installation");
		localesSet_US.put("Edit_message", "Edit Message");
		localesSet_US.put("Edit_prompt", "The installation system detected and found port conflict between the port being used and the Dratetec port; " +
				"please revise Dratetec port to avoid the conflict.");	
		localesSet_US.put("this_port", "Server Port");	
		localesSet_US.put("port_update", "Port changes");
		localesSet_US.put("port_monitor", "Monitor Port");	
		localesSet_US.put("Attachment_message", "Please select Dratetec system attachment saving path, like attached files, pictures, rule-files, etc.,");
		localesSet_US.put("dratetec_version", "Dratetec Version");	
		localesSet_US.put("System_VM", "VM");
		localesSet_US.put("Catalog", "You Installation directory");	
		localesSet_US.put("Dratetec_database", "Database");
		localesSet_US.put("Dratetec_database_name", "Database name");
		localesSet_US.put("Dratetec_user", "Connection number");	
		localesSet_US.put("Dratetec_address", "Service address");
		localesSet_US.put("SUCCESS", "Congratulations! Dratetec has been successfully installed to:Press Done to quit the installer.");	
		// Unlike the Chinese outcome texts, these contain a $PRODUCT_NAME$ reference inside the
		// value; setLocales passes the text unchanged to setVariable, so any expansion of it is
		// left to the installer.
		localesSet_US.put("WARNING", "The installation of $PRODUCT_NAME$ is finished, but some warnings occurred during the install.  Please see the installation log for details.");
		localesSet_US.put("NONFATAL_ERROR", "The installation of $PRODUCT_NAME$ is finished, but some errors occurred during the install.  Please see the installation log for details.");	
		// A \r\n pair, not a bare \n, separates the two sentences of the rollback message.
		localesSet_US.put("FATAL_ERROR", "The installation of $PRODUCT_NAME$ has been rolled back.\r\n Please see the installation log for details.");
		localesSet_US.put("Install_Class", "Installation Dratetec Type");	
		localesSet_US.put("License_Agreement", "License Agreement");
		localesSet_US.put("Installation_License", "Installation and Use of Dratetec Requires Acceptance of the Following License Agreement:");	
		localesSet_US.put("Immediately_l", "Display basic data loading page immediately");	
		
		// substitute resolves the variable reference to its current value. Only the exact string 1
		// selects the Chinese table; any other result, such as 0 or an empty string, falls through
		// to English.
		String current_locale = installerProxy.substitute("$LOCALE_ZH_CN$");
		if("1".equals(current_locale)){
			setLocales(localesSet,installerProxy);
		}else{
			// English is the fallback, so an installer that never sets LOCALE_ZH_CN to 1 always
			// shows the English texts.
			setLocales(localesSet_US,installerProxy);
		}		
		
	}

	/**
	 * No uninstall work is done here, and no variables set during install are cleared by this
	 * class.
	 */
	@Override
	public void uninstall(UninstallerProxy uninstallerProxy)
			throws InstallException {
		

			
	}

}
