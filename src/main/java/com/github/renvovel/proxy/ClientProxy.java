/*
 * Client-side subclass of CommonProxy that declares no members of its own.
 */
package com.github.renvovel.proxy;

public class ClientProxy extends CommonProxy {
}
