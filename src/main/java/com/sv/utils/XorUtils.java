/*
 * Declares an empty utility class with no members.
 */
package com.sv.utils;

public class XorUtils {

}
