/*
 * Empty public class in the module's package that declares no members.
 */
package com.lanrerix.readapp.mymodule;

public class MyModulePackage {
}
