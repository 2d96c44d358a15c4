/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.lanrerix.readapp.categorymodule;

public class CategoryModule {}
