package com.lanrerix.readapp.findmodule;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class a {
}
