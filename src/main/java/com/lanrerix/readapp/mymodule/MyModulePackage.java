package com.lanrerix.readapp.mymodule;

/**
 * Declares no fields or methods; nothing in this module's code here relies on its contents.
 */
public class MyModulePackage {
}
