/*
 * Declares an empty security class with no fields or methods.
 */
package org.sysanex.data.api.gateway.core.security;

public class AccountLoginLogger {

}
