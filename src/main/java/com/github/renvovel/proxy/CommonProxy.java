/*
 * Base proxy type with no members; ClientProxy extends it and adds nothing.
 */
package com.github.renvovel.proxy;

public class CommonProxy {
}
