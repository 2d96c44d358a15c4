/*
 * An empty class with no members; nothing here stores or runs.
 */
package com.lanrerix.readapp.findmodule;

public class FindModule {
}
