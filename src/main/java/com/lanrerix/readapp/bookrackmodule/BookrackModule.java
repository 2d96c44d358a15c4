/*
 * Empty class with no fields or methods.
 */
package com.lanrerix.readapp.bookrackmodule;

public class BookrackModule {
}
