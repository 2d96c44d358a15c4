package com.lanrerix.readapp.mymodule.mode;

/**
 * 阅读口味 第二层
 */

public class ReadFlavorTwo {
}
