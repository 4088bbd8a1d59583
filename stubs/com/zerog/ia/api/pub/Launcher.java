/* Stand-in for InstallAnywhere's custom-code API (com.zerog.ia.api.pub), which a real installer build provides. */
package com.zerog.ia.api.pub;

import java.util.Map;

/**
 * Does the installer's part for one custom-code class: usage
 * Launcher <class name> [NAME=value ...], the variables being what the installer's panels would collect.
 */
public class Launcher {
	public static void main(String[] args) throws Exception {
		Object customCode = Class.forName(args[0]).getDeclaredConstructor().newInstance();
		InstallerProxy proxy = new InstallerProxy();
		for (int i = 1; i < args.length; i++) {
			int equals = args[i].indexOf('=');
			proxy.setVariable(args[i].substring(0, equals), args[i].substring(equals + 1));
		}
		Boolean answer = run(customCode, proxy);
		if (answer != null) {
			System.out.println("evaluateRule=" + answer);
		}
		for (Map.Entry<String, String> variable : proxy.variables.entrySet()) {
			System.out.println(variable.getKey() + "=" + variable.getValue());
		}
	}

	/** Calls install() on an action (answering null) or evaluateRule() on a rule (answering its result). */
	public static Boolean run(Object customCode, InstallerProxy proxy) throws InstallException {
		if (customCode instanceof CustomCodeRule) {
			CustomCodeRule rule = (CustomCodeRule) customCode;
			rule.ruleProxy = proxy;
			return rule.evaluateRule();
		}
		((CustomCodeAction) customCode).install(proxy);
		return null;
	}
}
