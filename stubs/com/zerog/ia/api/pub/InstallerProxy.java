/* Stand-in for InstallAnywhere's custom-code API (com.zerog.ia.api.pub), which a real installer build provides. */
package com.zerog.ia.api.pub;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The installer's variables; a name may be written as NAME or as $NAME$. */
public class InstallerProxy {
	private static final Pattern VARIABLE = Pattern.compile("\\$([^$]+)\\$");
	final Map<String, String> variables = new TreeMap<String, String>();

	public void setVariable(String name, String value) {
		if (name.length() > 1 && name.startsWith("$") && name.endsWith("$")) {
			name = name.substring(1, name.length() - 1);
		}
		variables.put(name, value);
	}

	/** Replaces every $NAME$ in text by that variable's value, or by "" where it is not set. */
	public String substitute(String text) {
		Matcher matcher = VARIABLE.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			String value = variables.get(matcher.group(1));
			matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? "" : value));
		}
		matcher.appendTail(result);
		return result.toString();
	}
}
