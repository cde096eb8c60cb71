/*
 * Adds nothing to CommonProxy, so instances behave exactly like the inherited class.
 */
package com.github.renvovel.proxy;

public class ServerProxy extends CommonProxy {
}
