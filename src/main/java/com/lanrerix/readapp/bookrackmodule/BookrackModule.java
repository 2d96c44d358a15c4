package com.lanrerix.readapp.bookrackmodule;

/**
 * Declares no fields or methods, so an instance carries no state.
 */
public class BookrackModule {
}
