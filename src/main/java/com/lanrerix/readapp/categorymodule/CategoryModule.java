package com.lanrerix.readapp.categorymodule;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class CategoryModule {}
