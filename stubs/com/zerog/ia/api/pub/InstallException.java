/* Stand-in for InstallAnywhere's custom-code API (com.zerog.ia.api.pub), which a real installer build provides. */
package com.zerog.ia.api.pub;

public class InstallException extends Exception {
}
